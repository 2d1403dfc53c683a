package reportjson;

import android.util.JsonReader;

import java.io.IOException;

import app.serialization.JsonParsing;

/** Crash-report JSON reading. */
public final class ReportJson {

    /** Reads one JSON value into an object. */
    public interface ObjectParser {
        Object parse(JsonReader reader) throws IOException;
    }

    /** Reads one stack frame: a JSON object, as a map of its values by name, in order. */
    public static Object parseFrame(JsonReader reader) throws IOException {
        return JsonParsing.readValue(reader);
    }
}
