/*
 * Chooses its behavior from the mode field. The two shared instances use modes 1 and 2, which both
 * take the row-count path, so only an instance built with mode 0 throws. It also extracts the
 * app's target SDK version as text and parses a single frame through ReportJson.parseFrame.
 */
package store.sqlite;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.util.JsonReader;

import java.io.IOException;

import locking.LockException;
import reportjson.ReportJson;
import versions.VersionComponent;

public final class StateFunction implements SqlExecutor.SqlFunction, VersionComponent.VersionExtractor, ReportJson.ObjectParser {

    public static final StateFunction TIMEOUT_INSTANCE = new StateFunction(1);
    public static final StateFunction EXISTS_INSTANCE = new StateFunction(2);

    public final int mode;

    public StateFunction(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object o) {
        // Mode 0 turns a lock failure into an exception; other modes report whether the cursor has rows.
        switch (mode) {
            case 0: {
                Throwable ex = (Throwable) o;

                throw new LockException(
                        "Timed out while trying to acquire the lock.", ex);
            }
            default: {
                Cursor cursor = (Cursor) o;

                // getCount measures the whole result without moving the cursor; an empty result
                // gives false.
                return cursor.getCount() > 0;
            }
        }
    }

    @Override
    public final String extract(Object context) {
        ApplicationInfo applicationInfo =((Context) context).getApplicationInfo();
        String version;
        // Without application info the version is an empty string; otherwise a target SDK of 33,
        // for example, becomes the string 33.
        if (applicationInfo != null) {
            int sdkVersion = applicationInfo.targetSdkVersion;
            version = String.valueOf(sdkVersion);
        } else {
            version = "";
        }

        return version;
    }

    @Override
    public final Object parse(JsonReader jsonReader) throws IOException {
        return ReportJson.parseFrame(jsonReader);
    }
}
