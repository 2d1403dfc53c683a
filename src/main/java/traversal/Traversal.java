package traversal;

import java.util.Iterator;

public final class Traversal {

    /** Gives the items a traversal goes on to from one item. */
    public interface Expander {
        Iterator apply(Object item);
    }
}
