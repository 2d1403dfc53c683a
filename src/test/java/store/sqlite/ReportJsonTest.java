/*
 * Checks that the report JSON parsers turn JSON text into FilePayload and ThreadReport objects
 * while skipping keys they don't know. It also checks that the same parser classes work as a child
 * iterator, a sequence iterator and a context value extractor.
 */
package store.sqlite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.util.JsonReader;

import java.io.IOException;
import java.io.StringReader;
import java.math.BigInteger;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import nodes.Node;
import numbers.NumberSequence;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import report.FilePayload;
import report.ThreadReport;

/** The store/sqlite report JSON parsers and the iterator/extractor roles. */
@RunWith(RobolectricTestRunner.class)
public class ReportJsonTest {

    /**
     * A fresh reader for each call, so every parse starts at the top of its own literal.
     */
    private static JsonReader json(String text) {
        return new JsonReader(new StringReader(text));
    }

    @Test
    public void filePayloadIsReadAndUnknownKeysSkipped() throws IOException {
        // The nested "other" object, with an array inside, must be skipped whole, or "contents"
        // after it would not be reached; "AQID" must come back as the bytes 1, 2, 3.
        FilePayload file = (FilePayload) BackendFileParser.FILE_INSTANCE.parse(
                json("{\"filename\":\"log.txt\",\"other\":{\"x\":[1]},\"contents\":\"AQID\"}"));
        assertEquals("log.txt", file.filename);
        assertArrayEquals(new byte[]{1, 2, 3}, file.contents);
    }

    @Test
    public void threadReportKeepsFramesInOrderAndSkipsUnknownKeys() throws IOException {
        ThreadReport thread = (ThreadReport) FrameListParser.NAME_INSTANCE.parse(json(
                "{\"name\":\"main\",\"other\":[true],\"importance\":4,\"frames\":[{\"symbol\":\"run\",\"pc\":12},{}]}"));
        assertEquals("main", thread.name);
        assertEquals(4, thread.importance);
        Map<String, Object> first = new LinkedHashMap<>();
        first.put("symbol", "run");
        // Whole JSON numbers inside a frame come back as Long, so the expected map must hold 12L;
        // an Integer 12 would not be equal.
        first.put("pc", 12L);
        assertEquals(first, thread.frames.items.get(0));
        // An empty frame object still yields an entry, an empty map, so frame positions stay
        // aligned with the JSON array.
        assertEquals(Map.of(), thread.frames.items.get(1));
    }

    @Test
    public void iteratorAndExtractorRoles() {
        Node child1 = new Node();
        Node child2 = new Node();
        Iterator children = BackendFileParser.INSTANCE.apply(new Node(child1, child2));
        assertSame(child1, children.next());
        assertSame(child2, children.next());
        assertFalse(children.hasNext());

        NumberSequence sequence = new NumberSequence(BigInteger.ONE, BigInteger.TWO);
        ((Iterator) FrameListParser.INSTANCE.applyAt(sequence, 0)).next();
        assertEquals(BigInteger.ONE, ((Iterator) FrameListParser.INSTANCE.applyAt(sequence, 0)).next());

        Context context = RuntimeEnvironment.getApplication();
        // The extractor's value is the app's target SDK level as a decimal string.
        assertEquals(String.valueOf(context.getApplicationInfo().targetSdkVersion),
                StateFunction.EXISTS_INSTANCE.extract(context));
    }
}
