// Stand-in for Google Play services' API descriptor (obfuscated o5.a_2).
package o5;

import android.content.Context;
import android.os.Looper;

public final class a_2<O> {
    public a_2(String name, a_3 builder, f_2 key) {
    }

    /** Key of an API's client. */
    public static final class f_2 {
    }

    /** A connected client of an API. */
    public interface e_2 {
    }

    /** Builds the client of an API. */
    public abstract static class a_3 {
        public abstract e_2 b(Context context, Looper looper, q5.c_2 settings, Object options, p5.c_2 callbacks, p5.i_2 listener);
    }
}
