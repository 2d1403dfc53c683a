/*
 * Shows notification items as rows of two text lines, each inflated from one row layout. The list
 * and the callbacks are kept as given and the list is read again on every bind and count.
 */
package app.notification.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welnonor.launcherapplv.R;

import java.util.List;

import callbacks.NotificationCallbacks;
import model.NotificationItem;

/**
 * A plain list of notifications, one title/text row each; a tap reports the row to the callbacks.
 */
public final class ItemListAdapter extends RecyclerView.Adapter<ItemListAdapter.ItemViewHolder> {
    public final List<NotificationItem> items;
    public final NotificationCallbacks callbacks;

    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
            // The listener gets both the adapter and this holder, and it is set once per holder
            // rather than on each bind, because holders are reused for other positions.
            itemView.setOnClickListener(new ItemClickListener(ItemListAdapter.this, this));
        }
    }

    public ItemListAdapter(List<NotificationItem> items, NotificationCallbacks callbacks) {
        this.items = items;
        this.callbacks = callbacks;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent supplies
        // only the layout params.
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_min_row_item, parent, false));
    }

    /**
     * Fills the first text view with the item's title and the second with its text.
     */
    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(R.id.item_text_a)).setText(items.get(position).title);
        ((TextView) holder.itemView.findViewById(R.id.item_text_b)).setText(items.get(position).text);
    }

    @Override
    public int getItemCount() {
        // The count follows the list's current size, so changes to the list need to be reported to
        // the adapter.
        return items.size();
    }
}
