/*
 * Drives the ad helpers under Robolectric: banner reload paths, native-ad layout choice and
 * fallback, the splash connection check with its retry dialog, and link clicks. Most of the work
 * is posted to the main looper, so each step is followed by idle() or runOneTask() before anything
 * is asserted. AdsConfig and the SDK classes keep their state in static fields shared across
 * tests, and resetConfig puts back the ones the tests change, so test order does not matter.
 */
package app.ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.ads.NativeAd;
import com.pesonal.adsdk.ADS_SplashActivity;
import com.pesonal.adsdk.AdsConfig;
import com.welnonor.launcherapplv.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdJobsTest {
    /**
     * JUnit makes a new instance per test, so each test builds and starts a fresh activity, which
     * the ad calls use as their context.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Without this, a fill flag, checkConnection or a non-zero adUnitMode would carry into the
     * next test and change which load path runs.
     */
    @After
    public void resetConfig() {
        AdsConfig.bannerAdEnabled = AdsConfig.adUnitMode = 0;
        AdsConfig.bannerAdUnitId = "";
        AdsConfig.bannerIdsTertiary = new String[]{""};
        AdsConfig.nativeAdLayoutType = "0";
        r4.g.fill = false;
        NativeAd.nextFill = null;
        ADS_SplashActivity.checkConnection = false;
    }

    /**
     * Runs every task queued on the paused main looper, so posted load results and UI updates have
     * happened before the asserts read them.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void applicationStartsSdkAndTracksStartedActivity() {
        // The SDK's context holder must hold this very application instance, and the activity
        // built above must be the one recorded as current.
        AdApplication app = (AdApplication) RuntimeEnvironment.getApplication();
        assertSame(app, y5.b_2.context);
        assertSame(activity, AdApplication.currentActivity);
    }

    @Test
    public void failedBannerReloadsPerModeAndStateFollows() {
        // Banners are enabled with a single tertiary id, the id the fallback is expected to switch
        // to.
        AdsConfig.bannerAdEnabled = 1;
        AdsConfig.bannerIdsTertiary = new String[]{"third"};
        FrameLayout container = new FrameLayout(activity);
        AdsConfig.getInstance(activity).showBannerAd(container, "first", "", "", "");
        r4.g shown = AdsConfig.bannerAdView;
        // Only one queued task runs here; the replacement's own load is still pending when fill is
        // turned on below, so after idling it succeeds and secondBannerLoadState reads load.
        shadowOf(Looper.getMainLooper()).runOneTask();
        // mode 0 switches to the Admob3 banner id and loads a new banner off screen
        assertEquals("third", AdsConfig.bannerAdUnitId);
        assertNotSame(shown, AdsConfig.bannerAdView);
        r4.g.fill = true;
        idle();
        assertEquals("load", AdsConfig.secondBannerLoadState);

        // With fill still on, a fresh call loads the first banner itself, so bannerLoadState
        // becomes load too.
        AdsConfig.getInstance(activity).showBannerAd(container, "first", "", "", "");
        idle();
        assertEquals("load", AdsConfig.bannerLoadState);

        // In mode 1 with fill off, a failing named id is kept as it is while the id random ends on
        // the tertiary id: first gives first, random gives third, and secondBannerLoadState stays
        // empty.
        r4.g.fill = false;
        AdsConfig.adUnitMode = 1;
        for (String id : new String[]{"first", "random"}) {
            AdsConfig.getInstance(activity).showBannerAd(container, id, "", "", "");
            idle();
            assertEquals(id.equals("random") ? "third" : id, AdsConfig.bannerAdUnitId);
            assertEquals("", AdsConfig.secondBannerLoadState);
        }
    }

    @Test
    public void filledNativeRendersInPickedLayoutAndErrorFallsBack() {
        // Each native load now succeeds with these five texts, the first of which must appear as
        // the title.
        NativeAd.nextFill = new String[]{"Advertiser", "Body", "Social", "Install", "Sponsored"};
        // Layout type to the tag of the inflated root: 1 gives large, 2 medium, and an unlisted
        // value, 9 here, the small layout.
        String[][] cases = {{"1", "fb_native_large"}, {"2", "fb_native_medium"}, {"9", "fb_native_small"}};
        for (String[] c : cases) {
            AdsConfig.nativeAdLayoutType = c[0];
            FrameLayout container = new FrameLayout(activity);
            AdsConfig.getInstance(activity).showNativeAd(container, "fb", "", "", "");
            idle();
            assertEquals(c[1], container.getChildAt(0).getTag());
            assertEquals("Advertiser", ((TextView) container.findViewById(R.id.native_ad_title)).getText().toString());
            assertFalse(AdsConfig.nativeAdLoading);
        }
        // A container with the id banner_container gets fb_native_small_banner instead, although
        // nativeAdLayoutType is still 9 from the loop's last case.
        FrameLayout banner = new FrameLayout(activity);
        banner.setId(R.id.banner_container);
        AdsConfig.getInstance(activity).showNativeAd(banner, "fb", "", "", "");
        idle();
        assertEquals("fb_native_small_banner", banner.getChildAt(0).getTag());

        // With no fill the native load fails; with banners enabled and an id set, the container
        // must end with exactly one child, an r4.g, so the earlier native view is replaced rather
        // than kept beside it.
        NativeAd.nextFill = null;
        AdsConfig.bannerAdEnabled = 1;
        AdsConfig.bannerAdUnitId = "fallback";
        AdsConfig.getInstance(activity).showNativeAd(banner, "fb", "", "", "");
        idle();
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof r4.g);

        // a failed ad image gives way to the fallback banner too
        AdsConfig.bannerAdUnitId = "fallback";
        // The frame starts with one unrelated child, and after the call holds only the r4.g view,
        // so that child is removed.
        FrameLayout image = new FrameLayout(activity);
        image.addView(new TextView(activity));
        new ImageLoadCallback(AdsConfig.getInstance(activity), image).b();
        assertEquals(1, image.getChildCount());
        assertTrue(image.getChildAt(0) instanceof r4.g);
    }

    @Test
    public void splashPollsConnectionAndRetryClickActs() {
        ADS_SplashActivity splash = Robolectric.buildActivity(ADS_SplashActivity.class).setup().get();
        ConnectivityManager cm = (ConnectivityManager) splash.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The shadow starts with a connected network; it is kept so it can be restored after
        // simulating no connection.
        NetworkInfo online = cm.getActiveNetworkInfo();
        List<String> calls = new ArrayList<>();
        // A dynamic proxy records only the names of the callback methods called, in order.
        SplashCallback callback = (SplashCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{SplashCallback.class}, (p, m, args) -> calls.add(m.getName()));
        splash.startSplash(splash, callback);
        // Online at start, so onConnected is reported at once, with no idling needed.
        assertEquals(List.of("onConnected"), calls);

        // With no active network, startSplash shows the no-internet dialog, whose content's first
        // child is the status text that also takes the click.
        shadowOf(cm).setActiveNetworkInfo(null);
        splash.startSplash(splash, callback);
        idle();
        assertTrue(splash.noInternetDialog.isShowing());
        TextView status = (TextView) ((ViewGroup) splash.noInternetDialog.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(splash.getString(R.string.connect_internet), status.getText().toString());
        // Clicking while offline starts the system settings screen for a result.
        status.performClick();
        Intent settings = shadowOf(splash).getNextStartedActivityForResult().intent;
        assertEquals("android.settings.SETTINGS", settings.getAction());

        // Back online, returning from settings makes the activity recheck: networkAvailable turns
        // true, the text changes to retry, and clicking it reports onConnected a second time.
        shadowOf(cm).setActiveNetworkInfo(online);
        shadowOf(splash).receiveResult(settings, Activity.RESULT_OK, null);
        idle();
        assertTrue(splash.networkAvailable);
        assertEquals(splash.getString(R.string.retry), status.getText().toString());
        status.performClick();
        assertEquals(List.of("onConnected", "onConnected"), calls);

        // with checkConnection the SDK's own check polls, and retry reports onReady
        ADS_SplashActivity.checkConnection = true;
        shadowOf(cm).setActiveNetworkInfo(null);
        splash.startSplash(splash, callback);
        idle();
        assertTrue(splash.noInternetDialog.isShowing());
        status = (TextView) ((ViewGroup) splash.noInternetDialog.findViewById(android.R.id.content)).getChildAt(0);
        shadowOf(cm).setActiveNetworkInfo(online);
        // One second of clock time is enough for the polling check to see the restored network and
        // switch the text to retry without any settings result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(splash.getString(R.string.retry), status.getText().toString());
        status.performClick();
        // On this path the retry click reports onReady rather than onConnected.
        assertEquals(List.of("onConnected", "onConnected", "onReady"), calls);
    }

    @Test
    public void linkClickOpensCustomTabOrMarket() {
        // The listener starts its intents from this activity, so they are read back from its
        // shadow.
        AdsConfig.getInstance(activity);
        ListItem item = new ListItem();
        // A web link opens as a custom tab: a view intent with the URL as data, a fixed browser
        // package and the custom-tabs session extra.
        item.link = "https://example.com/app";
        new UrlClickListener(item).onClick(null);
        Intent tab = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://example.com/app", tab.getDataString());
        assertEquals("com.android.chrome", tab.getPackage());
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));

        item.link = "com.example.game";
        new UrlClickListener(item).onClick(null);
        assertEquals("market://details?id=com.example.game", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
