package store.sqlite;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.function.Supplier;

import priority.PriorityCodes;
import transport.TransportInfo;

/**
 * The event store: owns the SQLite database that the SqlFunctions of this package run against.
 */
public final class SqlExecutor {

    /** One step run against the store; the argument is a database or a cursor, as the step says. */
    public interface SqlFunction {
        Object invoke(Object t);
    }

    /** Gives the current time in milliseconds. */
    public interface Clock {
        long getTime();
    }

    /** One name/value pair of an event's metadata. */
    public record Metadata(String name, String value) {
    }

    public final Clock clock;

    /** The app namespace put into usage reports. */
    public final Supplier<String> packageName;

    private final SQLiteOpenHelper helper;

    public SqlExecutor(Context context, Clock clock) {
        this.clock = clock;
        this.packageName = context::getPackageName;
        this.helper = new SQLiteOpenHelper(context, "events.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT,"
                        + " priority INTEGER, extras TEXT, next_request_ms INTEGER)");
                db.execSQL("CREATE TABLE events (context_id INTEGER REFERENCES transport_contexts (_id),"
                        + " transport_name TEXT, timestamp_ms INTEGER, num_attempts INTEGER)");
                db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT, reason INTEGER,"
                        + " events_dropped_count INTEGER)");
                db.execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms INTEGER)");
                // Its one row: the first upload window starts when the store is created.
                db.execSQL("INSERT INTO global_log_event_state VALUES (?)", new Object[]{clock.getTime()});
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public SQLiteDatabase getDb() {
        return helper.getWritableDatabase();
    }

    /** Applies the function to the cursor, then closes the cursor. */
    public static Object tryWithCursor(Cursor cursor, SqlFunction function) {
        try {
            return function.invoke(cursor);
        } finally {
            cursor.close();
        }
    }

    /** The id of the stored context with the transport's backend name and priority, or null. */
    public Long getTransportContextId(SQLiteDatabase db, TransportInfo transport) {
        return (Long) tryWithCursor(db.rawQuery(
                "SELECT _id FROM transport_contexts WHERE backend_name = ? AND priority = ?",
                new String[]{transport.getBackendName(),
                        String.valueOf(PriorityCodes.toCode(transport.getPriority()))}),
                t -> ((Cursor) t).moveToNext() ? ((Cursor) t).getLong(0) : null);
    }
}
