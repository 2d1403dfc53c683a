// Stand-in for the VPN SDK's tunnel control (what unified.vpn.sdk.sh.c().d() returns): a state
// machine over fj that connects to nothing and reports the SDK's start errors.
package unified.vpn.sdk;

public final class VpnTunnel {
    fj state = fj.IDLE;
    /**
     * Why starts are refused while set, in the SDK's words: "Permission cancelled" (the user closed
     * the VPN prompt), "TRAFFIC_EXCEED" (the traffic allowance is used up). null: starts go through.
     */
    public String refusal;

    /** True while the tunnel is up, so it must be stopped before the next start. */
    public boolean d() {
        return state == fj.CONNECTED;
    }

    public void start(n1_2 callback) {
        if (state != fj.IDLE) {
            callback.a(new zi("Wrong state to call start"));
        } else if (refusal != null) {
            callback.a(new zi(refusal));
        } else {
            state = fj.CONNECTED;
            callback.b();
        }
    }

    /** callback may be null. */
    public void stop(n1_2 callback) {
        state = fj.IDLE;
        if (callback != null) {
            callback.b();
        }
    }
}
