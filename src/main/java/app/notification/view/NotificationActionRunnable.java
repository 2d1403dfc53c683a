/*
 * Deferred work with two modes fixed by the constructor. Mode 0 runs one notification action. A
 * remote-input action reveals the reply layout (child 0 of the action container's parent) and
 * wires SendReplyClickListener and ReplyEditorActionListener to it. Any other action sends its
 * intent, folds the action row unless the template is MediaStyle, and calls collapse for
 * call-category items. Mode 1 calls NotificationRowBinder.bind with the stored row, binding and
 * position minus one. The object fields are shared by both modes and cast back according to mode.
 */
package app.notification.view;

import android.app.Notification;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.welnonor.launcherapplv.R;
import com.welnonor.launcherapplv.services.bpmgpb_MAccessibilityService;

import java.util.ArrayList;
import java.util.Objects;

import actions.NotificationAction;
import app.sync.task.NotificationRow;
import app.sync.task.NotificationRowBinder;
import model.NotificationItem;

/**
 * Performs a notification action: shows the reply field for remote-input actions, otherwise
 * sends the action. In its second mode it calls the row binder with a decremented count.
 */
public final class NotificationActionRunnable implements Runnable {
    /**
     * 0 from the adapter constructor, 1 from the binder constructor; any value other than 0 takes
     * the binder path.
     */
    private final int mode;
    private final Object owner;
    /**
     * A NotificationItem in mode 0 and the row View in mode 1; view likewise holds a LinearLayout
     * or a NotificationRow.
     */
    private final Object item;
    private final int position;
    private final Object view;

    public NotificationActionRunnable(NotificationAdapter adapter, NotificationItem item,
                                      int position, LinearLayout actionContainer) {
        this.mode = 0;
        this.owner = adapter;
        this.item = item;
        this.position = position;
        this.view = actionContainer;
    }

    public NotificationActionRunnable(NotificationRowBinder binder, View row,
                                      NotificationRow binding, int position) {
        this.mode = 1;
        this.owner = binder;
        this.item = row;
        this.view = binding;
        this.position = position;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0 -> {
                NotificationAdapter adapter = (NotificationAdapter) owner;
                NotificationItem item = (NotificationItem) this.item;
                int position = this.position;
                LinearLayout actionContainer = (LinearLayout) this.view;

            Objects.requireNonNull(adapter);
            // The position must index actions; an out-of-range value throws here with nothing to
            // catch it.
            if (item.actions.get(position).remoteInputs != null) {
                final ArrayList<NotificationAction> actions = item.actions;
                // The reply layout is found by position, as the first child of the action
                // container's parent, so reordering that layout would wire the wrong view.
                View showRepliesLayout = ((LinearLayout) actionContainer.getParent()).getChildAt(0);

                // With no child at index 0 nothing is shown and no listeners are attached.
                if (showRepliesLayout != null) {
                    showRepliesLayout.setVisibility(View.VISIBLE);
                    // Re-shows the send icon, which SendReplyClickListener hides after a reply.
                    showRepliesLayout.findViewById(R.id.iv_send_reply).setVisibility(View.VISIBLE);
                    showRepliesLayout.findViewById(R.id.iv_send_reply)
                            .setOnClickListener(new SendReplyClickListener(adapter, actions, position,
                                    showRepliesLayout));
                    ((EditText) showRepliesLayout.findViewById(R.id.ed_reply))
                            .setOnEditorActionListener(new ReplyEditorActionListener(adapter, actions,
                                    position, showRepliesLayout, actionContainer));
                }
            } else {
                try {
                    // A null intent skips sending, but the row is still folded below.
                    if (item.actions.get(position).intent != null) {
                        item.actions.get(position).intent.send();
                    }
                    // MediaStyle rows stay open after a tap. A null template throws here and the
                    // catch prints it.
                    if (!item.template.equals("MediaStyle")) {
                        // The arrow is looked up two levels above the action container. That view
                        // must be a RelativeLayout, or the cast throws into the catch.
                        ImageView arrowView =
                                ((RelativeLayout) actionContainer.getParent().getParent())
                                        .findViewById(R.id.arrow_iv);
                        arrowView.setImageResource(R.drawable.arrow_down);
                        actionContainer.setVisibility(View.GONE);
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                // Outside the try, so it runs even when sending failed. A null category would
                // throw uncaught.
                if (item.category.equalsIgnoreCase(Notification.CATEGORY_CALL)) {
                    ((bpmgpb_MAccessibilityService) adapter.context).collapse();
                }
            }
            }
            // For example, a stored position of 3 calls bind with 2.
            default -> ((NotificationRowBinder) owner).bind((View) item, (NotificationRow) view,
                    position - 1);
        }
    }
}
