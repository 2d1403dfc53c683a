package reportjson;

import android.util.JsonReader;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import encoders.JsonFormat;

/** Crash-report JSON reading. */
public final class ReportJson {

    /** Reads one JSON value into an object. */
    public interface ObjectParser {
        Object parse(JsonReader reader) throws IOException;
    }

    public static final JsonFormat FORMAT = new JsonFormat();

    /** Reads one stack frame: a JSON object of plain values, kept as text by name, in order. */
    public static Object parseFrame(JsonReader reader) throws IOException {
        Map<String, String> frame = new LinkedHashMap<>();
        reader.beginObject();
        while (reader.hasNext()) {
            frame.put(reader.nextName(), reader.nextString());
        }
        reader.endObject();
        return frame;
    }
}
