/*
 * Video-format step of the onboarding chain: shows six format names as radio rows in the shared
 * activity_second layout. Skip and Next both store isFirstTime=false in the "MyPrefs" preferences,
 * open MainActivity and finish this screen. The adapter callback is empty, so the tapped row
 * affects only the display.
 */
package com.CymeFen.morefollower.liker.extra;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.CymeFen.morefollower.liker.GetStartedActivity;
import com.CymeFen.morefollower.liker.R;
import com.CymeFen.morefollower.liker.activity.MainActivity;
import com.CymeFen.morefollower.liker.app.MyApplication;
import com.CymeFen.morefollower.liker.utils.SystemConfiguration;

import java.util.ArrayList;
import java.util.List;

public class FiveActivity extends AppCompatActivity {

    private SharedPreferences sharedPreferences = null;

    private void launchNextScreen() {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Written with apply, which saves in the background; the flag is set before MainActivity
        // is started.
        editor.putBoolean("isFirstTime", false);
        editor.apply();

        Intent intent = new Intent(FiveActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Only a launching intent that carries an "isFromSplash" string makes back call
        // MyApplication.showExitAdsDialog; otherwise the screen just closes. None of the intents
        // built in these files add that extra.
        if (getIntent().getStringExtra("isFromSplash") != null) {
            MyApplication.showExitAdsDialog(FiveActivity.this);
        } else {
            finish();
        }
    }

    RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemConfiguration.setStatusBarColor(this,R.color.white, true);

        setContentView(R.layout.activity_second);


        // These calls run after setContentView because Native is passed the bannerAds view from
        // this layout.
        GetStartedActivity.pizza.Pre_Interstial_Show(this);
        GetStartedActivity.pizza.Native(this, findViewById(R.id.bannerAds), 1);
        // Must be assigned here, before any button tap, because launchNextScreen reads it.
        sharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE);

       ((TextView) findViewById(R.id.title_text)).setText("Select Default Video Quality");



        findViewById(R.id.button_back).setOnClickListener(view -> onBackPressed());

        findViewById(R.id.button_skip).setOnClickListener(view -> launchNextScreen());

        findViewById(R.id.button_next).setOnClickListener(view -> launchNextScreen());

        List<String> stringList = new ArrayList<>();
        stringList.add("MP4");
        stringList.add("MOV");
        stringList.add("AVI");
        stringList.add("WMV");
        stringList.add("FLV");
        stringList.add("MKV");






        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Empty callback: the selection is not saved or passed on.
        recyclerView.setAdapter(new CommonAdapter(this, stringList, position -> {

        }));
    }

}
