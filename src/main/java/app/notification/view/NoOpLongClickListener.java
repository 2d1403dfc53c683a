package app.notification.view;

import android.view.View;

/**
 * Long-click listener that does not consume the event.
 */
public final class NoOpLongClickListener implements View.OnLongClickListener {
    @Override
    public boolean onLongClick(View v) {
        // Returning false leaves the long press unconsumed, so the click still fires on release.
        return false;
    }
}
