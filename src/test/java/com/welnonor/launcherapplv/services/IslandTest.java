/*
 * End-to-end tests of the notification island under Robolectric: an accessibility service draws
 * the overlay and a notification listener feeds it. Before each test both services are created and
 * their connection callbacks are called by hand; after it the listener is disconnected and the
 * service destroyed. post() registers a notification as active in the listener's shadow and then
 * passes that same StatusBarNotification to onNotificationPosted, the way Android does. row()
 * expands the island and idles the main looper so the RecyclerView lays out its rows. Every
 * PendingIntent is a broadcast, so each tap can be checked through lastBroadcast().
 */
package com.welnonor.launcherapplv.services;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Person;
import android.app.RemoteInput;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.service.notification.StatusBarNotification;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welnonor.launcherapplv.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.notification.view.ItemListAdapter;
import app.sync.task.NotificationRow;
import app.sync.task.NotificationRowBinder;
import model.NotificationItem;
import settings.AppSettings;

/** The island as Android runs it: the accessibility service and the notification listener, connected. */
@RunWith(RobolectricTestRunner.class)
public class IslandTest {
    Application app = RuntimeEnvironment.getApplication();
    /**
     * The island reads its display, lock and gesture settings from these default preferences. The
     * tests write them with commit(), so the values are stored before the next line runs.
     */
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    bpmgpb_MAccessibilityService island;
    bpmgpb_NotificationService listener;

    @Before
    public void start() {
        // setupService only creates the service, so onServiceConnected is called explicitly to
        // build the island.
        island = Robolectric.setupService(bpmgpb_MAccessibilityService.class);
        island.onServiceConnected();
        listener = Robolectric.setupService(bpmgpb_NotificationService.class);
        listener.onListenerConnected();
    }

    @After
    public void stop() {
        // Teardown runs in the reverse order of start: the listener goes first, then the island
        // service.
        listener.onListenerDisconnected();
        island.onDestroy();
    }

    PendingIntent pi(String action) {
        // All PendingIntents share request code 0 but differ by action, so each action gets its
        // own PendingIntent. FLAG_MUTABLE lets RemoteInput results be filled into the intent when
        // it is sent.
        return PendingIntent.getBroadcast(app, 0, new Intent(action), PendingIntent.FLAG_MUTABLE);
    }

    Notification.Builder note(String title, String text) {
        // Every plain note uses channel "c" and a content intent with action "open", so tapping
        // its row leaves "open" as the last broadcast.
        return new Notification.Builder(app, "c").setSmallIcon(R.drawable.ic_bright).setContentTitle(title).setContentText(text).setContentIntent(pi("open"));
    }

    StatusBarNotification post(String pkg, int id, Notification notification) {
        // addActiveNotification returns only the key, so the matching StatusBarNotification is
        // looked up among the active ones. If the key is not found, the method fails with an
        // AssertionError that names the key.
        String key = shadowOf(listener).addActiveNotification(pkg, id, notification);
        for (StatusBarNotification sbn : listener.getActiveNotifications()) {
            if (sbn.getKey().equals(key)) {
                listener.onNotificationPosted(sbn);
                return sbn;
            }
        }
        throw new AssertionError(key);
    }

