// Stand-in for the VPN SDK's (unified.vpn.sdk) listener told which setting key changed.
package unified.vpn.sdk;

public interface q9_2 {
    void a(String key);
}
