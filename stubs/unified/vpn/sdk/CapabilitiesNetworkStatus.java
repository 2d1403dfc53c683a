// Stand-in for the VPN SDK's network status that carries the network's capabilities (unified.vpn.sdk).
package unified.vpn.sdk;

import android.net.NetworkCapabilities;

public class CapabilitiesNetworkStatus extends NetworkStatus {
    public final NetworkCapabilities capabilities;

    public CapabilitiesNetworkStatus(boolean active, NetworkCapabilities capabilities) {
        super(active);
        this.capabilities = capabilities;
    }
}
