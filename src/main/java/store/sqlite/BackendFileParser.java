/*
 * Groups three unrelated callbacks behind shared singletons: a database query for transport
 * contexts, a JSON object parser for file payloads, and a node expander for traversals. INSTANCE
 * and FILE_INSTANCE are separate objects with no fields, so every method behaves the same
 * whichever one is used. The query function returns the list that CursorReaders.CONTEXTS builds
 * from the cursor. The parser fills a FilePayload.Builder field by field and builds it once the
 * closing brace is consumed.
 */
package store.sqlite;

import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.JsonReader;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import nodes.Node;
import report.FilePayload;
import reportjson.ReportJson;
import transport.CursorReaders;
import traversal.Traversal;

public final class BackendFileParser implements SqlExecutor.SqlFunction, ReportJson.ObjectParser, Traversal.Expander {

    public static final BackendFileParser INSTANCE = new BackendFileParser();
    public static final BackendFileParser FILE_INSTANCE = new BackendFileParser();

    @Override
    public final Object invoke(Object t) {
        SQLiteDatabase db = (SQLiteDatabase) t;
        // The join with events plus DISTINCT keeps only transport contexts that own at least one
        // event, and lists each once even when it has many events.
        final String rawQuery = "SELECT distinct t._id, t.backend_name, t.priority, t.extras"
                + " FROM transport_contexts AS t, events AS e "
                + "WHERE e.context_id = t._id";
        // An empty argument array is passed because the query has no placeholders; tryWithCursor
        // hands the cursor to the reader and returns the reader's result.
        return (List) SqlExecutor.tryWithCursor(db.rawQuery(rawQuery, new String[0]), CursorReaders.CONTEXTS);
    }

    @Override
    public final Object parse(JsonReader jsonReader) throws IOException {
        FilePayload.Builder builder = new FilePayload.Builder();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String fieldName = jsonReader.nextName();
            Objects.requireNonNull(fieldName);
            // Field order in the object does not matter, and a missing field leaves that builder
            // setter uncalled. Values under unknown names are skipped so the reader stays
            // positioned on the next name.
            switch (fieldName) {
                case "filename":
                    builder.setFilename(jsonReader.nextString());
                    break;
                case "contents":
                    String chars = jsonReader.nextString();
                    // NO_WRAP does not select the URL-safe alphabet, so contents must use the
                    // standard Base64 characters.
                    builder.setContents(Base64.decode(chars, Base64.NO_WRAP));
                    break;
                default:
                    jsonReader.skipValue();
            }
        }

        // endObject must follow the loop so the closing brace is consumed before the caller
        // continues reading the enclosing JSON.
        jsonReader.endObject();
        return builder.build();
    }

    @Override
    public final Iterator apply(Object t) {
        Node headers = (Node) t;
        return headers.children(null);
    }
}
