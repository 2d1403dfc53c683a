// Stand-in for Facebook Audience Network's NativeAd. Serves no ads: a load reports "no fill" on the
// main looper, unless a test sets nextFill (the texts of the ad to fill with).
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

public class NativeAd implements Ad {
    /** Test hook: {advertiser, body, social context, call to action, sponsored label}; null = no fill. */
    public static String[] nextFill;

    private String[] texts;

    public NativeAd(Context context, String placementId) {
    }

    public void loadAd(AdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (nextFill == null) {
                listener.onError(this, new AdError());
            } else {
                texts = nextFill.clone();
                listener.onAdLoaded(this);
            }
        });
    }

    public String getAdvertiserName() {
        return texts[0];
    }

    public String getAdBodyText() {
        return texts[1];
    }

    public String getAdSocialContext() {
        return texts[2];
    }

    public String getAdCallToAction() {
        return texts[3];
    }

    public String getSponsoredTranslation() {
        return texts[4];
    }

    public boolean hasCallToAction() {
        return texts[3] != null && !texts[3].isEmpty();
    }

    public void registerViewForInteraction(View view, MediaView mediaView, MediaView iconView, List<View> clickableViews) {
    }

    public void unregisterView() {
    }
}
