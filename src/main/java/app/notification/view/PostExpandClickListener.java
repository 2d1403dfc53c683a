/*
 * On click, posts a mode-0 NotificationActionRunnable for this item's action index and action
 * container. Posting means the action runs on a later pass of the handler's looper, not inside the
 * click callback itself.
 */
package app.notification.view;

import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import java.util.Objects;

import model.NotificationItem;

/**
 * Posts the notification action for the clicked button to a handler.
 */
public final class PostExpandClickListener implements View.OnClickListener {
    private final NotificationAdapter owner;
    private final NotificationItem item;
    /**
     * Index into item.actions of the button this listener was attached to.
     */
    private final int position;
    private final LinearLayout layout;

    public PostExpandClickListener(NotificationAdapter adapter, NotificationItem item, int position,
                                   LinearLayout actionContainer) {
        this.owner = adapter;
        this.item = item;
        this.position = position;
        this.layout = actionContainer;
    }

    @Override
    public void onClick(View v) {
        // A new Handler on each click, tied to the calling thread's looper; that thread must have
        // one.
        Handler handler = new Handler();
        NotificationAdapter adapter = owner;
        Objects.requireNonNull(adapter);
        handler.post(new NotificationActionRunnable(adapter, item, position, layout));
    }
}
