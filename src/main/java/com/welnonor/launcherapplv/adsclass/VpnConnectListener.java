/*
 * Reacts to the two callbacks of an n1_2 listener on behalf of the splash screen. a(zi) reads the
 * error's text and does one of three things: it navigates to AdsConfig.fallbackDestination, it
 * calls disconnectVpn, or it retries with connectVpn. b() wraps the splash activity in a
 * VpnStateHandler and hands it to sh.b. The retry count lives in the activity's fallbackState and
 * is capped by AdsConfig.maxFallbackAttempts, so the count carries over from one failure to the
 * next.
 */
package com.welnonor.launcherapplv.adsclass;

import android.util.Log;

import com.pesonal.adsdk.AdsConfig;

import unified.vpn.sdk.n1_2;
import unified.vpn.sdk.sh;
import unified.vpn.sdk.zi;

public final class VpnConnectListener implements n1_2 {
    public final bpmgpb_SplashActivity.SplashCallback activityHolder;

    public VpnConnectListener(bpmgpb_SplashActivity.SplashCallback holder) {
        this.activityHolder = holder;
    }

    // 1. Handle connection failures
    @Override
    public final void a(zi error) {
        // Every branch below matches a fixed, case-sensitive substring of error.toString(), so any
        // change in the error's wording sends it to the final else.
        String tag = "unifiedSDK";
        Log.e(tag, "unifiedSDK connected error3");
        Log.e(tag, error.toString());

        String err = error.toString();

        if (err.contains("Permission cancelled")) {
            // A limit of 0 means no retries at all. For example, with a limit of 2 the count goes
            // 0→1 on the first failure and 1→2 on the second, and the third failure finds 2 and
            // navigates away.
            int maxFallbackAttempts = AdsConfig.maxFallbackAttempts;

            if (maxFallbackAttempts == 0) {
                this.activityHolder.splashActivity.navigateNext(AdsConfig.fallbackDestination);
                return;
            }

            bpmgpb_SplashActivity splash = this.activityHolder.splashActivity;
            int attempts = splash.fallbackState;

            if (attempts == maxFallbackAttempts) {
                this.activityHolder.splashActivity.navigateNext(AdsConfig.fallbackDestination);
                return;
            }

            splash.fallbackState = ++attempts;
            // When sh.c().d().d() returns true this disconnects and returns. Otherwise control
            // falls through to connectVpn below, after the count was already bumped.
            if (sh.c().d().d()) {
                bpmgpb_SplashActivity.disconnectVpn(this.activityHolder.splashActivity);
                return;
            }
        } else if (err.contains("Wrong state to call start")) {
            if (sh.c().d().d()) {
                bpmgpb_SplashActivity.disconnectVpn(this.activityHolder.splashActivity);
                return;
            }
        } else if (err.contains("TRAFFIC_EXCEED")) {
            // A traffic error gives up at once and leaves fallbackState untouched.
            this.activityHolder.splashActivity.navigateNext(AdsConfig.fallbackDestination);
            return;
        } else {
            if (sh.c().d().d()) {
                bpmgpb_SplashActivity.disconnectVpn(this.activityHolder.splashActivity);
                return;
            }
        }

        // Reached only by the branches that did not return: a retry.
        this.activityHolder.splashActivity.connectVpn();
    }

    // 2. Handle connection success
    @Override
    public final void b() {
        Log.e("unifiedSDK", "unifiedSDK connected success5");
        bpmgpb_SplashActivity splash = this.activityHolder.splashActivity;

        Log.e("unifiedSDK", "unifiedSDK connected success6");

        // Logging aside, success only registers a VpnStateHandler built on the splash activity.
        sh.b(new VpnStateHandler(splash));
    }
}
