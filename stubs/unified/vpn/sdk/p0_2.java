// Stand-in for the VPN SDK's (unified.vpn.sdk) owner of the tracking service.
package unified.vpn.sdk;

public final class p0_2 {

    public wa_2 f;
}
