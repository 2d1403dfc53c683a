// Stand-in for AdMob's ad size (obfuscated; the argument of r4.g.setAdSize).
package r4;

public final class f {
}
