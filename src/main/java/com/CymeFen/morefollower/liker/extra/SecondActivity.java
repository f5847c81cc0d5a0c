/*
 * Country step of the onboarding chain: shows 49 country names as single-choice rows in the shared
 * activity_second layout. Skip and Next both move on to ThirdActivity and finish this screen. The
 * selection callback is empty, so the choice only changes which radio button is checked.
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

public class SecondActivity extends AppCompatActivity {


    /**
     * finish() removes this screen, so back on the next screen does not return here.
     */
    private void launchNextScreen() {

        Intent intent = new Intent(this, ThirdActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Only an intent carrying an "isFromSplash" string routes back to
        // MyApplication.showExitAdsDialog; OneActivity starts this screen without it, so back just
        // closes it.
        if (getIntent().getStringExtra("isFromSplash") != null) {
            MyApplication.showExitAdsDialog(SecondActivity.this);
        } else {
            finish();
        }
    }

    RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemConfiguration.setStatusBarColor(this, R.color.white, true);

        setContentView(R.layout.activity_second);


        // Runs after setContentView because Native is handed the bannerAds view from this layout.
        GetStartedActivity.pizza.Pre_Interstial_Show(this);
        GetStartedActivity.pizza.Native(this, findViewById(R.id.bannerAds), 1);

        ((TextView) findViewById(R.id.title_text)).setText("Select Country");

        // Goes through onBackPressed so the on-screen button and system back act the same way.
        findViewById(R.id.button_back).setOnClickListener(view -> {
            onBackPressed();
        });

        // Skip and Next run the same launchNextScreen, so there is no difference between them on
        // this screen.
        findViewById(R.id.button_skip).setOnClickListener(view -> {
            launchNextScreen();
        });


        findViewById(R.id.button_next).setOnClickListener(view -> {
            launchNextScreen();
        });

        // The order of the adds is the display order; the adapter pre-checks index 0, India.
        List<String> stringList = new ArrayList<>();
        stringList.add("India");
        stringList.add("Spain");
        stringList.add("France");
        stringList.add("Germany");
        stringList.add("Italy");
        stringList.add("Portugal");
        stringList.add("Belgium");
        stringList.add("Netherlands");
        stringList.add("Switzerland");
        stringList.add("Austria");
        stringList.add("Norway");
        stringList.add("Sweden");
        stringList.add("Denmark");
        stringList.add("Finland");
        stringList.add("Russia");
        stringList.add("Ukraine");
        stringList.add("Poland");
        stringList.add("Hungary");
        stringList.add("Greece");
        stringList.add("Turkey");
        stringList.add("Egypt");
        stringList.add("South Africa");
        stringList.add("Nigeria");
        stringList.add("Kenya");
        stringList.add("Ghana");
        stringList.add("Pakistan");
        stringList.add("Bangladesh");
        stringList.add("Sri Lanka");
        stringList.add("China");
        stringList.add("Japan");
        stringList.add("South Korea");
        stringList.add("Indonesia");
        stringList.add("Australia");
        stringList.add("New Zealand");
        stringList.add("Fiji");
        stringList.add("Samoa");
        stringList.add("Tonga");
        stringList.add("Solomon Islands");
        stringList.add("Vanuatu");
        stringList.add("Papua New Guinea");
        stringList.add("United Arab Emirates");
        stringList.add("Saudi Arabia");
        stringList.add("Iran");
        stringList.add("Iraq");
        stringList.add("Israel");
        stringList.add("Jordan");
        stringList.add("Lebanon");
        stringList.add("Syria");
        stringList.add("Yemen");


        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Empty callback: the tapped country is not stored or passed to the next screen.
        recyclerView.setAdapter(new CommonAdapter(this, stringList, position -> {

        }));
    }

}
