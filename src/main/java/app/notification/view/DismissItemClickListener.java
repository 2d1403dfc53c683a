/*
 * Handles a tap on a notification row. It sends the item's content intent, notifies the adapter's
 * listener, removes the item from the list when it is clearable, then calls collapse on the
 * adapter's context. The item is looked up again by holder.holder.getAdapterPosition() at each
 * step. Exceptions in that block are printed, and the arrow and action container are reset either
 * way.
 */
package app.notification.view;

import android.view.View;

import com.welnonor.launcherapplv.R;
import com.welnonor.launcherapplv.services.bpmgpb_MAccessibilityService;

import java.util.ArrayList;

import model.NotificationItem;

/**
 * Sends the item's content intent and removes the item from the list when it is removable.
 */
public final class DismissItemClickListener implements View.OnClickListener {
    private final NotificationAdapter.MessageViewHolder holder;
    private final ArrayList<NotificationItem> items;

    public DismissItemClickListener(NotificationAdapter.MessageViewHolder holder, ArrayList<NotificationItem> items) {
        this.holder = holder;
        this.items = items;
    }

    @Override
    public void onClick(View v) {
        try {
            // An out-of-range position makes get throw. The catch prints it, and the view reset at
            // the end still runs.
            if (items.get(holder.holder.getAdapterPosition()).intent != null) {
                items.get(holder.holder.getAdapterPosition()).intent.send();
                holder.adapter.listener
                        .onNotificationClick();
            }
            // Clearability is checked after the intent is sent, so a non-clearable item is still
            // opened and simply stays listed.
            if (items.get(holder.holder.getAdapterPosition()).clearable) {
                items.remove(holder.holder.getAdapterPosition());
                // Needed so the list redraws without the removed item.
                holder.adapter.notifyDataSetChanged();
            }
            ((bpmgpb_MAccessibilityService) holder.adapter.context).collapse();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // Outside the try, so the row collapses visually even when sending or removing failed.
        holder.holder.arrowView.setImageResource(R.drawable.arrow_down);
        holder.holder.actionContainer.setVisibility(View.GONE);
    }
}
