// Stand-in for AdMob's banner view (obfuscated r4.g). Serves no ads: a load reports "no fill" to
// the listener on the main looper, unless a test sets fill (then it reports loaded, still empty).
package r4;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public final class g extends FrameLayout {
    /** Test hook: when true, loads succeed. */
    public static boolean fill;

    private c_2 listener;

    public g(Context context) {
        super(context);
    }

    public void setAdSize(f adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(c_2 listener) {
        this.listener = listener;
    }

    /** Loads asynchronously; the result goes to the listener set by then. */
    public void a(e_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (fill) listener.e();
            else listener.c(new j_2());
        });
    }
}
