/*
 * On click, calls collapse on the adapter's context, then asks the static notification-listener
 * instance to cancel the notification with this item's key. The cast requires the context to be a
 * bpmgpb_MAccessibilityService. Collapse runs before the service check, so it still happens when
 * no service instance exists.
 */
package app.notification.view;

import android.service.notification.NotificationListenerService;
import android.view.View;

import com.welnonor.launcherapplv.services.bpmgpb_MAccessibilityService;
import com.welnonor.launcherapplv.services.bpmgpb_NotificationService;

import java.util.Objects;

import model.NotificationItem;

/**
 * Requests that the selected notification be cancelled.
 */
public final class CancelNotificationClickListener implements View.OnClickListener {
    /**
     * Kept only to reach the adapter's context at click time.
     */
    private final NotificationAdapter owner;
    private final NotificationItem item;

    public CancelNotificationClickListener(NotificationAdapter adapter, NotificationItem item) {
        this.owner = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        ((bpmgpb_MAccessibilityService) owner.context).collapse();
        // Read from the static field at click time, so it reflects whatever instance is held when
        // the user taps.
        NotificationListenerService service = bpmgpb_NotificationService.instance;
        String key = item.key;
        // Sits outside the try, so a null instance throws NullPointerException to the click
        // dispatcher instead of being printed.
        Objects.requireNonNull(service);
        try {
            service.cancelNotification(key);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
