/*
 * Immutable holder for the splash activity, the status TextView, the host activity and a
 * SplashCallback, whose first three fields ConnectionRetryTask reads. It implements u2.p_2.a_2 but
 * declares no methods of its own.
 */
package app.ads;

import android.app.Activity;
import android.widget.TextView;

import com.pesonal.adsdk.ADS_SplashActivity;

public final class ConnectionRetryConfig implements u2.p_2.a_2 {
    public final ADS_SplashActivity activity;
    public final TextView textView;
    public final Activity hostActivity;
    public final SplashCallback callback;

    public ConnectionRetryConfig(ADS_SplashActivity activity, TextView textView, Activity hostActivity, SplashCallback callback) {
        this.activity = activity;
        this.textView = textView;
        this.hostActivity = hostActivity;
        this.callback = callback;
    }
}
