/*
 * Prints the rating prompt's message and button labels, then starts the three interstitial helpers
 * against the same activity. Each helper first gets a fresh InterstitialAd assigned, and only then
 * is InitialinterstitialAd called. The main looper's clock is then moved forward to 30, 90 and 180
 * seconds. Because the log stream goes to stdout, any "Ads" lines from the stub appear between the
 * elapsed-time markers.
 */
package com.alvaza.crashblast;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/** Does the game's part: launches the rating prompt and sets the three interstitial helpers going. */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(CandyView.class).setup().get();
        AlertDialog prompt = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        System.out.println("Prompt: " + shadowOf(prompt).getMessage());
        System.out.println("Buttons: " + prompt.getButton(AlertDialog.BUTTON_POSITIVE).getText()
                + " | " + prompt.getButton(AlertDialog.BUTTON_NEGATIVE).getText());

        CandyAds candyAds = new CandyAds();
        candyAds.mInterstitialAd = new InterstitialAd(activity);
        candyAds.InitialinterstitialAd(activity);
        Crash crash = new Crash();
        crash.mInterstitialAd = new InterstitialAd(activity);
        crash.InitialinterstitialAd(activity);
        CandyFull candyFull = new CandyFull();
        candyFull.mInterstitialAd = new InterstitialAd(activity);
        candyFull.InitialinterstitialAd(activity);

        // Only log entries written after this assignment are echoed to stdout.
        ShadowLog.stream = System.out;
        long elapsed = 0;
        for (long at : new long[] {30, 90, 180}) {
            // idleMainLooper advances by a duration, not to an absolute time, so the step is the
            // difference. For example, at 90 it advances 90 - 30 = 60 seconds.
            ShadowLooper.idleMainLooper(at - elapsed, SECONDS);
            elapsed = at;
            System.out.println("-- " + elapsed + " s elapsed");
        }
    }
}
