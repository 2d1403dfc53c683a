// Stand-in for Google Play services' telemetry options (obfuscated q5.r_2): an optional API name.
package q5;

public final class r_2 {
    public static final r_2 c = new r_2(null);
    public final String b;

    public r_2(String b) {
        this.b = b;
    }
}
