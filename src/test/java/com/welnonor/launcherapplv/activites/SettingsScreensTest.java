/*
 * Tests the call settings, other settings and help screens. The two call toggles write to two
 * different stores: IPHONE_CALL goes into AppSettings' preferences and AUTO_CLOSE_NOTI into the
 * default ones. The other-settings rows open a share chooser, the app's store page, the privacy
 * screen with privacy_bool true, and help. Help closes from either of its two buttons.
 */
package com.welnonor.launcherapplv.activites;

import static com.welnonor.launcherapplv.activites.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;

import com.welnonor.launcherapplv.R;
import com.welnonor.launcherapplv.adsclass.bpmgpb_ActivityPrivacy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import settings.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
    @Test
    public void callTogglesWriteTheirStores() {
        bpmgpb_CallSettingActivity a = start(bpmgpb_CallSettingActivity.class);
        a.findViewById(R.id.toggle_hide_iphone_call).performClick();
        a.findViewById(R.id.toggle_auto_close_noti).performClick();
        // Toggles on the same screen write to different stores, so each one is read from its own
        // store.
        assertTrue(new AppSettings(a).preferences.getBoolean("IPHONE_CALL", false));
        assertTrue(PreferenceManager.getDefaultSharedPreferences(a).getBoolean("AUTO_CLOSE_NOTI", false));
        a.findViewById(R.id.backBtn).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void otherSettingsShareRatePrivacyHelp() {
        bpmgpb_OtherSettingActivity a = start(bpmgpb_OtherSettingActivity.class);
        a.findViewById(R.id.share_rl).performClick();
        // The share row starts a chooser; the real send intent is nested inside it under
        // EXTRA_INTENT.
        Intent share = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.welnonor.launcherapplv"));
        a.findViewById(R.id.rateus_rl).performClick();
        // Rate opens a market: URI for the app's own package id.
        assertEquals("market://details?id=com.welnonor.launcherapplv", shadowOf(a).getNextStartedActivity().getDataString());
        a.findViewById(R.id.privacy_rl).performClick();
        Intent privacy = shadowOf(a).getNextStartedActivity();
        assertEquals(bpmgpb_ActivityPrivacy.class.getName(), privacy.getComponent().getClassName());
        // From here privacy_bool is true; when the exit screen sends the user back, it passes
        // false.
        assertTrue(privacy.getBooleanExtra("privacy_bool", false));
        a.findViewById(R.id.help_rl).performClick();
        assertEquals(HelpActivity.class.getName(), next(a));
    }

    @Test
    public void helpOkAndBackBothClose() {
        HelpActivity a = start(HelpActivity.class);
        a.findViewById(R.id.ok_btn).performClick();
        assertTrue(a.isFinishing());
        // A new instance is needed because the first one is already finishing.
        a = start(HelpActivity.class);
        a.findViewById(R.id.backBtn).performClick();
        assertTrue(a.isFinishing());
    }
}
