// Stand-in for Google Play services' telemetry remote call (obfuscated androidx.lifecycle.r_2):
// the data to send and its method number.
package androidx.lifecycle;

public final class r_2 {
    public final q5.q_2 a;
    public final int b;

    public r_2(q5.q_2 a, int b) {
        this.a = a;
        this.b = b;
    }
}
