// Stand-in for the VPN SDK's completion callback (unified.vpn.sdk.n1_2): a() on failure, b() on success.
package unified.vpn.sdk;

public interface n1_2 {
    void a(zi error);

    void b();
}
