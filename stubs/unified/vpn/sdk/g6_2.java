// Stand-in for the VPN SDK's (unified.vpn.sdk) first tracking step: records its id.
package unified.vpn.sdk;

import java.util.concurrent.Callable;

public final class g6_2 implements Callable<Object> {

    private final wa_2 service;
    private final int id;

    public g6_2(wa_2 service, int id) {
        this.service = service;
        this.id = id;
    }

    @Override
    public Object call() {
        service.steps.add(id);
        return null;
    }
}
