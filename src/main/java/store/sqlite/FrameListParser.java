/*
 * Provides stateless singletons that read a thread report from JSON, read a single long from a
 * cursor, and turn a NumberSequence into its iterator. The JSON parser walks the object's names
 * and fills a ThreadReport.Builder. It hands each element of the frames array to
 * ReportJson.parseFrame, so the frame format is defined there.
 */
package store.sqlite;

import android.database.Cursor;
import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

import functions.Transforms;
import numbers.NumberSequence;
import report.ReportList;
import report.ThreadReport;
import reportjson.ReportJson;

public final class FrameListParser implements SqlExecutor.SqlFunction, ReportJson.ObjectParser, Transforms.IndexedFunction {

    public static final FrameListParser INSTANCE = new FrameListParser();
    public static final FrameListParser NAME_INSTANCE = new FrameListParser();

    @Override
    public final Object parse(JsonReader jsonReader) throws IOException {
        ThreadReport.Builder builder = new ThreadReport.Builder();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String chars = jsonReader.nextName();
            Objects.requireNonNull(chars);
            switch (chars) {
                case "name":
                    String name = jsonReader.nextString();
                    // A present name must be non-null, while a missing name field leaves
                    // builder.name untouched rather than failing here.
                    Objects.requireNonNull(name, "Null name");
                    builder.name = name;
                    break;
                case "importance":
                    builder.importance = jsonReader.nextInt();
                    break;
                case "frames":
                    // Frames are parsed in array order and wrapped in a ReportList; an empty array
                    // yields an empty list rather than null.
                    ArrayList frames = new ArrayList<>();
                    jsonReader.beginArray();
                    while (jsonReader.hasNext()) {
                        frames.add(ReportJson.parseFrame(jsonReader));
                    }
                    jsonReader.endArray();
                    builder.frames = new ReportList<>(frames);
                    break;
                default:
                    jsonReader.skipValue();
            }
        }

        jsonReader.endObject();
        return builder.build();
    }

    @Override
    public final Object invoke(Object t) {
        Cursor cursor = (Cursor) t;
        // Only the first column of the first row is read. An empty cursor yields 0L, so a stored
        // zero and no rows look the same to the caller.
        return cursor.moveToNext() ? cursor.getLong(0) : 0L;
    }

    @Override
    public final Object applyAt(Object source, int index) {
        NumberSequence sequence = (NumberSequence) source;
        // index is ignored; the result is whatever iterator the sequence supplies.
        return sequence.iterator();
    }
}
