/*
 * Handles a tap on an ongoing call row. It fires the notification's pending intent if there is
 * one, drops clearable items from the shared list, and then notifies the accessibility service.
 */
package app.notification.view;

import android.view.View;

import com.welnonor.launcherapplv.services.bpmgpb_MAccessibilityService;

import java.util.ArrayList;

import model.NotificationItem;

public final class ActionClickListener implements View.OnClickListener {
    public final NotificationAdapter.CallViewHolder holder;
    public final ArrayList<NotificationItem> notifications;

    @Override
    public final void onClick(View view) {
        try {
            // The position is read from the holder again at each step. If the holder is unbound
            // (-1), the list access throws and the catch only prints it.
            if (this.notifications.get(this.holder.holder.getAdapterPosition()).intent != null) {
                this.notifications.get(this.holder.holder.getAdapterPosition()).intent.send();
                this.holder.adapter.listener.onNotificationClick();
            }
            if (this.notifications.get(this.holder.holder.getAdapterPosition()).clearable) {
                // This removes from the same list the adapter displays; notifyDataSetChanged then
                // rebinds every row.
                this.notifications.remove(this.holder.holder.getAdapterPosition());
                this.holder.adapter.notifyDataSetChanged();
            }
            ((bpmgpb_MAccessibilityService)this.holder.adapter.context).onNotificationClicked();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public ActionClickListener(NotificationAdapter.CallViewHolder holder, ArrayList<NotificationItem> notifications) {
        this.holder = holder;
        this.notifications = notifications;
    }
}
