/*
 * Reads a cursor of per-transport drop counts and hands each row to a LogEventDroppedUpdater,
 * which runs against the store's writable database with reason MAX_RETRIES_REACHED.
 */
package recording;

import android.database.Cursor;

import metrics.DroppedEvents;
import store.sqlite.LogEventDroppedUpdater;
import store.sqlite.SqlExecutor;

/** Reads rows (count, transport_name) and adds each count to the store as MAX_RETRIES_REACHED. */
public final class DroppedEventRecorder implements SqlExecutor.SqlFunction {

    public final SqlExecutor store;

    public DroppedEventRecorder(SqlExecutor store) {
        this.store = store;
    }

    @Override
    public Object invoke(Object t) {
        Cursor cursor = (Cursor) t;
        // Column 1 is the log source and column 0 the count; an empty cursor updates nothing, and
        // closing the cursor is left to the caller, as tryWithCursor does after invoke returns.
        while (cursor.moveToNext()) {
            new LogEventDroppedUpdater(cursor.getString(1), DroppedEvents.Reason.MAX_RETRIES_REACHED,
                    cursor.getLong(0)).invoke(store.getDb());
        }
        return null;
    }
}
