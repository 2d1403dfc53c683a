/*
 * Immutable bundle of splash state: the splash activity, a SharedPreferences editor, the status
 * TextView, the host activity, a SplashCallback and an int retryLimit. ConnectionCheckTask and
 * SplashCallbackDelegate read from it. It implements u2.p_2.b_2<String> but declares no methods of
 * its own.
 */
package app.ads;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.pesonal.adsdk.ADS_SplashActivity;

public final class RetryTaskConfig implements u2.p_2.b_2<String> {
    public final ADS_SplashActivity activity;
    public final SharedPreferences.Editor editor;
    public final TextView textView;
    public final Activity hostActivity;
    public final SplashCallback callback;
    public final int retryLimit;

    public RetryTaskConfig(ADS_SplashActivity activity, SharedPreferences.Editor editor, TextView textView, Activity hostActivity, SplashCallback callback, int retryLimit) {
        this.activity = activity;
        this.editor = editor;
        this.textView = textView;
        this.hostActivity = hostActivity;
        this.callback = callback;
        this.retryLimit = retryLimit;
    }
}
