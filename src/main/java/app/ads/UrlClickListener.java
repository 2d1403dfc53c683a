package app.ads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.welnonor.launcherapplv.R;
import com.pesonal.adsdk.AdsConfig;

public final class UrlClickListener implements View.OnClickListener {
    public final ListItem item;

    public UrlClickListener(ListItem item) {
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        String link = this.item.link;
        if (link.contains("http")) {
            m.d.a_2 builder = new m.d.a_2();
            Context context = AdsConfig.activityContext;
            int colorRes = R.color.colorPrimary;
            Object lock = a0.a_2.a;
            // colorPrimary is resolved against AdsConfig.activityContext, which must be set before
            // any click.
            builder.c(a0.a_2.c_2.a(context, colorRes));
            m.d customTabs = builder.a();
            customTabs.a.setPackage("com.android.chrome");
            customTabs.a(AdsConfig.activityContext, Uri.parse(link));
        } else {
            AdsConfig.activityContext.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + link)));
        }

    }
}
