/*
 * Help screen that loads native, banner and interstitial ads on create, using the first id of each
 * tier array. The OK button and the back button both leave through AdsConfig and pass finish as
 * the callback. So the activity closes only when the ad flow calls finish.
 */
package com.welnonor.launcherapplv.activites;

import android.os.Bundle;
import android.view.View;

import com.welnonor.launcherapplv.R;
import com.pesonal.adsdk.AdsConfig;

import androidx.appcompat.app.AppCompatActivity;

public class HelpActivity extends AppCompatActivity {

    /**
     * Self-reference set in onCreate and handed to AdsConfig by onBackPressed and the OK listener.
     */
    public HelpActivity activity;

    @Override
    public final void onBackPressed() {
        AdsConfig.getInstance(activity).showBackInterstitial(activity, this::finish, AdsConfig.backAdMode);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        activity = this;

        AdsConfig.getInstance(this).showNativeAd(findViewById(R.id.native_container),
                AdsConfig.nativeIdsPrimary[0], AdsConfig.nativeIdsSecondary[0],
                AdsConfig.nativeIdsTertiary[0],
                AdsConfig.nativeIdsQuaternary[0]);
        AdsConfig.getInstance(this).showBannerAd(findViewById(R.id.banner_container),
                AdsConfig.bannerIdsPrimary[0], AdsConfig.bannerIdsSecondary[0], AdsConfig.bannerIdsTertiary[0], AdsConfig.bannerIdsQuaternary[0]);

        AdsConfig.getInstance(this).loadInterstitialAd(this,
                AdsConfig.interstitialIdsPrimary[0], AdsConfig.interstitialIdsSecondary[0],
                AdsConfig.interstitialIdsTertiary[0],
                AdsConfig.interstitialIdsQuaternary[0]);
        // OK uses the click interstitial with clickAdCount, while back uses showBackInterstitial
        // with backAdMode.
        findViewById(R.id.ok_btn).setOnClickListener(view ->
                AdsConfig.getInstance(activity).showInterstitialAd(activity
                        , this::finish, AdsConfig.clickAdCount));

        View backBtn = findViewById(R.id.backBtn);
        backBtn.setOnClickListener(view -> onBackPressed());
    }
}
