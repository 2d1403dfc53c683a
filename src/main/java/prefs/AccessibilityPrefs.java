package prefs;

import android.content.Context;
import android.preference.PreferenceManager;
import android.provider.Settings;

/**
 * Island switches kept in the default preferences, and whether this app's accessibility service is
 * enabled in the system settings.
 */
public class AccessibilityPrefs {

    /** True when the system lists an accessibility service of this package as enabled. */
    public static boolean isAccessibilityEnabled(Context context) {
        String services = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        return services != null && services.contains(context.getPackageName());
    }

    /** The island switch: CONTROL_GESTURE, which the dashboard reads with a default of true. */
    public static void setAccessibilityEnabled(Context context, boolean enabled) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("CONTROL_GESTURE", enabled).apply();
    }

    public static float dpToPx(float dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static boolean isShowOnLock(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("SHOW_IN_LOCK", false);
    }

    public static boolean isShowInFullScreen(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("SHOW_IN_FULL_SCREEN", false);
    }

    public static boolean isShowInLand(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("SHOW_IN_LAND", false);
    }
}
