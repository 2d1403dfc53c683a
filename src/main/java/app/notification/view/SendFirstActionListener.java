/*
 * Sends the intent of the item's first action, if present, then calls collapse on the adapter's
 * context. A failed send is printed and still collapses.
 */
package app.notification.view;

import android.view.View;

import com.welnonor.launcherapplv.services.bpmgpb_MAccessibilityService;

import java.util.Objects;

import model.NotificationItem;

/**
 * Sends the notification's first action.
 */
public final class SendFirstActionListener implements View.OnClickListener {
    private final NotificationAdapter owner;
    private final NotificationItem item;

    public SendFirstActionListener(NotificationAdapter adapter, NotificationItem item) {
        this.owner = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        NotificationAdapter adapter = owner;
        NotificationItem item = this.item;
        Objects.requireNonNull(adapter);
        // An empty actions list throws here, before the try, and collapse is skipped.
        if (item.actions.get(0).intent != null) {
            try {
                item.actions.get(0).intent.send();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        ((bpmgpb_MAccessibilityService) adapter.context).collapse();
    }
}
