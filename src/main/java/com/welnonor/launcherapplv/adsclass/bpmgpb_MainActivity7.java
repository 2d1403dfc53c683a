/*
 * Shows the last ad-filled screen of the chain. onCreate fills the native and banner containers,
 * preloads an interstitial and binds web rows. The back button and the system back key share
 * onBackPressed. The start button's interstitial callback checks notification-listener and
 * accessibility access to choose the next screen. The activity field is set in onCreate and is
 * read by every callback.
 */
package com.welnonor.launcherapplv.adsclass;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.welnonor.launcherapplv.R;
import com.welnonor.launcherapplv.activites.bpmgpb_DashboardActivity;
import com.welnonor.launcherapplv.activites.bpmgpb_PermissionsActivity;
import com.pesonal.adsdk.AdsConfig;

import prefs.AccessibilityPrefs;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Seventh and last screen in the chain. Back checks screens 2 to 6, and start goes on to the
 * permissions screen or the dashboard.
 */
public class bpmgpb_MainActivity7 extends AppCompatActivity {
    /**
     * Null until onCreate sets it. The back route, the exit dialog and the start callback all use
     * it as their Context or Activity.
     */
    public bpmgpb_MainActivity7 activity;
    /**
     * Slot 0 of the primary, secondary, tertiary and quaternary id arrays. Each array must hold at
     * least one id.
     */
    public static final int NO_INDEX = 0;

    @Override
    public final void onBackPressed() {
        // If any of screens 2 to 6 is enabled, back finishes this activity after the back ad.
        // Otherwise back runs the exit flow.
        if (AdsConfig.mainTwoEnabled.equals("on") || AdsConfig.mainThreeEnabled.equals("on") || AdsConfig.mainFourEnabled.equals("on") || AdsConfig.mainFiveEnabled.equals("on") || AdsConfig.mainSixEnabled.equals("on")) {
            // The back ad finishes only this activity, and only once the SDK calls back.
            AdsConfig.getInstance(activity).showBackInterstitial(activity, () -> finish(), AdsConfig.backAdMode);
        } else if (AdsConfig.exitAdFlag.equals("on")) {
            if (AdsConfig.exitDialogType.equals("1")) {
                // The dialog is built only after the exit ad's callback runs.
                AdsConfig.getInstance(activity).showExitAd(() -> bottom_exit_dialog());
            } else {
                AdsConfig.getInstance(activity).showExitAd(() -> {
                    // Starting the final exit screen before finish keeps this screen out of the
                    // back stack beneath it.
                    startActivity(new Intent(activity, bpmgpb_FinalExitActivity.class));
                    finish();
                });
            }
        } else {
            // finishAffinity comes first, so stopVpnAndExit runs with every activity of this task
            // finishing.
            finishAffinity();
            bpmgpb_SplashActivity.stopVpnAndExit();
        }
    }

    // Bottom sheet style exit dialog with a native ad
    private void bottom_exit_dialog() {
        Dialog dialog = new Dialog(this);
        // Must precede setContentView; a window feature requested after content is added is
        // rejected.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottom_exit_layout);
        AdsConfig.getInstance(activity).showExitNativeAd(dialog.findViewById(R.id.native_exit_container), AdsConfig.nativeIdsPrimary[NO_INDEX], AdsConfig.nativeIdsSecondary[NO_INDEX], AdsConfig.nativeIdsTertiary[NO_INDEX], AdsConfig.nativeIdsQuaternary[NO_INDEX]);
        dialog.setCancelable(true);
        // The window is sized, made transparent and pinned to the bottom after show(), giving a
        // full-width sheet.
        dialog.show();
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bpmgpb_activity_main7);
        activity = this;

        AdsConfig.getInstance(this).showNativeAd(findViewById(R.id.native_container), AdsConfig.nativeIdsPrimary[NO_INDEX], AdsConfig.nativeIdsSecondary[NO_INDEX], AdsConfig.nativeIdsTertiary[NO_INDEX], AdsConfig.nativeIdsQuaternary[NO_INDEX]);
        AdsConfig.getInstance(this).showBannerAd(findViewById(R.id.banner_container), AdsConfig.bannerIdsPrimary[NO_INDEX], AdsConfig.bannerIdsSecondary[NO_INDEX], AdsConfig.bannerIdsTertiary[NO_INDEX], AdsConfig.bannerIdsQuaternary[NO_INDEX]);
        AdsConfig.getInstance(this).loadInterstitialAd(this, AdsConfig.interstitialIdsPrimary[NO_INDEX], AdsConfig.interstitialIdsSecondary[NO_INDEX], AdsConfig.interstitialIdsTertiary[NO_INDEX], AdsConfig.interstitialIdsQuaternary[NO_INDEX]);
        // Needs the layout set above, since it searches the content view.
        WebLinkHelper.bindWebRows(this, getWindow().getDecorView().findViewById(android.R.id.content));

        findViewById(R.id.back1).setOnClickListener(view -> onBackPressed());

        findViewById(R.id.start).setOnClickListener(view -> {
            // startAdMode is passed to the SDK unchanged; the next screen starts only when the ad
            // is done.
            AdsConfig.getInstance(activity).showInterstitialAd(activity, () -> {
                Intent intent;
                // Whether this app is an enabled notification listener; a missing setting
                // makes contains throw, which counts as not enabled.
                Boolean isEnabled;
                try {
                    // If the setting is missing, getString returns null and contains throws; the
                    // catch then counts that as not enabled.
                    isEnabled = Settings.Secure.getString(getContentResolver(), "enabled_notification_listeners").contains(getPackageName());
                } catch (Exception e) {
                    e.printStackTrace();
                    isEnabled = false;
                }
                // The dashboard needs both accessibility and notification access.
                if (AccessibilityPrefs.isAccessibilityEnabled(activity) && isEnabled) {
                    intent = new Intent(activity, bpmgpb_DashboardActivity.class);
                } else {
                    intent = new Intent(activity, bpmgpb_PermissionsActivity.class);
                }
                // This screen stays in the back stack behind the next one, because it is not
                // finished here.
                startActivity(intent);
                WebLinkHelper.openInChromeIfNotEmpty(activity, AdsConfig.startRedirectUrl);
            }, AdsConfig.startAdMode);
        });
    }
}
