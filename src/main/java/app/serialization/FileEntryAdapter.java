/*
 * A stateless adapter with three roles: it parses a JSON object into a BinaryImage, maps a Table
 * to its row iterator, and compares two Records by the tag of the field at a given index. The
 * three static instances behave identically.
 */
package app.serialization;

import android.util.Base64;
import android.util.JsonReader;

import structure.Record;
import structure.Table;

import iteration.Iterables;

import model.BinaryImage;
import model.Report;

import java.io.IOException;
import java.util.Iterator;
import java.util.Objects;

import matching.Matchers;

public final class FileEntryAdapter implements JsonParsing.ObjectParser, Iterables.IteratorMapper, Matchers.IndexMatcher {
    public static final FileEntryAdapter INSTANCE = new FileEntryAdapter();
    public static final FileEntryAdapter SECOND_INSTANCE = new FileEntryAdapter();
    public static final FileEntryAdapter THIRD_INSTANCE = new FileEntryAdapter();

    @Override // iteration.Iterables.IteratorMapper
    public final Iterator apply(Object obj) {
        Table table = (Table) obj;
        return table.rows(null);
    }

    @Override // matching.Matchers.IndexMatcher
    public final boolean equalAt(Object obj, Object obj2, int index) {
        Record first = (Record) obj;
        Record second = (Record) obj2;
        // Reads the field at index from both records, so index must be valid for each.
        return first.field(index).tag == second.field(index).tag;
    }

    @Override // reports.JsonParsing.ObjectParser
    public final Object parse(JsonReader jsonReader) throws IOException {
        BinaryImage.Builder builder = new BinaryImage.Builder();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String next = jsonReader.nextName();
            // A switch on a null String throws NullPointerException, so the name is checked before
            // it is matched.
            Objects.requireNonNull(next);
            switch (next) {
                case "name":
                    String string = jsonReader.nextString();
                    Objects.requireNonNull(string, "Null name");
                    builder.name = string;
                    break;
                case "baseAddress":
                    builder.baseAddress = jsonReader.nextLong();
                    break;
                case "size":
                    builder.size = jsonReader.nextLong();
                    break;
                case "uuid":
                    // The decoded bytes become the uuid text in the report charset.
                    builder.uuid = new String(Base64.decode(jsonReader.nextString(), Base64.NO_WRAP), Report.charset);
                    break;
                default:
                    // Unknown keys are skipped, so extra fields do not break parsing, and any
                    // missing key is left for build to handle.
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        // endObject runs before build so the reader is left just past this object for the caller.
        return builder.build();
    }
}
