/*
 * Privacy screen with native, banner and preloaded interstitial ads. The "privacy_bool" extra
 * decides whether the agree button shows. Agreeing shows an interstitial, then stores
 * appprivacy=true in the "app_privacy" preferences and opens the first enabled MainActivity2–7.
 * When none is enabled it opens the permissions or dashboard screen, depending on accessibility
 * and notification-listener access. Back closes the screen after an ad once privacy is accepted.
 * Otherwise it takes one of the exit paths: an immediate exit, a bottom dialog, or
 * bpmgpb_FinalExitActivity with type "privacy", whose "No" button reopens this screen.
 */
package com.welnonor.launcherapplv.adsclass;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.welnonor.launcherapplv.R;
import com.welnonor.launcherapplv.activites.bpmgpb_DashboardActivity;
import com.welnonor.launcherapplv.activites.bpmgpb_PermissionsActivity;

import com.pesonal.adsdk.AdsConfig;

import prefs.AccessibilityPrefs;

import androidx.appcompat.app.AppCompatActivity;

public class bpmgpb_ActivityPrivacy extends AppCompatActivity {
    /**
     * Set in onCreate and used by the lambdas and exit paths; null before onCreate runs.
     */
    public bpmgpb_ActivityPrivacy activity;
    /**
     * Replaced in onCreate by the intent extra; true hides the agree button and makes back a plain
     * ad-then-finish.
     */
    public Boolean privacyAccepted = false;

    @Override
    public final void onBackPressed() {
        if (privacyAccepted) {
            // Finishes only this activity, so the screen below it in the stack comes back.
            AdsConfig.getInstance(this).showBackInterstitial(this, () -> finish(), AdsConfig.backAdMode);
            return;
        }

        // Any value other than exactly "on" leaves at once: the whole task is finished, then
        // stopVpnAndExit runs.
        if (!AdsConfig.exitAdFlag.equals("on")) {
            finishAffinity();
            bpmgpb_SplashActivity.stopVpnAndExit();
        } else {
            AdsConfig adsConfig;
            AdsConfig.AdFinishCallback callback;
            // "1" picks the bottom dialog; any other value picks the full exit screen. Either
            // callback runs through showExitAd.
            if (AdsConfig.exitDialogType.equals("1")) {
                adsConfig = AdsConfig.getInstance(activity);
                callback = () -> showExitDialog();
            } else {
                adsConfig = AdsConfig.getInstance(activity);
                callback = () -> {
                    Intent intent = new Intent(activity, bpmgpb_FinalExitActivity.class);
                    // "privacy" makes the exit screen's "No" button reopen this screen with
                    // privacy_bool false, so agree is visible again.
                    intent.putExtra("type", "privacy");
                    startActivity(intent);
                    finish();
                };
            }
            adsConfig.showExitAd(callback);
        }
    }

