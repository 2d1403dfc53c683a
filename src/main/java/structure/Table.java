package structure;

import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;

/** Records in insertion order. */
public final class Table {
    public static final Schema.Column[] COLUMNS = new Schema.Column[0];
    public final List<Record> records;

    public Table(List<Record> records) {
        this.records = records;
    }

    /** The records that pass the filter, in order; a null filter keeps every record. */
    public Iterator<Record> rows(Predicate<Record> filter) {
        return filter == null ? this.records.iterator() : this.records.stream().filter(filter).iterator();
    }
}
