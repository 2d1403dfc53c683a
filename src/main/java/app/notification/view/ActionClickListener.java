package app.notification.view;

import android.view.View;

import com.welnonor.launcherapplv.services.bpmgpb_MAccessibilityService;

import java.util.ArrayList;

import callbacks.NotificationCallbacks;
import model.NotificationItem;

/**
 * Click handler for call rows. It opens the item, removes it if clearable, then notifies the
 * service.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final NotificationAdapter.CallViewHolder holder;
    public final ArrayList notifications;

    @Override
    public final void onClick(View view) {
        try {
            // The position is read afresh before each step. Any exception, such as a cancelled
            // intent, is caught and printed, and the remaining steps are skipped.
            if (((NotificationItem)this.notifications.get((int)this.holder.holder.getAdapterPosition())).intent != null) {
                ((NotificationItem)this.notifications.get((int)this.holder.holder.getAdapterPosition())).intent.send();
                NotificationAdapter.CallViewHolder callViewHolder = this.holder;
                NotificationCallbacks callbacks = callViewHolder.adapter.listener;
                NotificationItem item = (NotificationItem)this.notifications.get((int)callViewHolder.holder.getAdapterPosition());
                callbacks.onNotificationClick();
            }
            // Removal happens after the send, so the item is still in the list while it is opened.
            // The whole list is then redrawn.
            if (((NotificationItem)this.notifications.get((int)this.holder.holder.getAdapterPosition())).clearable) {
                this.notifications.remove((int)this.holder.holder.getAdapterPosition());
                this.holder.adapter.notifyDataSetChanged();
            }
            ((bpmgpb_MAccessibilityService)this.holder.adapter.context).onNotificationClicked();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public ActionClickListener(NotificationAdapter.CallViewHolder callViewHolder, ArrayList arrayList) {
        this.holder = callViewHolder;
        this.notifications = arrayList;
    }
}
