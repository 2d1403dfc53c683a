package metrics;

/** How many events were dropped for one reason. */
public final class DroppedEvents {

    /** Why events were dropped. The stored code is the declaration index, 0 to 6. */
    public enum Reason {
        REASON_UNKNOWN, MESSAGE_TOO_OLD, CACHE_FULL, PAYLOAD_TOO_BIG, MAX_RETRIES_REACHED,
        INVALID_PAYLOD, SERVER_ERROR;

        public final int code = ordinal();
    }

    public final long eventsDroppedCount;

    public final Reason reason;

    public DroppedEvents(long eventsDroppedCount, Reason reason) {
        this.eventsDroppedCount = eventsDroppedCount;
        this.reason = reason;
    }
}
