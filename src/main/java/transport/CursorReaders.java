package transport;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import priority.PriorityCodes;
import store.sqlite.SqlExecutor;
import store.sqlite.StateFunction;

/** Cursor readers shared by the event store's queries. */
public final class CursorReaders {

    /** Rows (_id, backend_name, priority, extras): one TransportInfo per row, in row order. */
    public static final SqlExecutor.SqlFunction CONTEXTS = t -> {
        Cursor cursor = (Cursor) t;
        List<TransportInfo> contexts = new ArrayList<>();
        while (cursor.moveToNext()) {
            contexts.add(new TransportInfo(cursor.getString(1), PriorityCodes.fromCode(cursor.getInt(2))));
        }
        return contexts;
    };

    /** True when the query gave at least one row (the store's row check). */
    public static final SqlExecutor.SqlFunction ANY_ROW = StateFunction.EXISTS_INSTANCE;
}
