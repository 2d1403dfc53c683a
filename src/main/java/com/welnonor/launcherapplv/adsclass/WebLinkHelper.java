/*
 * Opens links in a Chrome custom tab with a black toolbar and wires a layout's link rows and
 * buttons to the urls held in AdsConfig. bindWebRows shows or hides each row or button once, from
 * whether its url is null or empty at bind time, while each click handler reads the AdsConfig
 * field again when clicked, so a url changed later is the one opened. Both open methods build the
 * tab the same way; only openInChromeIfNotEmpty skips an empty string.
 */
package com.welnonor.launcherapplv.adsclass;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import com.welnonor.launcherapplv.R;
import com.pesonal.adsdk.AdsConfig;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

public final class WebLinkHelper {

    /**
     * A null str throws NullPointerException here instead of being skipped; an empty string opens
     * nothing.
     */
    public static void openInChromeIfNotEmpty(Activity activity, String str) {
        if (!str.isEmpty()) {
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            builder.setToolbarColor(ContextCompat.getColor(activity, R.color.black));
            CustomTabsIntent customTab = builder.build();
            // With the package pinned to Chrome, the tab opens only in Chrome; if Chrome is not
            // installed no activity matches and launchUrl throws ActivityNotFoundException, which
            // neither method catches.
            customTab.intent.setPackage("com.android.chrome");
            customTab.launchUrl(activity, Uri.parse(str));
        }
    }

    /**
     * Launches for any string, including an empty one; bindWebRows hides rows whose url is null or
     * empty, but its listeners pass whatever value the field holds at click time.
     */
    public static void openInChrome(Activity activity, String str) {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(ContextCompat.getColor(activity, R.color.black));
        CustomTabsIntent customTab = builder.build();
        customTab.intent.setPackage("com.android.chrome");
        customTab.launchUrl(activity, Uri.parse(str));
    }

    /**
     * Expects view to contain every id used here; for a missing id findViewById returns null and
     * the following setVisibility or setOnClickListener call fails. Each listener is attached
     * whether or not its row is visible.
     */
    public static void bindWebRows(final Activity activity, View view) {
        LinearLayout webRow1 = view.findViewById(R.id.webrow1);
        LinearLayout webRow2 = view.findViewById(R.id.webrow2);
        LinearLayout webRow3 = view.findViewById(R.id.webrow3);
        LinearLayout webBtn10 = view.findViewById(R.id.webbtn10);
        LinearLayout webBtn11 = view.findViewById(R.id.webbtn11);

        // Row 1 is hidden when url1 is null or empty, for example url1 = "" gives GONE; webbtn1 to
        // webbtn4 all open url1.
        String str1 = AdsConfig.url1;
        if (str1 == null || str1.isEmpty()) {
            webRow1.setVisibility(View.GONE);
        } else {
            webRow1.setVisibility(View.VISIBLE);
        }
        ((LinearLayout) view.findViewById(R.id.webbtn1)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                openInChrome(activity, AdsConfig.url1);
            }
        });
        ((LinearLayout) view.findViewById(R.id.webbtn2)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                openInChrome(activity, AdsConfig.url1);
            }
        });
        ((LinearLayout) view.findViewById(R.id.webbtn3)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                openInChrome(activity, AdsConfig.url1);
            }
        });
        ((LinearLayout) view.findViewById(R.id.webbtn4)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                openInChrome(activity, AdsConfig.url1);
            }
        });

        // Row 2 follows the same rule with url2, and only webbtn5 opens url2.
        String str2 = AdsConfig.url2;
        if (str2 == null || str2.isEmpty()) {
            webRow2.setVisibility(View.GONE);
        } else {
            webRow2.setVisibility(View.VISIBLE);
        }
        ((LinearLayout) view.findViewById(R.id.webbtn5)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                openInChrome(activity, AdsConfig.url2);
            }
        });

        // Row 3 uses url3, which webbtn6 to webbtn9 all open.
        String str3 = AdsConfig.url3;
        if (str3 == null || str3.isEmpty()) {
            webRow3.setVisibility(View.GONE);
        } else {
            webRow3.setVisibility(View.VISIBLE);
        }
        ((LinearLayout) view.findViewById(R.id.webbtn6)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                openInChrome(activity, AdsConfig.url3);
            }
        });
        ((LinearLayout) view.findViewById(R.id.webbtn7)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                openInChrome(activity, AdsConfig.url3);
            }
        });
        ((LinearLayout) view.findViewById(R.id.webbtn8)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                openInChrome(activity, AdsConfig.url3);
            }
        });
        ((LinearLayout) view.findViewById(R.id.webbtn9)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                openInChrome(activity, AdsConfig.url3);
            }
        });

        // url10 and url11 decide the visibility of their own buttons directly rather than of a
        // row.
        String str10 = AdsConfig.url10;
        if (str10 == null || str10.isEmpty()) {
            webBtn10.setVisibility(View.GONE);
        } else {
            webBtn10.setVisibility(View.VISIBLE);
        }
        // The listener is attached even while the button is GONE, so showing it later needs no
        // rebinding.
        webBtn10.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                openInChrome(activity, AdsConfig.url10);
            }
        });

        String str11 = AdsConfig.url11;
        if (str11 == null || str11.isEmpty()) {
            webBtn11.setVisibility(View.GONE);
        } else {
            webBtn11.setVisibility(View.VISIBLE);
        }
        webBtn11.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                openInChrome(activity, AdsConfig.url11);
            }
        });
    }
}
