package com.welnonor.launcherapplv.activites;

import static com.welnonor.launcherapplv.activites.Screens.*;
import static org.junit.Assert.*;

import android.preference.PreferenceManager;
import android.provider.Settings;
import android.widget.ToggleButton;

import com.welnonor.launcherapplv.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    @Before
    public void setUp() {
        reset();
    }

    private boolean gesture(bpmgpb_DashboardActivity a) {
        return PreferenceManager.getDefaultSharedPreferences(a).getBoolean("CONTROL_GESTURE", true);
    }

    @Test
    public void noListenerSettingAsksForNotificationAccessThenResumeSyncs() {
        // No notification-listener setting at all: counts as not granted.
        ActivityController<bpmgpb_DashboardActivity> c = Robolectric.buildActivity(bpmgpb_DashboardActivity.class).setup();
        bpmgpb_DashboardActivity a = c.get();
        ToggleButton island = a.findViewById(R.id.enable_island1);
        assertFalse(island.isChecked());
        a.findViewById(R.id.per_click).performClick();
        assertTrue(dialogMessage().contains("read notification permission"));
        clickPositive();
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", next(a));

        grant(true, true);
        c.pause().resume();
        assertTrue(island.isChecked());
        assertTrue(gesture(a));
    }

    @Test
    public void notificationAccessOnlyAsksForAccessibility() {
        grant(true, false);
        ActivityController<bpmgpb_DashboardActivity> c = Robolectric.buildActivity(bpmgpb_DashboardActivity.class).setup();
        bpmgpb_DashboardActivity a = c.get();
        a.findViewById(R.id.per_click).performClick();
        assertTrue(dialogMessage().contains("accessibility service"));
        clickPositive();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, next(a));
        c.pause().resume();
        assertFalse(gesture(a));
    }

    @Test
    public void bothAccessesTapFlipsIslandRowsOpenScreens() {
        grant(true, true);
        bpmgpb_DashboardActivity a = start(bpmgpb_DashboardActivity.class);
        ToggleButton island = a.findViewById(R.id.enable_island1);
        assertTrue(island.isChecked());
        a.findViewById(R.id.per_click).performClick();
        assertFalse(island.isChecked());
        assertFalse(gesture(a));
        a.findViewById(R.id.ll_display_setting).performClick();
        assertEquals(DisplaySettingActivity.class.getName(), next(a));
        a.findViewById(R.id.ll_call_setting).performClick();
        assertEquals(bpmgpb_CallSettingActivity.class.getName(), next(a));
        a.findViewById(R.id.ll_other_setting).performClick();
        assertEquals(bpmgpb_OtherSettingActivity.class.getName(), next(a));
    }
}
