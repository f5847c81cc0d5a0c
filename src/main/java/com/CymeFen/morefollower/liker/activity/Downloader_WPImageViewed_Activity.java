/*
 * Full-screen pager over a shared list of status items that lets the user save the current item
 * into the app's download folder, delete that copy, share it through a chooser or straight to one
 * fixed package, and play videos in an overlay. onCreate reads the launch extras and wires the
 * buttons in FindIdsCallAndClicks, then SetPagerAdapter builds one image fragment per item; that
 * order matters because the pager setup reads the list and mode chosen first. Above API 29 items
 * are treated as content URIs and stream-copied into the folder, with the copy named after the
 * text following the last '%'; at or below it they are file paths copied with file channels. Each
 * save, share, delete or page change checks whether that copy exists and shows either the delete
 * or the save button. Video playback starts when a path arrives through onItemClick, and a
 * main-thread handler then drives the clock and seek bar until onDestroy clears it.
 */
package com.CymeFen.morefollower.liker.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.FileProvider;
import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.CymeFen.morefollower.liker.AdsPreference;
import com.CymeFen.morefollower.liker.GetStartedActivity;
import com.CymeFen.morefollower.liker.R;
import com.CymeFen.morefollower.liker.adapter.Downloader_Fragments_Adapter;
import com.CymeFen.morefollower.liker.adapter.Downloader_WPFiles_Adapter;
import com.CymeFen.morefollower.liker.adapter.Downloader_WPStatuses_Adapter;
import com.CymeFen.morefollower.liker.fragment.Downloader_ViewImage_Fragment;
import com.CymeFen.morefollower.liker.game.CustomTabActivityHelper;
import com.CymeFen.morefollower.liker.game.WebviewFallback;
import com.CymeFen.morefollower.liker.interfaces.InterfaceClickVideo;
import com.CymeFen.morefollower.liker.model.Downloader_Status_Model;
import com.CymeFen.morefollower.liker.utils.SystemConfiguration;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements InterfaceClickVideo so that a path reported through onItemClick opens the video
 * overlay in place of the pager.
 */
public class Downloader_WPImageViewed_Activity extends AppCompatActivity implements InterfaceClickVideo {


    /**
     * currentPage follows the pager through onPageSelected. startPosition is the launch page from
     * the "pos" extra. currentPosition and duration are milliseconds read from the VideoView and
     * fed to the seek bar and clock.
     */
    int currentPage, currentPosition, startPosition, duration;
    /**
     * Starts empty and is replaced in FindIdsCallAndClicks by an adapter's list when that list has
     * items. Pager, share, save and delete all index it by the pager's current item, so it must
     * keep the same order as the fragments built from it.
     */
    ArrayList<Downloader_Status_Model> statusModels = new ArrayList<>();
    boolean saved;
    ViewPager viewPager;
    /**
     * Equal to "del", the screen names files by File.getName and deleting also drops the item from
     * the list. Any other value names files by the last '%' segment and only removes the saved
     * copy.
     */
    String deleteMode;
    LinearLayout deleteLayout, downloadLayout, viewDownloadLayout;
    VideoView videoView;
    LinearLayout videoLayout;
    TextView fileNameText;
    LinearLayout seekLayout;
    SeekBar seekBar;
    TextView currentTimeText;
    ImageView pauseButton;
    /**
     * Created with the activity on the main thread. It is shared by CallSetVideoProgress, which
     * reposts the progress loop on it, and onDestroy, which clears it.
     */
    final Handler progressHandler = new Handler();

    /**
     * Set in onCreate only when the ads flag reads ON, and read by the promo view's click
     * listener.
     */
    private String qurekaLink;

