/*
 * Checks that each helper's interstitial is shown exactly once, at its own delay: 30 s for
 * CandyAds, 90 s for Crash and 180 s for CandyFull. The stub InterstitialAd writes one "Ads" log
 * line per show, and that line is what the tests count. Each helper gets the application as its
 * context.
 */
package com.alvaza.crashblast;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InterstitialHelpersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void candyAdsShowsAfter30s() {
        CandyAds helper = new CandyAds();
        helper.mInterstitialAd = new InterstitialAd(context);
        helper.InitialinterstitialAd(context);
        assertShownOnceAfter(30000);
    }

    @Test
    public void crashShowsAfter90s() {
        Crash helper = new Crash();
        helper.mInterstitialAd = new InterstitialAd(context);
        helper.InitialinterstitialAd(context);
        assertShownOnceAfter(90000);
    }

    @Test
    public void candyFullShowsAfter3min() {
        CandyFull helper = new CandyFull();
        helper.mInterstitialAd = new InterstitialAd(context);
        helper.InitialinterstitialAd(context);
        assertShownOnceAfter(180000);
    }

    @Test
    public void displayBeforeLoadShowsNothing() {
        CandyAds helper = new CandyAds();
        helper.mInterstitialAd = new InterstitialAd(context);
        helper.InitialinterstitialAd(context);
        // This is called right after init, before the looper has run the stub's posted load, and
        // the test expects nothing to be logged.
        helper.displayInterstitial();
        assertTrue(ShadowLog.getLogsForTag("Ads").isEmpty());
    }

    /**
     * Advances the clock to one second short of the delay and requires no log yet, then advances
     * the last second and requires exactly one. For 30000, that is 29000 ms, then 1000 ms. This
     * pins the show to the final second.
     */
    private void assertShownOnceAfter(long delayMillis) {
        ShadowLooper.idleMainLooper(delayMillis - 1000, MILLISECONDS);
        assertTrue(ShadowLog.getLogsForTag("Ads").isEmpty());
        ShadowLooper.idleMainLooper(1000, MILLISECONDS);
        List<ShadowLog.LogItem> shown = ShadowLog.getLogsForTag("Ads");
        assertEquals(1, shown.size());
        // The message must carry the ad unit id that the helper set on the InterstitialAd.
        assertEquals("Interstitial shown: ca-app-pub-3940256099942544/1033173712", shown.get(0).msg);
    }
}
