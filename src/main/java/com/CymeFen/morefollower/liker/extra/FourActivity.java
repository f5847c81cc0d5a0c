/*
 * Gender step of the onboarding chain: reuses the activity_second layout with its own title and a
 * three-item radio list. Skip and Next both open FiveActivity and finish this screen. The
 * selection callback is empty, so the choice is not kept.
 */
package com.CymeFen.morefollower.liker.extra;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.CymeFen.morefollower.liker.GetStartedActivity;
import com.CymeFen.morefollower.liker.R;
import com.CymeFen.morefollower.liker.app.MyApplication;
import com.CymeFen.morefollower.liker.utils.SystemConfiguration;

import java.util.ArrayList;
import java.util.List;

public class FourActivity extends AppCompatActivity {

    private void launchNextScreen() {

        Intent intent = new Intent(FourActivity.this, FiveActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back calls MyApplication.showExitAdsDialog only when the launching intent has an
        // "isFromSplash" string; otherwise it just finishes.
        if (getIntent().getStringExtra("isFromSplash") != null) {
            MyApplication.showExitAdsDialog(FourActivity.this);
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


        // Called after setContentView so that the bannerAds view exists.
        GetStartedActivity.pizza.Pre_Interstial_Show(this);
        GetStartedActivity.pizza.Native(this, findViewById(R.id.bannerAds), 1);

       ((TextView) findViewById(R.id.title_text)).setText("Select Gender");



        findViewById(R.id.button_back).setOnClickListener(view -> onBackPressed());

        findViewById(R.id.button_skip).setOnClickListener(view -> launchNextScreen());

        // Next does exactly what Skip does.
        findViewById(R.id.button_next).setOnClickListener(view -> launchNextScreen());

        List<String> stringList = new ArrayList<>();
        stringList.add("Male");
        stringList.add("Female");
        stringList.add("Other");






        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Empty callback: the selected gender is not saved or passed on.
        recyclerView.setAdapter(new CommonAdapter(this, stringList, position -> {

        }));
    }

}
