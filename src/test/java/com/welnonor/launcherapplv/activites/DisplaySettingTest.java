/*
 * Tests how DisplaySettingActivity writes its preferences. Toggles store booleans and radio
 * buttons store ints. The three steppers move Y_POS, Y_HEIGHT and Y_WIDTH in steps of 1, 1 and 5
 * and stop at their bounds. The colour picker dialog stores the chosen tile colour. Values are
 * seeded into the default preferences before a screen starts, and the screen is read back through
 * its text views.
 */
package com.welnonor.launcherapplv.activites;

import static com.welnonor.launcherapplv.activites.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.skydoves.colorpickerview.ColorPickerView;
import com.welnonor.launcherapplv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DisplaySettingTest {
    /**
     * These are the application's default preferences, the store the activity reads and writes, so
     * seeding and assertions both go through it.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    /**
     * Clicks each id in argument order.
     */
    private void click(DisplaySettingActivity a, int... ids) {
        for (int id : ids) a.findViewById(id).performClick();
    }

    @Test
    public void togglesAndRadiosWriteTheirKeys() {
        DisplaySettingActivity a = start(DisplaySettingActivity.class);
        // Each toggle starts off, so a single click must store true under its key.
        click(a, R.id.toggle_show_on_lock, R.id.toggle_hide_in_full_screen, R.id.toggle_hide_in_land_screen);
        assertTrue(prefs.getBoolean("SHOW_IN_LOCK", false));
        assertTrue(prefs.getBoolean("SHOW_IN_FULL_SCREEN", false));
        assertTrue(prefs.getBoolean("SHOW_IN_LAND", false));
        // Two radios from different groups: zero_camera stores CAM_COUNT 0 and left_camera stores
        // CAM_POS 1; the -1 defaults show that both keys were actually written.
        click(a, R.id.zero_camera, R.id.left_camera);
        assertEquals(0, prefs.getInt("CAM_COUNT", -1));
        assertEquals(1, prefs.getInt("CAM_POS", -1));
    }

    @Test
    public void steppersStopAtTheirBounds() {
        // The values are seeded before start so the screen loads them: 20, 40 and 300, which the
        // plus clicks below show to be the upper bounds.
        prefs.edit().putInt("Y_POS", 20).putInt("Y_HEIGHT", 40).putInt("Y_WIDTH", 300).apply();
        DisplaySettingActivity a = start(DisplaySettingActivity.class);
        // Plus at the upper bounds changes nothing, so the text stays "20 40 300".
        click(a, R.id.y_plus_btn, R.id.y_height_plus_btn, R.id.y_width_plus_btn);
        assertEquals("20 40 300", text(a));
        // Minus steps by 1, 1 and 5: 20 becomes 19, 40 becomes 39 and 300 becomes 295, and the new
        // width is also stored.
        click(a, R.id.y_minus_btn, R.id.y_height_minus_btn, R.id.y_width_minus_btn);
        assertEquals("19 39 295", text(a));
        assertEquals(295, prefs.getInt("Y_WIDTH", 0));

        // 0, 24 and 95 are the lower bounds: minus leaves them alone, and plus then gives 1, 25
        // and 100 (95 + 5).
        prefs.edit().putInt("Y_POS", 0).putInt("Y_HEIGHT", 24).putInt("Y_WIDTH", 95).apply();
        a = start(DisplaySettingActivity.class);
        click(a, R.id.y_minus_btn, R.id.y_height_minus_btn, R.id.y_width_minus_btn);
        assertEquals("0 24 95", text(a));
        click(a, R.id.y_plus_btn, R.id.y_height_plus_btn, R.id.y_width_plus_btn);
        assertEquals("1 25 100", text(a));
    }

    /**
     * Joining the three texts with spaces lets one assertion cover all three steppers.
     */
    private String text(DisplaySettingActivity a) {
        return ((TextView) a.findViewById(R.id.y_pos_text)).getText() + " " + ((TextView) a.findViewById(R.id.y_height_text)).getText()
                + " " + ((TextView) a.findViewById(R.id.y_width_text)).getText();
    }

    @Test
    public void pickedTileColourIsStored() throws Exception {
        DisplaySettingActivity a = start(DisplaySettingActivity.class);
        click(a, R.id.cv_tile_color);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // Runs the dialog's posted work before the picker view inside it is used.
        shadowOf(Looper.getMainLooper()).idle();
        ((ColorPickerView) picker.findViewById(com.skydoves.colorpickerview.R.id.colorPickerView)).selectByHsvColor(Color.RED);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs anything the positive button posted before the stored colour is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.RED, prefs.getInt("default_color", 0));
    }
}
