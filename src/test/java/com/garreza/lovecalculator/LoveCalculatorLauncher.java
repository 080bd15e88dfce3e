/*
 * Runs one pass of the app without a device. It types names taken from system properties into the
 * main screen, defaulting each to an empty string, and clicks Calculate. It then looks at whether
 * the main screen recorded a started activity. If it did not, it prints the latest toast; if it
 * did, it builds the results screen from that intent and prints its three text views in order.
 */
package com.garreza.lovecalculator;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric, its host here: types -DfirstPersonName and -DsecondPersonName
 * into the main screen, taps Calculate and prints what the user then sees.
 */
@RunWith(RobolectricTestRunner.class)
public class LoveCalculatorLauncher {

    @Test
    public void run() {
        // setup() drives create, start and resume, so the views exist and accept clicks.
        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EditText) mainActivity.findViewById(R.id.firstPersonEditText)).setText(System.getProperty("firstPersonName", ""));
        ((EditText) mainActivity.findViewById(R.id.secondPersonEditText)).setText(System.getProperty("secondPersonName", ""));
        mainActivity.findViewById(R.id.loveCalculateButton).performClick();

        Intent intent = shadowOf(mainActivity).getNextStartedActivity();
        // Null means nothing was started, which the tests show happens when a name is empty and a
        // toast appears instead.
        if (intent == null) {
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
            return;
        }
        // Passing the captured intent gives ResultActivity the same extras as a real launch; Anna
        // and Tom print ANNA, TOM and 17%.
        ResultActivity resultActivity = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
        System.out.println("Results screen:");
        System.out.println(((TextView) resultActivity.findViewById(R.id.firstPersonTextView)).getText());
        System.out.println(((TextView) resultActivity.findViewById(R.id.secondPersonTextView)).getText());
        System.out.println(((TextView) resultActivity.findViewById(R.id.loveResultTextView)).getText());
    }
}
