// Stand-in for the VPN SDK's tunnel state (unified.vpn.sdk.fj). Callers dispatch on the ordinal:
// 1 connected, 2 not connected (reconnect), 4 to 6 connecting.
package unified.vpn.sdk;

public enum fj {
    UNKNOWN, CONNECTED, IDLE, DISCONNECTING, CONNECTING_PERMISSIONS, CONNECTING_CREDENTIALS, CONNECTING_VPN
}