    static void idle() {
        // Runs whatever is queued on the main looper, such as row layout and runnables that views
        // post.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Expands the island with a tap and returns the row at the position. */
    View row(int position) {
        // The tap is skipped when the island is already open, so consecutive row() calls keep
        // using the same expanded list.
        if (!island.expanded) island.island.performClick();
        idle();
        // The result is null if that position has not been laid out.
        return island.list.getLayoutManager().findViewByPosition(position);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    Intent lastBroadcast() {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // The newest broadcast is the one from the most recent tap. The call throws if nothing has
        // been sent yet.
        return sent.get(sent.size() - 1);
    }

    @Test
    public void messageRowsOpenClearAndLeave() {
        Person ann = new Person.Builder().setName("Ann").build();
        StatusBarNotification chat = post("com.chat", 1, note("Ann", "Are you there?")
                .setStyle(new Notification.MessagingStyle(new Person.Builder().setName("Me").build())
                        .addMessage("Hello", 1, ann).addMessage("Are you there?", 2, ann))
                .addAction(new Notification.Action.Builder(null, "Mark read", pi("read")).build()).build());
        post("com.mail", 2, note("Bo", "Hey").build());

        // The mail note was posted last, yet it is at position 0 and the chat is at 1, so newer
        // items come first.
        View mail = row(0);
        assertEquals("Bo", text(mail, R.id.tv_app_title));
        assertEquals("Hey", text(mail, R.id.tv_text));
        View chatRow = row(1);
        // For a MessagingStyle note, the row text is the last message, and each message gets a
        // child row with its sender and its text.
        assertEquals("Are you there?", text(chatRow, R.id.tv_text));
        ViewGroup messages = chatRow.findViewById(R.id.group_message_parent);
        assertEquals(2, messages.getChildCount());
        assertEquals("Ann", text(messages.getChildAt(0), R.id.item_text_a));
        assertEquals("Hello", text(messages.getChildAt(0), R.id.item_text_b));

        // Tapping a clearable row opens it, drops it and closes the island.
        mail.performClick();
        assertEquals("open", lastBroadcast().getAction());
        // Opening the mail removes it from the island's items only; the listener still lists it as
        // active, which the later count of one active notification relies on.
        assertEquals(1, island.items.size());
        assertFalse(island.expanded);

        // The clear button after the actions cancels through the listener; Android then removes it.
        LinearLayout actions = row(0).findViewById(R.id.notification_action_container);
        assertEquals("Mark read", ((TextView) actions.getChildAt(0)).getText().toString());
        // The action container holds the note's own actions, with the clear button last; clearing
        // the chat cancels it in the listener, and the island empties only once
        // onNotificationRemoved arrives.
        actions.getChildAt(actions.getChildCount() - 1).performClick();
        assertFalse(island.expanded);
        assertEquals(1, listener.getActiveNotifications().length);
        assertNotEquals(chat.getKey(), listener.getActiveNotifications()[0].getKey());
        listener.onNotificationRemoved(chat);
        assertEquals(0, island.adapter.getItemCount());
    }

    @Test
    public void callRowFollowsCallSettingsAndPackage() {
        Notification call = new Notification.Builder(app, "c").setSmallIcon(R.drawable.ic_bright).setOngoing(true)
                .setCategory(Notification.CATEGORY_CALL).setContentIntent(pi("open"))
                .setStyle(Notification.CallStyle.forIncomingCall(new Person.Builder().setName("Bob").build(), pi("decline"), pi("answer"))).build();
        StatusBarNotification plain = post("com.dialer", 1, call);
        // Without IPHONE_CALL, a call is drawn in a layout that has no accept button, so the
        // lookup returns null.
        assertNull(row(0).findViewById(R.id.action_accept));
        listener.onNotificationRemoved(plain);

        // This setting is written through AppSettings's preferences, not the default preferences
        // that the other flags use.
        new AppSettings(app).preferences.edit().putBoolean("IPHONE_CALL", true).commit();
        StatusBarNotification dialer = post("com.dialer", 2, call);
        assertEquals("Bob", text(row(0), R.id.tv_app_title));
        row(0).findViewById(R.id.action_cancel).performClick();
        // The cancel button sends the decline intent from CallStyle.forIncomingCall and closes the
        // island.
        assertEquals("decline", lastBroadcast().getAction());
        assertFalse(island.expanded);
        listener.onNotificationRemoved(dialer);

        // Skype lists answer first, so its buttons swap.
        StatusBarNotification skype = post("com.skype.raider", 3, note("Cy", "Skype call").setOngoing(true).setCategory(Notification.CATEGORY_CALL)
                .addAction(new Notification.Action.Builder(null, "Answer", pi("answer")).build())
                .addAction(new Notification.Action.Builder(null, "Hang up", pi("hangup")).build()).build());
        // For "com.skype.raider", accept is wired to the first action, which sends "answer".
        row(0).findViewById(R.id.action_accept).performClick();
        assertEquals("answer", lastBroadcast().getAction());

        // Tapping the call row opens it; the island closes only with AUTO_CLOSE_NOTI.
        row(0).performClick();
        assertEquals("open", lastBroadcast().getAction());
        // Without AUTO_CLOSE_NOTI, opening a call row leaves the island expanded.
        assertTrue(island.expanded);
        prefs.edit().putBoolean("AUTO_CLOSE_NOTI", true).commit();
        row(0).performClick();
        assertFalse(island.expanded);

        // A call without actions, bound on the Skype row's holder, shows neither button.
        listener.onNotificationRemoved(skype);
        // This row reuses the holder that the Skype call bound. Both buttons being GONE shows that
        // a new bind clears the old buttons.
        post("com.dialer", 4, note("Dee", "Calling").setOngoing(true).setCategory(Notification.CATEGORY_CALL).build());
        assertEquals(View.GONE, row(0).findViewById(R.id.action_accept).getVisibility());
        assertEquals(View.GONE, row(0).findViewById(R.id.action_cancel).getVisibility());
    }

    @Test
    public void actionsAndReplies() {
        RemoteInput input = new RemoteInput.Builder("reply").build();
        // FLAG_NO_CLEAR leaves out the clear button, so the container holds just the two actions.
        post("com.chat", 1, note("Ann", "Hi").setFlag(Notification.FLAG_NO_CLEAR, true)
                .addAction(new Notification.Action.Builder(null, "Like", pi("like")).build())
                .addAction(new Notification.Action.Builder(null, "Reply", pi("reply")).addRemoteInput(input).build()).build());
        View row = row(0);
        LinearLayout actions = row.findViewById(R.id.notification_action_container);
        assertEquals(2, actions.getChildCount());
        actions.getChildAt(0).performClick();
        idle();
        assertEquals("like", lastBroadcast().getAction());
        // After a plain action fires, the action container is hidden.
        assertEquals(View.GONE, actions.getVisibility());

        View reply = row.findViewById(R.id.notification_material_reply_container);
        EditText field = row.findViewById(R.id.ed_reply);
        actions.getChildAt(1).performClick();
        idle();
        // An action that has a RemoteInput opens the reply field instead of sending at once.
        assertEquals(View.VISIBLE, reply.getVisibility());
        field.setText("on my way");
        row.findViewById(R.id.iv_send_reply).performClick();
        // The typed text reaches the reply intent under the RemoteInput key "reply". After
        // sending, the reply field is hidden again.
        assertEquals("on my way", RemoteInput.getResultsFromIntent(lastBroadcast()).getCharSequence("reply").toString());
        assertEquals(View.GONE, reply.getVisibility());

        actions.getChildAt(1).performClick();
        idle();
        field.setText("5 min");
        field.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("5 min", RemoteInput.getResultsFromIntent(lastBroadcast()).getCharSequence("reply").toString());
        // Sending from the keyboard with IME_ACTION_SEND gives the same result and also empties
        // the field.
        assertEquals("", field.getText().toString());
    }

    @Test
    public void groupExpandsToChildRows() {
        post("com.chat", 1, note("A", "first").setGroup("g").setContentIntent(pi("child")).build());
        post("com.chat", 2, note("B", "second").setGroup("g").build());
        post("com.chat", 3, note("2 chats", "").setGroup("g").setGroupSummary(true)
                .setStyle(new Notification.InboxStyle().addLine("A: first").addLine("B: second")).build());
        // The two members and their summary share group "g" and become a single island item.
        assertEquals(1, island.items.size());

        View row = row(0);
        ImageView arrow = row.findViewById(R.id.arrow_iv);
        ViewGroup children = row.findViewById(R.id.group_message_parent);
        assertEquals(View.VISIBLE, arrow.getVisibility());
        arrow.performClick();
        // When expanded, the summary's inbox lines are joined with newlines, and each member gets
        // a child row showing its title and text. Tapping the arrow again removes every child row.
        assertEquals("A: first\nB: second", text(row, R.id.sub_tv_text));
        assertEquals(2, children.getChildCount());
        assertEquals("A", text(children.getChildAt(0), R.id.tv_text));
        assertEquals("first", text(children.getChildAt(0), R.id.sub_tv_text));
        arrow.performClick();
        assertEquals(0, children.getChildCount());

        arrow.performClick();
        children.getChildAt(0).performClick();
        assertEquals("child", lastBroadcast().getAction());
        // Tapping a child sends that child's content intent and removes it from the expanded rows.
        assertEquals(1, children.getChildCount());
        listener.onNotificationRemoved(listener.getActiveNotifications()[1]);
        // Removing another member from the listener empties the summary item's children list.
        assertEquals(0, island.items.get(0).children.size());

        // A plain summary (no inbox lines) expands to its children's lines and rows too.
        post("com.news", 1, note("Kai", "hi").setGroup("k").setContentIntent(pi("kai")).build());
        post("com.news", 2, note("Lea", "yo").setGroup("k").build());
        post("com.news", 3, note("News", "").setGroup("k").setGroupSummary(true).build());
        // The new group "k" adds one item, for a total of two, and being newer it takes position
        // 0.
        assertEquals(2, island.items.size());
        row = row(0);
        arrow = row.findViewById(R.id.arrow_iv);
        children = row.findViewById(R.id.group_message_parent);
        assertEquals("News", text(row, R.id.tv_app_title));
        assertEquals(View.VISIBLE, arrow.getVisibility());
        arrow.performClick();
        // A summary without inbox lines builds its text from each child's "title text", one per
        // line: "Kai hi" and "Lea yo".
        assertEquals("Kai hi\nLea yo", text(row, R.id.sub_tv_text));
        assertEquals(2, children.getChildCount());
        assertEquals("Lea", text(children.getChildAt(1), R.id.tv_text));
        children.getChildAt(0).performClick();
        assertEquals("kai", lastBroadcast().getAction());
    }

    @Test
    public void islandFollowsDisplaySettings() {
        float dp = app.getResources().getDisplayMetrics().density;
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) island.island.getLayoutParams();
        assertEquals(WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY, params.type);
        // Sizes are in dp times density, cut to an int: at a density of 2, the default width of
        // 120 would be 240 pixels.
        assertEquals((int) (120 * dp), params.width);
        assertEquals(Color.BLACK, island.background.getColor().getDefaultColor());
        // With the default camera settings, the third camera view is hidden.
        assertEquals(View.GONE, ((ViewGroup) island.island.findViewById(R.id.island_cams)).getChildAt(2).getVisibility());

        prefs.edit().putInt("Y_POS", 10).putInt("Y_HEIGHT", 40).putInt("Y_WIDTH", 200).putInt("default_color", Color.RED)
                .putInt("CAM_POS", 1).putInt("CAM_COUNT", 3).commit();
        // The island applies the preference changes once the main looper runs.
        idle();
        params = (WindowManager.LayoutParams) island.island.getLayoutParams();
        assertEquals((int) (10 * dp), params.y);
        assertEquals((int) (40 * dp), params.height);
        assertEquals((int) (200 * dp), params.width);
        // Once CAM_POS is 1, the gravity is TOP | LEFT.
        assertEquals(Gravity.TOP | Gravity.LEFT, params.gravity);
        assertEquals(Color.RED, island.background.getColor().getDefaultColor());
        // CAM_COUNT 3 makes the third camera view visible.
        assertEquals(View.VISIBLE, ((ViewGroup) island.island.findViewById(R.id.island_cams)).getChildAt(2).getVisibility());

        island.island.performClick();
        assertEquals(View.VISIBLE, island.list.getVisibility());
        // Expanding shows the list and widens the island to MATCH_PARENT.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, island.island.getLayoutParams().width);

        shadowOf(app.getSystemService(KeyguardManager.class)).setKeyguardLocked(true);
        // An accessibility event is what makes the island notice the locked keyguard and hide.
        island.onAccessibilityEvent(null);
        assertEquals(View.GONE, island.island.getVisibility());
        prefs.edit().putBoolean("SHOW_IN_LOCK", true).commit();
        // The SHOW_IN_LOCK and CONTROL_GESTURE changes take effect without an idle or a new event.
        assertEquals(View.VISIBLE, island.island.getVisibility());
        prefs.edit().putBoolean("CONTROL_GESTURE", false).commit();
        assertEquals(View.GONE, island.island.getVisibility());
    }

    @Test
    public void itemListAndRowBinder() {
        NotificationItem item = new NotificationItem();
        item.title = "Ann";
        item.intent = pi("open");
        RecyclerView list = new RecyclerView(island);
        list.setLayoutManager(new LinearLayoutManager(island));
        list.setAdapter(new ItemListAdapter(List.of(item), island));
        // The measure and layout at 300 by 300 pixels are needed so that the list has a child view
        // to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 300, 300);
        prefs.edit().putBoolean("AUTO_CLOSE_NOTI", true).commit();
        // The island is expanded by hand because this adapter is not the island's own list. The
        // click still closes it, because AUTO_CLOSE_NOTI is set.
        island.expand();
        list.getChildAt(0).performClick();
        assertEquals("open", lastBroadcast().getAction());
        assertFalse(island.expanded);

        // Mode 1 of NotificationActionRunnable: one line per looper pass, ending in order.
        NotificationRow lines = new NotificationRow();
        lines.lines.addAll(List.of("a", "b", "c"));
        LinearLayout layout = new LinearLayout(app);
        new NotificationRowBinder().bind(layout, lines, 2);
        // Binding the three lines adds only one child right away; the rest arrive after the looper
        // idles, with "a" first and three children in the end.
        assertEquals(1, layout.getChildCount());
        idle();
        assertEquals("a", ((TextView) layout.getChildAt(0)).getText().toString());
        assertEquals(3, layout.getChildCount());
    }
}
