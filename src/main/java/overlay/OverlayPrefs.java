package overlay;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;

/**
 * Island size, place and colour, in the default preferences that the display settings screen
 * also reads and writes directly.
 */
public class OverlayPrefs {
    public SharedPreferences preferences;

    public OverlayPrefs(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public int getTileColor() {
        return preferences.getInt("default_color", Color.BLACK);
    }

    /** 0 to 20. */
    public int getYPosition() {
        return preferences.getInt("Y_POS", 5);
    }

    /** 24 to 40. */
    public int getHeight() {
        return preferences.getInt("Y_HEIGHT", 30);
    }

    /** 95 to 300, in steps of 5. */
    public int getWidth() {
        return preferences.getInt("Y_WIDTH", 120);
    }

    public void setCameraCount(int count) {
        preferences.edit().putInt("CAM_COUNT", count).apply();
    }

    public void setCameraPosition(int position) {
        preferences.edit().putInt("CAM_POS", position).apply();
    }
}
