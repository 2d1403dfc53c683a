/*
 * Drives the VPN SDK callbacks in this package against test doubles and records what each one
 * touches. The adapter forwards four config values to a remote in a fixed order, sends a start
 * bundle and hands bundles to a delegate. A listener routes logger keys to single fields, a
 * remover drops one listener, and a metrics loader runs one step at once and the rest from an
 * executor queue.
 */
package store.sqlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.sync.task.VpnUser;
import delegates.BundleDelegate;
import logs.LogHandler;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unified.vpn.sdk.f8_2;
import unified.vpn.sdk.p0_2;
import unified.vpn.sdk.p7_2;
import unified.vpn.sdk.p8_2;
import unified.vpn.sdk.pc;
import unified.vpn.sdk.r6_2;
import unified.vpn.sdk.w4_2;
import unified.vpn.sdk.wa_2;
import unified.vpn.sdk.x_2;
import unified.vpn.sdk.yc;

/** The VPN SDK callbacks in store.sqlite against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class VpnCallbacksTest {

    @Test
    public void callbackAdapterRoles() throws RemoteException {
        List<String> calls = new ArrayList<>();
        // The remote records each call as "method value" and its getState joins them, so one
        // string shows both which calls ran and in what order.
        p7_2 remote = new p7_2() {
            public void t1(String v) { calls.add("t1 " + v); }
            public void y1(String v) { calls.add("y1 " + v); }
            public void G0(String v) { calls.add("G0 " + v); }
            public void j2(String v) { calls.add("j2 " + v); }
            public String getState() { return String.join(",", calls); }
        };
        pc connection = new pc();
        new CallbackAdapter(connection).a(remote);
        // Before connection.b is set, the adapter makes no remote calls at all.
        assertEquals(0, calls.size());
        yc config = new yc();
        config.e = "1";
        config.f = "2";
        config.d = "3";
        config.k = "4";
        connection.b = new ConfigApplier(config);
        new CallbackAdapter(connection).a(remote);
        // Values go out as e to t1, f to y1, d to G0 and k to j2, and the remote's joined state
        // lands in config.state.
        assertEquals("t1 1,y1 2,G0 3,j2 4", config.state);

        Bundle bundle = new Bundle();
        f8_2 telemetry = new f8_2();
        new CallbackAdapter(telemetry).f(bundle);
        // The start bundle is sent, as the same instance, nested under the key "start_vpn".
        assertSame(bundle, telemetry.sent.getBundle("start_vpn"));

        List<Bundle> handed = new ArrayList<>();
        new CallbackAdapter(new BundleDelegate(handed::add)).onBundle(bundle);
        assertEquals(Arrays.asList(bundle), handed);
    }

    @Test
    public void loggerKeysEachRunTheirOwnTask() {
        r6_2 logger = new r6_2();
        LogHandler handler = new LogHandler() { };
        p8_2 level = new p8_2();
        EventStoreCleaner listener = new EventStoreCleaner(logger, handler, level);
        // A key matching neither suffix sets nothing.
        listener.a("unified:LOGGER:other");
        assertNull(logger.level);
        listener.a("unified:LOGGER:level");
        assertSame(level, logger.level);
        // Setting the level leaves the handler null: each key fills only its own field.
        assertNull(logger.handler);
        listener.a("unified:LOGGER:handler");
        assertSame(handler, logger.handler);
    }

    @Test
    public void listenerIsRemoved() {
        w4_2 listeners = new w4_2();
        x_2 gone = new x_2() { };
        x_2 kept = new x_2() { };
        listeners.a.addAll(Arrays.asList(gone, kept));
        new ListenerRemover(listeners, gone).a();
        // Only the named listener is removed; the other stays.
        assertEquals(Arrays.asList(kept), listeners.a);
    }

    @Test
    public void metricsStepsRunInOrderWithTheLaterTwoOnTheServiceExecutor() {
        List<Runnable> queued = new ArrayList<>();
        // The executor only queues tasks, so the test decides when each one runs; remove(0) takes
        // the oldest.
        wa_2 service = new wa_2(queued::add);
        p0_2 owner = new p0_2();
        owner.f = service;
        VpnUser user = new VpnUser();
        Bundle bundle = new Bundle();
        new MetricsLoader(owner, user, bundle).a();
        // Only step 2 runs at once; user and bundle wait for the first queued task.
        assertEquals(Arrays.asList(2), service.steps);
        queued.remove(0).run();
        assertEquals(Arrays.asList(2, user, bundle), service.steps);
        queued.remove(0).run();
        assertEquals(Arrays.asList(2, user, bundle, 4), service.steps);
        // After the second task nothing is left queued, so the chain ends with step 4.
        assertEquals(0, queued.size());
    }
}
