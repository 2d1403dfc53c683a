/*
 * Forwards a tap on a list row to the adapter's callbacks: first the click signal, then the
 * selected item with its index.
 */
package app.notification.view;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final ItemListAdapter adapter;
    public final ItemListAdapter.ItemViewHolder holder;

    @Override
    public final void onClick(View view) {
        int n = this.holder.getAdapterPosition();
        // Ignores taps when the holder has no adapter position (-1) or when the position lies past
        // the end of the current item list.
        if (n < 0) {
            return;
        }
        if (n >= this.adapter.items.size()) {
            return;
        }
        this.adapter.callbacks.onNotificationClick();
        this.adapter.callbacks.onNotificationSelected(this.adapter.items.get(n), n);
    }

    public ItemClickListener(ItemListAdapter itemListAdapter, ItemListAdapter.ItemViewHolder itemViewHolder) {
        this.adapter = itemListAdapter;
        this.holder = itemViewHolder;
    }
}
