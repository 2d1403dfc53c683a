package layout;

public final class Cells {
    /**
     * Holds no state; a Group lists cells in order.
     */
    public static final class Cell {
    }
}
