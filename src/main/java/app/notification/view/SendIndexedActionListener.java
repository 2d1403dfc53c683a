/*
 * Sends the action at the adapter's cancelButtonOrder index, if it has an intent. It then calls
 * collapse on the adapter's context. Send failures are printed and the collapse still runs.
 */
package app.notification.view;

import android.view.View;

import com.welnonor.launcherapplv.services.bpmgpb_MAccessibilityService;

import java.util.Objects;

import model.NotificationItem;

/**
 * Sends the action at the adapter's cancel-button index, then collapses the view.
 */
public final class SendIndexedActionListener implements View.OnClickListener {
    private final NotificationAdapter owner;
    private final NotificationItem item;

    public SendIndexedActionListener(NotificationAdapter adapter, NotificationItem item) {
        this.owner = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        NotificationAdapter adapter = owner;
        NotificationItem item = this.item;
        Objects.requireNonNull(adapter);
        // cancelButtonOrder must index item.actions. An out-of-range value throws outside the try,
        // and collapse is skipped.
        if (item.actions.get(adapter.cancelButtonOrder).intent != null) {
            try {
                item.actions.get(adapter.cancelButtonOrder).intent.send();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        ((bpmgpb_MAccessibilityService) adapter.context).collapse();
    }
}
