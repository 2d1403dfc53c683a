package structure;

/** The column layout of a table. */
public final class Schema {
    public static final class Column {
    }
}
