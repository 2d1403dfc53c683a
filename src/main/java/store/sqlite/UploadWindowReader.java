package store.sqlite;

import android.database.Cursor;

import metrics.UploadWindow;

/** Reads last_metrics_upload_ms: the upload window runs from that time to nowMs. */
public final class UploadWindowReader implements SqlExecutor.SqlFunction {

    public final long nowMs;

    public UploadWindowReader(long nowMs) {
        this.nowMs = nowMs;
    }

    @Override
    public Object invoke(Object t) {
        Cursor cursor = (Cursor) t;
        cursor.moveToNext();
        return new UploadWindow(cursor.getLong(0), nowMs);
    }
}
