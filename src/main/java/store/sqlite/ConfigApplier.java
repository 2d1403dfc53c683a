/*
 * Copies four values from a yc config onto a p7_2 service through four calls, then passes the
 * service's current state back to the config's d method; the state is read only after all four
 * calls have run.
 */
package store.sqlite;

import android.os.RemoteException;

import unified.vpn.sdk.l3_2;
import unified.vpn.sdk.p7_2;
import unified.vpn.sdk.yc;

public final class ConfigApplier implements l3_2 {

    public final Object config;

    public ConfigApplier(Object config) {
        this.config = config;
    }

    @Override
    public final void a(Object t) throws RemoteException {
        yc config = (yc) this.config;
        p7_2 service = (p7_2) t;

        service.t1(config.e);
        service.y1(config.f);
        service.G0(config.d);
        service.j2(config.k);

        config.d(service.getState());
    }
}
