/*
 * Acts as a second start screen. onCreate sets the status bar and layout and passes bannerAds to
 * Pizza.Native. It then finds the four button rows and attaches their handlers: one opens
 * DashboardActivity, one opens the privacy policy screen, and the other two call static
 * SettingFragment helpers.
 */
package com.CymeFen.morefollower.liker;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.CymeFen.morefollower.liker.OtherActivity.ADSharedPref;
import com.CymeFen.morefollower.liker.OtherActivity.PrivacyPolicy_Activity;
import com.CymeFen.morefollower.liker.fragment.SettingFragment;
import com.CymeFen.morefollower.liker.utils.SystemConfiguration;

import world.snacks.hub.Pizza;

public class GetStartedActivity2 extends AppCompatActivity {


    private LinearLayout btnStart, btnPrivacyPolicy, btnShareApp, btnRateApp;

    private void initClicks() {
        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This screen is not finished, so pressing back from DashboardActivity returns
                // here.
                startActivity(new Intent(GetStartedActivity2.this, DashboardActivity.class));
            }
        });

        btnPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL is stored under the PRIVACY key before startActivity, so it is already
                // written when PrivacyPolicy_Activity starts.
                ADSharedPref.putString(GetStartedActivity2.this, "PRIVACY", AppID.privacy_policy_url);
                startActivity(new Intent(GetStartedActivity2.this, PrivacyPolicy_Activity.class));
            }
        });

        btnShareApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Share and rate reuse the static helpers of SettingFragment, passing this
                // activity as the context.
                SettingFragment.shareApp(GetStartedActivity2.this);
            }
        });

        btnRateApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SettingFragment.rateApp(GetStartedActivity2.this);
            }
        });
    }

    private void initViews() {
        btnStart = findViewById(R.id.btnStart);
        btnPrivacyPolicy = findViewById(R.id.btnPrivacyPolicy);
        btnShareApp = findViewById(R.id.btnShareApp);
        btnRateApp = findViewById(R.id.btnRateApp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SystemConfiguration.setTransparentStatusBar(this, SystemConfiguration.IconColor.ICON_DARK);
        setContentView(R.layout.activity_get_started2);
        // The ad call takes bannerAds as a RelativeLayout, so the layout must declare it as one or
        // a ClassCastException follows.
        Pizza.Native(this, findViewById(R.id.bannerAds), 1);

        // initViews must run first: the fields start out null, and if the two calls are swapped,
        // initClicks fails with a NullPointerException.
        initViews();
        initClicks();
    }

}
