// Stand-in for Google Play services' telemetry features (obfuscated c6.d).
package c6;

public final class d {
    public static final n5.d a = new n5.d();
    public static final n5.d[] b = {a};
}
