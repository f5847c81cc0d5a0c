/*
 * Entry screen of the onboarding chain: the get-started button opens SecondActivity and finishes
 * this one.
 */
package com.CymeFen.morefollower.liker.extra;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.CymeFen.morefollower.liker.R;
import com.CymeFen.morefollower.liker.app.MyApplication;
import com.CymeFen.morefollower.liker.utils.SystemConfiguration;

public class OneActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        // Back always calls MyApplication.showExitAdsDialog here, with none of the "isFromSplash"
        // check used by the later screens.
        MyApplication.showExitAdsDialog(OneActivity.this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemConfiguration.setStatusBarColor(this,R.color.white, true);

        setContentView(R.layout.activity_one);


        findViewById(R.id.button_get_started).setOnClickListener(view -> {
            startActivity(new Intent(OneActivity.this, SecondActivity.class));
            finish();
        });

    }

}
