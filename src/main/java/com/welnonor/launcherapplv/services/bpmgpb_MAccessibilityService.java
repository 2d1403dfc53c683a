/*
 * Draws a notification "island" over other apps through an accessibility overlay window.
 * onServiceConnected builds the view, its RecyclerView and the window parameters once, publishes
 * the service in the static instance and asks bpmgpb_NotificationService to replay the
 * notifications already posted. That service then calls post and remove, which edit the shared
 * items list and refresh the adapter. Each time a setting changes, an accessibility event arrives,
 * the configuration changes or the island is tapped, update() is called again. It recomputes
 * placement, size, colour, focus and visibility from the preferences and re-applies them to the
 * same window.
 */
package com.welnonor.launcherapplv.services;

import android.accessibilityservice.AccessibilityService;
import android.app.KeyguardManager;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.graphics.drawable.GradientDrawable;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welnonor.launcherapplv.R;

import java.util.ArrayList;

import app.notification.view.NotificationAdapter;
import callbacks.NotificationCallbacks;
import model.AppInfo;
import model.NotificationItem;
import overlay.OverlayPrefs;
import prefs.AccessibilityPrefs;
import prefs.DisplayPrefs;

/**
 * Draws the island over other apps: a pill placed, sized and coloured from the display settings,
 * which a tap expands into the list of notifications that bpmgpb_NotificationService hands over.
 */
