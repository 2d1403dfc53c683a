package iteration;

import java.util.Iterator;

public final class Iterables {
    /** Gives the iterator over an object's elements. */
    public interface IteratorMapper {
        Iterator apply(Object obj);
    }
}
