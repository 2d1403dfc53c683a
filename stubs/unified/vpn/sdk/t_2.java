// Stand-in for the VPN SDK's (unified.vpn.sdk) last tracking step: records its id.
package unified.vpn.sdk;

import tasks.ExecutorUtil;

public final class t_2 implements ExecutorUtil.Continuation {

    private final wa_2 service;
    private final int id;

    public t_2(wa_2 service, int id) {
        this.service = service;
        this.id = id;
    }

    @Override
    public Object then(ExecutorUtil task) {
        service.steps.add(id);
        return null;
    }
}
