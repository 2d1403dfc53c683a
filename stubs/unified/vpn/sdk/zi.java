// Stand-in for the VPN SDK's error (unified.vpn.sdk.zi); toString() carries the SDK's message.
package unified.vpn.sdk;

public class zi extends Exception {
    public zi(String message) {
        super(message);
    }
}
