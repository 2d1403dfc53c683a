/*
 * Drives the launcher's dashboard screen: it shows native, banner and interstitial ads, and it
 * routes each settings tile to its own screen behind an interstitial. It also gates the island
 * feature behind two permissions: notification-listener access and the accessibility flag kept by
 * AccessibilityPrefs. The per_click button walks the user through whichever permission is missing,
 * using a consent dialog and the system settings screen. The field awaitingPermissionReturn
 * carries state across that trip, so that onResume can match islandToggle to what was granted.
 * Back presses run one of three exit paths, chosen from string flags held in AdsConfig.
 */
package com.welnonor.launcherapplv.activites;

import android.app.ActivityOptions;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.AlertDialog;

import com.welnonor.launcherapplv.R;
import com.welnonor.launcherapplv.adsclass.bpmgpb_FinalExitActivity;
import com.welnonor.launcherapplv.adsclass.bpmgpb_SplashActivity;
import com.welnonor.launcherapplv.services.bpmgpb_MAccessibilityService;
import com.welnonor.launcherapplv.services.bpmgpb_NotificationService;
import com.pesonal.adsdk.AdsConfig;

import prefs.AccessibilityPrefs;

import androidx.appcompat.app.AppCompatActivity;

public class bpmgpb_DashboardActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Index into each AdsConfig ad-id array, so every ad request on this screen uses the first
     * entry of the primary, secondary, tertiary and quaternary lists.
     */
    public static final int zero =0;
    public LinearLayout displaySettingLayout, callSettingLayout,otherSettingLayout;
    public ToggleButton islandToggle;
    /**
     * Self reference used as the Context inside anonymous listeners and lambdas. It is assigned in
     * onCreate before any listener that reads it is registered.
     */
    public bpmgpb_DashboardActivity dashboard;
    /**
     * Set when a consent dialog sends the user to system settings, and cleared by onResume after
     * it has re-checked both permissions.
     */
    public Boolean awaitingPermissionReturn = false;





    @Override
    public void onClick(View view) {
        // Each tile first shows the interstitial loaded in onCreate and opens its settings screen
        // only from the finish callback, so navigation waits until the ad is done.
        switch (view.getId()) {

            case R.id.ll_display_setting:
                AdsConfig.getInstance(dashboard).showInterstitialAd(bpmgpb_DashboardActivity.this, () -> startActivity(new Intent(dashboard, DisplaySettingActivity.class)),AdsConfig.interstitialId);
                break;
            case R.id.ll_call_setting:
                AdsConfig.getInstance(dashboard).showInterstitialAd(bpmgpb_DashboardActivity.this, () -> startActivity(new Intent(dashboard, bpmgpb_CallSettingActivity.class)),AdsConfig.interstitialId);

                break;
            case R.id.ll_other_setting:
                AdsConfig.getInstance(dashboard).showInterstitialAd(bpmgpb_DashboardActivity.this, () -> startActivity(new Intent(dashboard, bpmgpb_OtherSettingActivity.class)),AdsConfig.interstitialId);
                break;

        }
    }


    /**
     * Loads the ads and sets the toggle's first state from the permission checks. It then wires
     * the permission button and the three settings tiles.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        dashboard = bpmgpb_DashboardActivity.this;

        AdsConfig.getInstance(this).showNativeAd((ViewGroup) findViewById(R.id.native_container),AdsConfig.nativeIdsPrimary[zero],AdsConfig.nativeIdsSecondary[zero],AdsConfig.nativeIdsTertiary[zero], AdsConfig.nativeIdsQuaternary[zero]);
        AdsConfig.getInstance(this).showBannerAd((ViewGroup) findViewById(R.id.banner_container),AdsConfig.bannerIdsPrimary[zero],AdsConfig.bannerIdsSecondary[zero],AdsConfig.bannerIdsTertiary[zero], AdsConfig.bannerIdsQuaternary[zero]);
        // Preloads the interstitial that onClick and per_click later show through
        // AdsConfig.interstitialId.
        AdsConfig.getInstance(this).loadInterstitialAd(this, AdsConfig.interstitialIdsPrimary[zero],AdsConfig.interstitialIdsSecondary[zero],AdsConfig.interstitialIdsTertiary[zero],AdsConfig.interstitialIdsQuaternary[zero]);
        islandToggle = findViewById(R.id.enable_island1);
        // Read once here for the initial toggle state. The click handler reads it again, because
        // the value can change while the screen is open.
        boolean accessibilityGranted = AccessibilityPrefs.isAccessibilityEnabled(dashboard);

        // Reset the "deletefrombar" flag on entry
        SharedPreferences prefs = getSharedPreferences("com.welnonor.launcherapplv", MODE_PRIVATE);
        // The flag is written with apply(), so the write is asynchronous, but later reads in this
        // process see the new value at once.
        prefs.edit().putBoolean("deletefrombar", false).apply();

        // Toggle is on only when both permissions are granted and the control gesture setting is enabled
        if (accessibilityGranted && isNotificationListenerEnabled(dashboard) &&
                PreferenceManager.getDefaultSharedPreferences(this).getBoolean("CONTROL_GESTURE", true)) {
            islandToggle.setChecked(true);
        } else {
            islandToggle.setChecked(false);
        }

        // Every press first plays an interstitial. The permission logic runs in onFinish, checking
        // the notification listener first and accessibility second, so a user lacking both sees
        // only the notification dialog on this press.
        findViewById(R.id.per_click).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                AdsConfig.getInstance(dashboard).showInterstitialAd(bpmgpb_DashboardActivity.this, new AdsConfig.AdFinishCallback() {
                    @Override
                    public void onFinish() {
                        if (!isNotificationListenerEnabled(dashboard)) {
                            AlertDialog.Builder b=new AlertDialog.Builder(dashboard);
                            b.setTitle("Notification Permission Disclosure & Consent")
                                    .setMessage("You need to allow this app read notification permission to show media controls or notifications on Dynamic island view.\n" +
                                            "\n" +
                                            "1- This application do not collect or share any user data.\n" +
                                            "\n" +
                                            "2- This application do not store any sort of user data.")
                                    .setIcon(R.drawable.alert)
                                    .setPositiveButton("Agree", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            try {
                                                Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                                                Bundle b = new Bundle();
                                                // Component string in package/class form naming the
                                                // notification service. It is put both as a direct
                                                // extra and inside a nested Bundle under the
                                                // settings fragment-args keys.
                                                String s1 = (getPackageName() + "/" + bpmgpb_NotificationService.class.getName());
                                                b.putString(":settings:fragment_args_key", s1);
                                                intent.putExtra(":settings:fragment_args_key", s1);
                                                intent.putExtra(":settings:show_fragment_args", b);

                                                startActivity(intent, ActivityOptions.makeCustomAnimation(dashboard, R.anim.fade_in, R.anim.fade_out).toBundle());
                                                // Set only after startActivity returns. If no
                                                // activity handles the intent, the catch shows a
                                                // toast and onResume does no reconciling.
                                                awaitingPermissionReturn = true;

                                            } catch (Exception e) {
                                                Toast.makeText(dashboard, "Notification service activity not found.\nPlease grant permission manually", Toast.LENGTH_LONG).show();
                                            }
                                        }
                                    })
                                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });

                            b.show();
                        } else {
                            // With both permissions granted, a press flips the stored
                            // accessibility flag and the toggle together. For example, a checked
                            // toggle becomes unchecked and the flag becomes false.
                            if (AccessibilityPrefs.isAccessibilityEnabled(dashboard)) {
                                if(islandToggle.isChecked()) {
                                    AccessibilityPrefs.setAccessibilityEnabled(dashboard, false);
                                    islandToggle.setChecked(false);
                                }
                                else {
                                    AccessibilityPrefs.setAccessibilityEnabled(dashboard, true);
                                    islandToggle.setChecked(true);
                                }
                            } else {
                                androidx.appcompat.app.AlertDialog.Builder b = new androidx.appcompat.app.AlertDialog.Builder(dashboard);
                                // Not cancelable, so the user must pick Agree or Cancel to leave
                                // this dialog.
                                b.setCancelable(false)
                                        .setTitle("Accessibility Permission Disclosure & Consent")
                                        .setMessage("This app needs to be activated in accessibility service to show dynamic island view on top of mobile screen.\n" +
                                                "\n" +
                                                "1- This application do not collect or share any user data.\n" +
                                                "\n" +
                                                "2- This application do not store any sort of user data.")
                                        .setIcon(R.drawable.alert)
                                        .setPositiveButton("Agree", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                // Set before the settings screen opens, so the
                                                // return to this activity triggers the check in
                                                // onResume.
                                                awaitingPermissionReturn = true;
                                                // Tries a vendor-specific accessibility action
                                                // first. resolveActivity returns null when no
                                                // installed activity handles it, and the code then
                                                // falls back to the standard accessibility settings
                                                // action.
                                                Intent intent = new Intent("com.samsung.accessibility.installed_service");
                                                if (intent.resolveActivity(dashboard.getPackageManager()) == null) {
                                                    intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
                                                }
                                                Bundle b = new Bundle();
                                                String s1 = (getPackageName() + "/" + bpmgpb_MAccessibilityService.class.getName());
                                                b.putString(":settings:fragment_args_key", s1);
                                                intent.putExtra(":settings:fragment_args_key", s1);
                                                intent.putExtra(":settings:show_fragment_args", b);

                                                startActivity(intent, ActivityOptions.makeCustomAnimation(dashboard, R.anim.fade_in, R.anim.fade_out).toBundle());
                                            }
                                        })
                                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });

                                AlertDialog dialogInner = b.create();
                                dialogInner.show();
                            }
                        }
                    }
                }, AdsConfig.interstitialId);

            }
        });

        islandToggle.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Toggle changes are handled through the per_click button
        });
        // The three tiles share this activity's onClick, which dispatches on the view id.
        displaySettingLayout=(LinearLayout)findViewById(R.id.ll_display_setting);
        callSettingLayout=(LinearLayout)findViewById(R.id.ll_call_setting);
        otherSettingLayout=(LinearLayout)findViewById(R.id.ll_other_setting);
        displaySettingLayout.setOnClickListener(this);
        callSettingLayout.setOnClickListener(this);
        otherSettingLayout.setOnClickListener(this);
    }
    /**
     * Reads the secure setting that lists enabled notification listeners and does a plain
     * substring test for this package name. If the setting is absent, getString yields null and
     * contains throws; the catch turns that, like any other exception, into false.
     */
    public final boolean isNotificationListenerEnabled(Context context) {
        try {
            String enabledNotificationListeners = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
            return enabledNotificationListeners.contains(context.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
    /**
     * The first branch runs if any one of the six main flags equals "on". It shows the back
     * interstitial and finishes only once that ad's callback runs.
     */
    @Override
    public final void onBackPressed () {

        if(AdsConfig.mainTwoEnabled.equals("on")||AdsConfig.mainThreeEnabled.equals("on")||AdsConfig.mainFourEnabled.equals("on")||AdsConfig.mainFiveEnabled.equals("on")||AdsConfig.mainSixEnabled.equals("on")||AdsConfig.mainSevenEnabled.equals("on")){
            AdsConfig.getInstance(dashboard).showBackInterstitial(dashboard, new AdsConfig.AdFinishCallback() {
                @Override
                public void onFinish() {
                    finish();
                }
            },AdsConfig.backAdMode);
        }else{
            // Reached only when all six main flags are off. exitAdFlag then decides whether an
            // exit ad is shown at all, and exitDialogType "1" picks the in-place bottom dialog
            // over a separate exit activity.
            if(AdsConfig.exitAdFlag.equals("on")){
                if(AdsConfig.exitDialogType.equals("1")) {
                    AdsConfig.getInstance(dashboard).showExitAd(() -> {
                        // The dialog is built inside the exit-ad callback, so it appears only
                        // after the ad finishes. It does not finish the activity itself.
                        final Dialog dialog = new Dialog(this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.bottom_exit_layout);
                        AdsConfig.getInstance(dashboard).showExitNativeAd((ViewGroup) dialog.findViewById(R.id.native_exit_container),AdsConfig.nativeIdsPrimary[zero],AdsConfig.nativeIdsSecondary[zero],AdsConfig.nativeIdsTertiary[zero], AdsConfig.nativeIdsQuaternary[zero]);
                        dialog.setCancelable(true);
                        dialog.show();
                        // Window sizing follows show(): full width, content height, a transparent
                        // background and bottom gravity, so the dialog sits as a strip along the
                        // bottom of the screen.
                        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.getWindow().setGravity(Gravity.BOTTOM);
                    });
                }else{
                    AdsConfig.getInstance(dashboard).showExitAd(() -> {
                        // In this path the activity finishes right after starting the final exit
                        // screen, so back from there does not return to the dashboard.
                        Intent i = new Intent(dashboard, bpmgpb_FinalExitActivity.class);
                        startActivity(i);
                        finish();
                    });
                }
            }else{


                // With exit ads off, every activity in this task is finished before the splash
                // class's static stopVpnAndExit is called.
                finishAffinity();
                bpmgpb_SplashActivity.stopVpnAndExit();

            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Only a return from a permission screen opened here re-syncs the state. The toggle and
        // the stored flag are set together, to true only when both the notification listener and
        // the accessibility flag are on, and to false otherwise.
        if (awaitingPermissionReturn) {
            if(isNotificationListenerEnabled(dashboard)&&AccessibilityPrefs.isAccessibilityEnabled(dashboard)){
                islandToggle.setChecked(true);
                AccessibilityPrefs.setAccessibilityEnabled(dashboard, true);
            }
            else {
                islandToggle.setChecked(false);
                AccessibilityPrefs.setAccessibilityEnabled(dashboard, false);
            }
            // Cleared so that later resumes, such as returning from a settings tile, leave the
            // toggle unchanged.
            awaitingPermissionReturn = false;
        }
    }

}
