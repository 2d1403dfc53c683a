package bits;

public final class BitUtils {

    /**
     * Entry pos of the width-bit entries packed into words, lowest bits first (width divides 32).
     * For example, entry 1 of width 2 in {0b1100} is 3.
     */
    public static int readBits(int pos, int width, int[] words) {
        int bit = pos * width;
        return (words[bit / 32] >>> (bit % 32)) & ((1 << width) - 1);
    }
}
