/*
 * Hosts two fragment pages in a ViewPager under a TabLayout, with the first page a
 * FacebookMainFragment and the second a FacebookDownFragment. Each tab's icon is tinted to mark
 * which tab is selected. onCreate sets the layout and calls the Pizza helpers, then runs
 * FindIdsAndClicks before SetPagerAdapter, since the first assigns viewPager. A header view
 * launches another app by package name through OpenApp.
 */
package com.CymeFen.morefollower.liker.activity;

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

import com.CymeFen.morefollower.liker.GetStartedActivity;
import com.CymeFen.morefollower.liker.R;
import com.CymeFen.morefollower.liker.adapter.ViewPagerAdapter;
import com.CymeFen.morefollower.liker.fragment.FacebookDownFragment;
import com.CymeFen.morefollower.liker.fragment.FacebookMainFragment;
import com.CymeFen.morefollower.liker.utils.SystemConfiguration;
import com.google.android.material.tabs.TabLayout;

import world.snacks.hub.Pizza;

public class Downloader_FB_Activity extends AppCompatActivity {

    ViewPager viewPager;
    private ViewPagerAdapter mViewPagerAdapter;
    /**
     * Icons are set by index onto tabs 0 and 1, so this array needs at least as many entries as
     * there are adapter pages.
     */
    public  int tabIcons[] =  {R.drawable.ic_download, R.drawable.direct_download};
    /**
     * Initialized to the activity itself. The tab listener uses it to resolve tint colors.
     */
    private Context context = this;

    /**
     * Pages are added in order, so tab 0 is the main fragment and tab 1 the download fragment.
     */
    private void SetPagerAdapter(ViewPager viewPager) {
        mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        mViewPagerAdapter.add(new FacebookMainFragment(), getResources().getString(R.string.fb_main));
        mViewPagerAdapter.add(new FacebookDownFragment(), getResources().getString(R.string.insta_download));
        viewPager.setAdapter(mViewPagerAdapter);

        // setupWithViewPager creates the tabs from the adapter, so getTabAt(0) and getTabAt(1)
        // only exist after this call.
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.getTabAt(0).setIcon(tabIcons[0]);
        tabLayout.getTabAt(1).setIcon(tabIcons[1]);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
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

        // The listener fires only on selection changes. Selecting tab 1 and then tab 0 runs each
        // callback, so both icons get a tint, ending with tab 0 white and tab 1 half-transparent.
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

    /**
     * Must run before SetPagerAdapter, which uses the viewPager assigned here. The back view and
     * the sponsored icon both just finish the activity.
     */
    public void FindIdsAndClicks() {
        viewPager = findViewById(R.id.instavp);

        ImageView ic_back = findViewById(R.id.btn_back);
        ic_back.setOnClickListener(v -> onBackPressed());

        TextView titleText = findViewById(R.id.setTitle);
        titleText.setText("Downloader FBOOK");

        ImageView sponsored_icon = findViewById(R.id.sponsored_icon);
        sponsored_icon.setImageResource(R.drawable.facebookmain);
        sponsored_icon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The LLOpenInstagram view launches the package named here through OpenApp.
        findViewById(R.id.LLOpenInstagram).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenApp(Downloader_FB_Activity.this, "com.facebook.katana");
            }
        });
    }

    public void OpenApp(Context context, String packageName) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            try {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("android-app://" + packageName));
                context.startActivity(i);
                return;
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(context, "App not found", Toast.LENGTH_SHORT).show();
                return;
            }

        }
        Intent i = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (i == null) {
            Toast.makeText(context, "App not found", Toast.LENGTH_SHORT).show();
            return;
        }
        context.startActivity(i);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemConfiguration.setStatusBarColor(this,R.color.white,false);
        setContentView(R.layout.activity_instagram_pager);

        Pizza.Pre_Interstial_Show(Downloader_FB_Activity.this);
        Pizza.Native(Downloader_FB_Activity.this, findViewById(R.id.bannerAds), 1);

        FindIdsAndClicks();
        SetPagerAdapter(viewPager);
    }
}
