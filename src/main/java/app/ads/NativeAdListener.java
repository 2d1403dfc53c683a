/*
 * Audience Network listener for one container. On load it places AdsConfig.facebookAdView into the
 * emptied container, and on error it loads the fallback ad there instead. Both paths set
 * nativeAdLoading to false and call onNativeAdLoadFinished, so the loading flag is reset whatever
 * the outcome.
 */
package app.ads;

import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.pesonal.adsdk.AdsConfig;

public final class NativeAdListener implements AdListener {
    public final AdsConfig adsHelper;
    public final ViewGroup container;

    public NativeAdListener(AdsConfig adsHelper, ViewGroup container) {
        this.adsHelper = adsHelper;
        this.container = container;
    }

    public final void onAdClicked(Ad ad) {
    }

    public final void onAdLoaded(Ad ad) {
        this.container.removeAllViews();
        this.container.addView(AdsConfig.facebookAdView);
        AdsConfig.nativeAdLoading = Boolean.FALSE;
        AdsConfig.onNativeAdLoadFinished();
    }

    public final void onError(Ad ad, AdError adError) {
        AdsConfig.nativeAdLoading = Boolean.FALSE;
        AdsConfig.onNativeAdLoadFinished();
        this.container.removeAllViews();
        adsHelper.loadFallbackAd(this.container);
    }

    public final void onLoggingImpression(Ad ad) {
    }
}
