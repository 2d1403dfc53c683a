package app.sync.task;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.notification.view.NotificationActionRunnable;

/**
 * Adds a row's lines to a LinearLayout one per looper pass, from the given index down to 0, each
 * in front of the ones already added, so the lines end up in their order.
 */
public final class NotificationRowBinder {
    public void bind(View view, NotificationRow row, int position) {
        TextView line = new TextView(view.getContext());
        line.setText(row.lines.get(position));
        ((LinearLayout) view).addView(line, 0);
        if (position > 0) {
            new Handler(Looper.getMainLooper()).post(new NotificationActionRunnable(this, view, row, position));
        }
    }
}
