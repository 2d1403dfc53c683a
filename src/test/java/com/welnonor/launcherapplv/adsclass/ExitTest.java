/*
 * Tests bpmgpb_FinalExitActivity. open starts it, either with a "type" extra or without one. Back
 * is ignored, and yes finishes without starting anything. No sends the user back according to the
 * type: "privacy" opens the privacy screen with privacy_bool false, and "permision" opens
 * permissions. With no type, no opens an enabled intro screen, or the dashboard when none is
 * enabled.
 */
package com.welnonor.launcherapplv.adsclass;

import static com.welnonor.launcherapplv.activites.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.pesonal.adsdk.AdsConfig;
import com.welnonor.launcherapplv.R;
import com.welnonor.launcherapplv.activites.bpmgpb_DashboardActivity;
import com.welnonor.launcherapplv.activites.bpmgpb_PermissionsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExitTest {
    @Before
    public void setUp() {
        reset();
    }

    private bpmgpb_FinalExitActivity open(String type) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), bpmgpb_FinalExitActivity.class);
        // A null type leaves the extra out entirely, so the screen sees no type at all rather than
        // an empty one.
        return start(bpmgpb_FinalExitActivity.class, type == null ? i : i.putExtra("type", type));
    }

    @Test
    public void yesClosesEverythingAndBackIsIgnored() {
        bpmgpb_FinalExitActivity a = open(null);
        // A back press does not finish the screen; only its buttons leave.
        a.onBackPressed();
        assertFalse(a.isFinishing());
        a.findViewById(R.id.yes).performClick();
        assertTrue(a.isFinishing());
        assertNull(next(a));
    }

    @Test
    public void noReturnsByType() {
        bpmgpb_FinalExitActivity a = open("privacy");
        a.findViewById(R.id.no).performClick();
        Intent back = shadowOf(a).getNextStartedActivity();
        assertEquals(bpmgpb_ActivityPrivacy.class.getName(), back.getComponent().getClassName());
        // The lookup defaults to true, so the assertion passes only if false was sent explicitly.
        assertFalse(back.getBooleanExtra("privacy_bool", true));

        a = open("permision");
        a.findViewById(R.id.no).performClick();
        assertEquals(bpmgpb_PermissionsActivity.class.getName(), next(a));

        // No type extra at all (the intro screens send none): the chain, else the dashboard.
        a = open(null);
        a.findViewById(R.id.no).performClick();
        assertEquals(bpmgpb_DashboardActivity.class.getName(), next(a));
        // After reset, only the fourth intro screen is enabled, and no goes there instead of to
        // the dashboard.
        AdsConfig.mainFourEnabled = "on";
        a = open(null);
        a.findViewById(R.id.no).performClick();
        assertEquals(bpmgpb_MainActivity4.class.getName(), next(a));
    }
}
