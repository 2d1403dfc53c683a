/*
 * One-second connectivity poll for the splash screen. Unlike ConnectionCheckTask, it reacts to a
 * missing connection only when ADS_SplashActivity.checkConnection is set.
 */
package app.ads;

import android.app.Activity;
import android.widget.TextView;

import com.welnonor.launcherapplv.R;
import com.pesonal.adsdk.ADS_SplashActivity;

public final class SplashCheckTask implements Runnable {
    public final ADS_SplashActivity splashActivity;
    public final TextView statusText;
    public final Activity activity;

    public SplashCheckTask(ADS_SplashActivity splashActivity, TextView statusText, Activity activity) {
        this.splashActivity = splashActivity;
        this.statusText = statusText;
        this.activity = activity;
    }

    @Override
    public final void run() {
        ADS_SplashActivity activity = this.splashActivity;

        if (activity.isNetworkConnected()) {
            splashActivity.networkAvailable = true;
            statusText.setText(this.activity.getString(R.string.retry));
        } else if (ADS_SplashActivity.checkConnection) {
            splashActivity.noInternetDialog.show();
            splashActivity.networkAvailable = false;
            statusText.setText(this.activity.getString(R.string.connect_internet));
        }

        // Reposted even when nothing changed, so the check repeats every second.
        splashActivity.handler.postDelayed(this, 1000);
    }
}
