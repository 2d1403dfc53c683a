/*
 * Holds a finished usage report. Its Builder has public mutable fields that a caller fills and
 * then passes to the constructor. The report keeps the list it is given.
 */
package metrics;

import java.util.ArrayList;
import java.util.List;

/** The store's metrics: dropped events per source, storage use and the window they cover. */
public final class UsageReport {

    public static final class Builder {
        /**
         * Starts as an empty list; the other fields start null until set.
         */
        public List<SourceDropCounts> sourceMetrics = new ArrayList<>();
        public UploadWindow timeWindow;
        public GlobalStats globalStats;
        public String appNamespace;
    }

    public final UploadWindow timeWindow;

    public final List<SourceDropCounts> sourceMetrics;

    public final GlobalStats globalStats;

    public final String appNamespace;

    public UsageReport(UploadWindow timeWindow, List<SourceDropCounts> sourceMetrics,
            GlobalStats globalStats, String appNamespace) {
        this.timeWindow = timeWindow;
        this.sourceMetrics = sourceMetrics;
        this.globalStats = globalStats;
        this.appNamespace = appNamespace;
    }
}
