package functions;

public final class Transforms {

    public interface IndexedFunction {
        /**
         * Yields a value taken from source at index.
         */
        Object applyAt(Object source, int index);
    }
}
