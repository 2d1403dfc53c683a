/*
 * Pairs a log source name with the DroppedEvents counted for it; the list is kept as passed in.
 */
package metrics;

import java.util.List;

/** The dropped-event counts of one log source. */
public final class SourceDropCounts {

    public final String logSource;

    public final List<DroppedEvents> droppedEvents;

    public SourceDropCounts(String logSource, List<DroppedEvents> droppedEvents) {
        this.logSource = logSource;
        this.droppedEvents = droppedEvents;
    }
}
