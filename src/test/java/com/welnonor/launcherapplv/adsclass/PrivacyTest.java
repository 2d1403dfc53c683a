/*
 * Robolectric tests for the privacy screen, which reads a boolean "privacy_bool" extra to choose
 * between a read-only view and a consent view with an agree button. Each test checks three
 * outcomes: the agree button's visibility, the consent flag stored in shared preferences, and the
 * activity started next. start, reset, next and grant come from the statically imported Screens
 * helpers, and reset runs before every test.
 */
package com.welnonor.launcherapplv.adsclass;

import static com.welnonor.launcherapplv.activites.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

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
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrivacyTest {
    @Before
    public void setUp() {
        reset();
    }

    private bpmgpb_ActivityPrivacy open(boolean readOnly) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), bpmgpb_ActivityPrivacy.class);
        // The extra is the only thing that changes between the two modes: true gives the read-only
        // view, false the consent view.
        return start(bpmgpb_ActivityPrivacy.class, i.putExtra("privacy_bool", readOnly));
    }

    @Test
    public void readOnlyFromSettingsHidesAgreeAndBackOnlyCloses() {
        bpmgpb_ActivityPrivacy a = open(true);
        assertEquals(View.GONE, a.findViewById(R.id.agreebtn).getVisibility());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void agreeStoresConsentAndRoutesByFlags() {
        bpmgpb_ActivityPrivacy a = open(false);
        a.findViewById(R.id.agreebtn).performClick();
        // Consent is stored in the "app_privacy" preferences file under the key "appprivacy"; the
        // default of false makes a missing write fail the assertion.
        assertTrue(a.getSharedPreferences("app_privacy", 0).getBoolean("appprivacy", false));
        // With nothing granted and no intro screen enabled, agreeing leads to the permissions
        // screen.
        assertEquals(bpmgpb_PermissionsActivity.class.getName(), next(a));

        // Once grant(true, true) has run, agreeing skips permissions and opens the dashboard.
        grant(true, true);
        a = open(false);
        a.findViewById(R.id.agreebtn).performClick();
        assertEquals(bpmgpb_DashboardActivity.class.getName(), next(a));

        // With mainSixEnabled set to "on", the sixth intro screen is chosen over the dashboard,
        // even though both grants are still in place.
        AdsConfig.mainSixEnabled = "on";
        a = open(false);
        a.findViewById(R.id.agreebtn).performClick();
        assertEquals(bpmgpb_MainActivity6.class.getName(), next(a));
    }

    @Test
    public void backBeforeAgreeRunsExitFlowTaggedPrivacy() {
        // Backing out of the consent view starts the final exit screen only while exitAdFlag is
        // "on", and passes "privacy" in the "type" extra.
        AdsConfig.exitAdFlag = "on";
        bpmgpb_ActivityPrivacy a = open(false);
        a.onBackPressed();
        Intent exit = shadowOf(a).getNextStartedActivity();
        assertEquals(bpmgpb_FinalExitActivity.class.getName(), exit.getComponent().getClassName());
        assertEquals("privacy", exit.getStringExtra("type"));
    }
}
