/*
 * Tests the client telemetry wrapper. The first test expects sendTelemetry to return a task that
 * carries the same data object it was given. The second test builds service clients through
 * ClientTelemetry.clientBuilder, each with the application context, the main looper and its own
 * options. It checks the bundle that t() returns, and checks that o() turns a binder into either a
 * wrapper or the local stub attached to it.
 */
package app.telemetry;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Binder;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import q5.q_2;
import q5.r_2;

@RunWith(RobolectricTestRunner.class)
public class TelemetryTest {
    final Context context = RuntimeEnvironment.getApplication();

    /**
     * Only the options differ between the clients built here; the context, the looper and the
     * remaining arguments are the same for each.
     */
    TelemetryServiceClient client(r_2 options) {
        return (TelemetryServiceClient) ClientTelemetry.clientBuilder.b(context, Looper.getMainLooper(),
                new q5.c_2(), options, null, null);
    }

    @Test
    public void sendTelemetryBuildsAWriteCall() {
        q_2 data = new q_2();
        o6.i_2<Void> task = new ClientTelemetry(context).sendTelemetry(data);
        assertEquals(2, task.method);
        assertSame(data, task.call.a.a);
        assertEquals(2, task.call.a.b);
        assertArrayEquals(new n5.d[]{c6.d.a}, task.call.c);
    }

    @Test
    public void serviceClientNamesItsServiceBundlesTheApiAndWrapsBinders() {
        TelemetryServiceClient client = client(new r_2("logs"));
        String descriptor = "com.google.android.gms.common.internal.service.IClientTelemetryService";
        // The options built from "logs" show up in the bundle under the "api" key, and the r_2.c
        // options produce an empty bundle.
        assertEquals("logs", client.t().getString("api"));
        assertTrue(client(r_2.c).t().isEmpty());
        // A null binder gives null rather than a wrapper.
        assertNull(client.o(null));
        Binder remote = new Binder();
        // A plain Binder with no local interface comes back wrapped, and the wrapper still exposes
        // that same binder.
        assertSame(remote, client.o(remote).asBinder());
        Binder local = new Binder();
        ClientTelemetryServiceStub stub = new ClientTelemetryServiceStub(local);
        // Attaching the stub under the exact descriptor string lets the local-interface lookup
        // find it, so o returns the stub itself instead of a wrapper.
        local.attachInterface(stub, descriptor);
        assertSame(stub, client.o(local));
    }
}
