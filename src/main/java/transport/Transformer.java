package transport;

/** Turns one value into another (NetworkFilter: a report into its JSON bytes). */
public interface Transformer {
    Object transform(Object obj);
}
