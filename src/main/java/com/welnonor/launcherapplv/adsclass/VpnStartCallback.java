/*
 * On b() it asks the splash activity to connect the VPN; a(zi) is empty, so an error leads to no
 * further action here.
 */
package com.welnonor.launcherapplv.adsclass;

import unified.vpn.sdk.n1_2;
import unified.vpn.sdk.zi;

public final class VpnStartCallback implements n1_2 {
    public final bpmgpb_SplashActivity activity;

    public VpnStartCallback(bpmgpb_SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(zi error) {
        // Intentionally empty
    }

    @Override
    public final void b() {
        activity.connectVpn();
    }
}
