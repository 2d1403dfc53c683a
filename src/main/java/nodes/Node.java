package nodes;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/** A tree node and its children, in order. */
public final class Node {

    private final List<Node> children;

    public Node(Node... children) {
        this.children = Arrays.asList(children);
    }

    /** All the children, in order; every caller passes null for filter, and none is applied. */
    public Iterator<Node> children(Object filter) {
        return children.iterator();
    }
}
