/*
 * Tests the six intro screens in CHAIN, each paired with the AdsConfig field named at the same
 * index in FLAGS. screen resets the statics, switches one field on by reflection and starts the
 * chosen screen. Start opens the next enabled screen, or permissions when accesses are missing.
 * With both accesses granted and a redirect URL set, it opens the URL and then the dashboard.
 * back1 finishes when an earlier screen is on, and otherwise a back press with the exit flag runs
 * the exit screen.
 */
package com.welnonor.launcherapplv.adsclass;

import static com.welnonor.launcherapplv.activites.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.pesonal.adsdk.AdsConfig;
import com.welnonor.launcherapplv.R;
import com.welnonor.launcherapplv.activites.bpmgpb_DashboardActivity;
import com.welnonor.launcherapplv.activites.bpmgpb_PermissionsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntroTest {
    /**
     * CHAIN and FLAGS line up by index: FLAGS[i] is the switch for CHAIN[i].
     */
    static final Class<?>[] CHAIN = {bpmgpb_MainActivity2.class, bpmgpb_MainActivity3.class, bpmgpb_MainActivity4.class,
            bpmgpb_MainActivity5.class, bpmgpb_MainActivity6.class, bpmgpb_MainActivity7.class};
    static final String[] FLAGS = {"mainTwoEnabled", "mainThreeEnabled", "mainFourEnabled", "mainFiveEnabled", "mainSixEnabled", "mainSevenEnabled"};

    @Before
    public void setUp() {
        reset();
    }

    /**
     * Setting the field by name lets a loop switch on any one flag; getField needs a public field,
     * and set with a null receiver works only on a static one.
     */
    private Activity screen(int i, String flagOn) throws Exception {
        // Resetting here makes each call independent of earlier passes through the loop.
        reset();
        if (flagOn != null) AdsConfig.class.getField(flagOn).set(null, "on");
        return start((Class<Activity>) CHAIN[i]);
    }

    @Test
    public void startOpensNextEnabledScreenElsePermissionsOrDashboard() throws Exception {
        // For screens 0 to 4, only the next screen's flag is on, so start must go exactly there;
        // for example, i = 0 turns on mainThreeEnabled and expects MainActivity3.
        for (int i = 0; i < 5; i++) {
            Activity a = screen(i, FLAGS[i + 1]);
            a.findViewById(R.id.start).performClick();
            assertEquals(CHAIN[i + 1].getName(), next(a));
        }
        // The last screen has no next screen, and with no accesses granted start goes to
        // permissions.
        Activity last = screen(5, null);
        last.findViewById(R.id.start).performClick();
        assertEquals(bpmgpb_PermissionsActivity.class.getName(), next(last));

        // On the same running screen, one tap now starts two activities: the redirect URL aimed at
        // a fixed browser package first, then the dashboard, and next reads them in that order.
        grant(true, true);
        AdsConfig.startRedirectUrl = "https://example.com/start";
        last.findViewById(R.id.start).performClick();
        Intent tab = shadowOf(last).getNextStartedActivity();
        assertEquals("https://example.com/start", tab.getDataString());
        assertEquals("com.android.chrome", tab.getPackage());
        assertEquals(bpmgpb_DashboardActivity.class.getName(), next(last));
    }

    @Test
    public void backClosesWhenAnEarlierScreenIsOnElseRunsExitFlow() throws Exception {
        // Starting at 1, each pass switches on the previous screen's flag; for example, i = 1
        // turns on mainTwoEnabled, and back1 then just finishes.
        for (int i = 1; i < 6; i++) {
            Activity a = screen(i, FLAGS[i - 1]);
            a.findViewById(R.id.back1).performClick();
            assertTrue(a.isFinishing());
            assertNull(next(a));
        }
        // With only exitAdFlag on, no earlier screen is enabled, and a back press on any of the
        // six opens the exit screen.
        for (int i = 0; i < 6; i++) {
            Activity a = screen(i, "exitAdFlag");
            a.onBackPressed();
            assertEquals(bpmgpb_FinalExitActivity.class.getName(), next(a));
        }
    }

    @Test
    public void shareRatePrivacyAndWebRows() throws Exception {
        // Only url1 is set: web row 1 shows, row 2 stays hidden, and webbtn3 is expected to open
        // url1.
        AdsConfig.url1 = "https://example.com/one";
        Activity a = start(bpmgpb_MainActivity2.class);
        a.findViewById(R.id.share).performClick();
        Intent share = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.welnonor.launcherapplv"));
        a.findViewById(R.id.rate).performClick();
        assertEquals("market://details?id=com.welnonor.launcherapplv", shadowOf(a).getNextStartedActivity().getDataString());

        assertEquals(View.VISIBLE, a.findViewById(R.id.webrow1).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.webrow2).getVisibility());
        a.findViewById(R.id.webbtn3).performClick();
        assertEquals("https://example.com/one", shadowOf(a).getNextStartedActivity().getDataString());

        // screen resets the statics again, clearing url1, before the privacy row is checked; the
        // row sends privacy_bool true.
        a = screen(1, null);
        a.findViewById(R.id.lay_privacy).performClick();
        assertTrue(shadowOf(a).getNextStartedActivity().getBooleanExtra("privacy_bool", false));
    }
}
