/*
 * Self-repeating connectivity poll driven by a RetryTaskConfig. Each run stores the splash
 * activity's network state in networkAvailable and sets the status text to the retry or
 * connect-internet string. It shows the no-internet dialog while offline, then posts itself to run
 * again one second later.
 */
package app.ads;

import com.welnonor.launcherapplv.R;
import com.pesonal.adsdk.ADS_SplashActivity;

public final class ConnectionCheckTask implements Runnable {
    public final RetryTaskConfig holder;

    public ConnectionCheckTask(RetryTaskConfig holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        ADS_SplashActivity activity = this.holder.activity;

        if (activity.isNetworkConnected()) {
            this.holder.activity.networkAvailable = true;
            this.holder.textView.setText(this.holder.hostActivity.getString(R.string.retry));
        } else {
            this.holder.activity.noInternetDialog.show();
            this.holder.activity.networkAvailable = false;
            this.holder.textView.setText(this.holder.hostActivity.getString(R.string.connect_internet));
        }

        this.holder.activity.handler.postDelayed(this, 1000);
    }
}
