package app.sync.task;

import java.util.ArrayList;

/** The text lines of one notification row, bound into a LinearLayout by NotificationRowBinder. */
public final class NotificationRow {
    public final ArrayList<CharSequence> lines = new ArrayList<>();
}
