package logging;

import android.util.Log;

public final class LogUtil {

    /** Logs the message made from format and arg at debug level. */
    public static void log(String tag, String format, Object arg) {
        Log.d(tag, String.format(format, arg));
    }
}
