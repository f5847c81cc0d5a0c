package com.CymeFen.morefollower.liker.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.CymeFen.morefollower.liker.R;
import com.CymeFen.morefollower.liker.Utils;
import com.CymeFen.morefollower.liker.utils.SystemConfiguration;
import com.bumptech.glide.Glide;
import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;

import java.io.File;

/**
 * Shows the one image in the "path" extra, a local file or a remote URL ("check" names the
 * caller's module). A remote image can be saved under Utils.name in the module's folder, as the
 * video player saves a video.
 */
public class Downloader_ViewSingleImage_Activity extends AppCompatActivity {
    ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemConfiguration.setStatusBarColor(this, R.color.black, false);
        setContentView(R.layout.activity_view_single_image);
        final String path = getIntent().getStringExtra("path");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        View download = findViewById(R.id.download);
        if (path == null || path.equals("")) {
            Toast.makeText(this, "Something Went Wrong", Toast.LENGTH_SHORT).show();
            download.setVisibility(View.GONE);
            return;
        }
        Glide.with(this).load(path).placeholder(R.drawable.placeholder).into((ImageView) findViewById(R.id.image));
        // Files already under "All Video Downloader/" are saved ones: nothing to download.
        download.setVisibility(path.contains("All Video Downloader/") ? View.GONE : View.VISIBLE);
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utils.name == null) {
                    Toast.makeText(Downloader_ViewSingleImage_Activity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (new File(Downloader_PlayerVideo_Activity.saveFolder(), Utils.name).exists()) {
                    Toast.makeText(Downloader_ViewSingleImage_Activity.this, "Already downloaded", Toast.LENGTH_SHORT).show();
                    return;
                }
                DownloadImage(path, Downloader_PlayerVideo_Activity.saveFolder(), Utils.name);
            }
        });
    }

    public void DownloadImage(String url, String dirPath, String fileName) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Downloading...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        PRDownloader.download(url, dirPath, fileName).build().start(new OnDownloadListener() {
            @Override
            public void onDownloadComplete() {
                progressDialog.dismiss();
                Toast.makeText(Downloader_ViewSingleImage_Activity.this, "Download Complete", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(com.downloader.Error error) {
                progressDialog.dismiss();
                Toast.makeText(Downloader_ViewSingleImage_Activity.this, "Download Failed...", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
