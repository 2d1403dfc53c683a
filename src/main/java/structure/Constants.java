package structure;

import java.math.BigInteger;

public final class Constants {
    /** Read by FileEntryAdapter before it compares two records; it limits nothing. */
    public static final BigInteger LIMIT = BigInteger.valueOf(Long.MAX_VALUE);
}
