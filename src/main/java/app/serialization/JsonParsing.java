package app.serialization;

import android.util.JsonReader;

import encoding.DataEncoder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** JSON reading for reports: the parser roles, a generic value reader and the report encoder. */
public final class JsonParsing {
    public static final DataEncoder encoder = new DataEncoder();

    /** Builds one object from the JSON read from the reader. */
    public interface ObjectParser {
        Object parse(JsonReader jsonReader) throws IOException;
    }

    /** Reads the next JSON value: objects become maps (key order kept), arrays lists, numbers Long or Double. */
    public static Object readValue(JsonReader jsonReader) throws IOException {
        switch (jsonReader.peek()) {
            case BEGIN_OBJECT:
                Map<String, Object> map = new LinkedHashMap<>();
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    map.put(jsonReader.nextName(), readValue(jsonReader));
                }
                jsonReader.endObject();
                return map;
            case BEGIN_ARRAY:
                List<Object> list = new ArrayList<>();
                jsonReader.beginArray();
                while (jsonReader.hasNext()) {
                    list.add(readValue(jsonReader));
                }
                jsonReader.endArray();
                return list;
            case NUMBER:
                String number = jsonReader.nextString();
                if (number.matches("-?\\d+")) {
                    return Long.valueOf(number);
                }
                return Double.valueOf(number);
            case BOOLEAN:
                return jsonReader.nextBoolean();
            case NULL:
                jsonReader.nextNull();
                return null;
            default:
                return jsonReader.nextString();
        }
    }
}
