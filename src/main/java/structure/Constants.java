package structure;

import java.math.BigInteger;

public final class Constants {
    public static final BigInteger LIMIT = BigInteger.valueOf(Long.MAX_VALUE);
}
