/*
 * Tests the JSON readers and small adapter roles exposed by FileEntryAdapter and NetworkFilter.
 * The first test parses a file-entry object into a BinaryImage. It then parses a free-form object
 * into a map and encodes it back through Report into UTF-8 bytes, expecting them to match the
 * input text exactly. The second test covers field comparison and the iterators over Table and
 * Group. The third checks which network statuses the NetworkPredicate constants accept.
 */
package app.serialization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.net.NetworkCapabilities;
import android.util.Base64;
import android.util.JsonReader;

import layout.Cells;
import layout.Group;
import model.BinaryImage;
import model.Report;
import structure.Record;
import structure.Table;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

import unified.vpn.sdk.CapabilitiesNetworkStatus;
import unified.vpn.sdk.NetworkPredicate;
import unified.vpn.sdk.NetworkStatus;

@RunWith(RobolectricTestRunner.class)
public class ReportJsonTest {
    static JsonReader json(String text) {
        return new JsonReader(new StringReader(text));
    }

    @Test
    public void parsersBuildObjectsAndReportEncodesToUtf8Json() throws Exception {
        // The uuid is stored Base64-encoded with NO_WRAP, so no newline is appended, and the
        // parser is expected to return the decoded UTF-8 text "0a1b2c".
        String uuid = Base64.encodeToString("0a1b2c".getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        // "extra" comes first and holds a nested object and array, so the parser must skip an
        // unknown value of any shape before it reaches the known keys.
        BinaryImage image = (BinaryImage) FileEntryAdapter.INSTANCE.parse(json("{\"extra\":{\"x\":[1]},"
                + "\"name\":\"libc.so\",\"baseAddress\":4096,\"size\":512,\"uuid\":\"" + uuid + "\"}"));
        assertEquals("libc.so", image.name);
        assertEquals(4096, image.baseAddress);
        assertEquals(512, image.size);
        assertEquals("0a1b2c", image.uuid);

        String text = "{\"city\":\"Zürich\",\"values\":[1,2.5,true,null],\"nested\":{\"k\":\"v\"}}";
        Map<String, Object> values = (Map<String, Object>) NetworkFilter.PRIMARY.parse(json(text));
        // Whole numbers are read as Long and fractional ones as Double, and JSON null stays in the
        // list as a null element.
        assertEquals(Arrays.asList(1L, 2.5, true, null), values.get("values"));
        byte[] bytes = (byte[]) NetworkFilter.PRIMARY.transform(new Report(values));
        // For the round trip to match, the encoder must keep key order, write 1 without a decimal
        // point and emit "ü" as raw UTF-8 bytes rather than as an escape.
        assertEquals(text, new String(bytes, StandardCharsets.UTF_8));
    }

    @Test
    public void iteratorAndMatcherRoles() {
        Object tag = new Object();
        Record first = new Record(new Record.Field(tag));
        Record second = new Record(new Record.Field(tag));
        Record other = new Record(new Record.Field(new Object()));
        // Records whose field at index 0 holds the same tag object compare equal; a record holding
        // a different Object does not.
        assertTrue(FileEntryAdapter.SECOND_INSTANCE.equalAt(first, second, 0));
        assertFalse(FileEntryAdapter.SECOND_INSTANCE.equalAt(first, other, 0));
        // The iterator hands back the very record instances from the table, in list order.
        Iterator rows = FileEntryAdapter.THIRD_INSTANCE.apply(new Table(Arrays.asList(first, other)));
        assertSame(first, rows.next());
        assertSame(other, rows.next());
        Cells.Cell cell = new Cells.Cell();
        assertSame(cell, NetworkFilter.SECONDARY.apply(new Group(Arrays.asList(cell))).next());
    }

    @Test
    public void kindThreeRejectsCaptivePortalsOtherKindsNeedActive() {
        NetworkPredicate capable = NetworkFilter.NETWORK_CAPABLE;
        NetworkCapabilities captive = new NetworkCapabilities.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_CAPTIVE_PORTAL).build();
        // A captive-portal capability rules the status out even when the first constructor
        // argument is true.
        assertFalse(capable.matches(new CapabilitiesNetworkStatus(true, captive)));
        // With a false first argument, the capable predicate still matches, both with empty
        // capabilities and with none at all.
        assertTrue(capable.matches(new CapabilitiesNetworkStatus(false, new NetworkCapabilities.Builder().build())));
        assertTrue(capable.matches(new CapabilitiesNetworkStatus(false, null)));
        // PRIMARY rejects that same false/null status that NETWORK_CAPABLE accepted.
        assertFalse(NetworkFilter.PRIMARY.matches(new CapabilitiesNetworkStatus(false, null)));
        assertTrue(NetworkFilter.SENARY.matches(new NetworkStatus(true)));
    }
}
