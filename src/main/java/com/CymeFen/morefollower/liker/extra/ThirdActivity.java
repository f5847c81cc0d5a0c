/*
 * Shows a fixed list of twelve language names in a vertical RecyclerView under a "Select Language"
 * title. The skip and next buttons both open FourActivity and close this screen, and the back
 * button goes through onBackPressed. Tapping a row changes nothing.
 */
package com.CymeFen.morefollower.liker.extra;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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

import world.snacks.hub.Pizza;

public class ThirdActivity extends AppCompatActivity {
    private RecyclerView recyclerView;

    /**
     * Calling finish() after startActivity takes this screen off the back stack, so going back
     * from FourActivity does not return here.
     */
    private void launchNextScreen() {
        startActivity(new Intent(this, FourActivity.class));
        finish();
    }


    @Override
    public void onBackPressed() {

        // Only an intent whose "isFromSplash" extra is non-null goes to
        // MyApplication.showExitAdsDialog. Any other intent simply closes the screen.
        if (getIntent().getStringExtra("isFromSplash") != null) {
            MyApplication.showExitAdsDialog(this);
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemConfiguration.setStatusBarColor(this, R.color.white, true);
        // Every view looked up below (bannerAds, title_text, the three buttons, recycler_view)
        // must exist in this layout. Otherwise findViewById returns null and the call on it
        // throws.
        setContentView(R.layout.activity_second);

        GetStartedActivity.pizza.Pre_Interstial_Show(ThirdActivity.this);
        GetStartedActivity.pizza.Native(ThirdActivity.this, findViewById(R.id.bannerAds), 1);

        TextView title = findViewById(R.id.title_text);
        title.setText("Select Language");
        // The on-screen back button calls onBackPressed directly, so it follows the same
        // isFromSplash rule as the system back key.
        findViewById(R.id.button_back).setOnClickListener(v -> {
            onBackPressed();
        });
        findViewById(R.id.button_skip).setOnClickListener(v -> {
            launchNextScreen();
        });
        findViewById(R.id.button_next).setOnClickListener(v -> {
           launchNextScreen();
        });

        List<String> languages = new ArrayList<String>();
        languages.add("English");
        languages.add("Spanish");
        languages.add("French");
        languages.add("German");
        languages.add("Italian");
        languages.add("Portuguese");
        languages.add("Russian");
        languages.add("Mandarin");
        languages.add("Japanese");
        languages.add("Korean");
        languages.add("Arabic");
        languages.add("Swahili");

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The callback ignores the tapped position, so picking a language stores nothing. Only
        // skip or next leave the screen.
        recyclerView.setAdapter(new CommonAdapter(this, languages, new CommonAdapter.CallBack() {
            @Override
            public void onClick(int position) {

            }
        }));
    }

}
