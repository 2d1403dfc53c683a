/*
 * Turns system notifications into NotificationItems and pushes them to the island held in
 * bpmgpb_MAccessibilityService.instance, which must be running or the posts are dropped. A group
 * member is replaced by its group's summary, which gathers the group's other notifications as
 * children keyed by notification key. Removal forwards the key alone. toItem copies text, icons,
 * progress, actions, messages and media position out of the notification extras. When the island
 * connects late it calls onListenerConnected, which replays every active notification.
 */
package com.welnonor.launcherapplv.services;

import android.app.Notification;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.os.Bundle;
import android.os.Parcelable;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import java.util.ArrayList;

import actions.NotificationAction;
import model.NotificationItem;
import settings.AppSettings;

/**
 * Turns posted notifications into NotificationItems for the running island, and takes removed
 * ones off it. A group's notifications show as one row, its summary's, with the others as children.
 */
public class bpmgpb_NotificationService extends NotificationListenerService {
    /** The connected listener, or null. */
    public static bpmgpb_NotificationService instance;

    @Override
    public void onListenerConnected() {
        instance = this;
        // Each active notification goes through onNotificationPosted, so groups are rebuilt the
        // same way as for live posts.
        for (StatusBarNotification sbn : getActiveNotifications()) {
            onNotificationPosted(sbn);
        }
    }

