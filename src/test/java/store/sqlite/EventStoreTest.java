/*
 * Tests each step of the SQLite event store against a real database under Robolectric. SqlExecutor
 * is built with a clock lambda that reads the mutable now field, so a test can move time forward,
 * and the database it opens is closed after each test. The helper methods insert
 * transport_contexts and events rows with raw SQL and read single numbers back through
 * DatabaseUtils.longForQuery. Each step object is invoked directly with the database, and its
 * effect is then checked in the tables.
 */
package store.sqlite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;

import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;
import java.util.stream.Collectors;

import locking.LockException;
import metrics.DroppedEvents.Reason;
import metrics.SourceDropCounts;
import metrics.UsageReport;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import transport.TransportInfo;

/** The SQLite event store's steps on a real database. */
@RunWith(RobolectricTestRunner.class)
public class EventStoreTest {

    /**
     * The clock starts at 1000. The metrics test moves it to 5000 and expects a report window from
     * 1000 to 5000.
     */
    private long now = 1000;
    private SqlExecutor store;
    private SQLiteDatabase db;

    @Before
    public void setUp() {
        store = new SqlExecutor(RuntimeEnvironment.getApplication(), () -> now);
        db = store.getDb();
    }

    @After
    public void tearDown() {
        db.close();
    }

    private long context(String backend, int priority) {
        db.execSQL("INSERT INTO transport_contexts (backend_name, priority) VALUES (?, ?)", new Object[]{backend, priority});
        // MAX(_id) is the row just inserted, because only this test writes to the table.
        return count("SELECT MAX(_id) FROM transport_contexts");
    }

    private void event(long context, String transport, long timestampMs, int attempts) {
        // The insert is positional: context id, transport name, timestamp in ms, then the number
        // of attempts.
        db.execSQL("INSERT INTO events VALUES (?, ?, ?, ?)", new Object[]{context, transport, timestampMs, attempts});
    }

    private long count(String query, String... args) {
        // Returns the first column of the first row; longForQuery throws if the query returns no
        // rows.
        return DatabaseUtils.longForQuery(db, query, args);
    }

    private long dropped(String source, Reason reason) {
        // The reason column holds the enum's numeric code, passed as a string argument.
        return count("SELECT events_dropped_count FROM log_event_dropped WHERE log_source = ? AND reason = ?",
                source, String.valueOf(reason.code));
    }

    @Test
    public void contextsWithEventsAreListedOnceEach() {
        long a = context("a", 2);
        long b = context("b", 0);
        context("no-events", 0);
        event(a, "t", 1, 0);
        event(a, "t", 2, 0);
        event(b, "t", 3, 0);
        // Only contexts with at least one event are returned, each once even though "a" has two
        // events. The names are sorted because the test does not rely on the order.
        List<TransportInfo> contexts = (List<TransportInfo>) BackendFileParser.INSTANCE.invoke(db);
        assertEquals(Arrays.asList("a", "b"), contexts.stream().map(TransportInfo::getBackendName).sorted().collect(Collectors.toList()));
        // The stored priority 2 comes back as HIGH.
        assertEquals(TransportInfo.Priority.HIGH, contexts.stream().filter(c -> c.getBackendName().equals("a")).findFirst().get().getPriority());
    }

    @Test
    public void cleanUpRecordsRetriedOutEventsAsDroppedAndDeletesThem() {
        long a = context("a", 0);
        event(a, "t1", 1, 15);
        event(a, "t1", 2, 15);
        event(a, "t2", 3, 0);
        new EventStoreCleaner(store, "UPDATE events SET num_attempts = num_attempts + 1",
                "SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name").invoke(db);
        assertEquals(2, dropped("t1", Reason.MAX_RETRIES_REACHED));
        assertEquals(1, count("SELECT COUNT(*) FROM log_event_dropped"));
        // The t2 event is kept, with its attempts raised from 0 to 1.
        assertEquals(1, count("SELECT COUNT(*) FROM events WHERE transport_name = 't2' AND num_attempts = 1"));
        assertEquals(1, count("SELECT COUNT(*) FROM events"));
    }

    @Test
    public void oldEventsAreCountedPerTransportAndDeletedStrictlyBeforeTheCutoff() {
        long a = context("a", 0);
        event(a, "t1", 100, 0);
        event(a, "t1", 199, 0);
        event(a, "t2", 100, 0);
        event(a, "t1", 200, 0);
        // With a cutoff of 200, the events at 100, 199 and 100 are deleted, so 3 is returned, and
        // the event at exactly 200 stays.
        assertEquals(3, new OldEventDeleter(store, 200).invoke(db));
        assertEquals(2, dropped("t1", Reason.MESSAGE_TOO_OLD));
        assertEquals(1, dropped("t2", Reason.MESSAGE_TOO_OLD));
        assertEquals(200, count("SELECT timestamp_ms FROM events"));
    }

