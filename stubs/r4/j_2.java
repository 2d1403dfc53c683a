// Stand-in for AdMob's load error (obfuscated r4.j_2).
package r4;

public final class j_2 {
    public final int code;
    public final String message;

    public j_2(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
