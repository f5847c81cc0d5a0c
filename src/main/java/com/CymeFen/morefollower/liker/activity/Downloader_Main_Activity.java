package com.CymeFen.morefollower.liker.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.CymeFen.morefollower.liker.R;
import com.CymeFen.morefollower.liker.fragment.DownloaderFragment;
import com.CymeFen.morefollower.liker.utils.SystemConfiguration;

/**
 * The downloader screen: hosts DownloaderFragment (link field and the per-site buttons).
 */
public class Downloader_Main_Activity extends AppCompatActivity {

    /**
     * OK of the fragment's alert dialog: closes it.
     */
    public static void dismissAlert(Dialog dialog, View view) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemConfiguration.setStatusBarColor(this, R.color.white, false);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new DownloaderFragment()).commit();
        }
    }
}
