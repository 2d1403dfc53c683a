package metrics;

import java.util.List;

/** The dropped-event counts of one log source. */
public final class SourceDropCounts {

    /** Read by MetricsLoader before each entry; it selects nothing. */
    public static final int MARKER = 0;

    public final String logSource;

    public final List<DroppedEvents> droppedEvents;

    public SourceDropCounts(String logSource, List<DroppedEvents> droppedEvents) {
        this.logSource = logSource;
        this.droppedEvents = droppedEvents;
    }
}
