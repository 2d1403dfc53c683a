/*
 * Writes a report's values as JSON by walking them recursively. Maps become objects keyed by
 * String.valueOf of each key, lists become arrays, numbers and booleans keep their JSON types, and
 * null becomes JSON null. Any other value is written as its toString text.
 */
package encoding;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.StringWriter;
import java.util.List;
import java.util.Map;

import model.Report;

/** Writes a report as JSON text. */
public final class DataEncoder {
    public String toJson(Report report) {
        StringWriter out = new StringWriter();
        // Closing the writer at the end of the block flushes it into the StringWriter, so out
        // holds the finished text when it is read.
        try (JsonWriter writer = new JsonWriter(out)) {
            write(writer, report.values);
        } catch (IOException e) {
            // A StringWriter does not fail.
            throw new IllegalStateException(e);
        }
        return out.toString();
    }

    private static void write(JsonWriter writer, Object value) throws IOException {
        if (value instanceof Map) {
            writer.beginObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // A null key is written as the name "null".
                writer.name(String.valueOf(entry.getKey()));
                write(writer, entry.getValue());
            }
            writer.endObject();
        } else if (value instanceof List) {
            writer.beginArray();
            for (Object item : (List<?>) value) {
                write(writer, item);
            }
            writer.endArray();
        } else if (value instanceof Number) {
            writer.value((Number) value);
        } else if (value instanceof Boolean) {
            writer.value((Boolean) value);
        } else if (value == null) {
            writer.nullValue();
        } else {
            writer.value(value.toString());
        }
    }
}
