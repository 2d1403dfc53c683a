package layout;

public final class Grid {
    public static final Cells.Cell[][] CELLS = new Cells.Cell[0][];
}
