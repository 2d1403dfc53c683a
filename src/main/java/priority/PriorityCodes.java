package priority;

import transport.TransportInfo;

/** The number a priority is stored as: its place in TransportInfo.Priority. */
public final class PriorityCodes {

    public static int toCode(TransportInfo.Priority priority) {
        return priority.ordinal();
    }

    public static TransportInfo.Priority fromCode(int code) {
        return TransportInfo.Priority.values()[code];
    }
}
