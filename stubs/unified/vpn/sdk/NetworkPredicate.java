// Stand-in for the VPN SDK's network predicate (unified.vpn.sdk): accepts or rejects a network.
package unified.vpn.sdk;

public interface NetworkPredicate {
    boolean matches(NetworkStatus status);
}
