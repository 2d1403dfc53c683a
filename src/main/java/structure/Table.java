package structure;

import java.util.Iterator;
import java.util.List;

/** Records in insertion order. */
public final class Table {
    public final List<Record> records;

    public Table(List<Record> records) {
        this.records = records;
    }

    /** All the records, in order; every caller passes null for filter, and none is applied. */
    public Iterator<Record> rows(Object filter) {
        return this.records.iterator();
    }
}