public class bpmgpb_MAccessibilityService extends AccessibilityService
        implements NotificationCallbacks, SharedPreferences.OnSharedPreferenceChangeListener {
    /** The running service, or null. */
    static bpmgpb_MAccessibilityService instance;

    /** Apps whose call notifications put the answer action first, so their call buttons swap. */
    public static class AppList {
        public final ArrayList<AppInfo> apps = new ArrayList<>();
    }

    /**
     * Set once in onServiceConnected.
     */
    public DisplayPrefs displayPrefs;
    public final AppList appList = new AppList();
    /**
     * The rows the adapter shows, newest first; the adapter holds this same list, so post and
     * remove edit it in place and then notify the adapter.
     */
    final ArrayList<NotificationItem> items = new ArrayList<>();
    /**
     * One drawable kept for the service's life: its 20dp corner radius is set once, and update
     * only changes its colour.
     */
    final GradientDrawable background = new GradientDrawable();
    NotificationAdapter adapter;
    WindowManager windowManager;
    WindowManager.LayoutParams params;
    View island;
    RecyclerView list;
    /**
     * Starts false, so the island first shows as a pill; update reads it to choose pill size or
     * full width, list visibility and focusability.
     */
    boolean expanded;

    @Override
    protected void onServiceConnected() {
        // Set first so that bpmgpb_NotificationService can reach the island through it.
        instance = this;
        displayPrefs = new DisplayPrefs(this);
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // Inflated without a parent because the window manager becomes its parent when update adds
        // it.
        island = LayoutInflater.from(this).inflate(R.layout.island_view, null);
        background.setCornerRadius(AccessibilityPrefs.dpToPx(20f, this));
        island.setBackground(background);
        island.setOnClickListener(v -> {
            if (expanded) collapse(); else expand();
        });
        list = island.findViewById(R.id.island_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NotificationAdapter(this, items, this);
        list.setAdapter(adapter);
        // Only the window type and format are fixed here; update fills in gravity, position, size
        // and flags on every call.
        params = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY, 0, PixelFormat.TRANSLUCENT);
        // Must follow the setup above, since update reads params, island, list and background;
        // this first call adds the view to the window.
        update();
        PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(this);
        // Notifications posted before the island was up.
        if (bpmgpb_NotificationService.instance != null) {
            // Replays the active notifications through onNotificationPosted, now that instance is
            // set and post has somewhere to go.
            bpmgpb_NotificationService.instance.onListenerConnected();
        }
    }

    /** Places, sizes, colours and shows or hides the island from the settings. */
    void update() {
        OverlayPrefs prefs = new OverlayPrefs(this);
        // 1 pins the island left and 3 pins it right; any other value, including the default 2,
        // centres it.
        int camPos = prefs.preferences.getInt("CAM_POS", 2);
        int camCount = prefs.preferences.getInt("CAM_COUNT", 1);
        params.gravity = Gravity.TOP | (camPos == 1 ? Gravity.LEFT : camPos == 3 ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL);
        params.y = dp(prefs.getYPosition());
        // Expanded, the island spans the screen width and wraps its list; collapsed, it uses the
        // stored width and height in dp, converted to pixels.
        params.width = expanded ? ViewGroup.LayoutParams.MATCH_PARENT : dp(prefs.getWidth());
        params.height = expanded ? ViewGroup.LayoutParams.WRAP_CONTENT : dp(prefs.getHeight());
        // The reply field needs the keyboard, so only the expanded island takes focus.
        params.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | (expanded ? 0 : WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        background.setColor(prefs.getTileColor());
        ViewGroup cams = island.findViewById(R.id.island_cams);
        // Shows the first camCount camera children and hides the rest, e.g. camCount 1 leaves only
        // the first visible and 0 hides them all.
        for (int i = 0; i < cams.getChildCount(); i++) {
            cams.getChildAt(i).setVisibility(i < camCount ? View.VISIBLE : View.GONE);
        }
        list.setVisibility(expanded ? View.VISIBLE : View.GONE);
        // Null while the view is not yet attached, as on the first call, so the full-screen rule
        // is skipped then.
        WindowInsets insets = island.getRootWindowInsets();
        // Any one rule hides the island: the gesture switch off, a locked keyguard without
        // show-on-lock, landscape without show-in-landscape, or hidden status bars without
        // show-in-full-screen.
        boolean hidden = !PreferenceManager.getDefaultSharedPreferences(this).getBoolean("CONTROL_GESTURE", true)
                || !AccessibilityPrefs.isShowOnLock(this) && ((KeyguardManager) getSystemService(KEYGUARD_SERVICE)).isKeyguardLocked()
                || !AccessibilityPrefs.isShowInLand(this) && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                || !AccessibilityPrefs.isShowInFullScreen(this) && insets != null && !insets.isVisible(WindowInsets.Type.statusBars());
        island.setVisibility(hidden ? View.GONE : View.VISIBLE);
        // The first call adds the window; later calls only relayout it, because adding the same
        // view twice fails.
        if (island.getParent() == null) {
            windowManager.addView(island, params);
        } else {
            windowManager.updateViewLayout(island, params);
        }
    }

    /**
     * The pixel value is truncated toward zero by the int cast.
     */
    private int dp(int value) {
        return (int) AccessibilityPrefs.dpToPx(value, this);
    }

    public void expand() {
        expanded = true;
        update();
    }

    public void collapse() {
        expanded = false;
        update();
    }

    /** Shows a posted notification on top, in place of its older version and of the rows now grouped under it. */
    void post(NotificationItem item) {
        // Walks backwards so a removal doesn't shift the rows still to be checked; it drops the
        // older version of this key and any row that is now a child of this summary.
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i).key.equals(item.key) || item.children.containsKey(items.get(i).key)) {
                items.remove(i);
            }
        }
        items.add(0, item);
        adapter.notifyDataSetChanged();
    }

    /** Drops a removed notification, as a row or as a grouped child. */
    void remove(String key) {
        // A key may be a top-level row or a child inside any row's children map, so every row is
        // checked.
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i).key.equals(key)) {
                items.remove(i);
            } else {
                items.get(i).children.remove(key);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /** A row was opened: with AUTO_CLOSE_NOTI on, the island closes. */
    public void onNotificationClicked() {
        // Off by default, so a click leaves the island open.
        if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("AUTO_CLOSE_NOTI", false)) {
            collapse();
        }
    }

    @Override
    public void onNotificationClick() {
        onNotificationClicked();
    }

    @Override
    public void onNotificationSelected(NotificationItem item, int position) {
        try {
            // A row with no contentIntent, or a cancelled one, throws here; the exception is
            // caught and printed, and nothing opens.
            item.intent.send();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Runs for every key in the default preferences, related or not.
        update();
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        // Another window came up: it may be the lock screen or a full-screen app.
        update();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // An orientation change can flip the landscape rule in update.
        update();
    }

    @Override
    public void onInterrupt() {
    }

    @Override
    public void onDestroy() {
        PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(this);
        // Null when the service ends before onServiceConnected ran.
        if (island != null) {
            windowManager.removeView(island);
        }
        // Cleared so bpmgpb_NotificationService stops posting to a dead window.
        instance = null;
        super.onDestroy();
    }
}