    /**
     * Cancelable, so dismissing the dialog leaves the user on this screen.
     */
    private void showExitDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottom_exit_layout);

        ViewGroup container = dialog.findViewById(R.id.native_exit_container);
        AdsConfig.getInstance(activity).showExitNativeAd(container,
                AdsConfig.nativeIdsPrimary[DEFAULT_INDEX],
                AdsConfig.nativeIdsSecondary[DEFAULT_INDEX],
                AdsConfig.nativeIdsTertiary[DEFAULT_INDEX],
                AdsConfig.nativeIdsQuaternary[DEFAULT_INDEX]);

        dialog.setCancelable(true);
        dialog.show();
        // Sizing is applied after show(): full width, wrapped height, pinned to the bottom, with a
        // transparent window background so only the layout draws.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bpmgpb_activity_privacy);
        activity = this;

        // Load ads
        AdsConfig.getInstance(this).showNativeAd((ViewGroup) findViewById(R.id.native_container),
                AdsConfig.nativeIdsPrimary[DEFAULT_INDEX],
                AdsConfig.nativeIdsSecondary[DEFAULT_INDEX],
                AdsConfig.nativeIdsTertiary[DEFAULT_INDEX],
                AdsConfig.nativeIdsQuaternary[DEFAULT_INDEX]);

        AdsConfig.getInstance(this).loadInterstitialAd(this,
                AdsConfig.interstitialIdsPrimary[DEFAULT_INDEX],
                AdsConfig.interstitialIdsSecondary[DEFAULT_INDEX],
                AdsConfig.interstitialIdsTertiary[DEFAULT_INDEX],
                AdsConfig.interstitialIdsQuaternary[DEFAULT_INDEX]);

        AdsConfig.getInstance(this).showBannerAd((ViewGroup) findViewById(R.id.banner_container),
                AdsConfig.bannerIdsPrimary[DEFAULT_INDEX],
                AdsConfig.bannerIdsSecondary[DEFAULT_INDEX],
                AdsConfig.bannerIdsTertiary[DEFAULT_INDEX],
                AdsConfig.bannerIdsQuaternary[DEFAULT_INDEX]);

        // Check if privacy accepted
        privacyAccepted = getIntent().getBooleanExtra("privacy_bool", false);

        if (privacyAccepted) {
            findViewById(R.id.agreebtn).setVisibility(View.GONE);
        } else {
            findViewById(R.id.agreebtn).setVisibility(View.VISIBLE);
        }

        findViewById(R.id.agreebtn).setOnClickListener(v ->
                AdsConfig.getInstance(activity).showInterstitialAd(activity, () -> {
                    // Written inside the ad callback, so the flag is saved only once that callback
                    // runs; apply() writes asynchronously.
                    SharedPreferences.Editor editor = getSharedPreferences("app_privacy", MODE_PRIVATE).edit();
                    editor.putBoolean("appprivacy", true);
                    editor.apply();

                    Intent intent;
                    // The first flag equal to "on" wins. For example, with two off and three on
                    // this opens MainActivity3 even if four is also on.
                    if (AdsConfig.mainTwoEnabled.equals("on")) {
                        intent = new Intent(activity, bpmgpb_MainActivity2.class);
                    } else if (AdsConfig.mainThreeEnabled.equals("on")) {
                        intent = new Intent(activity, bpmgpb_MainActivity3.class);
                    } else if (AdsConfig.mainFourEnabled.equals("on")) {
                        intent = new Intent(activity, bpmgpb_MainActivity4.class);
                    } else if (AdsConfig.mainFiveEnabled.equals("on")) {
                        intent = new Intent(activity, bpmgpb_MainActivity5.class);
                    } else if (AdsConfig.mainSixEnabled.equals("on")) {
                        intent = new Intent(activity, bpmgpb_MainActivity6.class);
                    } else if (AdsConfig.mainSevenEnabled.equals("on")) {
                        intent = new Intent(activity, bpmgpb_MainActivity7.class);
                    } else {
                        Boolean isAccessEnabled = false;
                        try {
                            // getString can return null when no listener is set; the resulting
                            // exception is caught and isAccessEnabled stays false.
                            isAccessEnabled = Settings.Secure.getString(getContentResolver(),
                                            "enabled_notification_listeners")
                                    .contains(getPackageName());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // The dashboard opens only when both the accessibility preference and
                        // notification-listener access are on; otherwise the permissions screen
                        // opens.
                        if (!AccessibilityPrefs.isAccessibilityEnabled(activity) || !isAccessEnabled) {
                            intent = new Intent(activity, bpmgpb_PermissionsActivity.class);
                        } else {
                            intent = new Intent(activity, bpmgpb_DashboardActivity.class);
                        }
                    }
                    startActivity(intent);
                    // Removes the privacy screen from the back stack once a destination is
                    // started.
                    finish();
                }, AdsConfig.defaultAdSlot));
    }

    /**
     * Every ad ID array is read at index 0, so each must have at least one element.
     */
    private static final int DEFAULT_INDEX = 0;
}
