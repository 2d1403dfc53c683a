/*
 * The same one-second connectivity poll as ConnectionCheckTask, except that it reads its splash
 * activity, status TextView and host activity from a ConnectionRetryConfig.
 */
package app.ads;

import com.welnonor.launcherapplv.R;
import com.pesonal.adsdk.ADS_SplashActivity;

public final class ConnectionRetryTask implements Runnable {
    public final ConnectionRetryConfig holder;

    public ConnectionRetryTask(ConnectionRetryConfig holder) {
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

        // Because it reposts itself on every run, the loop continues for as long as the task stays
        // queued on the activity's handler.
        this.holder.activity.handler.postDelayed(this, 1000);
    }
}
