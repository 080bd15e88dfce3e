/*
 * Displays the two names and the score carried as string extras on the launching intent, with a
 * percent sign after the score, and lets the user send the same data as plain text through a
 * system share chooser. The extras are read once in onCreate and kept as final locals, so the
 * click listener can build its message from them later.
 */
package com.garreza.lovecalculator;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * Results screen: shows the two names and the score that MainActivity sends, and shares them.
 */
public class ResultActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);

        // The same extra keys that MainActivity puts.
        final String firstPersonName = getIntent().getStringExtra("firstPersonName");
        final String secondPersonName = getIntent().getStringExtra("secondPersonName");
        // An absent extra comes back as null, and string concatenation below would then produce
        // the literal text null, e.g. null%.
        final String loveResultString = getIntent().getStringExtra("loveResultString");

        ((TextView) findViewById(R.id.firstPersonTextView)).setText(firstPersonName);
        ((TextView) findViewById(R.id.secondPersonTextView)).setText(secondPersonName);
        ((TextView) findViewById(R.id.loveResultTextView)).setText(loveResultString + "%");

        Button shareButton = findViewById(R.id.shareButton);

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, firstPersonName + " and " + secondPersonName
                        + " are " + loveResultString + "% compatible on Love Calculator!");
                // Wrapping the intent in createChooser shows an app picker each time rather than a
                // remembered default. The test reads the inner send intent back from the chooser's
                // EXTRA_INTENT extra.
                startActivity(Intent.createChooser(shareIntent, "Share your result"));
            }
        });
    }
}
