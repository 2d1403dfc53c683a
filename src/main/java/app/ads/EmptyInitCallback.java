/*
 * No-op w4.b_2 callback that AdApplication passes to its startup init call.
 */
package app.ads;

public final class EmptyInitCallback implements w4.b_2 {
    public EmptyInitCallback() {
    }

    public final void a() {
    }
}
