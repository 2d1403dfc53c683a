package bits;

public final class BitLayout {

    /** Where entry 0 sits in a packed int: BitUtils.readBits reads from the lowest bits up. */
    public enum Order { LOW_BITS_FIRST }

    public static final Order DEFAULT_ORDER = Order.LOW_BITS_FIRST;
}
