/*
 * The fifth start screen, built like the others. onCreate fills the native and banner slots from
 * index 0 of each id array, preloads an interstitial and binds WebLinkHelper rows. After Start's
 * interstitial, it opens screen six or seven if "on", else the dashboard when accessibility and
 * notification-listener access are both granted, else the permissions screen. Back finishes this
 * screen behind a back interstitial when any of screens two to four is on. Otherwise it uses the
 * exit-ad flow, or finishes the task and stops the VPN.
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

public class bpmgpb_MainActivity5 extends AppCompatActivity {
    /**
     * Filled in onCreate and used as the Context in every callback and listener.
     */
    public bpmgpb_MainActivity5 activity;
    /**
     * Fixed slot 0 in every ad-id array, so each array must be non-empty.
     */
    public static final int NO_INDEX = 0;

    @Override
    public final void onBackPressed() {
        // Any one of screens two, three or four being on is enough to treat this as a later screen
        // and just finish it after the back ad. Each flag must be non-null.
        if (AdsConfig.mainTwoEnabled.equals("on") || AdsConfig.mainThreeEnabled.equals("on") || AdsConfig.mainFourEnabled.equals("on")) {
            AdsConfig.getInstance(activity).showBackInterstitial(activity, new AdsConfig.AdFinishCallback() {
                @Override
                public void onFinish() {
                    finish();
                }
            }, AdsConfig.backAdMode);
        } else if (AdsConfig.exitAdFlag.equals("on")) {
            if (AdsConfig.exitDialogType.equals("1")) {
                AdsConfig.getInstance(activity).showExitAd(new AdsConfig.AdFinishCallback() {
                    @Override
                    public void onFinish() {
                        bottom_exit_dialog();
                    }
                });

            } else {
                AdsConfig.getInstance(activity).showExitAd(new AdsConfig.AdFinishCallback() {
                    @Override
                    public void onFinish() {
                        Intent intent = new Intent(activity, bpmgpb_FinalExitActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });

            }


        } else {
            // Reached only with every earlier screen and the exit ads off; the whole task is
            // finished before stopVpnAndExit.
            finishAffinity();
            bpmgpb_SplashActivity.stopVpnAndExit();
        }
    }

    // Bottom sheet style exit dialog with a native ad
    private void bottom_exit_dialog() {
        Dialog dialog = new Dialog(this);
        // FEATURE_NO_TITLE has to come before setContentView, or the platform throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottom_exit_layout);
        // The dialog's native container is found on the dialog, so setContentView has to come
        // first.
        AdsConfig.getInstance(activity).showExitNativeAd(dialog.findViewById(R.id.native_exit_container), AdsConfig.nativeIdsPrimary[NO_INDEX], AdsConfig.nativeIdsSecondary[NO_INDEX], AdsConfig.nativeIdsTertiary[NO_INDEX], AdsConfig.nativeIdsQuaternary[NO_INDEX]);
        // Dismissing the dialog leaves this screen running.
        dialog.setCancelable(true);
        dialog.show();
        // MATCH_PARENT width, WRAP_CONTENT height, a transparent background and Gravity.BOTTOM
        // make it sit as a bottom sheet.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede the findViewById lookups below.
        setContentView(R.layout.bpmgpb_activity_main5);
        activity = this;

        AdsConfig.getInstance(this).showNativeAd(findViewById(R.id.native_container), AdsConfig.nativeIdsPrimary[NO_INDEX], AdsConfig.nativeIdsSecondary[NO_INDEX], AdsConfig.nativeIdsTertiary[NO_INDEX], AdsConfig.nativeIdsQuaternary[NO_INDEX]);

        AdsConfig.getInstance(this).showBannerAd(findViewById(R.id.banner_container), AdsConfig.bannerIdsPrimary[NO_INDEX], AdsConfig.bannerIdsSecondary[NO_INDEX], AdsConfig.bannerIdsTertiary[NO_INDEX], AdsConfig.bannerIdsQuaternary[NO_INDEX]);

        // Loaded early so the Start tap can show it.
        AdsConfig.getInstance(this).loadInterstitialAd(this, AdsConfig.interstitialIdsPrimary[NO_INDEX], AdsConfig.interstitialIdsSecondary[NO_INDEX], AdsConfig.interstitialIdsTertiary[NO_INDEX], AdsConfig.interstitialIdsQuaternary[NO_INDEX]);
        WebLinkHelper.bindWebRows(this, getWindow().getDecorView().findViewById(android.R.id.content));

        // Uses onBackPressed so both back paths follow the same ad logic.
        findViewById(R.id.back1).setOnClickListener(view -> onBackPressed());

        findViewById(R.id.start).setOnClickListener(view -> {
            // Only what onFinish does happens after the ad; the tap itself navigates nowhere.
            AdsConfig.getInstance(activity).showInterstitialAd(activity, new AdsConfig.AdFinishCallback() {
                @Override
                public void onFinish() {
                    Intent intent;
                    // Six is checked before seven. For example, six on and seven on opens six;
                    // both off falls through to the permission checks.
                    if (AdsConfig.mainSixEnabled.equals("on")) {
                        intent = new Intent(activity, bpmgpb_MainActivity6.class);
                    } else if (AdsConfig.mainSevenEnabled.equals("on")) {
                        intent = new Intent(activity, bpmgpb_MainActivity7.class);
                    } else {
                        // Whether this app is an enabled notification listener
                        Boolean isEnabled;
                        try {
                            // The listener setting can be null; contains then throws, and the
                            // catch gives false.
                            String enabledListeners = Settings.Secure.getString(getContentResolver(), "enabled_notification_listeners");
                            isEnabled = enabledListeners.contains(getPackageName());
                        } catch (Exception e) {
                            e.printStackTrace();
                            isEnabled = false;
                        }
                        // Missing accessibility or listener access sends the user to the
                        // permissions screen instead of the dashboard.
                        if (AccessibilityPrefs.isAccessibilityEnabled(activity) && isEnabled) {
                            intent = new Intent(activity, bpmgpb_DashboardActivity.class);
                        } else {
                            intent = new Intent(activity, bpmgpb_PermissionsActivity.class);
                        }
                    }
                    // This screen is not finished, so back from the next screen returns here.
                    startActivity(intent);
                    // The redirect URL is passed on after every Start choice.
                    WebLinkHelper.openInChromeIfNotEmpty(activity, AdsConfig.startRedirectUrl);
                }
            }, AdsConfig.startAdMode);
        });
    }
}
