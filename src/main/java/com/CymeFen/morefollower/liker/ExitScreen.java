/*
 * Exit confirmation screen with three buttons. Rate opens the app's store page, yes closes the
 * app's activities, and no returns to GetStartedActivity. The back button behaves like yes.
 */
package com.CymeFen.morefollower.liker;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;


public class ExitScreen extends AppCompatActivity {
    ImageView rateButton,yesButton,noButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.exit_screen);

        rateButton = findViewById(R.id.txt_rate);
        yesButton = findViewById(R.id.txt_yes);
        noButton = findViewById(R.id.txt_no);

        rateButton.setOnClickListener(view -> rate());

        yesButton.setOnClickListener(view -> yes());

        noButton.setOnClickListener(view -> no());

    }
    private void yes() {
        finish();
        // finishAffinity also finishes every activity below this one in the task that shares its
        // affinity. The app therefore leaves the screen stack instead of returning to an earlier
        // activity.
        finishAffinity();
    }
    private void no() {

        // NEW_TASK starts GetStartedActivity in a new task before this screen finishes.
        startActivity(new Intent(ExitScreen.this, GetStartedActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        finish();
    }

    private void rate() {
        try {
            // The market: URI needs a store app to handle it. When none exists,
            // ActivityNotFoundException falls back to the same details page over http.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException unused) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }



    @Override
    public void onBackPressed() {

        yes();
    }


}
