package data;

/** A record that an app.codec.Appender writes out. */
public interface Record {
}
