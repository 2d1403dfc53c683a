// Stand-in for the VPN SDK's (unified.vpn.sdk) task source.
package unified.vpn.sdk;

import tasks.ExecutorUtil;

public final class md {

    public interface c_2 {
        ExecutorUtil a();
    }
}
