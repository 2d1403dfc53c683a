/*
 * Tracks the second banner in AdsConfig.secondBannerLoadState. Calling e sets it to "load",
 * calling c clears it to an empty string, and the other callbacks do nothing.
 */
package app.ads;

import com.pesonal.adsdk.AdsConfig;

public final class BannerAdStateListener extends r4.c_2 {
    public final void I() {
    }

    public final void b() {
    }

    public final void c(r4.j_2 loadAdError) {
        AdsConfig.secondBannerLoadState = "";
    }

    public final void d() {
    }

    public final void e() {
        AdsConfig.secondBannerLoadState = "load";
    }

    public final void f() {
    }
}
