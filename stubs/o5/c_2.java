// Stand-in for Google Play services' API client base (obfuscated o5.c_2). Play services is not
// here, so a call is not run: it comes back as a pending task that holds the call.
package o5;

import android.content.Context;

public class c_2<O> {
    public c_2(Context context, o5.a_2<O> api, O options, a_2 settings) {
    }

    public final <T> o6.i_2<T> c(int method, p5.k_2 call) {
        return new o6.i_2<>(method, call);
    }

    /** Client settings. */
    public static final class a_2 {
        public static final a_2 b = new a_2();
    }
}
