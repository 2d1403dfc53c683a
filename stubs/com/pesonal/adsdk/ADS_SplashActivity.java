// Stand-in for the ad SDK's splash base (com.pesonal.adsdk.ADS_SplashActivity): loads no remote
// config (AdsConfig keeps its defaults). It checks the connection: online it reports splashLink
// when a caller set it, else goes on at once; offline it shows the no-internet dialog and polls
// the connection every second (app.ads tasks).
package com.pesonal.adsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.welnonor.launcherapplv.R;

import app.ads.ConnectionCheckTask;
import app.ads.ConnectionRetryConfig;
import app.ads.ConnectionRetryTask;
import app.ads.RetryTaskConfig;
import app.ads.SplashCallback;
import app.ads.SplashCallbackDelegate;
import app.ads.SplashCheckTask;
import app.ads.SplashSettingsClickListener;

public class ADS_SplashActivity extends AppCompatActivity {
    public static boolean checkConnection;
    /** The link the SDK's remote config would report to the app; "" = none. */
    public static String splashLink = "";
    public static String gradientStartColor = "#FF3F51B5", gradientEndColor = "#FF2196F3";

    public boolean networkAvailable;
    public Dialog noInternetDialog;
    public Handler handler;

    private TextView statusText;
    private Activity hostActivity;
    private SplashCallback splashCallback;

    public boolean isNetworkConnected() {
        NetworkInfo info = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Online: callback.onLink(splashLink) when set, else callback.onConnected(). Offline: the no-internet dialog (its button shows the status) and polling. */
    public void startSplash(Activity activity, SplashCallback callback) {
        hostActivity = activity;
        splashCallback = callback;
        handler = new Handler(Looper.getMainLooper());
        statusText = new Button(activity);
        statusText.setText(R.string.connect_internet);
        statusText.setOnClickListener(new SplashSettingsClickListener(this, callback));
        noInternetDialog = new Dialog(activity);
        noInternetDialog.setContentView(statusText);
        noInternetDialog.setCancelable(false);

        RetryTaskConfig config = new RetryTaskConfig(this, activity.getSharedPreferences("ads_config", MODE_PRIVATE).edit(),
                statusText, activity, callback, 3);
        networkAvailable = isNetworkConnected();
        if (networkAvailable && !splashLink.isEmpty()) {
            new SplashCallbackDelegate(config).onLink(splashLink);
        } else if (networkAvailable) {
            new SplashCallbackDelegate(config).onConnected();
        } else {
            handler.post(checkConnection ? new SplashCheckTask(this, statusText, activity) : new ConnectionCheckTask(config));
        }
    }

    /** Back from the system settings (SplashSettingsClickListener, request 0): poll again. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler.post(new ConnectionRetryTask(new ConnectionRetryConfig(this, statusText, hostActivity, splashCallback)));
        }
    }

    @Override
    protected void onDestroy() {
        if (handler != null) handler.removeCallbacksAndMessages(null);
        if (noInternetDialog != null) noInternetDialog.dismiss();
        super.onDestroy();
    }
}
