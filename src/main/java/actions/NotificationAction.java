package actions;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.RemoteInput;

/** One action button of a notification. */
public class NotificationAction {
    public PendingIntent intent;
    /** Null for a plain action; otherwise the action takes a typed reply. */
    public RemoteInput[] remoteInputs;
    /** Drawable id in the posting app's package. */
    public int icon;
    public CharSequence title;

    public NotificationAction(Notification.Action action) {
        intent = action.actionIntent;
        remoteInputs = action.getRemoteInputs();
        icon = action.icon;
        title = action.title;
    }
}
