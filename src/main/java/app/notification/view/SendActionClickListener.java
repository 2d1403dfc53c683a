/*
 * Handles a tap on a grouped child row. When the child under key has a content intent, it sends
 * the intent, then removes the row from its container and the entry from the parent's children
 * map. A child without an intent is left in place, and any exception, including a missing child,
 * is printed.
 */
package app.notification.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.Objects;

import model.NotificationItem;

/**
 * Sends a grouped child notification's content intent and removes its row.
 */
public final class SendActionClickListener implements View.OnClickListener {
    private final NotificationItem item;
    /**
     * Identifies the child inside item.children; it is re-read at each click.
     */
    private final String key;
    private final LinearLayout container;
    private final View row;

    public SendActionClickListener(NotificationItem item, String key, LinearLayout container,
                                   View row) {
        this.item = item;
        this.key = key;
        this.container = container;
        this.row = row;
    }

    @Override
    public void onClick(View v) {
        ViewGroup group = container;
        try {
            Objects.requireNonNull(item.children.get(key));
            if (item.children.get(key).intent != null) {
                Objects.requireNonNull(item.children.get(key)).intent.send();
                // Removal follows a successful send only, so a failed send keeps both the row and
                // the map entry.
                group.removeView(row);
                item.children.remove(key);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
