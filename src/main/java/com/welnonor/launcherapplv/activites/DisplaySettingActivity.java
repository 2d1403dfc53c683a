/*
 * Settings screen that loads native, banner and interstitial ads, then puts each stored value into
 * its control and sets listeners that write changes back to shared preferences. Toggle, camera
 * count and camera position changes go through AdsConfig.showInterstitialAd and are saved only in
 * the callback it is given. The tile color picker is likewise only shown from such a callback,
 * while the position, height and width steppers save at once. Each control is filled before its
 * listener is set, so the first setChecked calls neither start an ad nor write anything. The
 * activity field and the OverlayPrefs settings are both set in onCreate and shared by every
 * listener.
 */
package com.welnonor.launcherapplv.activites;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import prefs.AccessibilityPrefs;

import com.welnonor.launcherapplv.R;
import com.pesonal.adsdk.AdsConfig;
import com.skydoves.colorpickerview.ColorPickerDialog;
import com.skydoves.colorpickerview.flag.BubbleFlag;
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;

import androidx.appcompat.app.AppCompatActivity;

import overlay.OverlayPrefs;

public class DisplaySettingActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Kept as a field only for the lock-screen toggle; the other two toggles are locals.
     */
    public ToggleButton showOnLockToggle;
    public OverlayPrefs settings;
    /**
     * Self-reference set to this in onCreate; onBackPressed, the listeners and onClick hand it to
     * AdsConfig, so onCreate must have run before any of them.
     */
    public DisplaySettingActivity activity;

    @Override
    public final void onBackPressed() {
        // finish is passed in as the callback, so the screen closes only when the back-ad flow
        // calls it, not right away.
        AdsConfig.getInstance(activity).showBackInterstitial(activity, this::finish, AdsConfig.backAdMode);

    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_setting);
        activity = this;
        // Each ad call takes the first entry of four parallel id arrays, from primary to
        // quaternary.
        AdsConfig.getInstance(this).showNativeAd(findViewById(R.id.native_container),
                AdsConfig.nativeIdsPrimary[0], AdsConfig.nativeIdsSecondary[0],
                AdsConfig.nativeIdsTertiary[0],
                AdsConfig.nativeIdsQuaternary[0]);
        AdsConfig.getInstance(this).showBannerAd(findViewById(R.id.banner_container),
                AdsConfig.bannerIdsPrimary[0], AdsConfig.bannerIdsSecondary[0], AdsConfig.bannerIdsTertiary[0], AdsConfig.bannerIdsQuaternary[0]);

        AdsConfig.getInstance(this).loadInterstitialAd(this,
                AdsConfig.interstitialIdsPrimary[0], AdsConfig.interstitialIdsSecondary[0],
                AdsConfig.interstitialIdsTertiary[0],
                AdsConfig.interstitialIdsQuaternary[0]);
        // Created before the tile color, camera and stepper values below are read, all of which go
        // through it.
        settings = new OverlayPrefs(activity);

        ImageView backBtn = findViewById(R.id.backBtn);
        backBtn.setOnClickListener(view -> onBackPressed());
        findViewById(R.id.cv_tile_color).setOnClickListener(this);

        // Each setting change is saved once the interstitial ad flow has finished
        showOnLockToggle = findViewById(R.id.toggle_show_on_lock);
        // Filled before the listener is attached, so this setChecked neither starts an ad nor
        // writes the key.
        showOnLockToggle.setChecked(AccessibilityPrefs.isShowOnLock(this));
        // isChecked is captured when the toggle changes; the write to SHOW_IN_LOCK in the default
        // shared preferences happens only when the callback runs.
        showOnLockToggle.setOnCheckedChangeListener((compoundButton, isChecked) ->
                AdsConfig.getInstance(activity).showInterstitialAd(activity,
                        () -> PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("SHOW_IN_LOCK", isChecked).apply(), AdsConfig.clickAdCount));

        ToggleButton hideInFullScreen = findViewById(R.id.toggle_hide_in_full_screen);
        hideInFullScreen.setChecked(AccessibilityPrefs.isShowInFullScreen(this));
        hideInFullScreen.setOnCheckedChangeListener((compoundButton, isChecked) ->
                AdsConfig.getInstance(activity).showInterstitialAd(activity,
                        () -> PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("SHOW_IN_FULL_SCREEN", isChecked).apply(), AdsConfig.clickAdCount));

        ToggleButton hideInLandScreen = findViewById(R.id.toggle_hide_in_land_screen);
        hideInLandScreen.setChecked(AccessibilityPrefs.isShowInLand(this));
        hideInLandScreen.setOnCheckedChangeListener((compoundButton, isChecked) ->
                AdsConfig.getInstance(activity).showInterstitialAd(activity, () -> PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("SHOW_IN_LAND", isChecked).apply(), AdsConfig.clickAdCount));

        ImageView iv_tile_color = findViewById(R.id.iv_tile_color);

        iv_tile_color.setColorFilter(settings.getTileColor());

        // Defaults to 1 when unset. Only 0 to 3 pre-select a button; any other stored value
        // leaves the group unchecked.
        int caCount = settings.preferences.getInt("CAM_COUNT", 1);

        // These checks run before the group listener is attached below, so restoring the stored
        // count neither shows an ad nor saves it again.
        if (caCount == 0)
            ((RadioButton) findViewById(R.id.zero_camera)).setChecked(true);
        if (caCount == 1)
            ((RadioButton) findViewById(R.id.one_camera)).setChecked(true);
        if (caCount == 2)
            ((RadioButton) findViewById(R.id.two_camera)).setChecked(true);
        if (caCount == 3)
            ((RadioButton) findViewById(R.id.three_camera)).setChecked(true);

        ((RadioGroup) findViewById(R.id.cam_count_group)).setOnCheckedChangeListener((radioGroup, i) -> {
            // i is the id of the newly checked button; the callback maps it back to the same 0 to
            // 3 used above, and an id matching none of the four saves nothing.
            AdsConfig.getInstance(activity).showInterstitialAd(activity
                    ,
                    () -> {
                        if (i == R.id.zero_camera)
                            settings.setCameraCount(0);
                        if (i == R.id.one_camera)
                            settings.setCameraCount(1);
                        if (i == R.id.two_camera)
                            settings.setCameraCount(2);
                        if (i == R.id.three_camera)
                            settings.setCameraCount(3);
                    }, AdsConfig.clickAdCount);

        });

        // Defaults to 2, the center button; 1 is left and 3 is right, and any other stored value
        // leaves the group unchecked. Buttons are again checked before the listener is set.
        int caPos = settings.preferences.getInt("CAM_POS", 2);
        if (caPos == 1)
            ((RadioButton) findViewById(R.id.left_camera)).setChecked(true);
        if (caPos == 2)
            ((RadioButton) findViewById(R.id.center_camera)).setChecked(true);
        if (caPos == 3)
            ((RadioButton) findViewById(R.id.right_camera)).setChecked(true);

        ((RadioGroup) findViewById(R.id.cam_pos_group)).setOnCheckedChangeListener((radioGroup, i) -> 
                AdsConfig.getInstance(activity).showInterstitialAd(activity
                        ,
                        () -> {
                            if (i == R.id.left_camera)
                                settings.setCameraPosition(1);
                            if (i == R.id.center_camera)
                                settings.setCameraPosition(2);
                            if (i == R.id.right_camera)
                                settings.setCameraPosition(3);
                        }, AdsConfig.clickAdCount)
        );
        ((TextView) findViewById(R.id.y_pos_text)).setText("" + settings.getYPosition());

        // The steppers read the current number back from the label, not from preferences, and save
        // right away with no ad. Plus stops at 20: from 19 it saves 20, from 20 nothing changes.
        findViewById(R.id.y_plus_btn).setOnClickListener(view -> {
            TextView pos = findViewById(R.id.y_pos_text);
            // Relies on the label holding a plain integer, as set from settings.getYPosition()
            // above.
            int yPos = Integer.parseInt(pos.getText().toString());
            if (yPos < 20) {
                yPos++;
                pos.setText("" + yPos);
                settings.preferences.edit().putInt("Y_POS", yPos).apply();
            }
        });

        findViewById(R.id.y_minus_btn).setOnClickListener(view -> {
            TextView pos = findViewById(R.id.y_pos_text);
            int yPos = Integer.parseInt(pos.getText().toString());
            // The lowest reachable value is 0: from 1 it saves 0, and from 0 the check fails and
            // nothing is written.
            if (yPos >= 1) {
                yPos--;
                pos.setText("" + yPos);
                settings.preferences.edit().putInt("Y_POS", yPos).apply();
            }
        });

        ((TextView) findViewById(R.id.y_height_text)).setText("" + settings.getHeight());

        findViewById(R.id.y_height_plus_btn).setOnClickListener(view -> {
            TextView pos = findViewById(R.id.y_height_text);
            int yPos = Integer.parseInt(pos.getText().toString());
            // Height runs from 24 to 40: plus stops once the value reaches 40.
            if (yPos < 40) {
                yPos++;
                pos.setText("" + yPos);
                settings.preferences.edit().putInt("Y_HEIGHT", yPos).apply();
            }
        });

        findViewById(R.id.y_height_minus_btn).setOnClickListener(view -> {
            TextView pos = findViewById(R.id.y_height_text);
            int yPos = Integer.parseInt(pos.getText().toString());
            // Minus needs at least 25, so 25 steps down to 24 and 24 stays put.
            if (yPos >= 25) {
                yPos--;
                pos.setText("" + yPos);
                settings.preferences.edit().putInt("Y_HEIGHT", yPos).apply();
            }
        });

        ((TextView) findViewById(R.id.y_width_text)).setText("" + settings.getWidth());

        findViewById(R.id.y_width_minus_btn).setOnClickListener(view -> {
            TextView pos = findViewById(R.id.y_width_text);
            int yPos = Integer.parseInt(pos.getText().toString());
            // Width moves in steps of 5. Minus needs at least 100, so 100 becomes 95 and 95 stays;
            // an off-step value such as 102 goes down to 97.
            if (yPos >= 100) {
                yPos -= 5;
                pos.setText("" + yPos);
                settings.preferences.edit().putInt("Y_WIDTH", yPos).apply();
            }
        });

        findViewById(R.id.y_width_plus_btn).setOnClickListener(view -> {
            TextView pos = findViewById(R.id.y_width_text);
            int yPos = Integer.parseInt(pos.getText().toString());
            // Plus runs while the value is below 300, so 295 becomes 300 and then stops, while 298
            // would become 303.
            if (yPos < 300) {
                yPos += 5;
                pos.setText("" + yPos);
                settings.preferences.edit().putInt("Y_WIDTH", yPos).apply();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only cv_tile_color is registered with this listener, so any other id matches no case and
        // does nothing.
        switch (view.getId()) {
            case R.id.cv_tile_color:
                ColorPickerDialog.Builder builder = new ColorPickerDialog.Builder(this);
                builder.setTitle("Pick tiles color");
                // The cast picks the setPositiveButton overload that takes the library's
                // ColorEnvelopeListener. On confirm, the swatch is tinted and the chosen color is
                // saved under default_color in the default shared preferences.
                builder.setPositiveButton(getString(R.string.confirm), (ColorEnvelopeListener) (colorEnvelope, fromUser) -> {
                    ((ImageView) findViewById(R.id.iv_tile_color)).setColorFilter(colorEnvelope.getColor());
                    PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("default_color", colorEnvelope.getColor()).apply();
                });
                // Cancel only dismisses the dialog, leaving the swatch and the stored color
                // unchanged.
                builder.setNegativeButton(getString(R.string.cancel), new DismissClickListener());
                // The builder is fully set up here; DialogShowCallback later only calls show() on
                // it.
                builder.getColorPickerView().setFlagView(new BubbleFlag(this));
                // The color picker is shown after the interstitial ad flow
                AdsConfig.getInstance(activity).showInterstitialAd(activity, new DialogShowCallback(builder), AdsConfig.clickAdCount);
                break;
        }
    }

}
