/*
 * Runs a name-based love calculator screen with ad support. When the calculate button is tapped,
 * each upper-cased name's letters are scored against a fixed weight table, and the summed count
 * picks a base value. Half the combined name length is then subtracted, and the result is clamped
 * to 0..99 and handed to ResultActivity as intent extras. The options menu handles share, rate and
 * about entries. The back key first tries the exit interstitial that onCreate preloaded, falling
 * back to normal back handling.
 */
package com.garreza.lovecalculator;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.appbrain.AdId;
import com.appbrain.AppBrain;
import com.appbrain.InterstitialBuilder;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class MainActivity extends AppCompatActivity {

    /**
     * Exit interstitial, created and preloaded in onCreate and shown only from onBackPressed, so
     * onCreate must run before any back press uses it.
     */
    private InterstitialBuilder interstitialBuilder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both ad SDKs are initialised before the layout is set, and the exit ad is preloaded here
        // so it can be ready by the time the user presses back.
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        AppBrain.init(this);
        interstitialBuilder = InterstitialBuilder.create()
                .setAdId(AdId.EXIT)
                .setFinishOnExit(this)
                .preload(this);

        setContentView(R.layout.activity_main);

        // Declared final because the anonymous click listener below reads them on every tap.
        final EditText firstPersonEditText = findViewById(R.id.firstPersonEditText);
        final EditText secondPersonEditText = findViewById(R.id.secondPersonEditText);

        Button loveCalculateButton = findViewById(R.id.loveCalculateButton);

        loveCalculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Running score shared by both name loops, so letters from either name add to the
                // same total.
                int loveCount = 0;

                // Upper-casing lets the loops below compare against upper-case letters only, while
                // the lengths are read from the raw field text.
                String firstPersonName = firstPersonEditText.getText().toString().toUpperCase();
                int firstPersonLength = firstPersonEditText.getText().length();

                String secondPersonName = secondPersonEditText.getText().toString().toUpperCase();
                int secondPersonLength = secondPersonEditText.getText().length();

                // Only truly empty fields are rejected, so a name made of spaces passes and is
                // scored with zero letters.
                if (firstPersonLength == 0 || secondPersonLength == 0) {

                    Toast.makeText(MainActivity.this, "Please fill in both the names!", Toast.LENGTH_SHORT).show();

                } else {

                    // Weights are A and Y = 1, E, T, O and V = 2, and U and L = 3; every other
                    // character, including spaces and digits, adds nothing. For example, "ALEX"
                    // gives 1+3+2+0 = 6.
                    for (int i = 0; i < firstPersonName.length(); i++) {

                        String oneCharacter = firstPersonName.substring(i, i + 1);

                        if (oneCharacter.equals("A")) {
                            loveCount++;
                        }
                        if (oneCharacter.equals("E")) {
                            loveCount = loveCount + 2;
                        }
                        if (oneCharacter.equals("T")) {
                            loveCount = loveCount + 2;
                        }
                        if (oneCharacter.equals("O")) {
                            loveCount = loveCount + 2;
                        }
                        if (oneCharacter.equals("U")) {
                            loveCount = loveCount + 3;
                        }
                        if (oneCharacter.equals("Y")) {
                            loveCount++;
                        }
                        if (oneCharacter.equals("L")) {
                            loveCount = loveCount + 3;
                        }
                        if (oneCharacter.equals("V")) {
                            loveCount = loveCount + 2;
                        }

                    }

                    // Uses the same weight table, so swapping the two names never changes the
                    // total. For example, "TOM" gives 2+2+0 = 4, which added to ALEX's 6 makes
                    // loveCount 10.
                    for (int i = 0; i < secondPersonName.length(); i++) {

                        String oneCharacter = secondPersonName.substring(i, i + 1);

                        if (oneCharacter.equals("A")) {
                            loveCount++;
                        }
                        if (oneCharacter.equals("E")) {
                            loveCount = loveCount + 2;
                        }
                        if (oneCharacter.equals("T")) {
                            loveCount = loveCount + 2;
                        }
                        if (oneCharacter.equals("O")) {
                            loveCount = loveCount + 2;
                        }
                        if (oneCharacter.equals("U")) {
                            loveCount = loveCount + 3;
                        }
                        if (oneCharacter.equals("Y")) {
                            loveCount++;
                        }
                        if (oneCharacter.equals("L")) {
                            loveCount = loveCount + 3;
                        }
                        if (oneCharacter.equals("V")) {
                            loveCount = loveCount + 2;
                        }

                    }

                    // Stays 0 when no weighted letter appears, because none of the thresholds
                    // below is passed.
                    int loveResult = 0;

                    // The highest threshold reached decides the base value
                    if (loveCount > 0) {
                        // Every tier subtracts half the combined raw length using integer
                        // division. For ALEX and TOM, loveCount 10 last passes the >8 tier, giving
                        // 40 - 7/2 = 40 - 3 = 37.
                        loveResult = 5
                                - (firstPersonLength + secondPersonLength) / 2;
                    }

                    if (loveCount > 2) {
                        loveResult = 10
                                - (firstPersonLength + secondPersonLength) / 2;
                    }

                    if (loveCount > 4) {
                        loveResult = 20
                                - (firstPersonLength + secondPersonLength) / 2;
                    }

                    if (loveCount > 6) {
                        loveResult = 30
                                - (firstPersonLength + secondPersonLength) / 2;
                    }

                    if (loveCount > 8) {
                        loveResult = 40
                                - (firstPersonLength + secondPersonLength) / 2;
                    }

                    if (loveCount > 10) {
                        loveResult = 50
                                - (firstPersonLength + secondPersonLength) / 2;
                    }

                    if (loveCount > 12) {
                        loveResult = 60
                                - (firstPersonLength + secondPersonLength) / 2;
                    }

                    if (loveCount > 14) {
                        loveResult = 70
                                - (firstPersonLength + secondPersonLength) / 2;
                    }

                    if (loveCount > 16) {
                        loveResult = 80
                                - (firstPersonLength + secondPersonLength) / 2;
                    }

                    if (loveCount > 18) {
                        loveResult = 90
                                - (firstPersonLength + secondPersonLength) / 2;
                    }

                    if (loveCount > 20) {
                        loveResult = 100
                                - (firstPersonLength + secondPersonLength) / 2;
                    }

                    if (loveCount > 22) {
                        loveResult = 110
                                - (firstPersonLength + secondPersonLength) / 2;
                    }

                    // Long names with few weighted letters can push the value negative, such as 5
                    // - 20/2 = -5, which is floored here to 0.
                    if (loveResult < 0) {
                        loveResult = 0;
                    }

                    // The top tiers can exceed the cap. For example, loveCount 23 with two
                    // 2-letter names gives 110 - 2 = 108, which becomes 99.
                    if (loveResult > 99) {
                        loveResult = 99;
                    }

                    // The score travels as a String extra, so the receiving screen reads it under
                    // "loveResultString" as text rather than as an int.
                    String loveResultString = Integer.toString(loveResult);

                    // The upper-cased names are passed, not the text as typed, along with the
                    // score under three fixed keys that ResultActivity must read by the same
                    // names. Request code 1 tags the launch.
                    Intent intent = new Intent(MainActivity.this, ResultActivity.class);
                    intent.putExtra("firstPersonName", firstPersonName);
                    intent.putExtra("secondPersonName", secondPersonName);
                    intent.putExtra("loveResultString", loveResultString);
                    startActivityForResult(intent, 1);

                }
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated menu visible.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Sharing is not done from this screen, so this item only points the user onward.
        if (item.getItemId() == R.id.action_share) {
            Toast.makeText(this, "Proceed to the results screen to share!", Toast.LENGTH_SHORT).show();
        }

        if (item.getItemId() == R.id.action_rate) {
            final String appName = "com.garreza.lovecalculator";
            // Builds a market: URI for this package's store listing, which only an installed store
            // app can resolve.
            Uri uri = Uri.parse("market://details?id=" + appName);
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            try {
                // Without a handler for the market scheme, startActivity throws, and the catch
                // turns that into a toast instead of a crash.
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "No app store found to rate the app!", Toast.LENGTH_SHORT).show();
            }
        }

        if (item.getItemId() == R.id.action_about) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            builder.setTitle("About Love Calculator");
            builder.setMessage("Love Calculator is a simple app to calculate the love compatibility between two people. It is based on an algorithm that checks the compatibility based on their names and provides the results.\n\nThis application is for entertainment purposes only and shall not be used for match-making or other purposes.");

            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // The button only dismisses the dialog and has no other effect.
                    dialog.cancel();
                }
            });

            AlertDialog alert = builder.create();
            alert.show();
        }

        // The checks are separate ifs with no early return, so every item, handled or not, is also
        // passed to the superclass, whose result is returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // show reports whether the interstitial was displayed. Only when it was not does the
        // default back behaviour run, so a shown ad replaces the normal back action.
        if (!interstitialBuilder.show(this)) {
            super.onBackPressed();
        }
    }
}
