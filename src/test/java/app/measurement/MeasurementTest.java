/*
 * Covers three pieces of the measurement code: DefaultParamsSender sending to a bound service or
 * logging failure, InitializableComponent's one-time initialisation counters, and IntValueSupplier
 * reading a long flag as an int. Each test builds its objects directly; Robolectric supplies
 * Bundle and ShadowLog.
 */
package app.measurement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.os.Bundle;
import android.os.RemoteException;

import flags.FlagProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MeasurementTest {
    static final String FAILED = "Failed to send default event parameters to service";

    @Test
    public void defaultParamsGoToTheBoundServiceElseAreLogged() {
        ServiceClient client = new ServiceClient();
        ClientInfo info = new ClientInfo();
        Bundle params = new Bundle();
        // The first run has no service set; together with the failing run below it must leave
        // exactly two Measurement log entries, FAILED first and the RemoteException last.
        new DefaultParamsSender(client, info, params).run();
        List<Object> sent = new ArrayList<>();
        // The stub records its two arguments, so the send must pass the params bundle first and
        // the client info second.
        client.service = (p, i) -> sent.addAll(Arrays.asList(p, i));
        new DefaultParamsSender(client, info, params).run();
        assertEquals(Arrays.asList(params, info), sent);
        RemoteException gone = new RemoteException("gone");
        client.service = (p, i) -> {
            throw gone;
        };
        new DefaultParamsSender(client, info, params).run();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Measurement");
        assertEquals(2, logs.size());
        assertEquals(FAILED, logs.get(0).msg);
        assertSame(gone, logs.get(1).throwable);
    }

    @Test
    public void componentInitialisesOnceAndCounts() {
        // Constructing the component counts it as created in the shared context, before initialize
        // is ever called.
        ComponentContext context = new ComponentContext();
        InitializableComponent component = new InitializableComponent(context) {
            @Override
            public void onInitialize() {
            }
        };
        assertEquals(1, context.componentsCreated);
        // ensureInitialized throws IllegalStateException before initialize, and a second
        // initialize throws too, so componentsInitialized stays at 1.
        try {
            component.ensureInitialized();
            fail();
        } catch (IllegalStateException expected) {
        }
        component.initialize();
        component.ensureInitialized();
        try {
            component.initialize();
            fail();
        } catch (IllegalStateException expected) {
        }
        assertEquals(1, context.componentsInitialized);
    }

    @Test
    public void intValueSupplierNarrowsTheLongFlag() {
        // The flag holds 2^32 + 7; narrowing to int keeps only the low 32 bits, so the supplier
        // gives 7.
        FlagProvider.instance = new FlagProvider((1L << 32) + 7);
        assertEquals(7, IntValueSupplier.INSTANCE.get());
    }
}
