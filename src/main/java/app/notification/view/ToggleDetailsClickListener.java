/*
 * Toggles one grouped child row, which is re-read as item.children.get(key) on every click.
 * Collapsing hides the details and reply containers, resets the arrow and restores the child's
 * text. Expanding shows a non-empty summary and shows and empties the details container. It then
 * either posts the padding and action views to a Handler, when the child has actions, or clears
 * the padding.
 */
package app.notification.view;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welnonor.launcherapplv.R;

import java.util.Objects;

import model.NotificationItem;
import prefs.AccessibilityPrefs;

/**
 * Switches the notice body between collapsed and expanded state.
 */
public final class ToggleDetailsClickListener implements View.OnClickListener {
    private final NotificationAdapter owner;
    /**
     * The child's action container; its visibility is the row's only expansion state.
     */
    private final LinearLayout details;
    private final ImageView arrow;
    private final RelativeLayout replyContainer;
    private final TextView title;
    private final NotificationItem item;
    /**
     * Selects the child inside item.children; a key no longer in the map makes requireNonNull
     * throw.
     */
    private final String key;

    public ToggleDetailsClickListener(NotificationAdapter adapter, LinearLayout details,
                                      ImageView arrow, RelativeLayout replyContainer, TextView title,
                                      NotificationItem item, String key) {
        this.owner = adapter;
        this.details = details;
        this.arrow = arrow;
        this.replyContainer = replyContainer;
        this.title = title;
        this.item = item;
        this.key = key;
    }

    @Override
    public void onClick(View v) {
        // VISIBLE means expanded, so this branch collapses.
        if (details.getVisibility() == View.VISIBLE) {
            arrow.setImageResource(R.drawable.arrow_down);
            details.setVisibility(View.GONE);
            replyContainer.setVisibility(View.GONE);
            TextView textView = title;
            Objects.requireNonNull(item.children.get(key));
            // Swaps the summary back for the child's full text.
            textView.setText(item.children.get(key).text.toString());
            return;
        }
        Objects.requireNonNull(item.children.get(key));
        if (!item.children.get(key).summary.toString().isEmpty()) {
            TextView textView = title;
            Objects.requireNonNull(item.children.get(key));
            textView.setText(item.children.get(key).summary.toString());
        }
        arrow.setImageResource(R.drawable.arrow_up);
        details.setVisibility(View.VISIBLE);
        // Emptied before the posted runnable adds views, so expanding again does not duplicate
        // buttons.
        details.removeAllViews();
        Objects.requireNonNull(item.children.get(key));
        if (item.children.get(key).actions != null) {
            // The action views are added on a later handler pass. The child is looked up again
            // there, so it must still be in the map when the runnable runs.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    // 10dp top and 5dp bottom, truncated to whole pixels by the cast.
                    details.setPadding(0, (int) AccessibilityPrefs.dpToPx(10.0f, owner.context),
                            0, (int) AccessibilityPrefs.dpToPx(5.0f, owner.context));
                    NotificationAdapter adapter = owner;
                    NotificationItem item = ToggleDetailsClickListener.this.item.children
                            .get(key);
                    Objects.requireNonNull(item);
                    NotificationAdapter.addActionViews(adapter, item, details);
                }
            });
        } else {
            // Without actions the container stays visible but empty, with any earlier padding
            // removed.
            details.setPadding(0, 0, 0, 0);
        }
    }
}
