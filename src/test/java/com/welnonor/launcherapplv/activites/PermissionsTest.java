/*
 * Tests bpmgpb_PermissionsActivity's two-step grant flow and its back press. Each allow button
 * opens a dialog, and the dialog's positive button opens the matching settings screen. On every
 * resume the screen checks the grants again: it starts nothing while one access is still missing.
 * Once both are granted, the resume opens the dashboard and finishes. Back with the exit flag on
 * opens the exit screen tagged "permision".
 */
package com.welnonor.launcherapplv.activites;

import static com.welnonor.launcherapplv.activites.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;

import com.pesonal.adsdk.AdsConfig;
import com.welnonor.launcherapplv.R;
import com.welnonor.launcherapplv.adsclass.bpmgpb_FinalExitActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PermissionsTest {
    /**
     * The ad switches are static, so each test starts from the defaults.
     */
    @Before
    public void setUp() {
        reset();
    }

    @Test
    public void asksForBothAccessesThenGoesToDashboard() {
        ActivityController<bpmgpb_PermissionsActivity> c = Robolectric.buildActivity(bpmgpb_PermissionsActivity.class).setup();
        bpmgpb_PermissionsActivity a = c.get();
        a.findViewById(R.id.allow_notification).performClick();
        assertTrue(dialogMessage().contains("read notification permission"));
        clickPositive();
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", next(a));

        // With only notification access granted, the resume starts nothing and the screen waits
        // for the second access.
        grant(true, false);
        c.pause().resume();
        assertNull(next(a));
        a.findViewById(R.id.allow_accessibility).performClick();
        clickPositive();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, next(a));

        // Once both accesses are granted, the next resume moves on without any further tap.
        grant(true, true);
        c.pause().resume();
        assertEquals(bpmgpb_DashboardActivity.class.getName(), next(a));
        assertTrue(a.isFinishing());
    }

    @Test
    public void backRunsExitFlowTaggedPermision() {
        AdsConfig.exitAdFlag = "on";
        bpmgpb_PermissionsActivity a = start(bpmgpb_PermissionsActivity.class);
        a.onBackPressed();
        Intent exit = shadowOf(a).getNextStartedActivity();
        assertEquals(bpmgpb_FinalExitActivity.class.getName(), exit.getComponent().getClassName());
        // The value is spelled "permision", and ExitTest opens the exit screen with the same
        // string, so both sides must keep this spelling.
        assertEquals("permision", exit.getStringExtra("type"));
    }
}
