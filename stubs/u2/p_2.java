// Stand-in for volley's Response (obfuscated u2.p_2): a_2 error listener, b_2 response listener.
// The implementers in app.ads define no listener method, so neither declares one.
package u2;

public final class p_2 {
    public interface a_2 {
    }

    public interface b_2<T> {
    }
}
