package app.measurement;

/** Supplies one value. */
public interface ValueSource {
    Object get();
}
