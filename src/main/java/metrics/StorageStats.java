package metrics;

/** The store's size on disk and its limit. */
public final class StorageStats {

    public final long currentCacheSizeBytes;

    public final long maxCacheSizeBytes;

    public StorageStats(long currentCacheSizeBytes, long maxCacheSizeBytes) {
        this.currentCacheSizeBytes = currentCacheSizeBytes;
        this.maxCacheSizeBytes = maxCacheSizeBytes;
    }
}
