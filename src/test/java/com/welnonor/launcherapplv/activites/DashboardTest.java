/*
 * Robolectric tests of bpmgpb_DashboardActivity, built on the static helpers in Screens. The
 * island toggle shows whether both notification and accessibility access are granted. Tapping
 * per_click first asks for whichever access is missing, notification before accessibility, through
 * a dialog whose positive button opens the matching settings screen. Once both are granted, the
 * same tap flips the toggle and the CONTROL_GESTURE preference instead. Back-press behaviour
 * depends on the AdsConfig switches, and those are static, so each case resets them.
 */
package com.welnonor.launcherapplv.activites;

import static com.welnonor.launcherapplv.activites.Screens.*;
import static org.junit.Assert.*;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.widget.ToggleButton;

import com.facebook.ads.NativeAd;
import com.pesonal.adsdk.AdsConfig;
import com.welnonor.launcherapplv.R;
import com.welnonor.launcherapplv.adsclass.bpmgpb_FinalExitActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    /**
     * reset runs both before and after each test because AdsConfig and NativeAd.nextFill are
     * static and would otherwise carry over into later tests in the same JVM.
     */
    @Before
    @After
    public void setUp() {
        reset();
    }

    /**
     * The default is true, so an assertFalse below can only pass if the activity actually wrote
     * false.
     */
    private boolean gesture(bpmgpb_DashboardActivity a) {
        return PreferenceManager.getDefaultSharedPreferences(a).getBoolean("CONTROL_GESTURE", true);
    }

    @Test
    public void noListenerSettingAsksForNotificationAccessThenResumeSyncs() {
        // No notification-listener setting at all: counts as not granted.
        ActivityController<bpmgpb_DashboardActivity> c = Robolectric.buildActivity(bpmgpb_DashboardActivity.class).setup();
        bpmgpb_DashboardActivity a = c.get();
        ToggleButton island = a.findViewById(R.id.enable_island1);
        // With nothing granted, the toggle starts unchecked.
        assertFalse(island.isChecked());
        a.findViewById(R.id.per_click).performClick();
        assertTrue(dialogMessage().contains("read notification permission"));
        // clickPositive also idles the main looper, so the button's work has run before next reads
        // the started intent.
        clickPositive();
        // The settings screen is opened by action, so next returns the action string rather than a
        // class name.
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", next(a));

        // After both accesses are granted, one pause/resume cycle is enough for the toggle to
        // catch up, so the screen re-reads the grants on resume.
        grant(true, true);
        c.pause().resume();
        assertTrue(island.isChecked());
    }

    @Test
    public void notificationAccessOnlyAsksForAccessibility() {
        // With notification access already granted, the dialog goes straight to accessibility.
        grant(true, false);
        ActivityController<bpmgpb_DashboardActivity> c = Robolectric.buildActivity(bpmgpb_DashboardActivity.class).setup();
        bpmgpb_DashboardActivity a = c.get();
        a.findViewById(R.id.per_click).performClick();
        assertTrue(dialogMessage().contains("accessibility service"));
        clickPositive();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, next(a));
        c.pause().resume();
        // Accessibility is still missing after the return, and the resume stores CONTROL_GESTURE
        // as false.
        assertFalse(gesture(a));
    }

    @Test
    public void bothAccessesTapFlipsIslandRowsOpenScreens() {
        grant(true, true);
        bpmgpb_DashboardActivity a = start(bpmgpb_DashboardActivity.class);
        ToggleButton island = a.findViewById(R.id.enable_island1);
        assertTrue(island.isChecked());
        // With both accesses granted, each tap flips the toggle and writes the matching
        // CONTROL_GESTURE value: on, then off, then on again.
        a.findViewById(R.id.per_click).performClick();
        assertFalse(island.isChecked());
        assertFalse(gesture(a));
        a.findViewById(R.id.per_click).performClick();
        assertTrue(island.isChecked());
        assertTrue(gesture(a));
        a.findViewById(R.id.ll_display_setting).performClick();
        assertEquals(DisplaySettingActivity.class.getName(), next(a));
        a.findViewById(R.id.ll_call_setting).performClick();
        assertEquals(bpmgpb_CallSettingActivity.class.getName(), next(a));
        a.findViewById(R.id.ll_other_setting).performClick();
        assertEquals(bpmgpb_OtherSettingActivity.class.getName(), next(a));
    }

    @Test
    public void backClosesOverIntroScreensElseExitScreenOrSheet() {
        // With the third intro screen switched on, back simply finishes and starts no other
        // screen.
        AdsConfig.mainThreeEnabled = "on";
        bpmgpb_DashboardActivity a = start(bpmgpb_DashboardActivity.class);
        a.onBackPressed();
        assertTrue(a.isFinishing());
        assertNull(next(a));

        // The statics are reset between cases inside this test, so each case starts from the
        // defaults.
        reset();
        // With the exit flag on and dialog type still "0", back opens the separate exit screen.
        AdsConfig.exitAdFlag = "on";
        a = start(bpmgpb_DashboardActivity.class);
        a.onBackPressed();
        assertEquals(bpmgpb_FinalExitActivity.class.getName(), next(a));

        // Type "1": the bottom sheet with the exit native ad, whose exit button closes the task.
        AdsConfig.exitDialogType = "1";
        // These give the native ad one id and the five text values it is filled with.
        AdsConfig.nativeIdsPrimary = new String[]{"fb"};
        NativeAd.nextFill = new String[]{"Advertiser", "Body", "Social", "Install", "Sponsored"};
        a = start(bpmgpb_DashboardActivity.class);
        a.onBackPressed();
        // Idling runs the posted ad and sheet work before anything is checked.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The sheet is shown over the dashboard, so no activity starts and the dashboard keeps
        // running until btn_exit is pressed.
        assertNull(next(a));
        assertFalse(a.isFinishing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_exit).performClick();
        assertTrue(a.isFinishing());
    }
}
