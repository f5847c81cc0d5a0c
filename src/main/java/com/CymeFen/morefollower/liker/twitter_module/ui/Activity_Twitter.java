/*
 * Hosts a two-page tab screen whose pages are Fragment_Twitter and Fragment_TwitterDownloader,
 * with a back button, a header icon and a row that launches another app by package name. onCreate
 * inflates the layout and calls into Pizza, then FindIdsAndClicks binds the views and stores the
 * ViewPager in a field that SetPagerAdapter then uses, so these two calls must keep this order.
 * Tab icons are tinted white when selected and half transparent otherwise.
 */
package com.CymeFen.morefollower.liker.twitter_module.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.CymeFen.morefollower.liker.R;
import com.CymeFen.morefollower.liker.adapter.ViewPagerAdapter;
import com.CymeFen.morefollower.liker.utils.SystemConfiguration;
import com.google.android.material.tabs.TabLayout;

import world.snacks.hub.Pizza;

public class Activity_Twitter extends AppCompatActivity {
    /**
     * Indexed by tab position in SetPagerAdapter, so it needs one entry per page added there.
     */
    public int[] tabIcons = {
            R.drawable.ic_download,
            R.drawable.direct_download};
    ViewPager viewPager;
    private ViewPagerAdapter mViewPagerAdapter;
    /**
     * Captured at construction and used for the color lookups inside the tab listener.
     */
    private Context context = this;

    private void SetPagerAdapter(ViewPager viewPager) {
        mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());

        mViewPagerAdapter.add(new Fragment_Twitter(), getResources().getString(R.string.fb_main));
        mViewPagerAdapter.add(new Fragment_TwitterDownloader(), getResources().getString(R.string.insta_download));

        viewPager.setAdapter(mViewPagerAdapter);

        TabLayout tabLayout = findViewById(R.id.tabLayout);
        tabLayout.setupWithViewPager(viewPager);
        // getTabAt returns a tab here only because exactly two pages were added above; with fewer
        // pages these calls would throw.
        tabLayout.getTabAt(0).setIcon(tabIcons[0]);
        tabLayout.getTabAt(1).setIcon(tabIcons[1]);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // getIcon is non-null because every tab got an icon just above.
                tab.getIcon().setTint(ContextCompat.getColor(context, R.color.white));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getIcon().setTint(ContextCompat.getColor(context, R.color.white_half_transparent));

            }


            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Select the second tab and then the first so both icons get their tint applied
        tabLayout.selectTab(tabLayout.getTabAt(1));
        tabLayout.selectTab(tabLayout.getTabAt(0));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    public void FindIdsAndClicks() {
        viewPager = findViewById(R.id.instavp);

        ((TextView) findViewById(R.id.setTitle)).setText("Downloader TWTER");

        // The back button, the header icon and the system back key all end in onBackPressed, which
        // just finishes this activity.
        findViewById(R.id.btn_back).setOnClickListener(v -> onBackPressed());

        ImageView sponsoredIcon = findViewById(R.id.sponsored_icon);
        sponsoredIcon.setImageResource(R.drawable.twittermain);

        sponsoredIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        findViewById(R.id.LLOpenInstagram).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenApp(Activity_Twitter.this, "com.twitter.android");
            }
        });

    }

    public void OpenApp(Context context, String packagename) {
        // Above API 29 a view intent with an android-app URI is fired and a missing app surfaces
        // as an exception; at or below it the package manager's launch intent is used, which is
        // null when the package is not installed or has no launchable activity.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("android-app://" + packagename));
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception from building or starting the intent is caught, so the user only
                // sees this toast.
                Toast.makeText(context, "App not found", Toast.LENGTH_SHORT).show();
            }

        } else {
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packagename);
            if (launchIntent != null) {
                context.startActivity(launchIntent);
            } else {
                Toast.makeText(context, "App not found", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Calls finish without super, so no other back handling runs.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemConfiguration.setStatusBarColor(this, R.color.white, false);
        setContentView(R.layout.activity_instagram_pager);
        Pizza.Pre_Interstial_Show(this);
        Pizza.Native(this, findViewById(R.id.bannerAds), 1);
        FindIdsAndClicks();
        SetPagerAdapter(viewPager);
    }
}
