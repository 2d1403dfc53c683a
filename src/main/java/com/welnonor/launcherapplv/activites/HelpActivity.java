package com.welnonor.launcherapplv.activites;

import android.os.Bundle;
import android.view.View;

import com.welnonor.launcherapplv.R;
import com.pesonal.adsdk.AdsConfig;

import e.e_2;

/**
 * Help screen: both leaving paths, OK and back, go through an ad before finishing.
 */
public class HelpActivity extends e_2 {

    public HelpActivity activity;

    @Override
    public final void onBackPressed() {
        // finish is passed as the callback, so the screen closes only when the back-press ad flow
        // calls it.
        AdsConfig.getInstance(activity).showBackPressAd(activity, this::finish, AdsConfig.backAdCount);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        // Must be set before the listeners below can fire, since they pass activity to AdsConfig.
        activity = this;

        AdsConfig.getInstance(this).showNativeAd(findViewById(R.id.native_container),
                AdsConfig.primaryNativeIds[0], AdsConfig.secondaryNativeIds[0],
                AdsConfig.tertiaryNativeIds[0],
                AdsConfig.quaternaryNativeIds[0]);
        AdsConfig.getInstance(this).showBannerAd(findViewById(R.id.banner_container),
                AdsConfig.primaryBannerIds[0], AdsConfig.secondaryBannerIds[0], AdsConfig.tertiaryBannerIds[0], AdsConfig.quaternaryBannerIds[0]);

        // Preloaded here so the OK button's interstitial can be shown later.
        AdsConfig.getInstance(this).loadInterstitialAd(this,
                AdsConfig.primaryInterstitialIds[0], AdsConfig.secondaryInterstitialIds[0],
                AdsConfig.tertiaryInterstitialIds[0],
                AdsConfig.quaternaryInterstitialIds[0]);
        // OK uses the click-counted interstitial rather than the back-press ad and finishes only
        // from its callback.
        findViewById(R.id.ok_btn).setOnClickListener(view ->
                AdsConfig.getInstance(activity).showInterstitialAd(activity
                        , this::finish, AdsConfig.clickAdCount));

        View backBtn = findViewById(R.id.backBtn);
        backBtn.setOnClickListener(view -> onBackPressed());
    }
}
