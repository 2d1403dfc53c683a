/*
 * First main screen: shows ads, hides back1 and wires start, share and rate. Start shows an
 * interstitial, then opens the next enabled MainActivity3–7, or the permissions or dashboard
 * screen. It keeps this screen in the back stack and opens startRedirectUrl. Back mirrors the
 * privacy screen's exit paths, without an accepted-state branch and without a "type" extra.
 */
package com.welnonor.launcherapplv.adsclass;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.welnonor.launcherapplv.R;
import com.welnonor.launcherapplv.activites.bpmgpb_DashboardActivity;
import com.welnonor.launcherapplv.activites.bpmgpb_PermissionsActivity;

import com.pesonal.adsdk.AdsConfig;

import prefs.AccessibilityPrefs;

import androidx.appcompat.app.AppCompatActivity;

public class bpmgpb_MainActivity2 extends AppCompatActivity {
    /**
     * Assigned in onCreate; read by the ad callbacks and exit paths.
     */
    public bpmgpb_MainActivity2 activity;

    @Override
    public final void onBackPressed() {
        // Only the exact string "on" shows an exit ad; anything else finishes the task and stops
        // the VPN at once.
        if (!AdsConfig.exitAdFlag.equals("on")) {
            finishAffinity();
            bpmgpb_SplashActivity.stopVpnAndExit();
            return;
        }

        AdsConfig adsConfig;
        AdsConfig.AdFinishCallback callback;

        // "1" shows the bottom dialog; any other value goes to bpmgpb_FinalExitActivity.
        if (AdsConfig.exitDialogType.equals("1")) {
            adsConfig = AdsConfig.getInstance(activity);
            callback = () -> showExitDialog();
        } else {
            adsConfig = AdsConfig.getInstance(activity);
            callback = () -> {
                // No "type" extra is set, so the exit screen's "No" uses its main-screen chain.
                Intent intent = new Intent(activity, bpmgpb_FinalExitActivity.class);
                startActivity(intent);
                finish();
            };
        }

        adsConfig.showExitAd(callback);
    }

    /**
     * Cancelable, so dismissing it keeps the user here.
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
        // Sized after show(): full width, wrapped height, bottom gravity, transparent background.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bpmgpb_activity_main2);

        activity = this;

        // Ads
        AdsConfig.getInstance(this).showNativeAd(findViewById(R.id.native_container),
                AdsConfig.nativeIdsPrimary[DEFAULT_INDEX],
                AdsConfig.nativeIdsSecondary[DEFAULT_INDEX],
                AdsConfig.nativeIdsTertiary[DEFAULT_INDEX],
                AdsConfig.nativeIdsQuaternary[DEFAULT_INDEX]);

        // All ad IDs come from slot DEFAULT_INDEX of their arrays.
        AdsConfig.getInstance(this).showBannerAd(findViewById(R.id.banner_container),
                AdsConfig.bannerIdsPrimary[DEFAULT_INDEX],
                AdsConfig.bannerIdsSecondary[DEFAULT_INDEX],
                AdsConfig.bannerIdsTertiary[DEFAULT_INDEX],
                AdsConfig.bannerIdsQuaternary[DEFAULT_INDEX]);

        AdsConfig.getInstance(this).loadInterstitialAd(this,
                AdsConfig.interstitialIdsPrimary[DEFAULT_INDEX],
                AdsConfig.interstitialIdsSecondary[DEFAULT_INDEX],
                AdsConfig.interstitialIdsTertiary[DEFAULT_INDEX],
                AdsConfig.interstitialIdsQuaternary[DEFAULT_INDEX]);

        WebLinkHelper.bindWebRows(this, getWindow().getDecorView().findViewById(android.R.id.content));

        findViewById(R.id.back1).setVisibility(View.GONE);

        LinearLayout startLayout = findViewById(R.id.start);
        startLayout.setOnClickListener(v -> AdsConfig.getInstance(activity).showInterstitialAd(activity, () -> {
            Intent intent;
            // The chain starts at three because this is screen two. For example, with three off
            // and four on, start opens MainActivity4.
            if (AdsConfig.mainThreeEnabled.equals("on")) {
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
                    // A null setting throws inside the try; the catch leaves isAccessEnabled
                    // false, which sends the user to the permissions screen.
                    isAccessEnabled = Settings.Secure.getString(getContentResolver(),
                                    "enabled_notification_listeners")
                            .contains(getPackageName());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The dashboard needs both the accessibility preference and notification access;
                // missing either opens the permissions screen.
                if (!AccessibilityPrefs.isAccessibilityEnabled(activity) || !isAccessEnabled) {
                    intent = new Intent(activity, bpmgpb_PermissionsActivity.class);
                } else {
                    intent = new Intent(activity, bpmgpb_DashboardActivity.class);
                }
            }

            // This activity is not finished, so back from the next screen returns here. startRedirectUrl
            // is opened after the next screen starts.
            startActivity(intent);
            WebLinkHelper.openInChromeIfNotEmpty(activity, AdsConfig.startRedirectUrl);
        }, AdsConfig.defaultAdSlot));
        LinearLayout shareLayout = findViewById(R.id.share);
        shareLayout.setOnClickListener(view -> {
            try {
                // The shared text is the app name, a blank line, then a store link built from the
                // package name. Any exception while building or starting the chooser shows a
                // toast.
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                String shareBody = getResources().getString(R.string.app_name) + "\n\n" + "Download from here :\n" + "http://play.google.com/store/apps/details?id=" + getPackageName();
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sharingIntent, "Share via"));
            } catch (Exception e) {
                Toast.makeText(activity, "Something problem please try again!!", Toast.LENGTH_SHORT).show();
            }
        });

        LinearLayout rateLayout = findViewById(R.id.rate);
        rateLayout.setOnClickListener(view -> {
            // The market: URI needs a store app. NO_HISTORY keeps the store screen out of history,
            // and NEW_DOCUMENT with MULTIPLE_TASK opens it as its own task.
            Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
            intent2.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                startActivity(intent2);
            } catch (ActivityNotFoundException unused) {
                // Reached on ActivityNotFoundException, using the same store page over http.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        });
    }

    // Default index for loading ads
    private static final int DEFAULT_INDEX = 0;
}
