// Stand-in for the ad SDK's AppOpenManager (com.pesonal.adsdk): shows no app-open ads.
package com.pesonal.adsdk;

import android.app.Application;

public class AppOpenManager {
    public AppOpenManager(Application application) {
    }
}
