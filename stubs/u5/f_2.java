// Stand-in for Google Play services' platform version check (obfuscated u5.f_2).
package u5;

import android.os.Build;

public final class f_2 {
    /** True on API 26 and up, where PackageManager answers isInstantApp. */
    public static boolean a() {
        return Build.VERSION.SDK_INT >= 26;
    }
}
