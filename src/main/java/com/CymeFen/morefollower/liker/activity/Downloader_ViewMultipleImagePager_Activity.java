package com.CymeFen.morefollower.liker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.CymeFen.morefollower.liker.R;
import com.CymeFen.morefollower.liker.adapter.Downloader_Fragments_Adapter;
import com.CymeFen.morefollower.liker.fragment.Downloader_ViewImage_Fragment;
import com.CymeFen.morefollower.liker.interfaces.InterfaceClickVideo;
import com.CymeFen.morefollower.liker.utils.SystemConfiguration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pager over the downloaded files in the "arraylist" extra, opened at "pos". Tapping a
 * video page plays it in Downloader_PlayerVideo_Activity.
 */
public class Downloader_ViewMultipleImagePager_Activity extends AppCompatActivity implements InterfaceClickVideo {
    ArrayList<String> paths = new ArrayList<>();
    ViewPager viewPager;
    TextView txtName;

    @Override
    public void onItemClick(String path) {
        Intent intent = new Intent(this, Downloader_PlayerVideo_Activity.class);
        intent.putExtra("path", path);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemConfiguration.setStatusBarColor(this, R.color.black, false);
        setContentView(R.layout.activity_view_multiple_pager);
        viewPager = findViewById(R.id.viewpager);
        txtName = findViewById(R.id.txtname);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        ArrayList<String> list = (ArrayList<String>) getIntent().getSerializableExtra("arraylist");
        if (list != null) {
            paths = list;
        }
        List<Fragment> fragmentList = new ArrayList<>();
        for (String path : paths) {
            Fragment fragment = new Downloader_ViewImage_Fragment();
            Bundle bundle = new Bundle();
            bundle.putString("url", path);
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }
        viewPager.setAdapter(new Downloader_Fragments_Adapter(getSupportFragmentManager(), fragmentList));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                txtName.setText(new File(paths.get(position)).getName());
            }
        });
        int pos = getIntent().getIntExtra("pos", 0);
        viewPager.setCurrentItem(pos);
        if (pos >= 0 && pos < paths.size()) {
            txtName.setText(new File(paths.get(pos)).getName());
        }
    }
}
