/*
 * Reacts to fj values for the splash activity by ordinal: ordinal 1 moves on to
 * AdsConfig.startUrl, ordinal 2 starts the unified SDK connection again, ordinals 4 to 6 only log,
 * and any other value is ignored.
 */
package com.welnonor.launcherapplv.adsclass;

import android.util.Log;

import com.pesonal.adsdk.AdsConfig;

import unified.vpn.sdk.fj;
import unified.vpn.sdk.y;
import unified.vpn.sdk.zi;

public final class VpnStateHandler implements y {
    public final bpmgpb_SplashActivity activity;

    public VpnStateHandler(bpmgpb_SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(zi error) {
        Log.e("unifiedSDK", "unifiedSDK connected error5");
    }

    @Override
    public final void b(Object obj) {
        // Switching on ordinal ties each case to the declaration order of the fj constants, so
        // reordering those constants changes which branch runs.
        switch (((fj) obj).ordinal()) {
            case 1:
                Log.e("unifiedSDK", "unifiedSDK connected success7");
                Log.e("my_log", "String.valueOf(bool_startinternt)");
                activity.navigateNext(AdsConfig.startUrl);
                return;
            case 2:
                Log.e("unifiedSDK", "unifiedSDK connected disconnect");
                activity.connectUnifiedSdk();
                return;
            case 5:
            case 6:
            case 4:
                Log.e("unifiedSDK", "unifiedSDK connecting");
                return;
            default:
                return;
        }
    }
}
