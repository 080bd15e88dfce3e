/*
 * Drives the main screen under Robolectric without a device. Each test builds a fresh
 * MainActivity, fills in names, clicks buttons or menu items, and inspects the intents, toasts and
 * dialogs that the shadows record. The calculate helper is the shared path for the score tests. It
 * also supplies the launching intent for the ResultActivity tests, so those cover the full
 * hand-off between the two screens. Expected values such as 17 for Anna and Tom pin the current
 * scoring rules.
 */
package com.garreza.lovecalculator;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoveCalculatorTest {

    private MainActivity activity;

    @Before
    public void setUp() {
        // setup() runs the activity through create, start and resume, so the layout and options
        // menu exist before any test touches views.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private Intent calculate(String firstPersonName, String secondPersonName) {
        ((EditText) activity.findViewById(R.id.firstPersonEditText)).setText(firstPersonName);
        ((EditText) activity.findViewById(R.id.secondPersonEditText)).setText(secondPersonName);
        activity.findViewById(R.id.loveCalculateButton).performClick();
        // Returns null when the click started no activity, which the empty-name test relies on.
        // Each call takes the recorded intent off the queue, so repeated calls in one test see
        // only their own.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startShowsNamesButtonAndMenu() {
        assertTrue(activity.findViewById(R.id.firstPersonEditText).isShown());
        assertTrue(activity.findViewById(R.id.secondPersonEditText).isShown());
        assertEquals("Calculate", ((TextView) activity.findViewById(R.id.loveCalculateButton)).getText().toString());
        // Idling the main looper lets posted work run, so the action bar and its menu are ready
        // before they are queried.
        ShadowLooper.idleMainLooper();
        Toolbar actionBar = activity.findViewById(R.id.action_bar);
        assertTrue(actionBar.isShown());
        assertNotNull(actionBar.getMenu().findItem(R.id.action_about));
    }

    @Test
    public void calculateStartsResultsWithUppercaseNamesAndScore() {
        Intent intent = calculate("Anna", "Tom");
        assertEquals(ResultActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("ANNA", intent.getStringExtra("firstPersonName"));
        assertEquals("TOM", intent.getStringExtra("secondPersonName"));
        // The score travels as a decimal string extra, not as an int, so it is compared as text.
        assertEquals("17", intent.getStringExtra("loveResultString"));
    }

    @Test
    public void scoreRules() {
        // Lowercase letters weigh as uppercase ones.
        assertEquals("17", calculate("anna", "tom").getStringExtra("loveResultString"));
        // 5 - (1 + 24) / 2 is floored at 0.
        assertEquals("0", calculate("A", "BBBBBBBBBBBBBBBBBBBBBBBB").getStringExtra("loveResultString"));
        // A loveCount of 24 gives 110 - (8 + 4) / 2, capped at 99.
        assertEquals("99", calculate("ULULULUL", "LULU").getStringExtra("loveResultString"));
    }

    @Test
    public void emptyNameShowsToastAndNoResults() {
        assertNull(calculate("", "Tom"));
        assertEquals("Please fill in both the names!", ShadowToast.getTextOfLatestToast());
        // Only the missing intent is asserted for the second empty case; the toast text was
        // already checked after the first call.
        assertNull(calculate("Anna", ""));
    }

    @Test
    public void shareItemPointsToResultsScreen() {
        shadowOf(activity).clickMenuItem(R.id.action_share);
        assertEquals("Proceed to the results screen to share!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rateItemOpensStoreListing() {
        shadowOf(activity).clickMenuItem(R.id.action_rate);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.garreza.lovecalculator", intent.getDataString());
        // With no store app to handle the link, a toast says so instead of a crash.
        shadowOf(activity.getApplication()).checkActivities(true);
        shadowOf(activity).clickMenuItem(R.id.action_rate);
        assertEquals("No app store found to rate the app!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutItemShowsDialogThatOkCloses() {
        shadowOf(activity).clickMenuItem(R.id.action_about);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("About Love Calculator", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().startsWith("Love Calculator is a simple app"));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The dismissal completes through the main looper, so it must be idled before isShowing is
        // checked.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void backWithoutAdClosesScreen() {
        // On a freshly set-up screen, a back press must finish the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void resultsScreenShowsNamesAndScoreAsPercentage() {
        // The intent returned by calculate becomes the launch intent, so a mismatch in extra keys
        // between the two screens would fail here.
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, calculate("Anna", "Tom")).setup().get();
        assertEquals("ANNA", ((TextView) result.findViewById(R.id.firstPersonTextView)).getText().toString());
        assertEquals("TOM", ((TextView) result.findViewById(R.id.secondPersonTextView)).getText().toString());
        assertEquals("17%", ((TextView) result.findViewById(R.id.loveResultTextView)).getText().toString());
    }

    @Test
    public void shareSendsResultAsText() {
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, calculate("Anna", "Tom")).setup().get();
        result.findViewById(R.id.shareButton).performClick();
        // The started activity is the chooser, and the actual send intent is wrapped inside its
        // EXTRA_INTENT extra.
        Intent shareIntent = shadowOf(result).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, shareIntent.getAction());
        assertEquals("text/plain", shareIntent.getType());
        assertEquals("ANNA and TOM are 17% compatible on Love Calculator!", shareIntent.getStringExtra(Intent.EXTRA_TEXT));
    }
}
