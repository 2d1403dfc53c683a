/*
 * Deletes every event older than a cutoff timestamp, after first counting per transport name how
 * many will go. The counts are passed to an EventCounter built with the store and the value 2.
 * Counting must run before the delete, because afterwards the rows are gone. Both statements use
 * the same argument array, so they match the same rows.
 */
package store.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.Objects;

import counting.EventCounter;

public final class OldEventDeleter implements SqlExecutor.SqlFunction {

    public final SqlExecutor store;

    public final long cutoffMs;

    public OldEventDeleter(SqlExecutor store, long cutoffMs) {
        this.store = store;
        this.cutoffMs = cutoffMs;
    }

    @Override
    public final Object invoke(Object t) {
        SqlExecutor store = this.store;
        long cutoffMs = this.cutoffMs;
        SQLiteDatabase db = (SQLiteDatabase) t;

        Objects.requireNonNull(store);
        final String[] cutoffArgs = {String.valueOf(cutoffMs)};

        Cursor descCursor = db.rawQuery(
                new StringBuilder(55).append(
                        "SELECT COUNT(*), transport_name FROM events ").append(
                        "WHERE timestamp_ms < ? GROUP BY transport_name").toString(),
                cutoffArgs);

        SqlExecutor.tryWithCursor(descCursor, new EventCounter(store, 2));

        // The result is the number of deleted rows, boxed as an Integer.
        return db.delete("events", "timestamp_ms < ?", cutoffArgs);
    }
}
