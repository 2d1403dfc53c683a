/*
 * Click listener that hands its stored url to whichever app handles a VIEW intent, launched from
 * the splash activity.
 */
package com.welnonor.launcherapplv.adsclass;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class UrlOpenClickListener implements View.OnClickListener {
    public final bpmgpb_SplashActivity activity;
    public final String url;

    public UrlOpenClickListener(bpmgpb_SplashActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void onClick(View view) {
        // ActivityNotFoundException is caught and ignored, so a url nothing can open leaves the
        // click without effect.
        try {
            Uri parse = Uri.parse(this.url);
            activity.startActivity(new Intent("android.intent.action.VIEW", parse));
        } catch (ActivityNotFoundException unused) {
        }
    }
}
