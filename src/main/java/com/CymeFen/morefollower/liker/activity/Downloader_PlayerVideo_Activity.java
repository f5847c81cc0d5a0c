/*
 * Plays a video whose path comes in the "path" intent extra and, for a path outside the app's
 * download folder, offers a button that saves it with PRDownloader into saveFolder() under the
 * name in Utils.name. onCreate sets the layout, shows ads through GetStartedActivity.pizza, then
 * FindIdsAndClicks wires the back button, player and download button. During a download a
 * non-cancelable progress dialog, kept in a field, shows the percentage until the completion or
 * error callback dismisses it. When AdsPreference's flag is ON, a promo view opens qurekaLink in a
 * custom tab or a browser. Leaving the screen releases all player videos.
 */
package com.CymeFen.morefollower.liker.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;

import com.CymeFen.morefollower.liker.AdsPreference;
import com.CymeFen.morefollower.liker.GetStartedActivity;
import com.CymeFen.morefollower.liker.R;
import com.CymeFen.morefollower.liker.Utils;
import com.CymeFen.morefollower.liker.game.CustomTabActivityHelper;
import com.CymeFen.morefollower.liker.game.WebviewFallback;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.io.File;

public class Downloader_PlayerVideo_Activity extends AppCompatActivity {
    /**
     * Hidden when the path already lies inside the download folder, and shown otherwise.
     */
    FloatingActionButton downloadButton;
    /**
     * Replaced on each DownloadVideos call; the download callbacks update its message and dismiss
     * it.
     */
    ProgressDialog progressDialog;

    /**
     * Set from AdsPreference only when the promo flag is ON; the promo click handler opens it.
     */
    private String qurekaLink;


