// Stand-in for the ad SDK's AdsConfig (com.pesonal.adsdk): fetches no remote config and serves no
// ads of its own. Switches are "off", URLs "", id arrays hold one empty id; every "show ad, then
// continue" call runs its callback at once. Banner, native and fallback work goes through the
// app.ads listeners to the AdMob (r4) and Facebook (com.facebook.ads) stand-ins, which never fill
// unless a test tells them to. Tests set the static fields to reach the other branches.
package com.pesonal.adsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;

import app.ads.BannerAdLoader;
import app.ads.NativeAdBinder;
import app.ads.NativeAdListener;

public class AdsConfig {
    public interface AdFinishCallback {
        void onFinish();
    }

    // id arrays; only [0] is read
    public static String[] nativeIdsPrimary = {""}, nativeIdsSecondary = {""}, nativeIdsTertiary = {""}, nativeIdsQuaternary = {""};
    public static String[] bannerIdsPrimary = {""}, bannerIdsSecondary = {""}, bannerIdsTertiary = {""}, bannerIdsQuaternary = {""};
    public static String[] interstitialIdsPrimary = {""}, interstitialIdsSecondary = {""}, interstitialIdsTertiary = {""}, interstitialIdsQuaternary = {""};

    // per-screen ad modes (3rd argument of the show calls)
    public static int clickAdCount, backAdMode, interstitialId, toggleAdMode, defaultAdSlot, startAdMode;

    // switches: "on" = on, anything else = off
    public static String mainTwoEnabled = "off", mainThreeEnabled = "off", mainFourEnabled = "off", mainFiveEnabled = "off",
            mainSixEnabled = "off", mainSevenEnabled = "off", exitAdFlag = "off";
    public static String vpnEnabled = "off";
    public static String exitDialogType = "0";
    public static String nativeAdLayoutType = "0", exitButtonFlag = "1";
    public static String url1 = "", url2 = "", url3 = "", url10 = "", url11 = "";
    public static String startRedirectUrl = "", startUrl = "", fallbackDestination = "";
    public static int maxFallbackAttempts;

    // banner state (BannerAdLoader, BannerAdStateListener): "" or "load"
    public static String bannerLoadState = "", secondBannerLoadState = "";
    public static String bannerAdUnitId = "";
    public static int bannerAdEnabled, adUnitMode;
    public static r4.g bannerAdView;
    public static Context activityContext;
    // native state (NativeAdListener)
    public static View facebookAdView;
    public static Boolean nativeAdLoading = Boolean.FALSE;

    private final Activity activity;

    private AdsConfig(Activity activity) {
        this.activity = activity;
    }

    public static AdsConfig getInstance(Activity activity) {
        activityContext = activity;
        return new AdsConfig(activity);
    }

    /** The banner id (type "B", the only type asked for) of network "AdmobN" (N = 1..4: primary..quaternary). */
    public static String getAdUnitId(String network, String type) {
        String[][] ids = {bannerIdsPrimary, bannerIdsSecondary, bannerIdsTertiary, bannerIdsQuaternary};
        return ids[network.charAt(network.length() - 1) - '1'][0];
    }

    /** The banner's size; the stand-in's banner draws nothing, so it carries no dimensions. */
    public static r4.f getAdSize() {
        return new r4.f();
    }

    /** Called once per native load result; nothing in the stand-in waits for it. */
    public static void onNativeAdLoadFinished() {
    }

    /** Loads a Facebook native ad (id1) into the container; an error loads the fallback ad there. */
    public void showNativeAd(ViewGroup container, String id1, String id2, String id3, String id4) {
        if (id1.isEmpty()) return;
        NativeAdListener listener = new NativeAdListener(this, container);
        NativeAd nativeAd = new NativeAd(activity, id1);
        nativeAdLoading = Boolean.TRUE;
        nativeAd.loadAd(new AdListener() {
            public void onAdClicked(Ad ad) {
                listener.onAdClicked(ad);
            }

            public void onAdLoaded(Ad ad) {
                new NativeAdBinder(activity).renderNativeAd(nativeAd, container);
                facebookAdView = container.getChildAt(0);
                listener.onAdLoaded(ad);
            }

            public void onError(Ad ad, AdError adError) {
                listener.onError(ad, adError);
            }

            public void onLoggingImpression(Ad ad) {
                listener.onLoggingImpression(ad);
            }
        });
    }

    /** Loads an AdMob banner (id1) into the container. */
    public void showBannerAd(ViewGroup container, String id1, String id2, String id3, String id4) {
        bannerAdUnitId = id1;
        loadFallbackAd(container);
    }

    /** The fallback: the AdMob banner when banners are on and an id is set; a failed load is retried by BannerAdLoader. */
    public void loadFallbackAd(ViewGroup container) {
        if (bannerAdUnitId.isEmpty() || bannerAdEnabled == 0) return;
        bannerAdView = new r4.g(activity);
        bannerAdView.setAdSize(getAdSize());
        bannerAdView.setAdUnitId(bannerAdUnitId);
        bannerAdView.setAdListener(new BannerAdLoader());
        bannerAdView.a(new r4.e_2(new r4.e_2.a_2()));
        container.removeAllViews();
        container.addView(bannerAdView);
    }

    /** No interstitial ever loads. */
    public void loadInterstitialAd(Activity activity, String id1, String id2, String id3, String id4) {
    }

    public void showInterstitialAd(Activity activity, AdFinishCallback callback, int mode) {
        callback.onFinish();
    }

    public void showBackInterstitial(Activity activity, AdFinishCallback callback, int mode) {
        callback.onFinish();
    }

    public void showExitAd(AdFinishCallback callback) {
        callback.onFinish();
    }

    /** The exit sheet's native ad: as showNativeAd (the binder picks the exit layout by the container id). */
    public void showExitNativeAd(ViewGroup container, String id1, String id2, String id3, String id4) {
        showNativeAd(container, id1, id2, id3, id4);
    }
}
