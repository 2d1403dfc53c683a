// Stand-in for Google Play services' task (obfuscated o6.i_2): here a call that was not run.
package o6;

public final class i_2<T> {
    public final int method;
    public final p5.k_2 call;

    public i_2(int method, p5.k_2 call) {
        this.method = method;
        this.call = call;
    }
}
