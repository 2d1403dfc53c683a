// Stand-in for Google Play services' telemetry data (obfuscated q5.q_2).
package q5;

public final class q_2 {
}
