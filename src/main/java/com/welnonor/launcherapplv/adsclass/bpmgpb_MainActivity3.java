/*
 * A start screen in a chain of them. In onCreate it fills a native slot and a banner, preloads an
 * interstitial and passes the root content view to WebLinkHelper. Start shows an interstitial and,
 * in its finish callback, opens the first later screen whose flag is "on", from four to seven. If
 * none is on, it opens the dashboard or the permissions screen, then passes startRedirectUrl to
 * WebLinkHelper. Back finishes this screen behind a back interstitial when screen two is enabled.
 * Otherwise it runs the exit-ad flow or closes the whole task.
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

public class bpmgpb_MainActivity3 extends AppCompatActivity {
    /**
     * Assigned in onCreate and used as the Context by every callback and listener below, so
     * nothing here may run before onCreate sets it.
     */
    public bpmgpb_MainActivity3 activity;
    /**
     * Index 0 selects the first entry of every AdsConfig id array, so each array needs at least
     * one element or the lookup throws ArrayIndexOutOfBoundsException.
     */
    public static final int NO_INDEX = 0;

    @Override
    public final void onBackPressed() {
        // Only the exact string "on" enables a flag, and equals is called on the flag itself, so
        // it must not be null. Screen two being on means an earlier start screen exists, so back
        // only finishes this one after the back interstitial.
        if (AdsConfig.mainTwoEnabled.equals("on")) {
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
            // finishAffinity closes every activity in this task before stopVpnAndExit is called.
            finishAffinity();
            bpmgpb_SplashActivity.stopVpnAndExit();
        }
    }

    // Bottom sheet style exit dialog with a native ad
    private void bottom_exit_dialog() {
        Dialog dialog = new Dialog(this);
        // FEATURE_NO_TITLE must be requested before setContentView, or the platform throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottom_exit_layout);
        // The native ad container lives in the dialog's layout, so it is looked up on the dialog
        // after setContentView, not on the activity.
        AdsConfig.getInstance(activity).showExitNativeAd(dialog.findViewById(R.id.native_exit_container), AdsConfig.nativeIdsPrimary[NO_INDEX], AdsConfig.nativeIdsSecondary[NO_INDEX], AdsConfig.nativeIdsTertiary[NO_INDEX], AdsConfig.nativeIdsQuaternary[NO_INDEX]);
        // Cancelable, so back or an outside tap dismisses the dialog without any further exit
        // step.
        dialog.setCancelable(true);
        dialog.show();
        // Together with the transparent background and bottom gravity, this gives the bottom-sheet
        // look.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.bpmgpb_activity_main3);
        activity = this;

        // The primary to quaternary id arrays are passed in that order, each read at index 0.
        AdsConfig.getInstance(this).showNativeAd(findViewById(R.id.native_container), AdsConfig.nativeIdsPrimary[NO_INDEX], AdsConfig.nativeIdsSecondary[NO_INDEX], AdsConfig.nativeIdsTertiary[NO_INDEX], AdsConfig.nativeIdsQuaternary[NO_INDEX]);

        AdsConfig.getInstance(this).showBannerAd(findViewById(R.id.banner_container), AdsConfig.bannerIdsPrimary[NO_INDEX], AdsConfig.bannerIdsSecondary[NO_INDEX], AdsConfig.bannerIdsTertiary[NO_INDEX], AdsConfig.bannerIdsQuaternary[NO_INDEX]);

        // Loaded now, ahead of the Start tap that shows an interstitial.
        AdsConfig.getInstance(this).loadInterstitialAd(this, AdsConfig.interstitialIdsPrimary[NO_INDEX], AdsConfig.interstitialIdsSecondary[NO_INDEX], AdsConfig.interstitialIdsTertiary[NO_INDEX], AdsConfig.interstitialIdsQuaternary[NO_INDEX]);
        WebLinkHelper.bindWebRows(this, getWindow().getDecorView().findViewById(android.R.id.content));

        // The on-screen back button calls onBackPressed, so it follows the same ad and exit rules
        // as the system back key.
        findViewById(R.id.back1).setOnClickListener(view -> onBackPressed());

        findViewById(R.id.start).setOnClickListener(view -> {
            // Navigation waits for onFinish, after the interstitial flow ends in the mode given by
            // startAdMode.
            AdsConfig.getInstance(activity).showInterstitialAd(activity, new AdsConfig.AdFinishCallback() {
                @Override
                public void onFinish() {
                    Intent intent;
                    // Later screens are tried in order, and the first one that is on wins. For
                    // example, with four off and both five and six on, screen five opens.
                    if (AdsConfig.mainFourEnabled.equals("on")) {
                        intent = new Intent(activity, bpmgpb_MainActivity4.class);
                    } else if (AdsConfig.mainFiveEnabled.equals("on")) {
                        intent = new Intent(activity, bpmgpb_MainActivity5.class);
                    } else if (AdsConfig.mainSixEnabled.equals("on")) {
                        intent = new Intent(activity, bpmgpb_MainActivity6.class);
                    } else if (AdsConfig.mainSevenEnabled.equals("on")) {
                        intent = new Intent(activity, bpmgpb_MainActivity7.class);
                    } else {
                        // Whether this app is an enabled notification listener
                        Boolean isEnabled;
                        try {
                            // The setting lists the enabled notification listener components. If
                            // it is null, contains throws, and the catch turns that, like any
                            // other failure, into false.
                            String enabledListeners = Settings.Secure.getString(getContentResolver(), "enabled_notification_listeners");
                            isEnabled = enabledListeners.contains(getPackageName());
                        } catch (Exception e) {
                            e.printStackTrace();
                            isEnabled = false;
                        }
                        // The dashboard needs both accessibility and notification listener access;
                        // if either is missing, the permissions screen opens.
                        if (AccessibilityPrefs.isAccessibilityEnabled(activity) && isEnabled) {
                            intent = new Intent(activity, bpmgpb_DashboardActivity.class);
                        } else {
                            intent = new Intent(activity, bpmgpb_PermissionsActivity.class);
                        }
                    }
                    // This screen is not finished here, so back from the next screen returns to
                    // it.
                    startActivity(intent);
                    // The redirect URL is handed over on every Start path, whichever screen was
                    // picked.
                    WebLinkHelper.openInChromeIfNotEmpty(activity, AdsConfig.startRedirectUrl);
                }
            }, AdsConfig.startAdMode);
        });
        findViewById(R.id.lay_privacy).setOnClickListener(view -> {
            Intent intent = new Intent(activity, bpmgpb_ActivityPrivacy.class);
            // The privacy screen receives privacy_bool set to true.
            intent.putExtra("privacy_bool", true);
            startActivity(intent);
        });
    }
}
