// Stand-in for Google Play services' client settings (obfuscated q5.c_2).
package q5;

public final class c_2 {
}
