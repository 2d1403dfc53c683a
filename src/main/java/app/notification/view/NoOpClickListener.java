/*
 * A click listener whose handler does nothing.
 */
package app.notification.view;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // Intentionally left blank.
    }
}
