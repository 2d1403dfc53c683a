/*
 * Stores the next request time for a transport context identified by backend name and priority, as
 * an upsert that tries an update first and inserts second. The priority is written as its numeric
 * code from PriorityCodes, both in the match and in the inserted row, so the two paths agree.
 */
package store.sqlite;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import priority.PriorityCodes;
import transport.TransportInfo;

public final class TransportContextUpdater implements SqlExecutor.SqlFunction {

    public final long nextRequestMs;

    public final TransportInfo request;

    public TransportContextUpdater(long nextRequestMs, TransportInfo request) {
        this.nextRequestMs = nextRequestMs;
        this.request = request;
    }

    @Override
    public final Object invoke(Object t) {
        long nextRequestMs = this.nextRequestMs;
        TransportInfo request = this.request;
        SQLiteDatabase db = (SQLiteDatabase) t;
        final ContentValues contentValues = new ContentValues();
        contentValues.put("next_request_ms", nextRequestMs);
        // The update matches on both columns, so an existing row for the same backend with another
        // priority is left alone and a new row is inserted.
        int updateCount =
                db.update(
                        "transport_contexts",
                        contentValues,
                        "backend_name = ? and priority = ?",
                        new String[]{
                                request.getBackendName(),
                                String.valueOf(PriorityCodes.toCode(request.getPriority()))
                        });
        // When no row matched, the same ContentValues gains the identifying columns, so the
        // inserted row carries the key and next_request_ms together. If one or more rows were
        // updated, nothing is inserted.
        if (updateCount < 1) {
            contentValues.put("backend_name", request.getBackendName());
            contentValues.put("priority", PriorityCodes.toCode(request.getPriority()));
            db.insert("transport_contexts", null, contentValues);
        }
        return null;
    }
}
