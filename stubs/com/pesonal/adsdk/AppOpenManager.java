// Stand-in for the ad SDK's AppOpenManager (com.pesonal.adsdk): shows no app-open ads.
package com.pesonal.adsdk;

import android.app.Application;

public class AppOpenManager {
    private final Application application;

    public AppOpenManager(Application application) {
        this.application = application;
    }
}
