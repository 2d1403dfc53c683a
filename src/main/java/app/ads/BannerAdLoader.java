/*
 * Subclass of r4.c_2 that works only through static AdsConfig fields. Calling c clears
 * bannerLoadState and, when a banner unit id is set and banners are enabled, builds and loads a
 * new banner view that reports to BannerAdStateListener. Calling e sets the state to "load".
 */
package app.ads;

import com.pesonal.adsdk.AdsConfig;

public final class BannerAdLoader extends r4.c_2 {
    public final void I() {
    }

    public final void b() {
    }

    public final void c(r4.j_2 loadAdError) {
        AdsConfig.bannerLoadState = "";
        if (!AdsConfig.bannerAdUnitId.isEmpty() && AdsConfig.bannerAdEnabled != 0) {
            int n = AdsConfig.adUnitMode;
            // A new id is fetched from AdsConfig.getAdUnitId in mode 0 or 2, or when the id is the
            // literal "random". In any other mode the current id is kept.
            if ((n == 0 || n == 2 || AdsConfig.bannerAdUnitId.equals("random"))
                    && !AdsConfig.bannerAdUnitId.isEmpty()) {
                AdsConfig.bannerAdUnitId = AdsConfig.getAdUnitId("Admob3", "B");
            }

            AdsConfig.bannerAdView = new r4.g(AdsConfig.activityContext);
            AdsConfig.bannerAdView.setAdSize(AdsConfig.getAdSize());
            AdsConfig.bannerAdView.setAdUnitId(AdsConfig.bannerAdUnitId);
            r4.e_2.a_2 builder = new r4.e_2.a_2();
            r4.e_2 adRequest = new r4.e_2(builder);
            AdsConfig.bannerAdView.a(adRequest);
            AdsConfig.bannerAdView.setAdListener(new BannerAdStateListener());
        }

    }

    public final void d() {
    }

    public final void e() {
        AdsConfig.bannerLoadState = "load";
    }

    public final void f() {
    }
}
