// Stand-in for the VPN SDK's result callback with a value (unified.vpn.sdk.y).
package unified.vpn.sdk;

public interface y<T> {
    void a(zi error);

    void b(T value);
}
