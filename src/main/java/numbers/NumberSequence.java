/*
 * Holds the numbers passed at construction in a fixed-size list backed by the varargs array, and
 * iterates them in the order they were given.
 */
package numbers;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/** A fixed sequence of numbers. */
public final class NumberSequence implements Iterable<BigInteger> {

    private final List<BigInteger> numbers;

    public NumberSequence(BigInteger... numbers) {
        this.numbers = Arrays.asList(numbers);
    }

    @Override
    public Iterator<BigInteger> iterator() {
        return numbers.iterator();
    }
}
