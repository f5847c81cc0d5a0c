package com.CymeFen.morefollower.liker.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.CymeFen.morefollower.liker.R;
import com.CymeFen.morefollower.liker.adapter.ViewPagerAdapter;
import com.CymeFen.morefollower.liker.fragment.Downloader_Creation_Fragment;
import com.CymeFen.morefollower.liker.fragment.HomeFragment;
import com.CymeFen.morefollower.liker.fragment.SettingFragment;
import com.CymeFen.morefollower.liker.utils.SystemConfiguration;
import com.google.android.material.tabs.TabLayout;

/**
 * Video downloader home: Home, Creations and Settings pages under tabs.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemConfiguration.setStatusBarColor(this, R.color.white, false);
        setContentView(R.layout.activity_video_home);
        ViewPager viewPager = findViewById(R.id.viewpager);
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.add(new HomeFragment(), getString(R.string.tab_home));
        adapter.add(new Downloader_Creation_Fragment(), getString(R.string.tab_creations));
        adapter.add(new SettingFragment(), getString(R.string.tab_settings));
        viewPager.setAdapter(adapter);
        ((TabLayout) findViewById(R.id.tabLayout)).setupWithViewPager(viewPager);
    }
}
