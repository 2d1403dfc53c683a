package com.welnonor.launcherapplv.adsclass;

import unified.vpn.sdk.sh;
import unified.vpn.sdk.y;
import unified.vpn.sdk.zi;

/**
 * Gets "is the tunnel connected" from VpnConnectedAdapter when the splash must disconnect before
 * starting again. A connected tunnel is stopped and VpnFallbackListener carries on. One that is
 * no longer up is simply connected again.
 */
public final class SdkConnectionListener implements y {
    public final bpmgpb_SplashActivity.SplashCallback splashCallback;

    public SdkConnectionListener(bpmgpb_SplashActivity.SplashCallback splashCallback) {
        this.splashCallback = splashCallback;
    }

    /**
     * VpnConnectedAdapter reports errors as false, so this is not called.
     */
    @Override
    public void a(zi error) {
    }

    @Override
    public void b(Object connected) {
        if ((Boolean) connected) {
            sh.c().d().stop(new VpnFallbackListener(this));
        } else {
            splashCallback.splashActivity.connectVpn();
        }
    }
}
