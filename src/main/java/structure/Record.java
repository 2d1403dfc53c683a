package structure;

/** A row of a table: its fields in column order. */
public final class Record {
    public final Field[] fields;

    public Record(Field... fields) {
        this.fields = fields;
    }

    public Field field(int index) {
        return this.fields[index];
    }

    /** One field; its tag tells what kind of value it holds. */
    public static final class Field {
        public final Object tag;

        public Field(Object tag) {
            this.tag = tag;
        }
    }
}
