/*
 * Adapts one stored target object to several callback interfaces. Each method casts target to the
 * type it expects, so an instance is only usable through the interface matching the object it was
 * built with. The SQL function groups cursor rows into a caller-owned map of id to metadata sets,
 * and the index mapper reads packed two-bit values. The remaining methods forward a value or
 * Bundle to the target.
 */
package store.sqlite;

import android.database.Cursor;
import android.os.Bundle;
import android.os.RemoteException;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import bits.BitUtils;
import bundles.BundleListener;
import delegates.BundleDelegate;
import functions.IndexMaps;
import unified.vpn.sdk.f8_2;
import unified.vpn.sdk.l3_2;
import unified.vpn.sdk.lh;
import unified.vpn.sdk.p7_2;
import unified.vpn.sdk.pc;

public final class CallbackAdapter implements SqlExecutor.SqlFunction, BundleListener, IndexMaps.Mapper, lh.b_2, l3_2 {

    public final Object target;

    public CallbackAdapter(Object target) {
        this.target = target;
    }

    @Override
    public final void a(Object t) throws RemoteException {
        pc service = (pc) target;
        p7_2 remote = (p7_2) t;
        l3_2<p7_2> listener = service.b;
        // Nothing is forwarded while the field is null, so calls that arrive before it is set are
        // dropped.
        if (listener != null) {
            listener.a(remote);
        }
    }

    @Override
    public final Object invoke(Object t) {
        Map<Long, Set<SqlExecutor.Metadata>> map = (Map<Long, Set<SqlExecutor.Metadata>>) target;

        Cursor cursor = (Cursor) t;
        // Rows go into the map passed in rather than a new one, so several cursors can merge into
        // the same map; the return value is always null.
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);

            Set<SqlExecutor.Metadata> backendConfigs = map.get(id);
            // The first row for an id creates its set and later rows with the same id add to it;
            // HashSet drops a duplicate only when Metadata's equals treats the two as equal.
            if (backendConfigs == null) {
                backendConfigs = new HashSet<>();
                map.put(id, backendConfigs);
            }
            backendConfigs.add(new SqlExecutor.Metadata(cursor.getString(1),
                    cursor.getString(2)));
        }
        return null;
    }

    @Override
    public final int map(int position) {
        int[] rgb = (int[]) target;
        // Reads a 2-bit wide entry at the given position
        return (int) BitUtils.readBits(position, 2, rgb);
    }

    @Override
    public final void f(Bundle t) {
        final f8_2 telemetryService = (f8_2) target;
        // The Bundle is passed through unchanged under the fixed key start_vpn.
        telemetryService.d("start_vpn", t);
    }

    @Override
    public final void onBundle(Bundle appInfo) {
        ((BundleDelegate) target).delegate.onBundle(appInfo);
    }
}
