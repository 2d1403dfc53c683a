/*
 * Click handler that branches on the splash activity's networkAvailable flag. With a network it
 * calls onReady when checkConnection is set and onConnected otherwise; without one it opens the
 * system settings screen.
 */
package app.ads;

import android.content.Intent;
import android.view.View;

import com.pesonal.adsdk.ADS_SplashActivity;

public final class SplashSettingsClickListener implements View.OnClickListener {
    public final ADS_SplashActivity splashActivity;
    public final SplashCallback listener;

    public SplashSettingsClickListener(ADS_SplashActivity splashActivity, SplashCallback listener) {
        this.splashActivity = splashActivity;
        this.listener = listener;
    }

    public final void onClick(View v) {
        if (splashActivity.networkAvailable) {
            if (ADS_SplashActivity.checkConnection) {
                this.listener.onReady();
            } else {
                this.listener.onConnected();
            }
        } else {
            splashActivity.startActivityForResult(new Intent("android.settings.SETTINGS"), 0);
        }

    }
}
