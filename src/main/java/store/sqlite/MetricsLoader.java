/*
 * Assembles a UsageReport through its SQL function from three sources: per-source drop counters
 * read from the cursor it receives, the last upload window from global state, and the database's
 * current byte size. In invoke, the three constructor arguments are used as an executor, a counter
 * map and a report builder. In the md.c_2 callback, the same arguments are used as a p0_2 owner, a
 * VpnUser and a Bundle, and three tasks are chained. The counter map is filled in place, so the
 * caller sees its contents afterwards.
 */
package store.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.sync.task.VpnUser;
import logging.LogUtil;
import metrics.DroppedEvents;
import metrics.GlobalStats;
import metrics.SourceDropCounts;
import metrics.StorageStats;
import metrics.UploadWindow;
import metrics.UsageReport;
import tasks.ExecutorUtil;
import unified.vpn.sdk.g6_2;
import unified.vpn.sdk.md;
import unified.vpn.sdk.p0_2;
import unified.vpn.sdk.t_2;
import unified.vpn.sdk.ta_2;
import unified.vpn.sdk.wa_2;

public final class MetricsLoader implements SqlExecutor.SqlFunction, md.c_2 {

    public final Object store;
    public final Object sink;

    public final Object bundle;

    public MetricsLoader(Object store, Object sink, Object bundle) {
        this.store = store;
        this.sink = sink;
        this.bundle = bundle;
    }

    @Override
    public final ExecutorUtil a() {
        p0_2 owner = (p0_2) store;
        VpnUser user = (VpnUser) sink;
        Bundle bundle = (Bundle) this.bundle;

        wa_2 service = (wa_2) owner.f;
        Objects.requireNonNull(service);
        // The tasks are chained in the order g6_2, ta_2, t_2, with service.j and a null third
        // argument passed to both continuation calls.
        return ExecutorUtil.call(
                new g6_2(service, 2)).continueWithTask(
                new ta_2(service, user, bundle), service.j, null).continueWith(
                new t_2(service, 4), service.j, null);
    }

    @Override
    public final Object invoke(Object t) {
        SqlExecutor executor = (SqlExecutor) store;
        Map<String, List<DroppedEvents>> countersMap = (Map<String, List<DroppedEvents>>) sink;
        UsageReport.Builder metrics = (UsageReport.Builder) bundle;

        Cursor cursor = (Cursor) t;
        Objects.requireNonNull(executor);
        String logSource;
        long eventsDroppedCount;

        int reasonCode;
        DroppedEvents.Reason reason;
        // reason starts at REASON_UNKNOWN and is overwritten on every row, so a value never
        // carries over from an earlier row.
        final DroppedEvents.Reason dropped;

        dropped = DroppedEvents.Reason.REASON_UNKNOWN;
        reason = dropped;
        while (cursor.moveToNext()) {
            logSource = cursor.getString(0);
            reasonCode = cursor.getInt(1);
            // Codes 0 to 6 map to their reasons. Any other code, for example 9, is logged and
            // counted as REASON_UNKNOWN instead of failing the load.
            switch (reasonCode) {
                case 0: {
                    reason = DroppedEvents.Reason.REASON_UNKNOWN;
                }
                break;
                case 1: {
                    reason = DroppedEvents.Reason.MESSAGE_TOO_OLD;
                }
                break;
                case 2: {
                    reason = DroppedEvents.Reason.CACHE_FULL;
                }
                break;
                case 3: {
                    reason = DroppedEvents.Reason.PAYLOAD_TOO_BIG;
                }
                break;
                case 4: {
                    reason = DroppedEvents.Reason.MAX_RETRIES_REACHED;
                }
                break;
                case 5: {
                    reason = DroppedEvents.Reason.INVALID_PAYLOD;
                }
                break;
                case 6: {
                    reason = DroppedEvents.Reason.SERVER_ERROR;
                }
                break;
                default: {
                    LogUtil.log("SQLiteEventStore",
                            "%d is not valid. No matched LogEventDropped-Reason found. Treated it " +
                            "as REASON_UNKNOWN",
                            reasonCode);
                    reason = dropped;
                }
            }
            eventsDroppedCount = cursor.getLong(2);
            // Each source gets one list, and rows for the same source append to it in cursor
            // order; a source with drops for two reasons ends up with two entries.
            if (!countersMap.containsKey(logSource)) {
                countersMap.put(logSource, new ArrayList<DroppedEvents>());
            }
            countersMap.get(logSource).add(
                    new DroppedEvents(eventsDroppedCount, reason));
        }

        // Sources are added only after all rows are read, each list wrapped read-only, in the
        // map's iteration order.
        for (Map.Entry<String, List<DroppedEvents>> counterEntry : countersMap.entrySet()) {
            metrics.sourceMetrics.add(new SourceDropCounts(counterEntry.getKey(),
                    Collections.unmodifiableList(counterEntry.getValue())));
        }

        // The clock is read once, and that time is handed to the reader that builds the window
        // from the stored last upload time.
        long nowMs = executor.clock.getTime();
        UploadWindowReader onGlobalMetrics = new UploadWindowReader(nowMs);
        SQLiteDatabase db = executor.getDb();
        // The read runs inside a transaction that the finally block always ends. The transaction
        // is marked successful only when the query and the reader return without throwing.
        db.beginTransaction();
        UploadWindow state;
        try {
            state = (UploadWindow) SqlExecutor.tryWithCursor(db.rawQuery(
                                    "SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1",
                                    new String[0]),
                            onGlobalMetrics);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        metrics.timeWindow = state;

        long pagesCount = executor.getDb().compileStatement("PRAGMA page_count")
                .simpleQueryForLong();
        long pagesSize = executor.getDb().compileStatement("PRAGMA page_size")
                .simpleQueryForLong();
        // Database size is page count times page size; for example, 100 pages of 4096 bytes give
        // 409600 bytes.
        long sizeBytes = pagesCount * pagesSize;

        // The size is paired with the limit from StoreConfig.DEFAULT, not with a value held by
        // this executor.
        StorageStats storageMetrics = new StorageStats(sizeBytes,
                StoreConfig.DEFAULT.maxStorageSizeBytes);
        GlobalStats miscMetrics = new GlobalStats(storageMetrics);

        metrics.globalStats = miscMetrics;
        metrics.appNamespace = executor.packageName.get();
        // The report is built straight from the builder's fields, with the source list wrapped
        // read-only.
        return new UsageReport(
                metrics.timeWindow,
                Collections.unmodifiableList(metrics.sourceMetrics),
                metrics.globalStats,
                metrics.appNamespace);
    }
}
