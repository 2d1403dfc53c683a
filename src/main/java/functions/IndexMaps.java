package functions;

public final class IndexMaps {

    public interface Mapper {
        /**
         * Maps a position to another int position.
         */
        int map(int position);
    }
}
