package numbers;

import java.math.BigInteger;

public final class Numbers {

    /** Read by FrameListParser before it iterates a sequence; it selects nothing. */
    public static final BigInteger BASE = BigInteger.TEN;
}
