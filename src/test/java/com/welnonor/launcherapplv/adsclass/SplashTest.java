/*
 * Robolectric tests for the splash screen's routing. With the VPN off, it goes to the privacy
 * screen and then to later screens. With the VPN on, it starts the tunnel and opens
 * AdsConfig.startUrl. Refused starts are retried up to maxFallbackAttempts before the fallback url
 * opens, and a reported splashLink holds the splash on a link bar. The single setUp method runs
 * both before and after every test: it sets the static AdsConfig flags back to "off" or empty,
 * stops the tunnel and clears its refusal, so no state carries into the next test.
 */
package com.welnonor.launcherapplv.adsclass;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pesonal.adsdk.ADS_SplashActivity;
import com.pesonal.adsdk.AdsConfig;
import com.welnonor.launcherapplv.R;
import com.welnonor.launcherapplv.activites.bpmgpb_PermissionsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import unified.vpn.sdk.VpnTunnel;
import unified.vpn.sdk.sh;
import unified.vpn.sdk.zi;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private static final String PRIVACY = bpmgpb_ActivityPrivacy.class.getName();
    /**
     * Each test instance gets the tunnel through sh.c().d(), and every test drives it through this
     * field.
     */
    private final VpnTunnel vpn = sh.c().d();

    @Before
    @After
    public void setUp() {
        AdsConfig.mainTwoEnabled = AdsConfig.mainThreeEnabled = AdsConfig.mainFourEnabled = "off";
        AdsConfig.mainFiveEnabled = AdsConfig.mainSixEnabled = AdsConfig.mainSevenEnabled = "off";
        AdsConfig.vpnEnabled = "off";
        AdsConfig.startUrl = AdsConfig.fallbackDestination = "";
        AdsConfig.maxFallbackAttempts = 0;
        vpn.stop(null);
        // A non-null refusal makes the tunnel refuse each start with that message; the tests rely
        // on this to drive the retry path.
        vpn.refusal = null;
        ADS_SplashActivity.splashLink = "";
    }

    private static bpmgpb_SplashActivity launch() {
        // setup() runs create, start and resume, so the splash has already chosen and started its
        // next screen when get() returns.
        return Robolectric.buildActivity(bpmgpb_SplashActivity.class).setup().get();
    }

    /** The next started activity's class, or the url of a VIEW intent. */
    private static String next(Activity a) {
        Intent i = Shadows.shadowOf(a).getNextStartedActivity();
        // Returns null when no start is left. Explicit intents give their class name, and url VIEW
        // intents, which have no component, give their data string. Each call pops one start, so
        // successive calls walk back through everything the activity started.
        return i == null ? null : i.getComponent() != null ? i.getComponent().getClassName() : i.getDataString();
    }

    @Test
    public void coldStartWithVpnOffGoesToPrivacyThenPastIt() {
        bpmgpb_SplashActivity s = launch();
        // Exactly one screen is started, the splash finishes, and with the VPN "off" the tunnel
        // check stays false.
        assertEquals(PRIVACY, next(s));
        assertNull(next(s));
        assertTrue(s.isFinishing());
        assertFalse(vpn.d());

        bpmgpb_ActivityPrivacy p = Robolectric.buildActivity(bpmgpb_ActivityPrivacy.class).setup().get();
        p.findViewById(R.id.agreebtn).performClick();
        assertEquals(bpmgpb_PermissionsActivity.class.getName(), next(p));
        // Agreed: the next start skips privacy and takes the first enabled intro screen.
        assertEquals(bpmgpb_PermissionsActivity.class.getName(), next(launch()));
        // Intro screens four and six are both on, and screen four is the one taken.
        AdsConfig.mainFourEnabled = AdsConfig.mainSixEnabled = "on";
        assertEquals(bpmgpb_MainActivity4.class.getName(), next(launch()));
    }

    @Test
    public void vpnOnConnectsThenOpensStartUrlAndExitStopsIt() {
        AdsConfig.vpnEnabled = "on";
        AdsConfig.startUrl = "https://example.com/start";
        bpmgpb_SplashActivity s = launch();
        // launch() returns only after the whole start has run, so the tunnel's state can be
        // checked straight away.
        assertTrue(vpn.d());
        // Robolectric hands back the latest start first: the url opens over the next screen.
        assertEquals(AdsConfig.startUrl, next(s));
        assertEquals(PRIVACY, next(s));

        bpmgpb_FinalExitActivity exit = Robolectric.buildActivity(bpmgpb_FinalExitActivity.class).setup().get();
        // The yes button on the final exit screen is what flips the tunnel check back to false.
        exit.findViewById(R.id.yes).performClick();
        assertFalse(vpn.d());
    }

    @Test
    public void refusedStartsRetryUpToTheLimitThenMoveOn() {
        AdsConfig.vpnEnabled = "on";
        AdsConfig.fallbackDestination = "https://example.com/fallback";
        vpn.refusal = "Permission cancelled";
        AdsConfig.maxFallbackAttempts = 2;
        bpmgpb_SplashActivity s = launch();
        // With every start refused, fallbackState ends equal to the limit: two retries for a limit
        // of 2. After that the fallback url opens, then privacy, and nothing else is started.
        assertEquals(2, s.fallbackState);
        assertEquals(AdsConfig.fallbackDestination, next(s));
        assertEquals(PRIVACY, next(s));
        assertNull(next(s));

        AdsConfig.maxFallbackAttempts = 0;
        s = launch();
        // A limit of 0 means no retries, yet the fallback url still opens.
        assertEquals(0, s.fallbackState);
        assertEquals(AdsConfig.fallbackDestination, next(s));

        // Traffic limit: never retried, whatever the limit.
        AdsConfig.maxFallbackAttempts = 5;
        vpn.refusal = "TRAFFIC_EXCEED";
        s = launch();
        // A "TRAFFIC_EXCEED" refusal skips retrying even with a limit of 5, and it leaves the
        // tunnel stopped.
        assertEquals(0, s.fallbackState);
        assertEquals(AdsConfig.fallbackDestination, next(s));
        assertFalse(vpn.d());
    }

    @Test
    public void startWhileConnectedDisconnectsFirstThenConnects() {
        AdsConfig.vpnEnabled = "on";
        // The first launch leaves the tunnel running, so the second launch meets the
        // already-started case.
        launch();
        // "Wrong state to call start": stop, sign in again (connectUnifiedSdk), start, move on.
        bpmgpb_SplashActivity s = launch();
        assertTrue(vpn.d());
        assertEquals(PRIVACY, next(s));
        // Recovering from that state does not count as a fallback attempt.
        assertEquals(0, s.fallbackState);

        // A stop that fails goes straight back to connectVpn.
        vpn.stop(null);
        // The listener chain is built by hand around the splash's own callback, so a failure can
        // be fed straight into VpnFallbackListener without a real tunnel.
        SdkConnectionListener holder = new SdkConnectionListener(new bpmgpb_SplashActivity.SplashCallback(s));
        // A zi carrying "stop failed" stands for the failed stop; the tunnel then runs again and
        // privacy opens next.
        new VpnFallbackListener(holder).a(new zi("stop failed"));
        assertTrue(vpn.d());
        assertEquals(PRIVACY, next(s));
    }

    @Test
    public void reportedLinkOpensFromTextAndButton() {
        ADS_SplashActivity.splashLink = "https://example.com/new";
        // A non-empty splashLink keeps the splash on screen with the link shown, instead of
        // routing on.
        bpmgpb_SplashActivity s = launch();
        // The splash stays on the link bar: nothing started yet.
        assertFalse(s.isFinishing());
        assertEquals(View.VISIBLE, s.findViewById(R.id.link_bar).getVisibility());
        assertEquals("https://example.com/new", ((TextView) s.findViewById(R.id.tv_link)).getText().toString());
        // Both the link text and the open button fire the same ACTION_VIEW intent for the link.
        // Each click's intent is popped as it happens, so the loop checks them one at a time.
        for (int id : new int[] {R.id.tv_link, R.id.btn_open_link}) {
            s.findViewById(id).performClick();
            Intent i = Shadows.shadowOf(s).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, i.getAction());
            assertEquals("https://example.com/new", i.getDataString());
        }
        // No screen was started besides the two link views, so the splash never routed on.
        assertNull(next(s));
    }
}
