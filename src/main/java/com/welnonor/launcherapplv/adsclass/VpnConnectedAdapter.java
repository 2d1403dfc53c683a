/*
 * Reduces what it receives to a Boolean for the wrapped delegate: true only when the fj value is
 * CONNECTED, false for any other value and for any error.
 */
package com.welnonor.launcherapplv.adsclass;

import unified.vpn.sdk.fj;
import unified.vpn.sdk.y;
import unified.vpn.sdk.zi;

public final class VpnConnectedAdapter implements y {
    public final y delegate;

    public VpnConnectedAdapter(y callback) {
        this.delegate = callback;
    }

    @Override
    public final void a(zi error) {
        this.delegate.b(Boolean.FALSE);
    }

    @Override
    public final void b(Object obj) {
        this.delegate.b(Boolean.valueOf(((fj) obj) == fj.CONNECTED));
    }
}
