// Stand-in for AdMob's ad request (obfuscated r4.e_2) and its builder (a_2).
package r4;

public final class e_2 {
    public e_2(a_2 builder) {
    }

    public static final class a_2 {
        public a_2() {
        }
    }
}