    @Test
    public void nextRequestTimeIsInsertedThenUpdated() {
        TransportInfo info = new TransportInfo("a", TransportInfo.Priority.LOW);
        new TransportContextUpdater(5, info).invoke(db);
        new TransportContextUpdater(9, info).invoke(db);
        assertEquals(1, count("SELECT COUNT(*) FROM transport_contexts"));
        // A second update for the same backend and priority overwrites the value instead of adding
        // a row. LOW is stored as priority 1.
        assertEquals(9, count("SELECT next_request_ms FROM transport_contexts WHERE backend_name = 'a' AND priority = 1"));
    }

    @Test
    public void pendingCheckNeedsAStoredContextWithAnEvent() {
        TransportInfo info = new TransportInfo("a", TransportInfo.Priority.HIGH);
        ListenerRemover pending = new ListenerRemover(store, info);
        // The check is false both when no context is stored and when the context has no events.
        assertFalse((Boolean) pending.invoke(db));
        new TransportContextUpdater(5, info).invoke(db);
        assertFalse((Boolean) pending.invoke(db));
        // Only an event that points at the stored context's id makes the check true.
        event(store.getTransportContextId(db, info), "t", 1, 0);
        assertTrue((Boolean) pending.invoke(db));
    }

    @Test
    public void droppedCountIsInsertedThenAddedTo() {
        new LogEventDroppedUpdater("src", Reason.CACHE_FULL, 5).invoke(db);
        new LogEventDroppedUpdater("src", Reason.CACHE_FULL, 3).invoke(db);
        assertEquals(1, count("SELECT COUNT(*) FROM log_event_dropped"));
        // The second report adds to the first, 5 + 3 = 8, and CACHE_FULL is stored as code 2.
        assertEquals(8, count("SELECT events_dropped_count FROM log_event_dropped WHERE log_source = 'src' AND reason = 2"));
    }

    @Test
    public void metricsGroupDroppedCountsBySourceAndReportPageBasedSize() {
        new LogEventDroppedUpdater("a", Reason.MESSAGE_TOO_OLD, 2).invoke(db);
        new LogEventDroppedUpdater("a", Reason.SERVER_ERROR, 3).invoke(db);
        // Code 9 is written directly, so source "b" has a reason with no matching enum value.
        db.execSQL("INSERT INTO log_event_dropped VALUES (?, ?, ?)", new Object[]{"b", 9, 4});
        now = 5000;
        UsageReport report = (UsageReport) SqlExecutor.tryWithCursor(
                db.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", null),
                new MetricsLoader(store, new TreeMap<>(), new UsageReport.Builder()));

        assertEquals(2, report.sourceMetrics.size());
        SourceDropCounts a = report.sourceMetrics.get(0);
        SourceDropCounts b = report.sourceMetrics.get(1);
        assertEquals("a", a.logSource);
        assertEquals(Arrays.asList(Reason.MESSAGE_TOO_OLD, Reason.SERVER_ERROR), a.droppedEvents.stream().map(d -> d.reason).collect(Collectors.toList()));
        assertEquals(Arrays.asList(2L, 3L), a.droppedEvents.stream().map(d -> d.eventsDroppedCount).collect(Collectors.toList()));
        // An unknown code is read back as REASON_UNKNOWN, and its count is kept.
        assertEquals(Reason.REASON_UNKNOWN, b.droppedEvents.get(0).reason);
        assertEquals(4, b.droppedEvents.get(0).eventsDroppedCount);
        assertEquals(1000, report.timeWindow.startMs);
        assertEquals(5000, report.timeWindow.endMs);
        // The current size is the page count times the page size, not the number of rows.
        assertEquals(count("PRAGMA page_count") * db.getPageSize(), report.globalStats.storageStats.currentCacheSizeBytes);
        assertEquals(StoreConfig.DEFAULT.maxStorageSizeBytes, report.globalStats.storageStats.maxCacheSizeBytes);
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), report.appNamespace);
    }

    @Test
    public void blobsAreConcatenatedInRowOrder() {
        byte[] bytes = (byte[]) SqlExecutor.tryWithCursor(
                db.rawQuery("SELECT x'0102' UNION ALL SELECT x'030405'", null), InstallerPackageProvider.BLOB_INSTANCE);
        // The two rows' bytes are joined in row order: 01 02 followed by 03 04 05.
        assertArrayEquals(new byte[]{1, 2, 3, 4, 5}, bytes);
    }

    @Test
    public void lockTimeoutThrowsWithTheFailureAsCause() {
        Throwable cause = new SQLiteDatabaseLockedException();
        try {
            new StateFunction(0).invoke(cause);
            // fail() runs only if invoke returns normally, without throwing LockException.
            fail();
        } catch (LockException e) {
            assertSame(cause, e.getCause());
        }
    }
}
