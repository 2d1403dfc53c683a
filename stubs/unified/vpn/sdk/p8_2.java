// Stand-in for the VPN SDK's (unified.vpn.sdk) log level.
package unified.vpn.sdk;

public final class p8_2 {
}
