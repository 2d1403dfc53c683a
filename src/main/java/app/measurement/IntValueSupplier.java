/*
 * Supplies the flag provider's current value as an Integer, keeping only the long's low 32 bits.
 */
package app.measurement;

import flags.FlagProvider;

public final class IntValueSupplier implements ValueSource {
    public static final IntValueSupplier INSTANCE = new IntValueSupplier();

    @Override // measurement.ValueSource
    public final Object get() {
        return Integer.valueOf((int) FlagProvider.instance.values().longValue());
    }
}
