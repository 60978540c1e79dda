/*
 * Builds CandyView under Robolectric and checks the rating dialog it shows at setup: visible, not
 * cancelable, with the expected message, and with "rated" already stored as true. The button tests
 * check that both choices finish the activity, and that only the positive one starts a VIEW intent
 * for the store page.
 */
package com.alvaza.crashblast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CandyViewTest {
    /**
     * JUnit creates a new instance for each test, so each test gets its own activity. The dialog
     * field is initialised after it, so getLatestDialog returns this activity's prompt.
     */
    private final CandyView activity = Robolectric.buildActivity(CandyView.class).setup().get();
    private final AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();

    @Test
    public void promptIsUpNotCancelableAndMarksRated() {
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals("Love Candy Crash? Leave a Review :) Thanks!", shadowOf(dialog).getMessage());
        // This runs before any button is pressed, so the flag is stored when the prompt appears,
        // not when a choice is made.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("rated", false));
    }

    @Test
    public void rateOpensStorePageAndFinishes() {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Dialog button clicks reach the listener through a posted message, so the main looper is
        // idled before the results are checked.
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=com.alvaza.crashblast", started.getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nextTimeFinishesAndStartsNothing() {
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }
}
