/*
 * Exit confirmation screen with native, banner and interstitial ads. Back is swallowed, so only
 * its two buttons leave. "No" shows an interstitial and then returns to a screen chosen from the
 * "type" extra: "privacy" reopens the privacy screen, "permision" opens permissions, and anything
 * else opens the first enabled MainActivity2–7 or the dashboard. "Yes" finishes the task and calls
 * stopVpnAndExit.
 */
package com.welnonor.launcherapplv.adsclass;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.welnonor.launcherapplv.R;
import com.welnonor.launcherapplv.activites.bpmgpb_DashboardActivity;
import com.welnonor.launcherapplv.activites.bpmgpb_PermissionsActivity;

import com.pesonal.adsdk.AdsConfig;

import androidx.appcompat.app.AppCompatActivity;

public class bpmgpb_FinalExitActivity extends AppCompatActivity {
    public bpmgpb_FinalExitActivity activity;
    /**
     * Normalized in onCreate so a missing extra becomes "", which skips both type checks and goes
     * to the main-screen chain.
     */
    public String type;

    @Override
    public final void onBackPressed() {
        // disabled
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bpmgpb_activity_exit);
        activity = this;
        type = getIntent().getStringExtra("type");
        if (type == null) type = "";

        // Load ads with DEFAULT_INDEX only
        AdsConfig.getInstance(this).loadInterstitialAd(this,
                AdsConfig.interstitialIdsPrimary[DEFAULT_INDEX],
                AdsConfig.interstitialIdsSecondary[DEFAULT_INDEX],
                AdsConfig.interstitialIdsTertiary[DEFAULT_INDEX],
                AdsConfig.interstitialIdsQuaternary[DEFAULT_INDEX]);

        AdsConfig.getInstance(this).showNativeAd((ViewGroup) findViewById(R.id.native_container),
                AdsConfig.nativeIdsPrimary[DEFAULT_INDEX],
                AdsConfig.nativeIdsSecondary[DEFAULT_INDEX],
                AdsConfig.nativeIdsTertiary[DEFAULT_INDEX],
                AdsConfig.nativeIdsQuaternary[DEFAULT_INDEX]);

        AdsConfig.getInstance(this).showBannerAd((ViewGroup) findViewById(R.id.banner_container),
                AdsConfig.bannerIdsPrimary[DEFAULT_INDEX],
                AdsConfig.bannerIdsSecondary[DEFAULT_INDEX],
                AdsConfig.bannerIdsTertiary[DEFAULT_INDEX],
                AdsConfig.bannerIdsQuaternary[DEFAULT_INDEX]);

        WebLinkHelper.bindWebRows(this, getWindow().getDecorView().findViewById(android.R.id.content));

        findViewById(R.id.no).setOnClickListener(v ->
                AdsConfig.getInstance(activity).showInterstitialAd(activity, () -> {
                    Intent intent;
                    if (type.equals("privacy")) {
                        intent = new Intent(activity, bpmgpb_ActivityPrivacy.class);
                        // false makes the privacy screen show its agree button again.
                        intent.putExtra("privacy_bool", false);
                    } else if (type.equals("permision")) {
                        intent = new Intent(activity, bpmgpb_PermissionsActivity.class);
                    } else if (AdsConfig.mainTwoEnabled.equals("on")) {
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
                        // Unlike the privacy screen's chain, this one opens the dashboard without
                        // checking accessibility or notification access.
                        intent = new Intent(activity, bpmgpb_DashboardActivity.class);
                    }

                    startActivity(intent);
                    // Keeps the exit screen out of the back stack.
                    finish();
                }, AdsConfig.defaultAdSlot));

        findViewById(R.id.yes).setOnClickListener(v -> {
            // Same order as the other exit paths: finish the task, then stop the VPN.
            finishAffinity();
            bpmgpb_SplashActivity.stopVpnAndExit();
        });
    }

    private static final int DEFAULT_INDEX = 0;
}
