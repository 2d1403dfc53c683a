/*
 * Wraps a list of cells so a for-each loop walks them in list order; the list is kept as passed
 * in.
 */
package layout;

import java.util.Iterator;
import java.util.List;

/** Cells kept together, in order. */
public final class Group implements Iterable<Cells.Cell> {
    public final List<Cells.Cell> cells;

    public Group(List<Cells.Cell> cells) {
        this.cells = cells;
    }

    @Override
    public Iterator<Cells.Cell> iterator() {
        return this.cells.iterator();
    }
}
