/*
 * Runs the start screens under Robolectric with a Google interstitial that the test reports as
 * loaded, and checks when the ad shows and when the next screen opens. readyAd puts the ad into
 * the static fields of AdActivity, and noAd clears them after each test. With no ad the action
 * runs at once; with one it waits for the close callback; the splash skips the ad when "ad4" is
 * "1" or when access is off.
 */
package com.yd.videoprojector;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.ads.InterstitialAd;
import com.yd.videoprojector.Activity.SplashActivity;
import com.yd.videoprojector.Activity.StartActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.ads.manager.AdActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AdFlowTest {
    /** A Google interstitial that the network has loaded: the host's part, set up by the test. */
    static class ReadyAd extends InterstitialAd {
        /**
         * Counts calls to show, since nothing is drawn.
         */
        int shown;

        ReadyAd() {
            super(RuntimeEnvironment.getApplication(), "test");
        }

        @Override
        public boolean isLoaded() {
            return true;
        }

        @Override
        public void show() {
            shown++;
        }
    }

    /**
     * The app's preferences file; the tests write their switches into it.
     */
    SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences("defaultsIdsPrefrence", Context.MODE_PRIVATE);
    // Turns access off again each time a screen writes its defaults.
    SharedPreferences.OnSharedPreferenceChangeListener accessOff = (p, key) -> {
        // Writing false fires the listener again; checking for true stops that second call from
        // writing once more.
        if ("allow_access".equals(key) && p.getBoolean(key, false)) {
            p.edit().putBoolean(key, false).commit();
        }
    };

    ReadyAd readyAd() {
        ReadyAd ad = new ReadyAd();
        // Both static fields are set before the tap or the splash delay, which is when the flow
        // reads them.
        AdActivity.googleInterstitial = ad;
        AdActivity.googleInterstitialLoaded = true;
        return ad;
    }

    @After
    public void noAd() {
        // These statics outlive a single test, so a ready ad would otherwise reach the next one.
        AdActivity.googleInterstitial = null;
        AdActivity.googleInterstitialLoaded = false;
    }

    @Test
    public void withNoAdReadyTheActionRunsAtOnceAndOnce() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Screens.tap(start, "Start");
        assertEquals("LetsgoActivity", Screens.screen(Screens.next()));
        // One tap starts exactly one screen.
        assertNull(Screens.next());
    }

    @Test
    public void aShownAdRunsTheActionOnlyWhenItCloses() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        ReadyAd ad = readyAd();
        Screens.tap(start, "Start");
        assertEquals(1, ad.shown);
        // While the ad is up nothing opens.
        assertNull(Screens.next());
        // Closing the ad through its listener is what opens LetsgoActivity, and only once.
        ad.listener.onAdClosed();
        assertEquals("LetsgoActivity", Screens.screen(Screens.next()));
        assertNull(Screens.next());
    }

    @Test
    public void splashShowsTheReadyAdAfterOpeningStartButNotUnderPlanD() {
        for (String planD : new String[]{"0", "1"}) {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            ReadyAd ad = readyAd();
            // Written after the splash is set up, so the result depends on the switch being read
            // when the delay ends.
            preferences.edit().putString("ad4", planD).commit();
            // Four seconds passes the splash delay.
            ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
            assertEquals("StartActivity", Screens.screen(Screens.next()));
            assertEquals(planD.equals("1") ? 0 : 1, ad.shown);
        }
    }

    @Test
    public void withoutAccessSplashOpensStartWithNoAdAndStartOpensTheWarning() throws Exception {
        // Registered before the splash is built, so any true value written for access is turned
        // back at once.
        preferences.registerOnSharedPreferenceChangeListener(accessOff);
        Robolectric.buildActivity(SplashActivity.class).setup();
        ReadyAd ad = readyAd();
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        StartActivity start = (StartActivity) Screens.openNext();
        // No ad shows from the splash; the start screen at once opens the warning and finishes.
        assertEquals(0, ad.shown);
        assertEquals("WarningActivity", Screens.screen(Screens.next()));
        assertTrue(start.isFinishing());
    }
}
