// Stand-in for the VPN SDK's (unified.vpn.sdk) client config: four values for the service, and
// the service state it was last given.
package unified.vpn.sdk;

public final class yc {

    public String e;
    public String f;
    public String d;
    public String k;

    public String state;

    public void d(String state) {
        this.state = state;
    }
}
