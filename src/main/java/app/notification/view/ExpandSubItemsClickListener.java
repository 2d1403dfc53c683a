/*
 * Toggles a notification row between collapsed and expanded, using the action container's
 * visibility as the only state. Collapsing hides the action and reply containers, restores the
 * item text and rebuilds message rows through NotificationAdapter.addMessageRows. Expanding shows
 * a non-empty summary, then fills the action container through NotificationAdapter.addActionViews
 * when the item has actions. When the item has no actions, it instead inflates one sub-row per
 * non-null child. Each sub-row gets a ToggleDetailsClickListener on its arrow and a
 * SendActionClickListener on the row itself, and both keep the parent item and the child's key.
 */
package app.notification.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welnonor.launcherapplv.R;
import com.welnonor.launcherapplv.services.bpmgpb_MAccessibilityService;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Objects;

import model.NotificationItem;
import prefs.AccessibilityPrefs;
import prefs.DisplayPrefs;

/**
 * Expands or collapses a notification row, showing its actions or its grouped child
 * notifications.
 */
public final class ExpandSubItemsClickListener implements View.OnClickListener {
    /**
     * The holder supplies both the bound views (holder.holder) and the adapter (holder.adapter).
     */
    private final NotificationAdapter.MessageViewHolder holder;
    private final ArrayList<NotificationItem> items;
    /**
     * Drives the actions and children. The text and summary shown come from items at the current
     * position instead, which is a separate reference.
     */
    private final NotificationItem item;

