package com.welnonor.launcherapplv.activites;

import com.pesonal.adsdk.AdsConfig;
import com.skydoves.colorpickerview.ColorPickerDialog;

/**
 * Holds the configured builder until the ad flow ends, then shows its dialog.
 */
public final class DialogShowCallback implements AdsConfig.AdFinishCallback {
    public final ColorPickerDialog.Builder dialog;

    public DialogShowCallback(ColorPickerDialog.Builder dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onFinish() {
        dialog.show();
    }
}
