// Stand-in for Google Play services' task API call (obfuscated p5.k_2): the remote call, whether
// it resolves itself, and the features it needs.
package p5;

public final class k_2 {
    public final androidx.lifecycle.r_2 a;
    public final boolean b;
    public final n5.d[] c;

    k_2(androidx.lifecycle.r_2 a, boolean b, n5.d[] c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    public static final class a_2 {
        public androidx.lifecycle.r_2 a;
        public boolean b;
        public n5.d[] c;

        public k_2 a() {
            return new k_2(this.a, this.b, this.c);
        }
    }
}
