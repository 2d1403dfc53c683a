/*
 * Adds a drop count to the log_event_dropped row for one log source and reason, creating the row
 * when none exists. A lookup first decides between insert and update. The table therefore keeps
 * one row per source and reason pair only as long as every write goes through this check.
 */
package store.sqlite;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import metrics.DroppedEvents;

public final class LogEventDroppedUpdater implements SqlExecutor.SqlFunction {

    public final String logSource;

    public final DroppedEvents.Reason reason;

    public final long count;

    public LogEventDroppedUpdater(String logSource, DroppedEvents.Reason reason, long count) {
        this.logSource = logSource;
        this.reason = reason;
        this.count = count;
    }

    @Override
    public final Object invoke(Object t) {
        String logSource = this.logSource;
        DroppedEvents.Reason reason = this.reason;
        long count = this.count;
        SQLiteDatabase db = (SQLiteDatabase) t;

        // TIMEOUT_INSTANCE runs in mode 1, which returns whether the cursor has any rows.
        boolean exists = (Boolean) SqlExecutor.tryWithCursor(
                db.rawQuery(
                        "SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?",
                        new String[]{
                                logSource,
                                Integer.toString(reason.code)
                        }),
                StateFunction.TIMEOUT_INSTANCE);

        if (!exists) {
            final ContentValues contentValues = new ContentValues();
            contentValues.put("log_source", logSource);
            contentValues.put("reason", reason.code);
            contentValues.put("events_dropped_count", count);

            db.insert("log_event_dropped", null, contentValues);
        } else {
            // The count is added to the stored total rather than replacing it; for example, a
            // stored 5 plus a count of 3 leaves 8.
            db.execSQL(
                    "UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + "
                            + count
                            + " WHERE log_source = ? AND reason = ?",
                    new String[]{
                            logSource,
                            Integer.toString(reason.code)
                    });
        }

        return null;
    }
}
