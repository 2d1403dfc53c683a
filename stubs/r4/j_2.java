// Stand-in for AdMob's load error (obfuscated r4.j_2).
package r4;

public final class j_2 {
}
