package format;

/** The format of an app.codec.Descriptor, over five types. */
public interface Format<A, B, C, D, E> {
}