    public ExpandSubItemsClickListener(NotificationAdapter.MessageViewHolder holder, ArrayList<NotificationItem> items,
                                       NotificationItem item) {
        this.holder = holder;
        this.items = items;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The value from holder.holder.getAdapterPosition() indexes items. Anything out of range, such as -1,
        // returns without touching the views.
        int position = holder.holder.getAdapterPosition();
        if (position < 0 || position >= items.size()) {
            return;
        }

        // VISIBLE means the row is expanded, so this branch collapses it.
        if (holder.holder.actionContainer.getVisibility() == View.VISIBLE) {
            holder.holder.arrowView.setImageResource(R.drawable.arrow_down);
            holder.holder.actionContainer.setVisibility(View.GONE);
            holder.holder.replyContainer.setVisibility(View.GONE);
            // Puts back the full text in place of the summary that expanding may have shown. The
            // text must be non-null or toString throws.
            holder.holder.subTextView.setText(items.get(holder.holder.getAdapterPosition())
                    .text.toString());
            // Cleared before addMessageRows so that repeated toggles rebuild the rows instead of
            // appending duplicates.
            holder.holder.groupParentView.removeAllViews();
            NotificationAdapter adapter = holder.adapter;
            LinearLayout groupParentView = holder.holder.groupParentView;
            NotificationItem item = this.item;
            NotificationAdapter.addMessageRows(adapter, item, groupParentView);
        } else {
            // An empty summary leaves the current text as it is. The summary itself must be
            // non-null.
            if (!item.summary.toString().isEmpty()) {
                holder.holder.subTextView.setText(items
                        .get(holder.holder.getAdapterPosition()).summary.toString());
            }
            holder.holder.arrowView.setImageResource(R.drawable.arrow_up);
            holder.holder.actionContainer.setVisibility(View.VISIBLE);
            // Both containers are emptied before rebuilding, so re-expanding does not stack old
            // buttons or child rows.
            holder.holder.actionContainer.removeAllViews();
            holder.holder.groupParentView.removeAllViews();
            // A non-null actions list wins even when it is empty; children are inflated only when
            // actions is null.
            if (item.actions != null) {
                NotificationAdapter adapter = holder.adapter;
                LinearLayout actionContainer = holder.holder.actionContainer;
                NotificationItem item = this.item;
                NotificationAdapter.addActionViews(adapter, item, actionContainer);
                // Top 10dp and bottom 5dp, converted with AccessibilityPrefs.dpToPx and truncated
                // by the int cast, so a result of 26.6 becomes 26.
                holder.holder.actionContainer.setPadding(0,
                        (int) AccessibilityPrefs.dpToPx(10.0f, holder.adapter.context),
                        0, (int) AccessibilityPrefs.dpToPx(5.0f, holder.adapter.context));
            } else {
                NotificationAdapter adapter = holder.adapter;
                LinearLayout groupParentView = holder.holder.groupParentView;
                NotificationItem item = this.item;
                Objects.requireNonNull(adapter);
                // One sub-row per key, in the map's iteration order. Entries whose value is null
                // are skipped entirely.
                for (String key : item.children.keySet()) {
                    if (item.children.get(key) != null) {
                        // Inflated without a parent and attached to groupParentView only after all
                        // its views are filled.
                        View subItem = LayoutInflater.from(adapter.context).inflate(
                                R.layout.notification_list_sub_item, null);
                        // The ids do not match the content: tv_app_title receives the timestamp
                        // and tv_text the title.
                        TextView timestampView = subItem.findViewById(R.id.tv_app_title);
                        TextView titleView = subItem.findViewById(R.id.tv_text);
                        TextView bodyView = subItem.findViewById(R.id.sub_tv_text);
                        CircleImageView senderIconView = subItem.findViewById(R.id.civ_senderIcon);
                        LinearLayout actionContainer =
                                subItem.findViewById(R.id.notification_action_container);
                        RelativeLayout replyContainer =
                                subItem.findViewById(R.id.notification_material_reply_container);
                        ImageView arrowView = subItem.findViewById(R.id.arrow_iv);
                        ImageView pictureView = subItem.findViewById(R.id.notification_picture);
                        Objects.requireNonNull(item.children.get(key));
                        if (item.children.get(key).senderIcon != null) {
                            senderIconView.setVisibility(View.VISIBLE);
                            Objects.requireNonNull(item.children.get(key));
                            senderIconView.setImageBitmap(item.children.get(key).senderIcon);
                        } else {
                            // Clears any image left from an earlier bind before hiding the icon.
                            senderIconView.setImageResource(0);
                            senderIconView.setVisibility(View.GONE);
                        }
                        Objects.requireNonNull(item.children.get(key));
                        pictureView.setImageBitmap(item.children.get(key).picture != null ?
                                item.children.get(key).picture : null);
                        Objects.requireNonNull(item.children.get(key));
                        if (item.children.get(key).picture != null) {
                            ((ImageView) subItem.findViewById(R.id.notification_picture))
                                    .setImageBitmap(item.children.get(key).picture);
                        } else {
                            ((ImageView) subItem.findViewById(R.id.notification_picture))
                                    .setImageBitmap(null);
                        }
                        // Requires the context to be a bpmgpb_MAccessibilityService, whose
                        // displayPrefs formats each child's timestamp.
                        DisplayPrefs displayPrefs =
                                ((bpmgpb_MAccessibilityService) adapter.context).displayPrefs;
                        Objects.requireNonNull(item.children.get(key));
                        timestampView.setText(
                                displayPrefs.formatTimestamp(item.children.get(key).timestamp));
                        Objects.requireNonNull(item.children.get(key));
                        titleView.setText(item.children.get(key).title);
                        Objects.requireNonNull(item.children.get(key));
                        bodyView.setText(item.children.get(key).text.toString());
                        Objects.requireNonNull(item.children.get(key));
                        // The arrow shows when expanding would change something: the child has
                        // actions or a non-empty summary.
                        if (item.children.get(key).actions != null) {
                            arrowView.setVisibility(View.VISIBLE);
                        } else {
                            Objects.requireNonNull(item.children.get(key));
                            if (item.children.get(key).summary.toString().isEmpty()) {
                                arrowView.setVisibility(View.GONE);
                            } else {
                                arrowView.setVisibility(View.VISIBLE);
                            }
                        }
                        // The listener keeps the key rather than the child, so it re-reads the
                        // child from the map on every click.
                        arrowView.setOnClickListener(
                                new ToggleDetailsClickListener(adapter, actionContainer, arrowView,
                                        replyContainer, bodyView, item, key));
                        // Tapping the child row sends its content intent and then removes both
                        // this view and the map entry.
                        subItem.setOnClickListener(
                                new SendActionClickListener(item, key, groupParentView, subItem));
                        groupParentView.addView(subItem);
                    }
                }
                // Resets padding that an earlier expansion with actions may have left on the
                // shared action container.
                holder.holder.actionContainer.setPadding(0, 0, 0, 0);
            }
        }
    }
}
