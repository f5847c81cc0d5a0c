/*
 * Home screen with three image buttons, each leading to a separate feature: video download,
 * hashtags (QuoreMain) and status saver (MainActivity in this package). onCreate sets a
 * transparent status bar with dark icons, inflates the layout and calls Pizza.Pre_Interstial_Show.
 * It then binds the views before attaching listeners, because initClicks uses the fields that
 * initViews fills.
 */
package com.CymeFen.morefollower.liker;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.CymeFen.morefollower.liker.extra.OneActivity;
import com.CymeFen.morefollower.liker.utils.SystemConfiguration;

import world.snacks.hub.Pizza;

public class DashboardActivity extends AppCompatActivity {
    private ImageView btnHashTags, btnStatusSaver, btnVideoDownload;
    private SharedPreferences sharedPreferences;

    private void initClicks() {

        btnVideoDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The "MyPrefs" file is opened on each click rather than in onCreate. isFirstTime
                // reads this field, so the assignment must come before that call.
                sharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE);
                // With no "isFirstTime" value stored, the default is true, so the click opens
                // OneActivity with isFromSplash set to "true". Only once the key holds false does
                // the click open activity.MainActivity instead.
                if (isFirstTime()) {
                    startActivity(new Intent(DashboardActivity.this, OneActivity.class).putExtra("isFromSplash", "true"));
                } else {
                    startActivity(new Intent(DashboardActivity.this, com.CymeFen.morefollower.liker.activity.MainActivity.class));
                }
            }
        });

        btnHashTags.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(DashboardActivity.this, QuoreMain.class));
            }
        });

        btnStatusSaver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This is the MainActivity in this package, not the fully qualified
                // activity.MainActivity used for video download.
                startActivity(new Intent(DashboardActivity.this, MainActivity.class));
            }
        });
    }

    private void initViews() {
        btnVideoDownload = findViewById(R.id.btnVideoDownload);
        btnHashTags = findViewById(R.id.btnHashTags);
        btnStatusSaver = findViewById(R.id.btnStatusSaver);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemConfiguration.setTransparentStatusBar(this, SystemConfiguration.IconColor.ICON_DARK);
        setContentView(R.layout.activity_dashboard);
        Pizza.Pre_Interstial_Show(DashboardActivity.this);
        initViews();
        initClicks();
    }

    /**
     * Returns true until false is stored under "isFirstTime". It throws NullPointerException if
     * called before a video-download click has assigned sharedPreferences.
     */
    private boolean isFirstTime() {
        return sharedPreferences.getBoolean("isFirstTime", true);
    }
}
