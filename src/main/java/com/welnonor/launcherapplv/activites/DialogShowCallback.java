package com.welnonor.launcherapplv.activites;

import com.pesonal.adsdk.AdsConfig;

import t9.f_2;

/**
 * Holds the configured builder until the ad flow ends, then calls g() on it.
 */
public final class DialogShowCallback implements AdsConfig.AdFinishCallback {
    public final f_2 dialog;

    public DialogShowCallback(f_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onFinish() {
        dialog.g();
    }
}
