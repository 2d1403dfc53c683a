// Stand-in for the VPN SDK's (unified.vpn.sdk) tracking service: its executor, and a record of the
// steps run for it, in order.
package unified.vpn.sdk;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class wa_2 {

    public final Executor j;

    public final List<Object> steps = new ArrayList<>();

    public wa_2(Executor j) {
        this.j = j;
    }
}
