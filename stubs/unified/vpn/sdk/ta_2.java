// Stand-in for the VPN SDK's (unified.vpn.sdk) tracking step that sends a user's bundle: records
// the user and bundle, and gives a finished step.
package unified.vpn.sdk;

import android.os.Bundle;

import app.sync.task.VpnUser;
import tasks.ExecutorUtil;

public final class ta_2 implements ExecutorUtil.Continuation {

    private final wa_2 service;
    private final VpnUser user;
    private final Bundle bundle;

    public ta_2(wa_2 service, VpnUser user, Bundle bundle) {
        this.service = service;
        this.user = user;
        this.bundle = bundle;
    }

    @Override
    public Object then(ExecutorUtil task) {
        service.steps.add(user);
        service.steps.add(bundle);
        return ExecutorUtil.call(() -> null);
    }
}
