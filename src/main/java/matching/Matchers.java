package matching;

public final class Matchers {
    /** Tells whether two objects agree at an index. */
    public interface IndexMatcher {
        boolean equalAt(Object obj, Object obj2, int index);
    }
}
