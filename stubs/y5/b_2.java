// Stand-in for AdMob's SDK entry point (obfuscated y5.b_2): t() starts the SDK and reports it
// ready; nothing is fetched.
package y5;

import android.content.Context;

public final class b_2 {
    /** The application context the SDK was started with (null = not started). */
    public static Context context;

    public static void t(Context context, w4.b_2 listener) {
        b_2.context = context.getApplicationContext();
        listener.a();
    }
}
