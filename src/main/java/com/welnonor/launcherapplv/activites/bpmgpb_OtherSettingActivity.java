/*
 * Shows a settings screen that loads native, banner and interstitial ads when created, then wires
 * up five controls: back, share, rate, privacy and help. Back navigation and the privacy and help
 * rows each go through an AdsConfig call whose AdFinishCallback does the real work. The screen
 * closes, or the next screen opens, only when onFinish runs. Share and rate start external intents
 * directly. The activity field is set in onCreate and read by the back, share, privacy and help
 * handlers, so it must be assigned before any click can arrive.
 */
package com.welnonor.launcherapplv.activites;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.welnonor.launcherapplv.R;
import com.welnonor.launcherapplv.adsclass.bpmgpb_ActivityPrivacy;

import com.pesonal.adsdk.AdsConfig;
import com.pesonal.adsdk.AdsConfig.AdFinishCallback;

import androidx.appcompat.app.AppCompatActivity;

public class bpmgpb_OtherSettingActivity extends AppCompatActivity {
    public RelativeLayout helpLayout;
    public ImageView backButton;
    /**
     * Self reference assigned in onCreate, so the anonymous listeners can pass the activity as a
     * Context without writing the qualified this.
     */
    public bpmgpb_OtherSettingActivity activity;

    @Override
    public void onBackPressed() {
        // finish() is deferred to the callback, so the screen stays open until AdsConfig reports
        // that the back interstitial is done; backAdMode is passed through unchanged.
        AdsConfig.getInstance(activity).showBackInterstitial(activity, new AdFinishCallback() {
            @Override
            public void onFinish() {
                finish();
            }
        }, AdsConfig.backAdMode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_setting);
        activity = this;
        // Each ad call takes element 0 of its four id arrays, so every one of those arrays must
        // hold at least one entry or the indexing throws.
        AdsConfig.getInstance(bpmgpb_OtherSettingActivity.this).showNativeAd((ViewGroup) findViewById(R.id.native_container), AdsConfig.nativeIdsPrimary[0], AdsConfig.nativeIdsSecondary[0], AdsConfig.nativeIdsTertiary[0], AdsConfig.nativeIdsQuaternary[0]);
        AdsConfig.getInstance(bpmgpb_OtherSettingActivity.this).showBannerAd((ViewGroup) findViewById(R.id.banner_container), AdsConfig.bannerIdsPrimary[0], AdsConfig.bannerIdsSecondary[0], AdsConfig.bannerIdsTertiary[0], AdsConfig.bannerIdsQuaternary[0]);
        AdsConfig.getInstance(bpmgpb_OtherSettingActivity.this).loadInterstitialAd(bpmgpb_OtherSettingActivity.this, AdsConfig.interstitialIdsPrimary[0], AdsConfig.interstitialIdsSecondary[0], AdsConfig.interstitialIdsTertiary[0], AdsConfig.interstitialIdsQuaternary[0]);
        backButton = findViewById(R.id.backBtn);
        helpLayout = findViewById(R.id.help_rl);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routes the on-screen back button through onBackPressed, so it gets the same
                // ad-then-finish behaviour as the system back key.
                onBackPressed();
            }
        });
        ((RelativeLayout) findViewById(R.id.share_rl)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String subject = "Install this application: ";
                final ApplicationInfo applicationInfo = activity
                        .getApplicationInfo();
                // labelRes is the string resource id of the app label, and that label becomes the
                // share subject.
                final int stringId = applicationInfo.labelRes;
                final String packageName = getPackageName();
                final String url = "https://play.google.com/store/apps/details?id=" + packageName;
                final Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, activity
                        .getString(stringId));
                shareIntent.putExtra(Intent.EXTRA_TEXT, subject
                        + " " + url);
                // createChooser makes the picker appear every time instead of using a default
                // share target.
                startActivity(Intent.createChooser(shareIntent,
                        "Share link:"));

            }
        });
        ((RelativeLayout) findViewById(R.id.rateus_rl)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                // NO_HISTORY keeps the store page out of the back stack once the user leaves it,
                // and MULTIPLE_TASK with NEW_DOCUMENT open it in a task of its own.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // When no app handles the market scheme, startActivity throws
                    // ActivityNotFoundException and the same listing opens as a web URL instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            }
        });

        findViewById(R.id.privacy_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdsConfig.getInstance(activity).showInterstitialAd(activity, new AdFinishCallback() {
                    @Override
                    public void onFinish() {
                        Intent intent = new Intent(activity, bpmgpb_ActivityPrivacy.class);
                        // The privacy screen is launched only inside onFinish, with privacy_bool
                        // set to true as an extra.
                        intent.putExtra("privacy_bool", true);
                        startActivity(intent);
                    }
                }, AdsConfig.clickAdCount);
            }
        });
        helpLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdsConfig.getInstance(activity).showInterstitialAd(activity, new AdFinishCallback() {
                    @Override
                    public void onFinish() {
                        // Same ad-gated pattern as the privacy row: HelpActivity starts only
                        // inside onFinish, with clickAdCount passed as the third argument.
                        startActivity(new Intent(activity,
                                HelpActivity.class));
                    }
                }, AdsConfig.clickAdCount);
            }
        });

    }
}
