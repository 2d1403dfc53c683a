/*
 * Holds the event store's size limit; DEFAULT caps storage at 10 * 1024 * 1024 = 10,485,760 bytes.
 */
package store.sqlite;

/** Limits of the event store. */
public final class StoreConfig {

    public static final StoreConfig DEFAULT = new StoreConfig(10 * 1024 * 1024);

    public final long maxStorageSizeBytes;

    private StoreConfig(long maxStorageSizeBytes) {
        this.maxStorageSizeBytes = maxStorageSizeBytes;
    }
}
