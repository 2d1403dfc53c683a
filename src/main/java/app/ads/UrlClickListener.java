/*
 * Opens a ListItem's link. A link containing "http" anywhere opens in a Custom Tab pinned to one
 * browser package and tinted with colorPrimary; any other text is treated as an app id and opened
 * as a market details URI.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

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
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            Context context = AdsConfig.activityContext;
            int colorRes = R.color.colorPrimary;
            builder.setToolbarColor(ContextCompat.getColor(context, colorRes));
            CustomTabsIntent customTabs = builder.build();
            // setPackage limits the intent to that single package, so if that package is not
            // installed, launchUrl throws ActivityNotFoundException.
            customTabs.intent.setPackage("com.android.chrome");
            customTabs.launchUrl(AdsConfig.activityContext, Uri.parse(link));
        } else {
            AdsConfig.activityContext.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + link)));
        }

    }
}
