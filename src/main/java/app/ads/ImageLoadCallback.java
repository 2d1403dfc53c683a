/*
 * Callback over a Drawable result. Calling a ignores the drawable, while calling b empties the
 * container and asks AdsConfig to load its fallback ad into it.
 */
package app.ads;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import com.pesonal.adsdk.AdsConfig;

public final class ImageLoadCallback implements p3.f_2<Drawable> {
    public final AdsConfig adsHelper;
    public final ViewGroup container;

    public ImageLoadCallback(AdsConfig adsHelper, ViewGroup container) {
        this.adsHelper = adsHelper;
        this.container = container;
    }

    public final void a(Drawable resource) {
    }

    public final void b() {
        this.container.removeAllViews();
        adsHelper.loadFallbackAd(this.container);
    }
}
