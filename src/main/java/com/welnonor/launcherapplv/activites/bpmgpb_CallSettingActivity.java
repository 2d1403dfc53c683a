/*
 * Settings screen with two toggles backed by boolean preferences, plus native, banner and
 * interstitial ads shown through AdsConfig. Each toggle starts from its saved value and saves a
 * change from inside an interstitial's finish callback. Back navigation shows a back interstitial
 * and closes the screen from that callback.
 */
package com.welnonor.launcherapplv.activites;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import com.welnonor.launcherapplv.R;
import com.pesonal.adsdk.AdsConfig;

import settings.AppSettings;
import androidx.appcompat.app.AppCompatActivity;

public class bpmgpb_CallSettingActivity extends AppCompatActivity {
    /**
     * Points at this activity once onCreate runs, and serves as the Context for AdsConfig and
     * preference access inside the listeners.
     */
    public bpmgpb_CallSettingActivity activity;
    /**
     * Created in onCreate; its preferences field stores the IPHONE_CALL toggle.
     */
    public AppSettings settings;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_call_setting);
        this.activity = this;
        // Each ad call passes the first entry of four id arrays held by AdsConfig.
        AdsConfig.getInstance(this).showNativeAd((ViewGroup) findViewById(R.id.native_container), AdsConfig.nativeIdsPrimary[0], AdsConfig.nativeIdsSecondary[0], AdsConfig.nativeIdsTertiary[0], AdsConfig.nativeIdsQuaternary[0]);
        AdsConfig.getInstance(this).showBannerAd((ViewGroup) findViewById(R.id.banner_container), AdsConfig.bannerIdsPrimary[0], AdsConfig.bannerIdsSecondary[0], AdsConfig.bannerIdsTertiary[0], AdsConfig.bannerIdsQuaternary[0]);
        AdsConfig.getInstance(this).loadInterstitialAd(this, AdsConfig.interstitialIdsPrimary[0], AdsConfig.interstitialIdsSecondary[0], AdsConfig.interstitialIdsTertiary[0], AdsConfig.interstitialIdsQuaternary[0]);
        findViewById(R.id.backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                bpmgpb_CallSettingActivity.this.onBackPressed();
            }
        });
        // Must exist before the first toggle reads its saved state on the next lines.
        this.settings = new AppSettings(this.activity);
        ToggleButton toggleButton = (ToggleButton) findViewById(R.id.toggle_hide_iphone_call);
        // Defaults to false when IPHONE_CALL was never saved. Setting the state before attaching
        // the listener keeps this initial load from showing an ad.
        toggleButton.setChecked(this.settings.preferences.getBoolean("IPHONE_CALL", false));
        // The new value is stored only once the ad callback fires
        toggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton compoundButton, final boolean z) {
                AdsConfig.getInstance(bpmgpb_CallSettingActivity.this.activity).showInterstitialAd(bpmgpb_CallSettingActivity.this.activity, new AdsConfig.AdFinishCallback() {
                    @Override
                    public final void onFinish() {
                        bpmgpb_CallSettingActivity.this.settings.preferences.edit().putBoolean("IPHONE_CALL", z).apply();
                    }
                }, AdsConfig.toggleAdMode);
            }
        });
        ToggleButton toggleButton2 = (ToggleButton) findViewById(R.id.toggle_auto_close_noti);
        // Read from the default shared preferences rather than through AppSettings, and false when
        // never saved.
        toggleButton2.setChecked(PreferenceManager.getDefaultSharedPreferences(this.activity).getBoolean("AUTO_CLOSE_NOTI", false));
        toggleButton2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton compoundButton, final boolean z) {
                AdsConfig.getInstance(bpmgpb_CallSettingActivity.this.activity).showInterstitialAd(bpmgpb_CallSettingActivity.this.activity, new AdsConfig.AdFinishCallback() {
                    @Override
                    public final void onFinish() {
                        PreferenceManager.getDefaultSharedPreferences(bpmgpb_CallSettingActivity.this.activity).edit().putBoolean("AUTO_CLOSE_NOTI", z).apply();
                    }
                }, AdsConfig.toggleAdMode);
            }
        });
    }

    @Override
    public final void onBackPressed() {
        AdsConfig.getInstance(this.activity).showBackInterstitial(this.activity, new AdsConfig.AdFinishCallback() {
            @Override
            public final void onFinish() {
                bpmgpb_CallSettingActivity.this.finish();
            }
        }, AdsConfig.backAdMode);
    }
}
