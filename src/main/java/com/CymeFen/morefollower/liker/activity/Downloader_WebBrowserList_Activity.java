package com.CymeFen.morefollower.liker.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;

import com.CymeFen.morefollower.liker.R;
import com.CymeFen.morefollower.liker.game.CustomTabActivityHelper;
import com.CymeFen.morefollower.liker.game.WebviewFallback;
import com.CymeFen.morefollower.liker.utils.SystemConfiguration;

/**
 * The sites the app downloads from; a tap opens the site in the browser, where a post's link can
 * be copied for the downloader.
 */
public class Downloader_WebBrowserList_Activity extends AppCompatActivity {
    static final String[] SITES = {"Instagram", "Facebook", "Twitter"};
    static final String[] URLS = {"https://www.instagram.com/", "https://www.facebook.com/", "https://twitter.com/"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemConfiguration.setStatusBarColor(this, R.color.white, false);
        setContentView(R.layout.activity_webbrowser_list);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        ListView listView = findViewById(R.id.listSites);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, SITES));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CustomTabActivityHelper.openCustomTab(Downloader_WebBrowserList_Activity.this,
                        new CustomTabsIntent.Builder().build(), Uri.parse(URLS[position]), new WebviewFallback());
            }
        });
    }
}
