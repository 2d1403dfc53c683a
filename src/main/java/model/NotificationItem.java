package model;

import android.app.PendingIntent;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import actions.NotificationAction;

/**
 * One notification as the island shows it, filled by bpmgpb_NotificationService. Texts are never
 * null (empty when the notification has none); the maps keep their keys in insertion order.
 */
public class NotificationItem {
    public String key, packageName, category = "", template = "";
    public CharSequence title = "", text = "", subText = "", summary = "", bigText = "";
    public Bitmap appIcon, senderIcon, picture;
    public PendingIntent intent;
    /** Null when the notification has no actions. */
    public ArrayList<NotificationAction> actions;
    /** Grouped notifications shown under this row, by key; messages of a conversation, in order. */
    public Map<String, NotificationItem> children = new LinkedHashMap<>(), messages = new LinkedHashMap<>();
    public boolean clearable, callStyle, ongoing, showChronometer, progressIndeterminate;
    public int color, progress, progressMax;
    public long timestamp, duration, position;
}
