/*
 * Renders an Audience Network NativeAd into a container. It picks a layout from
 * AdsConfig.nativeAdLayoutType and the container id, then swaps that layout in and adds the ad
 * choices view. Next it fills the text fields from the ad, styles the call to action with the
 * splash gradient colors, and registers the views for clicks. The exit-container variant also
 * wires up an exit button.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnonor.launcherapplv.R;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.pesonal.adsdk.ADS_SplashActivity;
import com.pesonal.adsdk.AdsConfig;

import java.util.ArrayList;

public final class NativeAdBinder {
    /**
     * Used for inflation and for the AdOptionsView, and cast to Activity by the exit button, so it
     * must be an Activity whenever the exit container is rendered.
     */
    public Context context;

    public NativeAdBinder(Context context) {
        this.context = context;
    }

    public final void renderNativeAd(NativeAd nativeAd, ViewGroup adContainer) {
        adContainer.setVisibility(View.VISIBLE);

        // Detaches the ad from any views registered earlier, so rendering it again into a fresh
        // layout starts unbound.
        nativeAd.unregisterView();

        LayoutInflater layoutInflater = LayoutInflater.from(this.context);

        // Type "1" gives the large layout, "2" the medium one, and any other value, including an
        // empty string, the small one. The two container-id checks below override this choice.
        View view = layoutInflater.inflate(
                AdsConfig.nativeAdLayoutType.equals("1") ? R.layout.fb_native_large :
                AdsConfig.nativeAdLayoutType.equals("2") ? R.layout.fb_native_medium :
                        R.layout.fb_native_small, null);

        // A banner_container always gets the small banner layout, whatever the configured layout
        // type.
        if (adContainer.getId() == R.id.banner_container)
            view = layoutInflater.inflate(R.layout.fb_native_small_banner, null);

        if (adContainer.getId() == R.id.native_exit_container) {
            view = layoutInflater.inflate(R.layout.fb_native_exit, null);

            // finish closes this activity, and finishAffinity also closes the activities below it
            // in the task that share its affinity.
            view.findViewById(R.id.btn_exit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((Activity) NativeAdBinder.this.context).finish();
                    ((Activity) NativeAdBinder.this.context).finishAffinity();
                }
            });

            // Color.parseColor throws IllegalArgumentException for an invalid color string, which
            // aborts the whole render before the view is added.
            int[] colors = {Color.parseColor(ADS_SplashActivity.gradientStartColor), Color.parseColor(ADS_SplashActivity.gradientEndColor)};
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BL_TR, colors);
            gradientDrawable.setCornerRadius(20);
            view.findViewById(R.id.btn_exit).setBackground(gradientDrawable);

            // Only the exact string "0" hides the button; any other value leaves it visible.
            if (AdsConfig.exitButtonFlag.equals("0"))
                view.findViewById(R.id.btn_exit).setVisibility(View.GONE);
        }

        adContainer.removeAllViews();
        adContainer.addView(view);

        NativeAdLayout nativeAdLayout = view.findViewById(R.id.nativview);

        // Clearing the container before inserting at index 0 keeps repeated renders from stacking
        // choice icons.
        LinearLayout linearLayout = view.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this.context, nativeAd, nativeAdLayout);
        linearLayout.removeAllViews();
        linearLayout.addView(adOptionsView, 0);

        // Each layout chosen above must contain these ids. A missing text view id yields null,
        // which fails at its setText or setBackground call below.
        MediaView imageMedia = view.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = view.findViewById(R.id.native_ad_title);
        MediaView imageMedia2 = view.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = view.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = view.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = view.findViewById(R.id.native_ad_sponsored_label);
        TextView nativeAdCallToAction = view.findViewById(R.id.native_ad_call_to_action);

        int[] colors = {Color.parseColor(ADS_SplashActivity.gradientStartColor), Color.parseColor(ADS_SplashActivity.gradientEndColor)};

        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BL_TR, colors);

        gradientDrawable.setCornerRadius(20);

        nativeAdCallToAction.setBackground(gradientDrawable);

        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // All these views become click targets, including the whole NativeAdLayout. imageMedia2 is
        // passed as the media view and imageMedia as the icon view.
        ArrayList<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdBody);
        clickableViews.add(nativeAdCallToAction);
        clickableViews.add(imageMedia);
        clickableViews.add(nativeAdSocialContext);
        clickableViews.add(imageMedia2);
        clickableViews.add(nativeAdLayout);
        nativeAd.registerViewForInteraction(view, imageMedia2, imageMedia, clickableViews);
    }
}
