/*
 * Serves two unrelated roles depending on what the three constructor arguments hold. As a q9_2
 * listener it casts them to a logger, a handler and a level, and schedules a task when a matching
 * key arrives. As a SQL function it treats them as an executor and two SQL strings. It then runs a
 * statement, records results from a query, and deletes exhausted events, in that order.
 */
package store.sqlite;

import android.database.sqlite.SQLiteDatabase;

import java.util.Objects;

import logs.LogHandler;
import recording.DroppedEventRecorder;
import tasks.ExecutorUtil;
import unified.vpn.sdk.o6_2;
import unified.vpn.sdk.p6;
import unified.vpn.sdk.p8_2;
import unified.vpn.sdk.q9_2;
import unified.vpn.sdk.r6_2;

public final class EventStoreCleaner implements SqlExecutor.SqlFunction, q9_2 {

    public final Object logger;

    public final Object tag;

    public final Object query;

    public EventStoreCleaner(Object logger, Object tag, Object query) {
        this.logger = logger;
        this.tag = tag;
        this.query = query;
    }

    @Override
    public final void a(String key) {
        r6_2 logger = (r6_2) this.logger;
        LogHandler handler = (LogHandler) tag;
        p8_2 level = (p8_2) query;
        Objects.requireNonNull(logger);
        // The two key checks are independent ifs, so each key triggers only its own task and any
        // other key does nothing.
        if ("unified:LOGGER:handler".equals(key)) {
            ExecutorUtil.call(new o6_2(logger, handler, level, 0));
        }
        if ("unified:LOGGER:level".equals(key)) {
            ExecutorUtil.call(new p6(logger, level));
        }
    }

    @Override
    public final Object invoke(Object t) {
        SqlExecutor executor = (SqlExecutor) logger;
        String eventCountQuery = (String) tag;
        String expiredEventsQuery = (String) query;

        SQLiteDatabase db = (SQLiteDatabase) t;

        Objects.requireNonNull(executor);
        // This statement runs before the query below, so the query sees whatever it changed.
        db.compileStatement(eventCountQuery)
                .execute();

        // The query result goes to a DroppedEventRecorder built around the executor, and this
        // happens before the final delete runs.
        SqlExecutor.tryWithCursor(
                db.rawQuery(expiredEventsQuery, null), new DroppedEventRecorder(
                executor));

        /*
          Events that have been attempted too often are removed for good
         */
        db.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();

        return null;
    }
}
