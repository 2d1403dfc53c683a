package nodes;

import java.util.Vector;

/** A list of nodes; elementAt(int) comes from Vector. */
public final class NodeList extends Vector<Node> {
}
