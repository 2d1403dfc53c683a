/*
 * The fourth start screen. It loads the same native, banner and interstitial ads as the others and
 * binds WebLinkHelper rows on the content view. Start shows an interstitial, and its finish
 * callback opens screen five, six or seven, whichever is first to be "on". With all three off, it
 * opens the dashboard or the permissions screen based on accessibility and notification-listener
 * access. Back finishes this screen behind a back interstitial if screen two or three is on;
 * otherwise it falls to the exit flow or closes the task.
 */
package com.welnonor.launcherapplv.adsclass;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.welnonor.launcherapplv.R;
import com.welnonor.launcherapplv.activites.bpmgpb_DashboardActivity;
import com.welnonor.launcherapplv.activites.bpmgpb_PermissionsActivity;
import com.pesonal.adsdk.AdsConfig;

import prefs.AccessibilityPrefs;

import androidx.appcompat.app.AppCompatActivity;

public class bpmgpb_MainActivity4 extends AppCompatActivity {
    /**
     * Set to this in onCreate; the anonymous callbacks need it as their Context, so it must be
     * assigned before any of them can fire.
     */
    public bpmgpb_MainActivity4 activity;
    /**
     * Reads slot 0 of each ad-id array; an empty array would throw ArrayIndexOutOfBoundsException.
     */
    public static final int NO_INDEX = 0;

    @Override
    public final void onBackPressed() {
        // Either earlier screen being "on" means a start screen sits below this one, so back only
        // finishes this one after the back ad in backAdMode. Null flags would throw here.
        if (AdsConfig.mainTwoEnabled.equals("on") || AdsConfig.mainThreeEnabled.equals("on")) {
            AdsConfig.getInstance(activity).showBackInterstitial(activity, new AdsConfig.AdFinishCallback() {
                @Override
                public void onFinish() {
                    finish();
                }
            }, AdsConfig.backAdMode);
        } else if (AdsConfig.exitAdFlag.equals("on")) {
            if (AdsConfig.exitDialogType.equals("1")) {
                AdsConfig.getInstance(activity).showExitAd(new AdsConfig.AdFinishCallback() {
                    @Override
                    public void onFinish() {
                        bottom_exit_dialog();
                    }
                });

            } else {
                AdsConfig.getInstance(activity).showExitAd(new AdsConfig.AdFinishCallback() {
                    @Override
                    public void onFinish() {
                        Intent intent = new Intent(activity, bpmgpb_FinalExitActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });

            }


        } else {
            // Without exit ads, every activity of the task is finished, then stopVpnAndExit runs.
            finishAffinity();
            bpmgpb_SplashActivity.stopVpnAndExit();
        }
    }

    // Bottom sheet style exit dialog with a native ad
    private void bottom_exit_dialog() {
        Dialog dialog = new Dialog(this);
        // FEATURE_NO_TITLE must be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottom_exit_layout);
        // The container is found in the dialog's view tree, which exists only after
        // setContentView.
        AdsConfig.getInstance(activity).showExitNativeAd(dialog.findViewById(R.id.native_exit_container), AdsConfig.nativeIdsPrimary[NO_INDEX], AdsConfig.nativeIdsSecondary[NO_INDEX], AdsConfig.nativeIdsTertiary[NO_INDEX], AdsConfig.nativeIdsQuaternary[NO_INDEX]);
        // A user can dismiss the sheet with back or an outside tap, which leaves this screen open.
        dialog.setCancelable(true);
        dialog.show();
        // Full width and wrapped height, a transparent background, and bottom gravity make the
        // bottom-sheet layout.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before any findViewById call, or those lookups return null.
        setContentView(R.layout.bpmgpb_activity_main4);
        activity = this;

        AdsConfig.getInstance(this).showNativeAd(findViewById(R.id.native_container), AdsConfig.nativeIdsPrimary[NO_INDEX], AdsConfig.nativeIdsSecondary[NO_INDEX], AdsConfig.nativeIdsTertiary[NO_INDEX], AdsConfig.nativeIdsQuaternary[NO_INDEX]);

        AdsConfig.getInstance(this).showBannerAd(findViewById(R.id.banner_container), AdsConfig.bannerIdsPrimary[NO_INDEX], AdsConfig.bannerIdsSecondary[NO_INDEX], AdsConfig.bannerIdsTertiary[NO_INDEX], AdsConfig.bannerIdsQuaternary[NO_INDEX]);

        // Preloaded here so an ad can be ready when Start is tapped.
        AdsConfig.getInstance(this).loadInterstitialAd(this, AdsConfig.interstitialIdsPrimary[NO_INDEX], AdsConfig.interstitialIdsSecondary[NO_INDEX], AdsConfig.interstitialIdsTertiary[NO_INDEX], AdsConfig.interstitialIdsQuaternary[NO_INDEX]);
        WebLinkHelper.bindWebRows(this, getWindow().getDecorView().findViewById(android.R.id.content));

        // Routes the on-screen back button through onBackPressed and its ad rules.
        findViewById(R.id.back1).setOnClickListener(view -> onBackPressed());

        findViewById(R.id.start).setOnClickListener(view -> {
            // Everything in onFinish runs only once the interstitial flow has ended.
            AdsConfig.getInstance(activity).showInterstitialAd(activity, new AdsConfig.AdFinishCallback() {
                @Override
                public void onFinish() {
                    Intent intent;
                    // Order matters: five before six before seven. For example, with five off and
                    // six on, six opens even if seven is on too.
                    if (AdsConfig.mainFiveEnabled.equals("on")) {
                        intent = new Intent(activity, bpmgpb_MainActivity5.class);
                    } else if (AdsConfig.mainSixEnabled.equals("on")) {
                        intent = new Intent(activity, bpmgpb_MainActivity6.class);
                    } else if (AdsConfig.mainSevenEnabled.equals("on")) {
                        intent = new Intent(activity, bpmgpb_MainActivity7.class);
                    } else {
                        // Whether this app is an enabled notification listener
                        Boolean isEnabled;
                        try {
                            // A null setting value makes contains throw, and the catch treats it
                            // as not enabled, the same as any other exception.
                            String enabledListeners = Settings.Secure.getString(getContentResolver(), "enabled_notification_listeners");
                            isEnabled = enabledListeners.contains(getPackageName());
                        } catch (Exception e) {
                            e.printStackTrace();
                            isEnabled = false;
                        }
                        // Both checks must pass for the dashboard; otherwise the permissions
                        // screen is opened.
                        if (AccessibilityPrefs.isAccessibilityEnabled(activity) && isEnabled) {
                            intent = new Intent(activity, bpmgpb_DashboardActivity.class);
                        } else {
                            intent = new Intent(activity, bpmgpb_PermissionsActivity.class);
                        }
                    }
                    // This screen stays in the back stack; only the redirect URL follows.
                    startActivity(intent);
                    // startRedirectUrl is passed on whichever screen was chosen.
                    WebLinkHelper.openInChromeIfNotEmpty(activity, AdsConfig.startRedirectUrl);
                }
            }, AdsConfig.startAdMode);
        });
    }
}
