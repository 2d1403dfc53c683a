package com.welnonor.launcherapplv.adsclass;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.welnonor.launcherapplv.R;
import com.welnonor.launcherapplv.activites.bpmgpb_DashboardActivity;
import com.welnonor.launcherapplv.activites.bpmgpb_PermissionsActivity;

import com.pesonal.adsdk.ADS_SplashActivity;
import com.pesonal.adsdk.AdsConfig;

import org.json.JSONObject;

import prefs.AccessibilityPrefs;

import unified.vpn.sdk.sh;

/**
 * Launcher. The ad SDK's splash start runs first. Once online, the VPN is connected when the ad
 * config asks for it (vpnEnabled "on"), and the app moves on with navigateNext.
 */
public class bpmgpb_SplashActivity extends ADS_SplashActivity {
    /**
     * Cancelled VPN permission prompts so far. VpnConnectListener retries until this reaches
     * AdsConfig.maxFallbackAttempts.
     */
    public int fallbackState = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        startSplash(this, new SplashCallback(this));
    }

    /**
     * Signs in to the VPN SDK. VpnStartCallback then calls connectVpn.
     */
    public void connectUnifiedSdk() {
        sh.c().a(new VpnStartCallback(this));
    }

    public void connectVpn() {
        sh.c().d().start(new VpnConnectListener(new SplashCallback(this)));
    }

    /**
     * A tunnel that is up is stopped before the next start (SdkConnectionListener).
     */
    public static void disconnectVpn(bpmgpb_SplashActivity activity) {
        sh.b(new VpnConnectedAdapter(new SdkConnectionListener(new SplashCallback(activity))));
    }

    /**
     * Called once every activity is finished: the VPN goes down with the app.
     */
    public static void stopVpnAndExit() {
        sh.c().d().stop(null);
    }

    /**
     * Privacy screen until it is agreed to, then the same order as its agree button. A non-empty
     * url is opened after the next screen starts.
     */
    public void navigateNext(String url) {
        Intent intent;
        if (!getSharedPreferences("app_privacy", MODE_PRIVATE).getBoolean("appprivacy", false)) {
            intent = new Intent(this, bpmgpb_ActivityPrivacy.class);
        } else if (AdsConfig.mainTwoEnabled.equals("on")) {
            intent = new Intent(this, bpmgpb_MainActivity2.class);
        } else if (AdsConfig.mainThreeEnabled.equals("on")) {
            intent = new Intent(this, bpmgpb_MainActivity3.class);
        } else if (AdsConfig.mainFourEnabled.equals("on")) {
            intent = new Intent(this, bpmgpb_MainActivity4.class);
        } else if (AdsConfig.mainFiveEnabled.equals("on")) {
            intent = new Intent(this, bpmgpb_MainActivity5.class);
        } else if (AdsConfig.mainSixEnabled.equals("on")) {
            intent = new Intent(this, bpmgpb_MainActivity6.class);
        } else if (AdsConfig.mainSevenEnabled.equals("on")) {
            intent = new Intent(this, bpmgpb_MainActivity7.class);
        } else {
            Boolean isAccessEnabled = false;
            try {
                isAccessEnabled = Settings.Secure.getString(getContentResolver(),
                                "enabled_notification_listeners")
                        .contains(getPackageName());
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (!AccessibilityPrefs.isAccessibilityEnabled(this) || !isAccessEnabled) {
                intent = new Intent(this, bpmgpb_PermissionsActivity.class);
            } else {
                intent = new Intent(this, bpmgpb_DashboardActivity.class);
            }
        }
        startActivity(intent);
        WebLinkHelper.openInChromeIfNotEmpty(this, url);
        finish();
    }

    /**
     * The ad SDK's splash events. It also carries the activity to the VPN listeners.
     */
    public static final class SplashCallback implements app.ads.SplashCallback {
        public final bpmgpb_SplashActivity splashActivity;

        public SplashCallback(bpmgpb_SplashActivity splashActivity) {
            this.splashActivity = splashActivity;
        }

        @Override
        public void onConnected() {
            if (AdsConfig.vpnEnabled.equals("on")) {
                splashActivity.connectUnifiedSdk();
            } else {
                splashActivity.navigateNext(AdsConfig.startUrl);
            }
        }

        @Override
        public void onReady() {
            onConnected();
        }

        @Override
        public void onLoadFailed(String message) {
        }

        /**
         * Shows the link the ad SDK reports; the link text and the button open it.
         */
        @Override
        public void onLink(String link) {
            splashActivity.findViewById(R.id.link_bar).setVisibility(View.VISIBLE);
            TextView linkText = splashActivity.findViewById(R.id.tv_link);
            linkText.setText(link);
            linkText.setOnClickListener(new UrlOpenClickListener(splashActivity, link));
            splashActivity.findViewById(R.id.btn_open_link).setOnClickListener(new UrlClickListener(splashActivity, link));
        }

        @Override
        public void onResponse(JSONObject response) {
        }
    }
}
