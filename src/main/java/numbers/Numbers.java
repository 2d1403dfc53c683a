package numbers;

import java.math.BigInteger;

public final class Numbers {

    /** The radix numbers are written in. */
    public static final BigInteger BASE = BigInteger.TEN;
}