    /**
     * Downloads url to dirPath/fileName on PRDownloader's own scheduling; the dialog, not
     * cancelable by the user, stays up until onDownloadComplete or onError.
     */
    public void DownloadVideos(String url, String dirPath, String fileName) {
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setMessage("Downloading...");
        this.progressDialog.setCancelable(false);
        this.progressDialog.show();
        // The start/resume and pause listeners do nothing; cancel only shows a failure toast, as
        // the dialog is dismissed only in the completion and error callbacks.
        PRDownloader.download(url, dirPath, fileName).build().setOnStartOrResumeListener(new OnStartOrResumeListener() {
            @Override
            public final void onStartOrResume() {
            }
        }).setOnPauseListener(new OnPauseListener() {
            @Override
            public final void onPause() {
            }
        }).setOnCancelListener(new OnCancelListener() {
            @Override
            public final void onCancel() {
                Toast.makeText(Downloader_PlayerVideo_Activity.this, "Download Failed...", Toast.LENGTH_SHORT).show();
            }
        }).setOnProgressListener(new OnProgressListener() {
            @Override
            public final void onProgress(Progress progress) {
                // Multiplying before dividing keeps whole-percent precision in long math. Example:
                // 2,500,000 of 10,000,000 bytes gives 250,000,000 / 10,000,000 = 25, shown as
                // "Downloading...25%".
                long percent = (progress.currentBytes * 100) / progress.totalBytes;
                Downloader_PlayerVideo_Activity.this.progressDialog.setMessage("Downloading..." + percent + "%");
            }
        }).start(new OnDownloadListener() {
            @Override
            public void onDownloadComplete() {
                try {
                    // Dismisses only a dialog that exists and is showing; any exception from
                    // dismiss is printed and the toast below still appears.
                    if (Downloader_PlayerVideo_Activity.this.progressDialog != null && Downloader_PlayerVideo_Activity.this.progressDialog.isShowing()) {
                        Downloader_PlayerVideo_Activity.this.progressDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Toast.makeText(Downloader_PlayerVideo_Activity.this, "Download Complete", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(com.downloader.Error error) {
                try {
                    if (Downloader_PlayerVideo_Activity.this.progressDialog != null && Downloader_PlayerVideo_Activity.this.progressDialog.isShowing()) {
                        Downloader_PlayerVideo_Activity.this.progressDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Toast.makeText(Downloader_PlayerVideo_Activity.this, "Download Failed...", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The folder a remote item is saved in: Facebook_Saver when Utils.module_name is "fb", else
     * Insta_Saver.
     */
    public static String saveFolder() {
        // Example: with module_name "fb" the result is the external storage root plus
        // /Download/All Video Downloader/Facebook_Saver; any other value, null included, gives
        // Insta_Saver.
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/All Video Downloader/" + ("fb".equals(Utils.module_name) ? "Facebook_Saver" : "Insta_Saver");
    }

    /**
     * Uses findViewById, so it must run after setContentView; onCreate calls it after the ad
     * calls.
     */
    public void FindIdsAndClicks() {
        this.downloadButton = findViewById(R.id.download);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Downloader_PlayerVideo_Activity.this.onBackPressed();
            }
        });
        try {
            final String videoPath = getIntent().getStringExtra("path");
            // A path already containing the download folder segment is treated as a saved file, so
            // it is not offered for download again.
            if (videoPath.contains("All Video Downloader/")) {
                this.downloadButton.setVisibility(View.GONE);
            } else {
                this.downloadButton.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(videoPath)) {
                JCVideoPlayerStandard videoPlayer = findViewById(R.id.videoplayer);
                videoPlayer.setUp(videoPath, JCVideoPlayer.SCREEN_LAYOUT_NORMAL, "");
                // The thumbnail is made from the path itself at MINI_KIND size and shown before
                // playback starts.
                videoPlayer.thumbImageView.setImageBitmap(ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Video.Thumbnails.MINI_KIND));
                videoPlayer.startVideo();
            } else {
                Toast.makeText(this, "Something Went Wrong", Toast.LENGTH_SHORT).show();
            }
            // The same videoPath the player uses is passed below as the download URL.
            this.downloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Without a file name there is nothing to save under, so only a toast is
                    // shown.
                    if (Utils.name != null) {
                        // Utils.name is the file name, saved in the module's folder (saveFolder).
                        if (new File(saveFolder(), Utils.name).exists()) {
                            Toast.makeText(Downloader_PlayerVideo_Activity.this, "Already downloaded", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        try {
                            Downloader_PlayerVideo_Activity.this.DownloadVideos(videoPath, saveFolder(), Utils.name);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(Downloader_PlayerVideo_Activity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } catch (Exception e) {
            // Every step above shares this one catch, so an exception ends setup early and the
            // steps after it, such as attaching the download listener, are skipped.
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // The player gets the back press first; the activity handles it only when
        // JCVideoPlayer.backPress returns false.
        if (!JCVideoPlayer.backPress()) {
            super.onBackPressed();
        }
    }


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        try {
            // A layout failure is logged and onCreate carries on with the ad and view setup.
            setContentView(R.layout.activity_videoplay);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("MYTAG", "ErrorNo: onCreate:" + e);
        }
        // Both ad calls run before FindIdsAndClicks starts playback.
        GetStartedActivity.pizza.Pre_Interstial_Show(this);
        GetStartedActivity.pizza.Native(this, findViewById(R.id.bannerAds), 1);
        FindIdsAndClicks();

        AdsPreference ap = new AdsPreference(this);
        // Compared ignoring case, so "on" or "On" also shows the promo.
        if(ap.get_Qureka_Flag().equalsIgnoreCase("ON")){
            qurekaLink = new AdsPreference(this).get_Qureka_Link();
            findViewById(R.id.qureka).setVisibility(View.VISIBLE);
            // Both callbacks return false, which lets Glide go on with its own handling, so the
            // GIF is set into img as usual.
            Glide.with(this).load(R.drawable.qureka_gif).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object object, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object object, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    return false;
                }
            }).into((ImageView) findViewById(R.id.img));
        }else {
            findViewById(R.id.qureka).setVisibility(View.GONE);
        }
        // Attached whatever the flag says; with the flag off the view is GONE, so it cannot be
        // tapped.
        findViewById(R.id.qureka).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // An empty link makes the tap do nothing.
                if (!qurekaLink.equals("")) {
                    try {
                        // Above API 23 the link opens in a custom tab with WebviewFallback; on 23
                        // and below it goes to an ACTION_VIEW intent.
                        if (Build.VERSION.SDK_INT > 23) {
                            CustomTabActivityHelper.openCustomTab(Downloader_PlayerVideo_Activity.this, new CustomTabsIntent.Builder().build(), Uri.parse(qurekaLink), new WebviewFallback());
                        } else {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(qurekaLink)));
                        }
                    } catch (Exception e) {
                        // A failure while opening either way shows a toast instead of crashing.
                        Toast.makeText(Downloader_PlayerVideo_Activity.this, "Something went wrong...", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Adds nothing beyond the superclass behavior.
        super.onDestroy();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Stops and releases every player whenever the screen loses the foreground, so audio does
        // not keep playing behind another screen.
        JCVideoPlayer.releaseAllVideos();
    }
}
