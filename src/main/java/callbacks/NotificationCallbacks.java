package callbacks;

import model.NotificationItem;

/** What a notification list tells its owner. */
public interface NotificationCallbacks {
    /** A row was opened (its intent sent). */
    void onNotificationClick();

    void onNotificationSelected(NotificationItem item, int position);
}
