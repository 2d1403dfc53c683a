package formats;

/** The value of SqlExecutor.lock. */
public final class Format {
}
