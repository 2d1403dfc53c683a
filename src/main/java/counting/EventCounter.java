package counting;

import android.database.Cursor;

import metrics.DroppedEvents;
import store.sqlite.LogEventDroppedUpdater;
import store.sqlite.SqlExecutor;

/** Reads rows (COUNT(*), transport_name) of old events and adds each count as MESSAGE_TOO_OLD. */
public final class EventCounter implements SqlExecutor.SqlFunction {

    public final SqlExecutor store;

    /** mode: the caller passes 2; this class has one behaviour, so it selects nothing. */
    public EventCounter(SqlExecutor store, int mode) {
        this.store = store;
    }

    @Override
    public Object invoke(Object t) {
        Cursor cursor = (Cursor) t;
        while (cursor.moveToNext()) {
            new LogEventDroppedUpdater(cursor.getString(1), DroppedEvents.Reason.MESSAGE_TOO_OLD,
                    cursor.getLong(0)).invoke(store.getDb());
        }
        return null;
    }
}
