// Stand-in for the VPN SDK's (unified.vpn.sdk) service connection: the callback for its remote.
package unified.vpn.sdk;

public final class pc {

    public l3_2<p7_2> b;
}
