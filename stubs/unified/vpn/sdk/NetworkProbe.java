// Stand-in for the VPN SDK's network probe (unified.vpn.sdk); only its filter role is used.
package unified.vpn.sdk;

public final class NetworkProbe {
    public interface Filter {
        boolean matches(NetworkStatus status);
    }
}
