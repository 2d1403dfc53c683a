package metrics;

/** Store-wide figures of a usage report. */
public final class GlobalStats {

    public final StorageStats storageStats;

    public GlobalStats(StorageStats storageStats) {
        this.storageStats = storageStats;
    }
}
