/*
 * Application subclass that, at process start, registers itself for activity lifecycle callbacks,
 * runs y5.b_2.t with a no-op EmptyInitCallback, and constructs an AppOpenManager. Its callbacks
 * mostly just log. onActivityStarted also records the started activity in a static field that
 * other code can read.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.pesonal.adsdk.AppOpenManager;

public class AdApplication extends Application implements Application.ActivityLifecycleCallbacks {

    /**
     * This class sets the field in onActivityStarted and does not clear it in onActivityDestroyed.
     */
    public static Activity currentActivity=null;

    public void onCreate() {
        super.onCreate();
        Log.e("MyApplication ","onCreate");

        // Registering this object makes every activity in the process report its lifecycle events
        // to the callbacks below.
        registerActivityLifecycleCallbacks(this);

        y5.b_2.t(this, new EmptyInitCallback());

        new AppOpenManager(this);

    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Log.e("onActivityCreated" ,activity.getLocalClassName());
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Log.e("onActivityResumed" ,activity.getLocalClassName());
        currentActivity=activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Log.e("onActivityResumed" ,activity.getLocalClassName());
    }

    @Override public void onActivityPaused(Activity activity) {
        Log.e("onActivityPaused" ,activity.getLocalClassName());
    }

    @Override public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Log.e("onActivityDestroyed" ,activity.getLocalClassName());
    }

    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Log.e("omInstanceState" ,activity.getLocalClassName());
    }
}
