// Stand-in for Google Play services' feature (obfuscated n5.d).
package n5;

public final class d {
}
