/*
 * Holds two objects whose meaning depends on the interface used. As a w4_2.a_2 callback it removes
 * a listener from the target's collection a while holding that collection's lock. As a SQL
 * function it reports whether any event references the transport context given as key.
 */
package store.sqlite;

import android.database.sqlite.SQLiteDatabase;

import transport.CursorReaders;
import transport.TransportInfo;
import unified.vpn.sdk.w4_2;
import unified.vpn.sdk.x_2;

public final class ListenerRemover implements SqlExecutor.SqlFunction, w4_2.a_2 {

    public final Object target;

    public final Object key;

    public ListenerRemover(Object target, Object key) {
        this.target = target;
        this.key = key;
    }

    @Override
    public final void a() {
        w4_2 target = (w4_2) this.target;
        x_2 listener = (x_2) key;
        // Locking on the collection itself makes this removal wait for any other code that locks
        // the same object.
        synchronized (target.a) {
            target.a.remove(listener);
        }
    }

    @Override
    public final Object invoke(Object t) {
        SqlExecutor executor = (SqlExecutor) target;
        TransportInfo transportContext = (TransportInfo) key;

        SQLiteDatabase db = (SQLiteDatabase) t;
        Long contextObj = executor.getTransportContextId(db, transportContext);
        // A transport context with no stored id cannot have events, so false is returned without
        // running the query.
        if (contextObj == null) {
            return Boolean.FALSE;
        }
        String context = contextObj.toString();

        // LIMIT 1 stops the search at the first match, and ANY_ROW turns the presence of a row
        // into the Boolean result.
        final String query =
                "SELECT 1 FROM events WHERE context_id = ? LIMIT 1";
        return (Boolean) SqlExecutor.tryWithCursor(
                executor.getDb().rawQuery(query, new String[]{context}),
                CursorReaders.ANY_ROW);
    }
}
