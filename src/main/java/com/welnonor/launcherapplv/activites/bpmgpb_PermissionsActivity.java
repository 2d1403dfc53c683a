/*
 * Each of the two buttons shows a disclosure dialog and, on agreement, opens a system settings
 * screen aimed at this app's service component. onResume checks both grants every time the screen
 * comes back, using the secure notification-listener list and the accessibility state, and opens
 * the dashboard only when both hold. Back branches on the exit-ad flag and the exit dialog type
 * read from AdsConfig. The activity field is set in onCreate and is read later by the back, dialog
 * and resume paths, so it must be set before they run.
 */
package com.welnonor.launcherapplv.activites;

import android.app.ActivityOptions;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.welnonor.launcherapplv.R;
import com.welnonor.launcherapplv.adsclass.bpmgpb_FinalExitActivity;
import com.welnonor.launcherapplv.adsclass.bpmgpb_SplashActivity;
import com.welnonor.launcherapplv.services.bpmgpb_MAccessibilityService;
import com.welnonor.launcherapplv.services.bpmgpb_NotificationService;
import com.pesonal.adsdk.AdsConfig;

import prefs.AccessibilityPrefs;

/**
 * Permission screen: asks for notification access and the accessibility service with the
 * dashboard's disclosures, and goes on to the dashboard once both are granted. Back runs the exit
 * flow tagged "permision", so the exit screen's "no" comes back here.
 */
public class bpmgpb_PermissionsActivity extends AppCompatActivity {
    /**
     * Points to this instance once onCreate has run, and is null before that.
     */
    public bpmgpb_PermissionsActivity activity;

    @Override
    public final void onBackPressed() {
        // When the exit flag is off, the whole task finishes at once and the splash screen's exit
        // hook is called, with no ad.
        if (!AdsConfig.exitAdFlag.equals("on")) {
            finishAffinity();
            bpmgpb_SplashActivity.stopVpnAndExit();
        } else if (AdsConfig.exitDialogType.equals("1")) {
            // The bottom dialog is built inside the callback, so it appears only when showExitAd
            // invokes it.
            AdsConfig.getInstance(activity).showExitAd(() -> showExitDialog());
        } else {
            AdsConfig.getInstance(activity).showExitAd(() -> {
                Intent intent = new Intent(activity, bpmgpb_FinalExitActivity.class);
                intent.putExtra("type", "permision");
                startActivity(intent);
                finish();
            });
        }
    }

    /**
     * Bottom-sheet style exit dialog that holds a native ad in a full-width strip.
     */
    private void showExitDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottom_exit_layout);
        // Reads slot 0 of each of the four native id arrays, so every array needs at least one
        // entry.
        AdsConfig.getInstance(activity).showExitNativeAd(dialog.findViewById(R.id.native_exit_container), AdsConfig.nativeIdsPrimary[0], AdsConfig.nativeIdsSecondary[0], AdsConfig.nativeIdsTertiary[0], AdsConfig.nativeIdsQuaternary[0]);
        dialog.setCancelable(true);
        dialog.show();
        // Size, a transparent background and bottom gravity are applied to the window after
        // show(), which makes the dialog a full-width strip that wraps its content at the bottom
        // of the screen.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bpmgpb_activity_permissions);
        // Set here so the click listeners and the later callbacks find a non-null activity.
        activity = this;
        // Both the native ad and the banner ad take slot 0 of four id arrays, so an empty array
        // throws here.
        AdsConfig.getInstance(this).showNativeAd(findViewById(R.id.native_container), AdsConfig.nativeIdsPrimary[0], AdsConfig.nativeIdsSecondary[0], AdsConfig.nativeIdsTertiary[0], AdsConfig.nativeIdsQuaternary[0]);
        AdsConfig.getInstance(this).showBannerAd(findViewById(R.id.banner_container), AdsConfig.bannerIdsPrimary[0], AdsConfig.bannerIdsSecondary[0], AdsConfig.bannerIdsTertiary[0], AdsConfig.bannerIdsQuaternary[0]);

        // The service class names the component that the settings screen is pointed at.
        findViewById(R.id.allow_notification).setOnClickListener(v -> askPermission(
                new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"), bpmgpb_NotificationService.class,
                "Notification Permission Disclosure & Consent",
                "You need to allow this app read notification permission to show media controls or notifications on Dynamic island view."));
        findViewById(R.id.allow_accessibility).setOnClickListener(v -> {
            // As on the dashboard: the vendor action first, else the standard settings screen.
            Intent intent = new Intent("com.samsung.accessibility.installed_service");
            if (intent.resolveActivity(getPackageManager()) == null) {
                intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
            }
            askPermission(intent, bpmgpb_MAccessibilityService.class, "Accessibility Permission Disclosure & Consent",
                    "This app needs to be activated in accessibility service to show dynamic island view on top of mobile screen.");
        });
    }

    /** The dashboard's disclosure dialog: "Agree" opens the settings screen at this app's service. */
    private void askPermission(Intent intent, Class<?> service, String title, String message) {
        // Flattened component name, package then "/" then the service's full class name, for
        // example "pkg/pkg.Service".
        String s1 = getPackageName() + "/" + service.getName();
        Bundle b = new Bundle();
        // The same name goes both into the show-fragment bundle and in as a plain extra, so a
        // settings screen that reads either key can find this app's entry.
        b.putString(":settings:fragment_args_key", s1);
        intent.putExtra(":settings:fragment_args_key", s1);
        intent.putExtra(":settings:show_fragment_args", b);
        // Not cancelable, so only Agree or Cancel closes it; two fixed data statements are
        // appended to the message.
        new AlertDialog.Builder(activity).setCancelable(false).setTitle(title)
                .setMessage(message + "\n\n1- This application do not collect or share any user data.\n\n2- This application do not store any sort of user data.")
                .setIcon(R.drawable.alert)
                .setPositiveButton("Agree", (dialog, which) -> {
                    try {
                        // Opens the settings screen with a fade transition; any failure, such as
                        // no activity for the intent, is caught below.
                        startActivity(intent, ActivityOptions.makeCustomAnimation(activity, R.anim.fade_in, R.anim.fade_out).toBundle());
                    } catch (Exception e) {
                        // Nothing is retried here; the user is told to grant the permission by
                        // hand.
                        Toast.makeText(activity, "Settings screen not found.\nPlease grant permission manually", Toast.LENGTH_LONG).show();
                    }
                })
                .setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss())
                .show();
    }

    @Override
    public final void onResume() {
        super.onResume();
        Boolean isEnabled;
        try {
            // getString returns null when the setting is absent, and contains then throws, which
            // the catch treats as not granted; the check is a substring match of the package name.
            isEnabled = Settings.Secure.getString(getContentResolver(), "enabled_notification_listeners").contains(getPackageName());
        } catch (Exception e) {
            isEnabled = false;
        }
        // Read again on every resume, so coming back from settings with both grants moves straight
        // on.
        boolean accessibility = AccessibilityPrefs.isAccessibilityEnabled(activity);
        // With both granted, the dashboard opens.
        if (isEnabled && accessibility) {
            // finish() removes this screen, so back from the dashboard does not return here.
            startActivity(new Intent(activity, bpmgpb_DashboardActivity.class));
            finish();
        }
    }
}
