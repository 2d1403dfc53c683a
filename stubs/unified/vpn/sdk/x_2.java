// Stand-in for the VPN SDK's (unified.vpn.sdk) listener type.
package unified.vpn.sdk;

public interface x_2 {
}
