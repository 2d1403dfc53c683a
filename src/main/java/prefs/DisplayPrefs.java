package prefs;

import android.content.Context;
import android.text.format.DateFormat;

import java.util.Date;

/** How the island shows times: the device's 12/24-hour clock setting. */
public class DisplayPrefs {
    private final Context context;

    public DisplayPrefs(Context context) {
        this.context = context;
    }

    public CharSequence formatTimestamp(long timestamp) {
        return DateFormat.getTimeFormat(context).format(new Date(timestamp));
    }
}
