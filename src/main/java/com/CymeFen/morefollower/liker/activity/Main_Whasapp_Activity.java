package com.CymeFen.morefollower.liker.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.CymeFen.morefollower.liker.R;
import com.CymeFen.morefollower.liker.adapter.ViewPagerAdapter;
import com.CymeFen.morefollower.liker.fragment.DownloadsFragment;
import com.CymeFen.morefollower.liker.fragment.WPImageFragment;
import com.CymeFen.morefollower.liker.fragment.WPVideoFragment;
import com.CymeFen.morefollower.liker.utils.SystemConfiguration;
import com.google.android.material.tabs.TabLayout;

import world.snacks.hub.Pizza;

/**
 * The status saver: tabs for WhatsApp's image and video statuses and for the saved copies, hosted
 * as the other downloader screens host theirs. onActivityResult is left to the superclass, which
 * hands the folder grant (request 1011) on to the tab that asked for it.
 */
public class Main_Whasapp_Activity extends AppCompatActivity {

    ViewPager viewPager;

    private void SetPagerAdapter(ViewPager viewPager) {
        ViewPagerAdapter mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        mViewPagerAdapter.add(new WPImageFragment(), getResources().getString(R.string.wp_images));
        mViewPagerAdapter.add(new WPVideoFragment(), getResources().getString(R.string.wp_videos));
        mViewPagerAdapter.add(new DownloadsFragment(), getResources().getString(R.string.wp_saved));
        viewPager.setAdapter(mViewPagerAdapter);

        TabLayout tabLayout = findViewById(R.id.tabLayout);
        tabLayout.setupWithViewPager(viewPager);
    }

    public void FindIdsAndClicks() {
        viewPager = findViewById(R.id.instavp);
        findViewById(R.id.btn_back).setOnClickListener(v -> onBackPressed());
        ((TextView) findViewById(R.id.setTitle)).setText(R.string.wp_title);
        findViewById(R.id.sponsored_icon).setVisibility(View.GONE);
        findViewById(R.id.LLOpenInstagram).setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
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