    /**
     * Binds views, reads the launch extras and attaches every click handler. It runs before
     * SetPagerAdapter, so viewPager is still null here; the handlers read it only when clicked,
     * after the pager exists.
     */
    private void FindIdsCallAndClicks() {
        ProgressBar progressBar = findViewById(R.id.progressBar);

        downloadLayout = findViewById(R.id.download);
        viewDownloadLayout = findViewById(R.id.view_download);
        fileNameText = findViewById(R.id.txtname);
        deleteLayout = findViewById(R.id.delete);
        videoView = findViewById(R.id.videoview);
        videoLayout = findViewById(R.id.llvideo);
        seekLayout = findViewById(R.id.llseek);
        seekBar = findViewById(R.id.seekbar);
        currentTimeText = findViewById(R.id.current);
        pauseButton = findViewById(R.id.pause);

        try {
            // An absent "pos" opens the first page, and an absent "SAVED" picks the files
            // adapter's list below.
            startPosition = getIntent().getIntExtra("pos", 0);
            saved = getIntent().getBooleanExtra("SAVED", false);
            deleteMode = getIntent().getStringExtra("del");
            // An absent "del" counts as an empty one: the statuses mode, as any value but "del".
            if (deleteMode == null) {
                deleteMode = "";
            }

            if (deleteMode != null) {
                // This button state is provisional: SetPagerAdapter sets it again from whether the
                // copy exists in the save folder.
                if (deleteMode.equals("del")) {
                    deleteLayout.setVisibility(View.VISIBLE);
                    downloadLayout.setVisibility(View.GONE);
                } else {
                    deleteLayout.setVisibility(View.GONE);
                    downloadLayout.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // "SAVED" picks which adapter's list backs the pager (the statuses adapter that opened
            // it, or the saved one). The assignment shares
            // that list rather than copying it, so the removal in the delete handler also shrinks
            // the adapter's list. A null or empty source keeps the empty list created with the
            // field.
            if (saved) {
                if (Downloader_WPStatuses_Adapter.statusModels != null && Downloader_WPStatuses_Adapter.statusModels.size() != 0) {
                    statusModels = Downloader_WPStatuses_Adapter.statusModels;
                }
            } else {
                if (Downloader_WPFiles_Adapter.openedModels != null && Downloader_WPFiles_Adapter.openedModels.size() != 0) {
                    statusModels = Downloader_WPFiles_Adapter.openedModels;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Non-cancelable confirmation; only the Yes button deletes anything.
                AlertDialog.Builder builder = new AlertDialog.Builder(Downloader_WPImageViewed_Activity.this);
                builder.setMessage("Are you sure want to delete ?");
                builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            if (statusModels != null && statusModels.size() != 0) {

                                // The item's path is parsed as a URI, and the text after its last
                                // '%' becomes the file name. For example "...%2Fclip.mp4" gives
                                // "2Fclip.mp4", the same rule DownloadFileFor11 uses to name the
                                // copy, so both look up the same file.
                                String name = DocumentFile.fromSingleUri(Downloader_WPImageViewed_Activity.this, Uri.parse(statusModels.get(viewPager.getCurrentItem()).getFull_path())).getUri().toString();
                                name = name.split("%")[name.split("%").length - 1];

                                File delFilePath;

                                // Above API 29, "del" mode uses that segment itself as the path,
                                // and other modes use the copy in the save folder. At or below API
                                // 29 the copy is found by the item path's own file name, which is
                                // the name copyFileOrDirectory gave it.
                                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {

                                    if (deleteMode.equals("del")) {
                                        delFilePath = new File(name);
                                    } else {
                                        delFilePath = new File(Environment.getExternalStorageDirectory() + "/Download/All Video Downloader/WhatsApp/" + name);
                                    }

                                } else {
                                    delFilePath = new File(Environment.getExternalStorageDirectory() + "/Download/All Video Downloader/WhatsApp/", new File(statusModels.get(viewPager.getCurrentItem()).getFull_path()).getName());
                                }

                                // A missing file skips the delete and the media scan, but the list
                                // update and the restart below still run.
                                if (delFilePath.exists()) {
                                    delFilePath.delete();

                                    // Tells the media scanner that the path changed, so media apps
                                    // drop the deleted file.
                                    BroadCastCall(String.valueOf(delFilePath));
                                }

                                try {
                                    // Only in "del" mode is the item taken out of the list.
                                    // Because the list is the adapter's own, the removal also
                                    // shows wherever that list is read. In other modes only the
                                    // saved copy goes and the item stays.
                                    if (!deleteMode.equals("")) {
                                        if (deleteMode.equals("del")) {
                                            statusModels.remove(viewPager.getCurrentItem());
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // An emptied list closes the screen. Otherwise the activity
                                // restarts from its original intent with no animation, so the
                                // pager is rebuilt from the changed list. It opens at the launch
                                // "pos" again, not at the page that was showing.
                                if (statusModels != null) {
                                    if (statusModels.size() == 0) {
                                        finish();
                                    } else {
                                        finish();
                                        overridePendingTransition(0, 0);
                                        startActivity(getIntent());
                                        overridePendingTransition(0, 0);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.setCancelable(false);
                builder.show();

            }
        });

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (statusModels!=null && statusModels.size()!=0) {
                        // The MIME type comes from the path's extension. An exception thrown in
                        // ShareData's lower-API branch, such as one from FileProvider, is caught
                        // here.
                        ShareData(getShareType(statusModels.get(viewPager.getCurrentItem()).getFull_path()), statusModels.get(viewPager.getCurrentItem()).getFull_path());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Toggles playback and swaps the icon so it shows the action the next tap will take.
        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoView.isPlaying()) {
                    videoView.pause();
                    pauseButton.setImageResource(R.drawable.ic_play_circle_filled_black_24dp);
                } else {
                    videoView.start();
                    pauseButton.setImageResource(R.drawable.ic_pause_circle_filled_black_24dp);
                }
            }
        });

        downloadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (statusModels != null && statusModels.size() != 0) {

                        // Above API 29 the buttons switch only when the stream copy reports
                        // success.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                            if (DownloadFileFor11(Downloader_WPImageViewed_Activity.this, statusModels.get(viewPager.getCurrentItem()).getFull_path())) {
                                deleteLayout.setVisibility(View.VISIBLE);
                                downloadLayout.setVisibility(View.GONE);
                            }
                        } else {
                            // At or below API 29 the item path is copied as a file into the save
                            // folder under its own name. copyFileOrDirectory catches its own
                            // errors and returns nothing, so the switch below follows every call.
                            copyFileOrDirectory(statusModels.get(viewPager.getCurrentItem()).getFull_path(), Environment.getExternalStorageDirectory() + "/Download/All Video Downloader/WhatsApp/");
                            deleteLayout.setVisibility(View.VISIBLE);
                            downloadLayout.setVisibility(View.GONE);
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        findViewById(R.id.re_post).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Playback is paused before the item is handed to the fixed package passed to
                // sharePhoto.
                if (videoView.isPlaying()) {
                    videoView.pause();
                }
                sharePhoto("com.whatsapp");
            }
        });
    }

    /**
     * Returns a FileProvider URI for the current item's path, under the authority built from the
     * package name. getUriForFile throws IllegalArgumentException when the path lies outside the
     * provider's configured roots.
     */
    private Uri currentItemUri() {
        return FileProvider.getUriForFile(Downloader_WPImageViewed_Activity.this, getPackageName() + ".provider", new File(statusModels.get(viewPager.getCurrentItem()).getFull_path()));
    }

    /**
     * Builds the pager and sets the name and button state of the first page shown. It needs
     * statusModels and deleteMode already set by FindIdsCallAndClicks.
     */
    private void SetPagerAdapter() {
        viewPager = findViewById(R.id.viewpager);

        List<Fragment> fragmentList = new ArrayList<>();
        if (statusModels != null && statusModels.size() != 0) {
            // Makes one fragment per item, in list order, each given the item path as "url", so
            // page i always shows statusModels.get(i).
            for (int i = 0; i < statusModels.size(); i++) {
                Fragment fragment = new Downloader_ViewImage_Fragment();
                fragmentList.add(fragment);
                Bundle bundle = new Bundle();
                bundle.putString("url", statusModels.get(i).getFull_path());
                fragment.setArguments(bundle);
            }
        }
        Downloader_Fragments_Adapter adapter = new Downloader_Fragments_Adapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);
        // Jumps to the launch page. The listener is attached afterwards, so onPageSelected does
        // not run for this page, and the block below sets its name and buttons instead.
        viewPager.setCurrentItem(startPosition);

        if (statusModels != null && statusModels.size() != 0) {
            // Uses the same two naming rules as onPageSelected: File.getName of the path in "del"
            // mode, otherwise the text after the last '%'. The delete button shows when a file of
            // that name exists in the save folder.
            if (deleteMode.equals("del")) {
                File file = new File(statusModels.get(viewPager.getCurrentItem()).getFull_path());
                fileNameText.setText(file.getName());
                if (new File(Environment.getExternalStorageDirectory() + "/Download/All Video Downloader/WhatsApp/", file.getName()).exists()) {
                    deleteLayout.setVisibility(View.VISIBLE);
                    downloadLayout.setVisibility(View.GONE);
                } else {
                    deleteLayout.setVisibility(View.GONE);
                    downloadLayout.setVisibility(View.VISIBLE);
                }
            } else {
                String name = statusModels.get(viewPager.getCurrentItem()).getFull_path().split("%")[statusModels.get(viewPager.getCurrentItem()).getFull_path().split("%").length - 1];
                fileNameText.setText(name);
                if (new File(Environment.getExternalStorageDirectory() + "/Download/All Video Downloader/WhatsApp/", name).exists()) {
                    deleteLayout.setVisibility(View.VISIBLE);
                    downloadLayout.setVisibility(View.GONE);
                } else {
                    deleteLayout.setVisibility(View.GONE);
                    downloadLayout.setVisibility(View.VISIBLE);
                }
            }
        }

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each page change recomputes the name and checks whether its copy exists, so the
                // buttons match the page just shown.
                currentPage = position;

                if (statusModels != null && statusModels.size() != 0) {
                    if (!deleteMode.equals("del")) {
                        String name = statusModels.get(position).getFull_path().split("%")[statusModels.get(position).getFull_path().split("%").length - 1];
                        fileNameText.setText(name);
                        if (new File(Environment.getExternalStorageDirectory() + "/Download/All Video Downloader/WhatsApp/", name).exists()) {
                            deleteLayout.setVisibility(View.VISIBLE);
                            downloadLayout.setVisibility(View.GONE);
                        } else {
                            deleteLayout.setVisibility(View.GONE);
                            downloadLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        File file = new File(statusModels.get(position).getFull_path());
                        fileNameText.setText(file.getName());
                        if (new File(Environment.getExternalStorageDirectory() + "/Download/All Video Downloader/WhatsApp/", file.getName()).exists()) {
                            deleteLayout.setVisibility(View.VISIBLE);
                            downloadLayout.setVisibility(View.GONE);
                        } else {
                            deleteLayout.setVisibility(View.GONE);
                            downloadLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Setting a URI makes the VideoView prepare again, and that fires the prepared listener set in
     * onItemClick.
     */
    private void VideoPlay(String url) {
        try {
            videoView.setVideoURI(Uri.parse(url));
            videoView.start();
            pauseButton.setImageResource(R.drawable.ic_pause_circle_filled_black_24dp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Maps a URL's extension to a MIME type, for example ".../a.jpg" to "image/jpeg". An unknown
     * extension gives null, and the share intent then carries a null type.
     */
    public static String getShareType(String url) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension == null) {
            return null;
        }
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package it cannot see, and that maps to
     * false.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_META_DATA);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Asks the media scanner to rescan one path with no MIME hint; the completion callback does
     * nothing.
     */
    public void BroadCastCall(String path) {
        MediaScannerConnection.scanFile(this, new String[]{path}, null, new MediaScannerConnection.OnScanCompletedListener() {
            public void onScanCompleted(String path, Uri uri) {
            }
        });
    }

    /**
     * Called from the prepared listener, so getDuration already holds the length. The seek bar
     * works in milliseconds with its max set to the duration, so its progress maps straight to a
     * seek position.
     */
    public void CallSetVideoProgress() {
        currentPosition = videoView.getCurrentPosition();
        duration = videoView.getDuration();
        TextView totalTimeText = findViewById(R.id.total);
        totalTimeText.setText(timeConversion(duration));
        currentTimeText.setText(timeConversion(currentPosition));
        seekBar.setMax(duration);

        final Handler handler = progressHandler;
        // Refreshes the clock and seek bar every 1000 ms by reposting itself. An
        // IllegalStateException from the player ends the loop, since the repost is skipped. The
        // loop of an earlier video is dropped first, and onDestroy drops the last one.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    currentPosition = videoView.getCurrentPosition();
                    currentTimeText.setText(timeConversion(currentPosition));
                    seekBar.setProgress(currentPosition);
                    handler.postDelayed(this, 1000);
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        }, 1000);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // A drag seeks only when released, to the bar's millisecond value.
                currentPosition = seekBar.getProgress();
                videoView.seekTo(currentPosition);
            }
        });
    }

    /**
     * Stream-copies a content URI into the save folder, creating the folder when it is missing. It
     * returns true after the copy and a media-scan broadcast, and false on IOException. Other
     * runtime exceptions reach the caller, and each caller wraps this call in a try block.
     */
    public boolean DownloadFileFor11(Context context, String imageUrl) {
        if (!new File(Environment.getExternalStorageDirectory() + "/Download/All Video Downloader/WhatsApp/").exists()) {
            new File(Environment.getExternalStorageDirectory() + "/Download/All Video Downloader/WhatsApp/").mkdirs();
        }

        // The file name is the last "%"-separated segment of the content URI
        String name = imageUrl.split("%")[imageUrl.split("%").length - 1];
        // A file URI lets openOutputStream write the target path. Mode "w" truncates any earlier
        // copy of the same name.
        Uri uri1 = Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/Download/All Video Downloader/WhatsApp/" + name));

        int read = 0;

        // Copies in 1024-byte chunks; read returns -1 at the end of the stream, which ends the
        // loop.
        byte[] bytes = new byte[1024];
        try (InputStream inputStream = context.getContentResolver().openInputStream(Uri.parse(imageUrl));
             OutputStream outputStream = context.getContentResolver().openOutputStream(uri1, "w")) {
            while (true) {
                read = inputStream.read(bytes);
                if (read <= 0) {
                    break;
                }
                outputStream.write(bytes, 0, read);
            }
            inputStream.close();
            outputStream.flush();
            outputStream.close();
            // The scan broadcast makes the new copy show up in media apps.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(uri1);
            context.sendBroadcast(intent);

            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

    }

    /**
     * Shares one item through a chooser, with a text line and the file as a stream. Above API 29
     * the shared file is always the copy in the save folder, made first when missing; at or below
     * it the item path is shared directly. Only the above-29 branches catch exceptions themselves,
     * while the lower branch lets them reach the share click handler.
     */
    public void ShareData(String type, String data) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            String name = data.split("%")[data.split("%").length - 1];
            if (new File(Environment.getExternalStorageDirectory() + "/Download/All Video Downloader/WhatsApp/" + name).exists()) {
                try {
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType(type);
                    File newFile = new File(Environment.getExternalStorageDirectory() + "/Download/All Video Downloader/WhatsApp/" + name);
                    // The receiving app gets a content URI from FileProvider rather than a raw
                    // file path.
                    Uri contentUri = FileProvider.getUriForFile(Downloader_WPImageViewed_Activity.this, getPackageName() + ".provider", newFile);

                    share.putExtra(Intent.EXTRA_TEXT, "Get more status with this app \nDownload Now \nhttps://play.google.com/store/apps/details?id=" + getPackageName());

                    share.putExtra(Intent.EXTRA_STREAM, contentUri);
                    startActivity(Intent.createChooser(share, "Share via"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    // The copy must exist before getUriForFile maps it to a content URI; a failed
                    // copy shares nothing.
                    if (!DownloadFileFor11(Downloader_WPImageViewed_Activity.this, data)) {
                        return;
                    }
                    // After a successful copy the buttons switch to delete, just as a save would
                    // switch them.
                    deleteLayout.setVisibility(View.VISIBLE);
                    downloadLayout.setVisibility(View.GONE);

                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType(type);
                    File newFile = new File(Environment.getExternalStorageDirectory() + "/Download/All Video Downloader/WhatsApp/" + name);
                    Uri contentUri = FileProvider.getUriForFile(Downloader_WPImageViewed_Activity.this, getPackageName() + ".provider", newFile);

                    share.putExtra(Intent.EXTRA_TEXT, "Get more status with this app \nDownload Now \nhttps://play.google.com/store/apps/details?id=" + getPackageName());

                    share.putExtra(Intent.EXTRA_STREAM, contentUri);
                    startActivity(Intent.createChooser(share, "Share via"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType(type);
            File newFile = new File(data);
            Uri contentUri = FileProvider.getUriForFile(Downloader_WPImageViewed_Activity.this, getPackageName() + ".provider", newFile);

            share.putExtra(Intent.EXTRA_TEXT, "Get more status with this app \nDownload Now \nhttps://play.google.com/store/apps/details?id=" + getPackageName());

            share.putExtra(Intent.EXTRA_STREAM, contentUri);
            startActivity(Intent.createChooser(share, "Share via"));
        }

    }


    /**
     * Creates the parent folders and the target, then copies through file channels. Only a
     * non-empty source shows the saved toast and switches the buttons. An empty source leaves an
     * empty target file and shows no message.
     */
    public void copyFile(File source, File dest) throws IOException {

        if (!dest.getParentFile().exists()) {
            dest.getParentFile().mkdirs();
        }
        if (!dest.exists()) {
            dest.createNewFile();
        }

        // The try block closes both channels even when the transfer throws, and the IOException
        // then goes on to copyFileOrDirectory.
        try (FileChannel inChannel = new FileInputStream(source).getChannel();
             FileChannel outChannel = new FileOutputStream(dest).getChannel()) {
            if (inChannel != null && inChannel.size() != 0) {
                long length = inChannel.size();
                outChannel.transferFrom(inChannel, 0, length);

                Toast.makeText(this, "Status saved", Toast.LENGTH_SHORT).show();
                deleteLayout.setVisibility(View.VISIBLE);
                downloadLayout.setVisibility(View.GONE);
            }

            if (outChannel != null) {
                outChannel.close();
            }
        }
    }

    /**
     * Copies a file, or a whole folder tree, into dstDir under the source's own name. Errors are
     * printed and swallowed.
     */
    public void copyFileOrDirectory(String srcDir, String dstDir) {


        try {
            File src = new File(srcDir);
            File dst = new File(dstDir, src.getName());

            if (src.isDirectory()) {

                // Each child is copied into dst, so the tree keeps its shape. list() returns null
                // when the folder cannot be read, which throws in the loop and ends in the catch.
                String files[] = src.list();
                for (String file : files) {
                    String src1 = (new File(src, file)).getPath();
                    String dst1 = dst.getPath();
                    copyFileOrDirectory(src1, dst1);

                }
            } else {
                copyFile(src, dst);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Back first closes the video overlay and restores the pager and its buttons. Only when no
     * video is shown does it leave the screen.
     */
    @Override
    public void onBackPressed() {
        if (videoLayout.getVisibility() == View.VISIBLE) {
            videoLayout.setVisibility(View.GONE);
            videoView.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);
            viewDownloadLayout.setVisibility(View.VISIBLE);
            seekLayout.setVisibility(View.GONE);
            if (videoView.isPlaying()) {
                videoView.stopPlayback();
            }
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Layout and ads come first, then FindIdsCallAndClicks before SetPagerAdapter, because the
        // pager setup reads the list and mode that the first call sets.
        super.onCreate(savedInstanceState);

        SystemConfiguration.setStatusBarColor(this, R.color.white, false);
        setContentView(R.layout.activity_viewimage_pager);

        GetStartedActivity.pizza.Pre_Interstial_Show(this);
        GetStartedActivity.pizza.Native(this, findViewById(R.id.bannerAds), 1);

        FindIdsCallAndClicks();

        SetPagerAdapter();

        // The promo view shows only when the ads flag equals ON, ignoring case, and only then is
        // its link read.
        if (new AdsPreference(Downloader_WPImageViewed_Activity.this).get_Qureka_Flag().equalsIgnoreCase("ON")) {
            qurekaLink = new AdsPreference(Downloader_WPImageViewed_Activity.this).get_Qureka_Link();
            findViewById(R.id.qureka).setVisibility(View.VISIBLE);
            // Both callbacks return false, so Glide goes on with its own handling and puts the
            // image into the view.
            Glide.with(Downloader_WPImageViewed_Activity.this).load(R.drawable.qureka_gif).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    return false;
                }
            }).into((ImageView) findViewById(R.id.img));
        } else {
            findViewById(R.id.qureka).setVisibility(View.GONE);
        }

        // The listener is attached in either case. When the flag is off the view is gone and
        // cannot be tapped, so qurekaLink is read only after it was set.
        findViewById(R.id.qureka).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!qurekaLink.equals("")) {
                    try {
                        // Above API 23 the link opens in a Custom Tab, with WebviewFallback used
                        // when no tab can open; otherwise a plain VIEW intent opens it. Any
                        // failure shows a toast.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                            CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                            CustomTabActivityHelper.openCustomTab(Downloader_WPImageViewed_Activity.this, customTabsIntent, Uri.parse(qurekaLink), new WebviewFallback());
                        } else {
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(qurekaLink));
                            startActivity(browserIntent);
                        }
                    }catch (Exception e){
                        Toast.makeText(Downloader_WPImageViewed_Activity.this, "Something went wrong...", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        progressHandler.removeCallbacksAndMessages(null);
        if (videoView.getVisibility() == View.VISIBLE) {
            videoView.stopPlayback();
        }
    }

    @Override
    public void onItemClick(String path) {
        videoLayout.setVisibility(View.VISIBLE);
        videoView.setVisibility(View.VISIBLE);
        seekLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.GONE);
        viewDownloadLayout.setVisibility(View.GONE);
        videoView.setVideoPath(path);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                CallSetVideoProgress();
            }
        });
        VideoPlay(path);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoView.getVisibility() == View.VISIBLE) {
            pauseButton.setImageResource(R.drawable.ic_pause_circle_filled_black_24dp);
            videoView.start();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Sends the current item straight to package str, with read permission on its content URI.
     * Above API 29 it shares the copy in the save folder, making it first when missing; at or
     * below it shares the item path when that file exists. The missing-app message at the end
     * shows when the package is not installed, the list is empty, the activity is finishing or an
     * exception escapes.
     */
    public void sharePhoto(String str) {

        try {
            if (!isFinishing() && isPackageInstalled(this, str)) {
                if (statusModels != null && statusModels.size() != 0) {

                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                        String name = statusModels.get(viewPager.getCurrentItem()).getFull_path().split("%")[statusModels.get(viewPager.getCurrentItem()).getFull_path().split("%").length - 1];
                        if (!new File(Environment.getExternalStorageDirectory() + "/Download/All Video Downloader/WhatsApp/" + name).exists()) {
                            if (!DownloadFileFor11(Downloader_WPImageViewed_Activity.this, statusModels.get(viewPager.getCurrentItem()).getFull_path())) {
                                Toast.makeText(this, "Fail to sharing", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            deleteLayout.setVisibility(View.VISIBLE);
                            downloadLayout.setVisibility(View.GONE);

                            try {
                                File newFile = new File(Environment.getExternalStorageDirectory() + "/Download/All Video Downloader/WhatsApp/" + name);
                                Uri contentUri = FileProvider.getUriForFile(Downloader_WPImageViewed_Activity.this, getPackageName() + ".provider", newFile);
                                if (contentUri != null) {
                                    Intent intent = new Intent();
                                    intent.setAction(Intent.ACTION_SEND);
                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    // The MIME type is read back from FileProvider, which derives
                                    // it from the file's extension.
                                    intent.setDataAndType(contentUri, getContentResolver().getType(contentUri));
                                    intent.putExtra(Intent.EXTRA_STREAM, contentUri);
                                    intent.setPackage(str);
                                    startActivity(intent);
                                    return;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            Toast.makeText(this, "Fail to sharing", Toast.LENGTH_SHORT).show();
                        } else {

                            try {
                                File newFile = new File(Environment.getExternalStorageDirectory() + "/Download/All Video Downloader/WhatsApp/" + name);
                                Uri contentUri = FileProvider.getUriForFile(Downloader_WPImageViewed_Activity.this, getPackageName() + ".provider", newFile);
                                if (contentUri != null) {
                                    Intent intent = new Intent();
                                    intent.setAction(Intent.ACTION_SEND);
                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    intent.setDataAndType(contentUri, getContentResolver().getType(contentUri));
                                    intent.putExtra(Intent.EXTRA_STREAM, contentUri);
                                    intent.setPackage(str);
                                    startActivity(intent);
                                    return;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            Toast.makeText(this, "Fail to sharing", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        if (new File(statusModels.get(viewPager.getCurrentItem()).getFull_path()).exists()) {
                            Uri contentUri = currentItemUri();
                            if (contentUri != null) {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_SEND);
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                intent.setDataAndType(contentUri, getContentResolver().getType(contentUri));
                                intent.putExtra(Intent.EXTRA_STREAM, contentUri);
                                intent.setPackage(str);
                                startActivity(intent);
                                return;
                            }
                        }
                    }
                    // Paths that start no activity end here and return, so the missing-app message
                    // below is skipped.
                    Toast.makeText(this, "Fail to sharing", Toast.LENGTH_SHORT).show();
                    return;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        Toast.makeText(this, "Can't find whatsapp, please download and try it again", Toast.LENGTH_SHORT).show();
    }


    /**
     * Formats milliseconds as mm:ss, or as hh:mm:ss from one hour up. For example 95000 gives
     * "01:35", and 3725000 gives hrs 1, mns 62 % 60 = 2 and scs 5, so "01:02:05". A duration of -1
     * gives "00:00", since each part truncates toward zero.
     */
    public String timeConversion(long value) {
        String time;
        int dur = (int) value;
        int hrs = (dur / 3600000);
        int mns = (dur / 60000) % 60;
        int scs = dur % 60000 / 1000;

        if (hrs > 0) {
            time = String.format("%02d:%02d:%02d", hrs, mns, scs);
        } else {
            time = String.format("%02d:%02d", mns, scs);
        }
        return time;
    }
}
