/*
 * Sends both callbacks back to the splash activity reached through
 * SdkConnectionListener.splashCallback: a(zi) ignores the error and retries connectVpn, while b()
 * moves on to connectUnifiedSdk.
 */
package com.welnonor.launcherapplv.adsclass;

import unified.vpn.sdk.n1_2;
import unified.vpn.sdk.zi;

public final class VpnFallbackListener implements n1_2 {
    public final SdkConnectionListener parentHolder;

    public VpnFallbackListener(SdkConnectionListener holder) {
        this.parentHolder = holder;
    }

    @Override
    public final void a(zi error) {
        this.parentHolder.splashCallback.splashActivity.connectVpn();
    }

    @Override
    public final void b() {
        this.parentHolder.splashCallback.splashActivity.connectUnifiedSdk();
    }
}
