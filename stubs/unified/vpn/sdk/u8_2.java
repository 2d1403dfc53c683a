// Stand-in for the VPN SDK's (unified.vpn.sdk) telemetry event type.
package unified.vpn.sdk;

public final class u8_2 {
}
