package flags;

/** The current flag value (a long). */
public final class FlagProvider {
    public static FlagProvider instance = new FlagProvider(0L);
    public final long value;

    public FlagProvider(long value) {
        this.value = value;
    }

    public Long values() {
        return this.value;
    }
}
