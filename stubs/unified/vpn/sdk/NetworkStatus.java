// Stand-in for the VPN SDK's network status (unified.vpn.sdk): whether a network is active.
package unified.vpn.sdk;

public class NetworkStatus {
    public final boolean active;

    public NetworkStatus(boolean active) {
        this.active = active;
    }

    public boolean isActive() {
        return this.active;
    }
}
