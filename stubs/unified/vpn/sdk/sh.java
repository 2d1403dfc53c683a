// Stand-in for the VPN SDK's entry point (unified.vpn.sdk.sh): one tunnel, kept as a state machine
// that connects to nothing. There is no backend, so signing in always succeeds.
package unified.vpn.sdk;

public final class sh {
    private static final sh instance = new sh();
    private final VpnTunnel tunnel = new VpnTunnel();

    public static sh c() {
        return instance;
    }

    public VpnTunnel d() {
        return tunnel;
    }

    /** Reports the tunnel's current state. */
    public static void b(y callback) {
        callback.b(instance.tunnel.state);
    }

    /** Signs in to the VPN backend. */
    public void a(n1_2 callback) {
        callback.b();
    }
}
