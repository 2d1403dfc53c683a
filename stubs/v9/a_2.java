// Stand-in for the colour picker library's "colour chosen" listener (the library is not served here).
package v9;

public interface a_2 {
    void a(Envelope envelope);

    /** The chosen colour, in {@code a}. */
    final class Envelope {
        public final int a;

        public Envelope(int color) {
            a = color;
        }
    }
}