    @Override
    public void onListenerDisconnected() {
        instance = null;
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        bpmgpb_MAccessibilityService island = bpmgpb_MAccessibilityService.instance;
        // Nothing is kept while the island is down; the replay on its connect makes up for it.
        if (island == null) {
            return;
        }
        // One snapshot serves both group scans below.
        StatusBarNotification[] active = getActiveNotifications();
        // A group member is shown through its summary; with no summary found sbn is left as is,
        // and with several the last one wins.
        if (sbn.isGroup()) {
            for (StatusBarNotification other : active) {
                if (isSummary(other) && other.getGroupKey().equals(sbn.getGroupKey())) {
                    sbn = other;
                }
            }
        }
        NotificationItem item = toItem(sbn);
        if (isSummary(sbn)) {
            ArrayList<CharSequence> lines = new ArrayList<>();
            for (StatusBarNotification other : active) {
                if (!isSummary(other) && other.getGroupKey().equals(sbn.getGroupKey())) {
                    NotificationItem child = toItem(other);
                    // Keyed by notification key, so post drops the children's own rows and remove
                    // can take a child out of this map.
                    item.children.put(other.getKey(), child);
                    lines.add(TextUtils.concat(child.title, " ", child.text));
                }
            }
            // A summary without inbox lines expands to its children's lines instead, so its arrow shows.
            if (sbn.getNotification().extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES) == null && !lines.isEmpty()) {
                // E.g. children "Ann" "Hi" and "Bob" "Yo" give the expanded text "Ann Hi\nBob Yo".
                item.bigText = item.summary = TextUtils.join("\n", lines);
            }
        }
        island.post(item);
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        if (bpmgpb_MAccessibilityService.instance != null) {
            bpmgpb_MAccessibilityService.instance.remove(sbn.getKey());
        }
    }

    private static boolean isSummary(StatusBarNotification sbn) {
        // Checks the summary bit in the notification flags.
        return (sbn.getNotification().flags & Notification.FLAG_GROUP_SUMMARY) != 0;
    }

    private NotificationItem toItem(StatusBarNotification sbn) {
        Notification notification = sbn.getNotification();
        Bundle extras = notification.extras;
        NotificationItem item = new NotificationItem();
        item.key = sbn.getKey();
        item.packageName = sbn.getPackageName();
        // With no category, the item's own default stays.
        if (notification.category != null) {
            item.category = notification.category;
        }
        // "android.app.Notification$MediaStyle" -> "MediaStyle"
        String template = extras.getString(Notification.EXTRA_TEMPLATE, "");
        // With no '$', lastIndexOf gives -1 and the whole name is kept; an absent template stays
        // "".
        item.template = template.substring(template.lastIndexOf('$') + 1);
        item.title = text(extras, Notification.EXTRA_TITLE);
        item.text = text(extras, Notification.EXTRA_TEXT);
        item.subText = text(extras, Notification.EXTRA_SUB_TEXT);
        // An inbox-style notification (as group summaries mostly are) expands to its lines.
        CharSequence[] lines = extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES);
        // Lines are joined with newlines, one per row.
        item.bigText = lines != null ? TextUtils.join("\n", lines) : text(extras, Notification.EXTRA_BIG_TEXT);
        // What an expanded row shows in place of its text.
        item.summary = item.bigText;
        // Both icons are drawn into bitmaps; either is null when it is missing or fails to load.
        item.appIcon = bitmap(notification.getSmallIcon());
        item.senderIcon = bitmap(notification.getLargeIcon());
        item.picture = extras.getParcelable(Notification.EXTRA_PICTURE);
        item.intent = notification.contentIntent;
        item.clearable = sbn.isClearable();
        item.ongoing = sbn.isOngoing();
        // The call settings' "iPhone style call": ongoing calls get the call row with its two buttons.
        item.callStyle = new AppSettings(this).preferences.getBoolean("IPHONE_CALL", false);
        item.showChronometer = extras.getBoolean(Notification.EXTRA_SHOW_CHRONOMETER);
        // Missing extras read as 0, so a notification without progress has progress and
        // progressMax of 0.
        item.progress = extras.getInt(Notification.EXTRA_PROGRESS);
        item.progressMax = extras.getInt(Notification.EXTRA_PROGRESS_MAX);
        item.progressIndeterminate = extras.getBoolean(Notification.EXTRA_PROGRESS_INDETERMINATE);
        // Rows draw action labels in this colour on the dark island, so "no colour" is white.
        item.color = notification.color != Notification.COLOR_DEFAULT ? notification.color : Color.WHITE;
        item.timestamp = notification.when;
        // Without actions, the item's own default list stays.
        if (notification.actions != null) {
            item.actions = new ArrayList<>();
            for (Notification.Action action : notification.actions) {
                item.actions.add(new NotificationAction(action));
            }
        }
        Parcelable[] messages = extras.getParcelableArray(Notification.EXTRA_MESSAGES);
        if (messages != null) {
            // Each message becomes a row with its sender in text and its body in subText.
            for (Notification.MessagingStyle.Message message : Notification.MessagingStyle.Message.getMessagesFromBundleArray(messages)) {
                NotificationItem row = new NotificationItem();
                row.text = orEmpty(message.getSender());
                row.subText = orEmpty(message.getText());
                // Keys "0", "1", "2"… follow arrival order because each one is the map size before
                // the put.
                item.messages.put(String.valueOf(item.messages.size()), row);
            }
        }
        MediaSession.Token token = extras.getParcelable(Notification.EXTRA_MEDIA_SESSION);
        if (token != null) {
            MediaController media = new MediaController(this, token);
            // Duration and position are filled only when the session reports both metadata and a
            // playback state; otherwise the item's defaults stay.
            if (media.getMetadata() != null && media.getPlaybackState() != null) {
                item.duration = media.getMetadata().getLong(MediaMetadata.METADATA_KEY_DURATION);
                item.position = media.getPlaybackState().getPosition();
            }
        }
        return item;
    }

    private static CharSequence text(Bundle extras, String key) {
        return orEmpty(extras.getCharSequence(key));
    }

    private static CharSequence orEmpty(CharSequence value) {
        return value != null ? value : "";
    }

    /** The icon drawn into a bitmap; null when there is none or it can't be loaded. */
    private Bitmap bitmap(Icon icon) {
        Drawable drawable = icon != null ? icon.loadDrawable(this) : null;
        if (drawable == null) {
            return null;
        }
        // Drawables with no intrinsic size report -1, and createBitmap rejects sizes below 1, so
        // each side is at least 1 pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()), Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        // Stretches the drawable over the whole bitmap before drawing.
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }
}
