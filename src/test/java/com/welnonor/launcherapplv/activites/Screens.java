/*
 * Shared set-up and inspection helpers for the screen tests in this package and in adsclass. reset
 * turns the AdsConfig switches off and clears the exit settings, URLs and ad fill. grant writes
 * the secure settings the screens check for notification and accessibility access. start drives an
 * activity to the resumed state. next, dialogMessage and clickPositive read what a screen did, or
 * act on its dialog. All of this state is static, so tests call reset before each case.
 */
package com.welnonor.launcherapplv.activites;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.pesonal.adsdk.AdsConfig;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** Screen tests' set-up: ad switches at their defaults, granted accesses, started screens. */
public final class Screens {
    public static void reset() {
        // The chained assignment gives each of the six intro switches the value "off".
        AdsConfig.mainTwoEnabled = AdsConfig.mainThreeEnabled = AdsConfig.mainFourEnabled = "off";
        AdsConfig.mainFiveEnabled = AdsConfig.mainSixEnabled = AdsConfig.mainSevenEnabled = "off";
        AdsConfig.exitAdFlag = "off";
        AdsConfig.exitDialogType = "0";
        AdsConfig.url1 = AdsConfig.url2 = AdsConfig.url3 = AdsConfig.url10 = AdsConfig.url11 = "";
        AdsConfig.startRedirectUrl = "";
        AdsConfig.nativeIdsPrimary = new String[]{""};
        com.facebook.ads.NativeAd.nextFill = null;
    }

    /**
     * One call sets both accesses: each flag either writes its service's full component name into
     * the matching secure setting or clears that setting.
     */
    public static void grant(boolean notifications, boolean accessibility) {
        android.content.ContentResolver r = RuntimeEnvironment.getApplication().getContentResolver();
        // Component names take the form package/class, so only the service's simple name is
        // appended to this prefix.
        String pkg = "com.welnonor.launcherapplv/com.welnonor.launcherapplv.services.";
        Settings.Secure.putString(r, "enabled_notification_listeners", notifications ? pkg + "bpmgpb_NotificationService" : "");
        Settings.Secure.putString(r, "enabled_accessibility_services", accessibility ? pkg + "bpmgpb_MAccessibilityService" : "");
    }

    /**
     * setup drives the activity through create, start and resume, so its views and click handlers
     * are ready when it is returned.
     */
    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    public static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** The last screen (or action) a started, or null. */
    public static String next(Activity a) {
        // getNextStartedActivity takes the intent off the queue, so repeated calls return later
        // starts in order, and null means nothing more was started.
        Intent i = Shadows.shadowOf(a).getNextStartedActivity();
        // An intent with a component gives its class name; one aimed at an action, such as a
        // settings screen, gives the action; no intent gives null.
        return i == null ? null : i.getComponent() == null ? i.getAction() : i.getComponent().getClassName();
    }

    public static String dialogMessage() {
        // This relies on the latest dialog having a TextView with android.R.id.message, as an
        // AlertDialog does.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    public static void clickPositive() {
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        // Idling after the click runs anything the button posted to the main looper before the
        // test reads the result.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}
