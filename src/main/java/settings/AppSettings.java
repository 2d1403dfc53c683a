/*
 * Opens the private SharedPreferences file app_settings, separate from the default preferences,
 * and exposes it for callers to read and write directly.
 */
package settings;

import android.content.Context;
import android.content.SharedPreferences;

/** The call settings' own store (IPHONE_CALL). */
public class AppSettings {
    public SharedPreferences preferences;

    public AppSettings(Context context) {
        preferences = context.getSharedPreferences("app_settings", Context.MODE_PRIVATE);
    }
}
