/*
 * Lets the user download the video or image behind a Facebook post link. A link comes from the
 * text field or, in onResume, from the clipboard. GetFacebookData checks it and the network, then
 * FetchFacebookPage loads the page source in the background and pulls out SD and HD video links
 * and an og:image address. A video opens the quality dialog, and an image goes straight to
 * Download_ImageORVideo, whose PRDownloader callbacks fill the result card and set downloadedPath
 * for the open and share actions. The login state in Pref controls the story strip. StoryHandeler
 * loads stories, and story details come back through EventBus to onComplete.
 */
package com.CymeFen.morefollower.liker.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.CymeFen.morefollower.liker.ApplicationDownloader;
import com.CymeFen.morefollower.liker.FbStoryModel;
import com.CymeFen.morefollower.liker.Functions;
import com.CymeFen.morefollower.liker.Pref;
import com.CymeFen.morefollower.liker.R;
import com.CymeFen.morefollower.liker.StoryHandeler;
import com.CymeFen.morefollower.liker.StoryResModel;
import com.CymeFen.morefollower.liker.Utils;
import com.CymeFen.morefollower.liker.activity.Downloader_PlayerVideo_Activity;
import com.CymeFen.morefollower.liker.activity.Downloader_ViewSingleImage_Activity;
import com.CymeFen.morefollower.liker.activity.MainLoginScreen;
import com.CymeFen.morefollower.liker.adapter.StoryAdapter;
import com.CymeFen.morefollower.liker.adapter.UserStoriesAdapter;
import com.CymeFen.morefollower.liker.interfaces.FbStoryClick;
import com.airbnb.lottie.LottieAnimationView;
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.bumptech.glide.Glide;
import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

/**
 * Context for almost every helper; it is assigned in onAttach, so it is null until the fragment is
 * attached.
 */
public class FacebookMainFragment extends Fragment implements FbStoryClick {
    Activity activity;
    TextView noDataText;
    public EditText editText;
    /**
     * Trimmed link of the page whose image download was last started; a new image download needs a
     * different link until the download button clears it.
     */
    String lastImageUrl = "";
    ImageView thumbnail, playIcon;
    ClipboardManager clipboard;
    StoryHandeler storyHandeler;
    Functions functions;
    TextView fileNameText;
    Pref pref;
    SharedPreferences prefs;
    private SharedPreferences.Editor mEditor;
    CardView resultCard;
    Switch loginSwitch;
    /**
     * Story list last read from Pref and handed to storyAdapter.
     */
    List<FbStoryModel> savedStories;
    ProgressBar loadingBar;
    LinearLayout storyLayout;
    RecyclerView storyRecycler, userStoriesRecycler;
    StoryAdapter storyAdapter;
    LottieAnimationView animationView;
    /**
     * Becomes true once a story tile is tapped; only then does onComplete fill the user-stories
     * grid.
     */
    boolean showingUserStories;
    /**
     * Full path of the last finished download, empty until one completes; the result card, the
     * share button and onResume all test it.
     */
    String downloadedPath = "";
    /**
     * Last non-Facebook link an alert was shown for, so the same text does not raise the alert
     * again until the download button clears it.
     */
    String lastUrl = "";
    RoundCornerProgressBar progressBar;
    /**
     * Created again by each DialogDownloading call, together with progressBar and progressText,
     * which the progress listener writes to.
     */
    Dialog downloadDialog;
    TextView progressText;
    /**
     * filePath ends with "/" for concatenation with file names. folder names the same folder without
     * it and is what CreateFolder creates.
     */
    public final String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/All Video Downloader/Facebook_Saver/";
    /**
     * Keeps DialogNoInternet from stacking dialogs; the dismiss listener and the back-key handler
     * set it back to false.
     */
    boolean noInternetDialogShowing = false;
    /**
     * Clipboard text read in onResume; PasteText pastes this value, not whatever the clipboard
     * holds when the paste button is tapped.
     */
    String clipboardUrl = "";
    public final File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() +
            "/Download/All Video Downloader/Facebook_Saver");

    public FacebookMainFragment() {
    }

    /**
     * Wires the result card, share, download and paste buttons. It runs after FindIdsCall because
     * it uses resultCard and editText, which that method assigns.
     */
    private void Clicks(View v) {
        clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Tapping the card does nothing before any download, and shows a toast when the saved file
        // has since been deleted.
        resultCard.setOnClickListener(view -> {
            if (!downloadedPath.equals("")) {
                if (new File(downloadedPath).exists()) {
                    openDownloadedFile();
                } else {
                    Toast.makeText(activity, "Data Deleted.", Toast.LENGTH_SHORT).show();
                }
            }
        });
        v.findViewById(R.id.shareimg).setOnClickListener(view -> {
            try {
                if (!downloadedPath.equals("")) {
                    if (new File(downloadedPath).exists()) {
                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setType(Utils.getShareType(downloadedPath));
                        File imagePath = new File(downloadedPath);
                        // FileProvider needs the packageName + ".provider" authority to match a
                        // provider in the manifest. Otherwise getUriForFile throws, and the catch
                        // below only prints the error.
                        Uri imageUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", imagePath);
                        share.putExtra(Intent.EXTRA_STREAM, imageUri);
                        startActivity(Intent.createChooser(share, "Share via"));
                    } else {
                        Toast.makeText(activity, "Data Deleted.", Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // An empty field and a non-URL get toasts. Patterns.WEB_URL also accepts text with no
        // scheme, which GetFacebookData then rejects as malformed.
        v.findViewById(R.id.login_btn1).setOnClickListener(view -> {
            String url = editText.getText().toString();
            if (url.equals("")) {
                Toast.makeText(activity, this.getResources().getString(R.string.enter_url), Toast.LENGTH_SHORT).show();
            } else if (!Patterns.WEB_URL.matcher(url).matches()) {
                Toast.makeText(activity, this.getResources().getString(R.string.enter_valid_url), Toast.LENGTH_SHORT).show();

            } else {
                // Clearing the shared flag and both last-link fields lets the "Already Downloaded"
                // toast, the non-Facebook alert and a repeat image download happen again for this
                // tap.
                Utils.checkFBAlreaydDownload = false;
                lastUrl = "";
                lastImageUrl = "";
                GetFacebookData();
            }
        });
        v.findViewById(R.id.tv_paste).setOnClickListener(view -> PasteText());
    }

    /**
     * Registers with EventBus, which onDestroy undoes, creates the helpers, binds the views and
     * sets up the story strip from the saved login state.
     */
    private void FindIdsCall(View mainView) {
        EventBus.getDefault().register(this);
        // The "rate" preferences hold the "link" key. onPostExecute writes it when a page yields
        // no media for a logged-out user, and onResume uses it to avoid fetching that clipboard
        // link again.
        prefs = requireActivity().getSharedPreferences("rate", Context.MODE_PRIVATE);
        mEditor = prefs.edit();
        pref = new Pref(activity);
        functions = new Functions(activity);
        // When loading ends, the adapter is refreshed only if Pref has a non-empty saved list, so
        // an empty result keeps the current list.
        storyHandeler = new StoryHandeler(activity, new StoryHandeler.OnStoryAllData() {
            @Override
            public void OnDataGetComplete() {
                if (pref.getSavedStories() != null && pref.getSavedStories().size() > 0) {
                    savedStories = pref.getSavedStories();
                    storyAdapter.setList(savedStories);
                }
            }
        });
        loginSwitch = mainView.findViewById(R.id.SwitchLoginfb);
        storyLayout = mainView.findViewById(R.id.storyll);
        noDataText = mainView.findViewById(R.id.txt_nodata);
        loadingBar = mainView.findViewById(R.id.pr_loading_bar);
        storyRecycler = mainView.findViewById(R.id.RVStoryList);
        storyRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        storyAdapter = new StoryAdapter(activity, this);
        storyRecycler.setAdapter(storyAdapter);
        userStoriesRecycler = mainView.findViewById(R.id.RVUserStories);
        userStoriesRecycler.setVisibility(View.GONE);
        showingUserStories = false;
        // Two-column grid for one user's stories, hidden until onComplete shows it.
        userStoriesRecycler.setLayoutManager(new GridLayoutManager(activity, 2));
        editText = mainView.findViewById(R.id.et_text);
        thumbnail = mainView.findViewById(R.id.img);
        playIcon = mainView.findViewById(R.id.play);
        fileNameText = mainView.findViewById(R.id.txtname);
        resultCard = mainView.findViewById(R.id.dialog);
        resultCard.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        animationView = mainView.findViewById(R.id.animationView);
        animationView.setAnimation("loading.json");
        animationView.playAnimation();
        // The same login-state mapping is applied again in onActivityResult after the login screen
        // returns.
        if (pref.isLoggedIn()) {
            loginSwitch.setChecked(true);
            storyLayout.setVisibility(View.VISIBLE);
        } else {
            loginSwitch.setChecked(false);
            storyLayout.setVisibility(View.GONE);
        }
        // Starts loading stories; the OnStoryAllData handler passed above is the object that
        // receives the result.
        storyHandeler.getStories(true);
    }

    /**
     * Checks the field text and sends it on. Blank text does nothing. A link without a scheme
     * gives a toast. With no network it opens the retry dialog. Otherwise the host decides between
     * fetching the page and showing an alert.
     */
    private void GetFacebookData() {
        try {
            // Creates the save folder again on each attempt, in case it was removed after
            // onCreateView.
            CreateFolder();
            if (editText.getText().toString().trim().equals("")) {
            } else {
                // A string without a scheme throws MalformedURLException here, which is answered
                // as an invalid link.
                URL aURL = new URL(editText.getText().toString());
                String host = aURL.getHost();
                // The network is checked before the host, so even a non-Facebook link shows the
                // no-internet dialog when offline. That dialog's retry button calls this method
                // again.
                if (!isNetworkAvailable()) {
                    DialogNoInternet();
                } else {
                    if (host.contains("facebook.com") || host.contains("fb.watch")) {
                        animationView.setVisibility(View.VISIBLE);
                        // AsyncTask.execute runs the tasks one after another on the shared serial
                        // executor, so a second tap queues behind a fetch that is still running.
                        new FetchFacebookPage().execute(editText.getText().toString());
                    } else {
                        try {
                            if (!lastUrl.equals("")) {
                                if (!lastUrl.equals(editText.getText().toString())) {
                                    lastUrl = editText.getText().toString().trim();
                                    if (!requireActivity().isFinishing()) {
                                        Dialog_Alert("Please enter valid URL for download facebook posts, try different URL.");
                                    }
                                }
                            } else {
                                lastUrl = editText.getText().toString().trim();
                                if (!requireActivity().isFinishing()) {
                                    Dialog_Alert("Please enter valid URL for download facebook posts, try different URL.");
                                }
                            }
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
        } catch (MalformedURLException e) {
            Toast.makeText(activity, this.getResources().getString(R.string.enter_valid_url), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the field, then fills it from clipboardUrl. Text without "facebook.com" or "fb.watch"
     * raises the alert but is still pasted. An empty clipboardUrl leaves the field empty and
     * raises the alert.
     */
    private void PasteText() {
        try {
            editText.setText("");
            if (!clipboardUrl.equals("")) {
                if (!clipboardUrl.contains("facebook.com") && !clipboardUrl.contains("fb.watch")) {
                    Dialog_Alert("Please enter valid URL for download facebook posts, try different URL.");
                }
                editText.setText(clipboardUrl);
            } else {
                Dialog_Alert("Please enter valid URL for download facebook posts, try different URL.");
            }
        } catch (Exception e) {
            Dialog_Alert("There is issue with this url please try different url.");
            e.printStackTrace();
        }

    }

    /**
     * Returns false when there is no active network or it is not connected.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * mkdirs also creates missing parent folders; its boolean result is ignored, so a failure
     * shows up only when saving.
     */
    public void CreateFolder() {
        if (!folder.exists()) {
            folder.mkdirs();
        }
    }

    /**
     * Shows a fixed explanation; it is not cancelable, so only the Ok button closes it.
     */
    public void Dailog_WhyLogin() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Why do you need to login?");
        builder.setMessage(
                "\ud83d\udc49 According to Facebook's new requirements," +
                        "user in some countries need to login to access contents." +
                        " You will find all downloader apps need login to perform well. \n" +
                        "   \ud83d\udc49Private Account Photos, stories, Videos, reels, collections are downloadable after logging in.\n " +
                        "   \ud83d\udc49 The website you will login is the Facebook official website. We won't get your " +
                        "information in any way\n" +
                        "    \ud83d\udc49 After logging in, Facebook will probably send you an email. And we will save cookies locally to " +
                        "work properly.");
        builder.setPositiveButton("Ok", (dialog, which) -> dialog.dismiss());
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Shows the progress dialog when a download starts or resumes. It does nothing when activity
     * is null, and it is not cancelable, so it closes only from onDownloadComplete or onError.
     */
    public void DialogDownloading() {
        if (activity != null) {
            downloadDialog = new Dialog(activity);
            downloadDialog.setContentView(R.layout.dialog_fb_progress);
            downloadDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            downloadDialog.setCancelable(false);
            downloadDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            progressBar = downloadDialog.findViewById(R.id.seekbar);
            progressText = downloadDialog.findViewById(R.id.tv_prog);
            try {
                // requireActivity throws once the fragment is detached; the catch turns that into
                // a printed stack trace instead of a crash.
                if (!requireActivity().isFinishing()) {
                    if (downloadDialog != null && !downloadDialog.isShowing()) {
                        downloadDialog.show();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows one retry dialog at a time. Try again re-runs GetFacebookData and closes the dialog
     * only when the network is back; otherwise it shows a toast and stays open.
     */
    public void DialogNoInternet() {
        try {
            if (!noInternetDialogShowing && activity != null) {
                Dialog dia = new Dialog(activity);
                dia.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dia.getWindow().setBackgroundDrawable(
                        new ColorDrawable(Color.TRANSPARENT));
                dia.setContentView(R.layout.dialog_nointernetconnection);
                dia.findViewById(R.id.tryagain).setOnClickListener(v -> {
                    if (isNetworkAvailable()) {
                        GetFacebookData();
                        try {
                            if (!requireActivity().isFinishing()) {
                                if (dia != null && dia.isShowing()) {
                                    dia.dismiss();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(getActivity(),
                                "No Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                });
                // Any way the dialog closes clears the guard flag so the next offline attempt can
                // show it again.
                dia.setOnDismissListener(dialog -> noInternetDialogShowing = false);
                try {
                    if (!requireActivity().isFinishing()) {
                        if (dia != null && !dia.isShowing()) {
                            if (!dia.isShowing()) {
                                dia.show();
                            }
                            noInternetDialogShowing = true;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returning true consumes the back key; the dialog is closed here and the flag
                // cleared instead of by default cancel handling.
                dia.setOnKeyListener((dialog, keyCode, event) -> {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        try {
                            if (!requireActivity().isFinishing()) {
                                if (dia != null && dia.isShowing()) {
                                    dia.dismiss();
                                }
                                noInternetDialogShowing = false;
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                        return true;
                    }
                    return false;
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows msg in a full-width, centered dialog with an OK button. Each call makes a new dialog.
     * Any exception, such as requireActivity throwing while detached, is only printed.
     */
    public void Dialog_Alert(String msg) {
        try {
            Dialog dia = new Dialog(requireActivity());
            dia.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dia.setContentView(R.layout.dialog_alert);
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dia.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER;
            dia.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));
            dia.getWindow().setAttributes(lp);
            ((TextView) dia.findViewById(R.id.text1)).setText(msg);
            dia.findViewById(R.id.ok_btn)
                    .setOnClickListener(view -> {
                        if (dia != null && dia.isShowing()) {
                            dia.dismiss();
                        }
                    });
            if (!dia.isShowing()) {
                dia.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Offers SD and HD downloads. A button is made visible only for a non-empty link, with the
     * size text, a Glide preview of the link and a title that also serves as the file name.
     * Tapping either button downloads to filePath plus that title, or shows "Already Downloaded"
     * if the file exists, and then closes the dialog.
     */
    public void Download_HDSDDailog(String sdfilesize, String sdurl, String hdfilesize, String hdurl) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_videodown);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.findViewById(R.id.btn_close).setOnClickListener(v -> dialog.dismiss());
        CardView hddownBtn = dialog.findViewById(R.id.btn_hddownload);
        CardView sddownBtn = dialog.findViewById(R.id.btn_sddownload);
        String finaltitle_sd = "";
        String finaltitle_hd = "";
        if (!Objects.equals(sdurl, "")) {
            sddownBtn.setVisibility(View.VISIBLE);
            ((TextView) dialog.findViewById(R.id.txt_sddetails)).setText(sdfilesize);
            Glide.with(activity).load(Uri.parse(sdurl))
                    .placeholder(R.drawable.placeholder).into((ImageView) dialog.findViewById(R.id.img_sd));
            // For fb.watch links the name is used as getFilenameFromURL returns it. Otherwise %3A,
            // %2F, %3F, %3D and %26 are decoded first and File.getName keeps what follows the last
            // "/", so a decoded %2F cannot put a folder into the file name.
            if (editText.getText().toString().contains("fb.watch")) {
                finaltitle_sd = getFilenameFromURL(sdurl);
            } else {
                finaltitle_sd = new File(getFilenameFromURL(sdurl).replaceAll("%3A", ":").replaceAll("%2F", "/")
                        .replaceAll("%3F", "?").replaceAll("%3D", "=").replaceAll("%26", "&")).getName();
            }
            ((TextView) dialog.findViewById(R.id.txt_sdtitle)).setText(finaltitle_sd);
        }
        if (!Objects.equals(hdurl, "")) {
            hddownBtn.setVisibility(View.VISIBLE);
            ((TextView) dialog.findViewById(R.id.txt_hddetails)).setText(hdfilesize);
            Glide.with(activity).load(Uri.parse(hdurl))
                    .placeholder(R.drawable.placeholder).into((ImageView) dialog.findViewById(R.id.img_Hd));
            if (editText.getText().toString().contains("fb.watch")) {
                finaltitle_hd = getFilenameFromURL(hdurl);
            } else {
                finaltitle_hd = new File(getFilenameFromURL(hdurl).replaceAll("%3A", ":").replaceAll("%2F", "/")
                        .replaceAll("%3F", "?").replaceAll("%3D", "=").replaceAll("%26", "&")).getName();
            }
            ((TextView) dialog.findViewById(R.id.txt_hdtitle)).setText(finaltitle_hd);
        }
        // The lambdas need effectively final values, and finaltitle_sd and finaltitle_hd are
        // reassigned above, so they are copied here.
        String sdFileName = finaltitle_sd;
        sddownBtn.setOnClickListener(v -> {
            // The existence check uses the same folder and name that Download_ImageORVideo saves
            // to. The toast shows at most once until the download button clears
            // Utils.checkFBAlreaydDownload.
            if (!new File(filePath + sdFileName).exists()) {
                Download_ImageORVideo(sdurl, sdFileName, "Video");
            } else {
                if (!Utils.checkFBAlreaydDownload) {
                    Utils.checkFBAlreaydDownload = true;
                    Toast.makeText(activity, "Already Downloaded", Toast.LENGTH_SHORT).show();
                }
            }
            dialog.dismiss();
        });
        String hdFileName = finaltitle_hd;
        hddownBtn.setOnClickListener(v -> {
            if (!new File(filePath + hdFileName).exists()) {
                Download_ImageORVideo(hdurl, hdFileName, "Video");
            } else {
                if (!Utils.checkFBAlreaydDownload) {
                    Utils.checkFBAlreaydDownload = true;
                    Toast.makeText(activity, "Already Downloaded", Toast.LENGTH_SHORT).show();
                }
            }
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Saves url under fileName in the Facebook_Saver folder. type is "Video", "Audio" or "Image",
     * compared ignoring case.
     */
    public void Download_ImageORVideo(String url, String fileName, String type) {

        // root is set only in the branches below. A "Video" link without ".mp4", or any other
        // type, reaches PRDownloader with root still null.
        String root = null;
        File myDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() +
                "/Download/All Video Downloader/Facebook_Saver/");
        if (type.equalsIgnoreCase("Video")) {
            if (url.contains(".mp4")) {
                // mkdir creates only the last folder level, unlike CreateFolder's mkdirs;
                // onCreateView has already run CreateFolder.
                if (!myDir.exists()) {
                    myDir.mkdir();
                }
                root = myDir.getAbsolutePath();
                File outputFile = new File(root, fileName);
                // Any file with the same name is removed before the download writes a new one.
                if (outputFile.exists()) {
                    outputFile.delete();
                }
            }
        } else if (type.equalsIgnoreCase("Audio")) {
            if (!myDir.exists()) {
                myDir.mkdir();
            }
            root = myDir.getAbsolutePath();
            File outputFile = new File(root, fileName);
            if (outputFile.exists()) {
                outputFile.delete();
            }
        } else if (type.equalsIgnoreCase("Image")) {
            if (!myDir.exists()) {
                myDir.mkdir();
            }

            root = myDir.getAbsolutePath();
            File outputFile = new File(root, fileName);
            if (outputFile.exists()) {
                outputFile.delete();
            }
        }
        PRDownloader.download(url, root, fileName)
                .build()
                .setOnStartOrResumeListener(() -> DialogDownloading())
                .setOnPauseListener(() -> {
                })
                .setOnCancelListener(() -> {
                })
                .setOnProgressListener(progress -> {
                    // Multiplying before dividing keeps integer precision. Example: 2,500,000 of
                    // 10,000,000 bytes gives 250,000,000 / 10,000,000 = 25, shown as "25%".
                    long percent = progress.currentBytes * 100 / progress.totalBytes;
                    progressBar.setProgress((int) percent);
                    progressText.setText(percent + "%");
                })
                .start(new OnDownloadListener() {

                    @Override
                    public void onDownloadComplete() {
                        // filePath and root name the same folder, so filePath + fileName is the
                        // saved file; the broadcast asks the media scanner to index it.
                        activity.sendBroadcast(new Intent(
                                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(filePath + fileName))));
                        resultCard.setVisibility(View.VISIBLE);
                        try {
                            if (downloadDialog != null && downloadDialog.isShowing()) {
                                downloadDialog.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        fileNameText.setText(new File(fileName).getName());
                        // From here on the result card, the share button and onResume act on this
                        // file.
                        downloadedPath = filePath + fileName;
                        if (new File(downloadedPath).exists()) {
                            // Clearing the field and the clipboard means onResume no longer finds
                            // this link to fetch again; this happens only when the file is on
                            // disk.
                            editText.setText("");
                            clipboard.setText("");
                        }
                        try {
                            if (activity != null) {
                                // Files whose path contains ".mp3" get a headphone placeholder;
                                // anything else is loaded from the saved file as the thumbnail.
                                if (downloadedPath.contains(".mp3")) {
                                    Glide.with(activity)
                                            .load(downloadedPath).placeholder(R.drawable.headphone)
                                            .into(thumbnail);
                                } else {
                                    Glide.with(activity)
                                            .load(downloadedPath)
                                            .into(thumbnail);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The play icon appears only for names containing ".mp4", the same test
                        // openDownloadedFile uses to choose the video player.
                        if (new File(fileName).getName().contains(".mp4")) {
                            playIcon.setVisibility(View.VISIBLE);
                        } else {
                            playIcon.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(com.downloader.Error error) {
                        Toast.makeText(activity, "Something went wrong....",
                                Toast.LENGTH_SHORT).show();
                        // requireActivity throws when detached, so isAdded is checked first. The
                        // toast above uses the stored activity and runs in either case.
                        if (isAdded()) {
                            if (!requireActivity().isFinishing()) {
                                if (downloadDialog != null && downloadDialog.isShowing()) {
                                    downloadDialog.dismiss();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * When logged out, the login button opens MainLoginScreen with request code 100, which
     * onActivityResult handles. When logged in, it asks for confirmation before logging out.
     */
    public void LoginAndStories(View v) {
        v.findViewById(R.id.btn_loginFB).setOnClickListener(v1 -> {
            if (!pref.isLoggedIn()) {
                startActivityForResult(new Intent(activity,
                        MainLoginScreen.class
                ), 100);
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setPositiveButton(this.getResources().getString(R.string.yes),
                        (dialog, id) -> {
                            // The login state is read again when Yes is tapped. Logging out clears
                            // Pref, sets the cookies to "" through ApplicationDownloader and hides
                            // the story strip.
                            if (!pref.isLoggedIn()) {
                                loginSwitch.setChecked(true);
                            } else {
                                loginSwitch.setChecked(false);
                                pref.logout();
                                pref.setLogin(false);
                                ApplicationDownloader.set_FbCOOKIES("");
                                storyLayout.setVisibility(View.GONE);
                            }
                            dialog.cancel();
                        });
                builder.setNegativeButton(this.getResources().getString(R.string.cancel),
                        (dialog, id) -> dialog.cancel());
                AlertDialog logoutAlert = builder.create();
                logoutAlert.setTitle(this.getResources().getString(R.string.do_u_want_to_download_media_from_pvt));
                try {
                    if (!requireActivity().isFinishing()) {
                        logoutAlert.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Bottom sheet built from the dialog_logininsta layout with Facebook texts. btn_logininsta is
     * hidden and btn_loginFacebook shown, and that button starts the same request-code-100 login
     * as LoginAndStories.
     */
    public void LoginDailog() {
        View view = View.inflate(requireActivity(), R.layout.dialog_logininsta, null);
        BottomSheetDialog bottomSheet = new BottomSheetDialog(requireActivity());
        ((TextView) view.findViewById(R.id.txt1)).setText(this.getResources().getString(R.string.loginfb_info));
        ((TextView) view.findViewById(R.id.txt2)).setText(this.getResources().getString(R.string.loginfb_note));
        ((TextView) view.findViewById(R.id.txt3)).setText(this.getResources().getString(R.string.loginfb_infotxt));
        view.findViewById(R.id.btn_logininsta).setVisibility(View.GONE);
        view.findViewById(R.id.btn_loginFacebook).setVisibility(View.VISIBLE);
        view.findViewById(R.id.btn_ppc).setOnClickListener(view1 -> {
            bottomSheet.dismiss();
            // Opens the privacy page in another app; an exception, such as no app able to view it,
            // is only printed.
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://apps.example/privacy-policy/home")));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // The sheet closes after the explanation dialog opens; the two dialogs do not depend on
        // each other.
        view.findViewById(R.id.btn_whylogin).setOnClickListener(view12 -> {
            Dailog_WhyLogin();
            bottomSheet.dismiss();
        });
        view.findViewById(R.id.btn_loginFacebook).setOnClickListener(view1 -> {
            bottomSheet.dismiss();
            startActivityForResult(new Intent(activity,
                    MainLoginScreen.class), 100);
        });
        bottomSheet.setContentView(view);
        bottomSheet.show();
    }

    /**
     * Runs when a story tile is tapped. It shows the loading bar, requests that user's stories and
     * sets showingUserStories so onComplete shows the result in the grid.
     */
    @Override
    public void StoryClick(String id) {
        loadingBar.setVisibility(View.VISIBLE);
        storyHandeler.getStoriesDetails(id);
        showingUserStories = true;
    }

    public String getFilenameFromURL(String url) {
        try {
            return new File(new URL(url).getPath()).getName() + ".mp4";
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return System.currentTimeMillis() + ".mp4";
    }

    /**
     * Opens a connection to the link and formats its Content-Length. getContentLength returns -1
     * when the header is missing, and that value is still formatted. An IOException leaves
     * "Unknown". It does network I/O, so it is called only from doInBackground.
     */
    String getFileSize(String url) {
        String size = "Unknown";
        try {
            // FirebasePerfUrlConnection.instrument wraps the connection so Firebase Performance
            // Monitoring records the request.
            HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(url).openConnection());
            connection.connect();
            size = functions.humanReadableByteCountBin(connection.getContentLength());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * Chooses a viewer by a substring of downloadedPath. ".mp4" goes to the in-app player, ".mp3"
     * to an external app through a FileProvider link with read permission granted, and anything
     * else to the single-image viewer.
     */
    public void openDownloadedFile() {
        if (downloadedPath.contains(".mp4")) {
            Intent i = new Intent(activity, Downloader_PlayerVideo_Activity.class);
            i.putExtra("path", downloadedPath);
            i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(i);
        } else if (downloadedPath.contains(".mp3")) {
            Intent intent = new Intent();
            intent.setAction(android.content.Intent.ACTION_VIEW);
            File file = new File(downloadedPath);
            intent.setDataAndType(FileProvider.getUriForFile(activity,
                    requireActivity().getPackageName() + ".provider", file), "audio/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        } else {
            Intent i = new Intent(activity, Downloader_ViewSingleImage_Activity.class);
            i.putExtra("path", downloadedPath);
            i.putExtra("check", "wp");
            i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(i);
        }
    }

    /**
     * Both login entry points use request code 100. resultCode and data are not read; the login
     * state comes from Pref, so a cancelled login also refreshes the switch, the strip and the
     * stories.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == 100) {
                if (pref.isLoggedIn()) {
                    loginSwitch.setChecked(true);
                    storyLayout.setVisibility(View.VISIBLE);
                } else {
                    loginSwitch.setChecked(false);
                    storyLayout.setVisibility(View.GONE);
                }
                storyHandeler.getStories(true);
                savedStories = pref.getSavedStories();
                storyAdapter.setList(savedStories);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the host activity before onCreateView, which every helper and listener here relies
     * on.
     */
    @Override
    public void onAttach(@NonNull Activity context) {
        super.onAttach(context);
        activity = context;
    }

    /**
     * EventBus delivers each ArrayList<StoryResModel> on the main thread. Results are shown only
     * after a story tap; an empty list shows the no-data text and still sets an empty adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onComplete(ArrayList<StoryResModel> data) {
        if (showingUserStories) {
            userStoriesRecycler.setVisibility(View.VISIBLE);
            loadingBar.setVisibility(View.GONE);
            try {
                if (data.size() != 0) {
                    noDataText.setVisibility(View.GONE);
                } else {
                    noDataText.setVisibility(View.VISIBLE);
                }
                userStoriesRecycler.setAdapter(new UserStoriesAdapter(activity, data));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            pref.getSavedStories();
        }
    }

    /**
     * FindIdsCall must run first, because Clicks and LoginAndStories use the views and helpers it
     * assigns.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_facebook_downlaoder, container, false);
        FindIdsCall(v);
        CreateFolder();
        Clicks(v);
        LoginAndStories(v);
        return v;
    }

    /**
     * Pairs with the EventBus registration in FindIdsCall, so events stop reaching this fragment
     * once it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * While no result is shown, reads the clipboard 200 ms later and starts a fetch for Facebook
     * text that differs from the saved "link" value. It also keeps the result card visible only
     * while the downloaded file still exists.
     */
    @Override
    public void onResume() {
        super.onResume();
        clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        if (resultCard.getVisibility() != View.VISIBLE) {
            new Handler().postDelayed(() -> {
                try {
                    if (clipboard.hasPrimaryClip()) {
                        ClipData clip = clipboard.getPrimaryClip();
                        if (clipboard.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                            clipboardUrl = clip.getItemAt(0).getText().toString();
                        }
                        // coerceToText gives text for any item type, so clipboardUrl ends up
                        // holding this value whether or not the clip is plain text.
                        clipboardUrl = clip.getItemAt(0).coerceToText(activity).toString();
                        if (!TextUtils.isEmpty(clipboardUrl)) {
                            if (clipboardUrl.contains("facebook.com") || clipboardUrl.contains("fb.watch")) {
                                editText.setText(clipboardUrl);
                                // A link saved under "link" because it needed login is pasted but
                                // not fetched again automatically.
                                if (!prefs.getString(
                                        "link", "").equals(editText.getText().toString())) {
                                    GetFacebookData();
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }, 200);
        }
        try {
            // Hides the card when the user has deleted the file while away; before any download
            // downloadedPath is empty and the card is left as it was.
            if (!downloadedPath.equals("")) {
                if (new File(downloadedPath).exists()) {
                    resultCard.setVisibility(View.VISIBLE);
                } else {
                    resultCard.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Fetches the page and extracts media links. The Document result is always null;
     * doInBackground passes its results through the five fields, and AsyncTask makes fields
     * written there visible in onPostExecute.
     */
    public class FetchFacebookPage extends AsyncTask<String, Void, Document> {
        String sdUrl, hdUrl, sdFileSize, hdFileSize, imageUrl;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            animationView.setVisibility(View.VISIBLE);
        }

        @Override
        public Document doInBackground(String... str) {
            try {
                String sourceCode = functions.getSourceCodeWeb(editText.getText().toString().trim().replace("" +
                        "https://m.", "https://www.")
                        .replace("https://mbasic.", "https://www."));
                try {
                    // the value between the key with its ":" and the next quote; a missing key
                    // gives null, and the catch leaves both SD fields empty
                    sdUrl = StringUtils.substringBetween(sourceCode, "playable_url\":\"", "\"")
                            .replaceAll("\\\\/", "/")
                            .replaceAll("\\\\u0025", "%");
                    // Each found link costs one extra request here to read its size for the
                    // dialog.
                    sdFileSize = getFileSize(sdUrl);
                } catch (Exception e) {
                    e.printStackTrace();
                    sdUrl = "";
                    sdFileSize = "";
                }
                try {
                    // Any exception, such as the null of a missing key, leaves both HD fields
                    // empty.
                    hdUrl = StringUtils.substringBetween(sourceCode, "playable_url_quality_hd\":\"", "\"")
                            .replaceAll("\\\\/", "/").replaceAll("\\\\u0025", "%");
                    hdFileSize = getFileSize(hdUrl);
                } catch (Exception e) {
                    hdUrl = "";
                    hdFileSize = "";
                }
                // Uses the last og:image meta tag. If there is none, last() returns null and the
                // catch sets imageUrl to "". If it is the generic icon, imageUrl stays null, which
                // onPostExecute treats like "".
                try {
                    Document doc = Jsoup.parse(sourceCode);
                    if (!doc.select("meta[property=\"og:image\"]").last().attr("content")
                            .equals("https://www.facebook.com/images/fb_icon_325x325.png")) {
                        imageUrl = doc.select("meta[property=\"og:image\"]").last().attr("content");
                    }
                } catch (Exception e) {
                    imageUrl = "";
                    e.printStackTrace();
                }
            } catch (Exception ignored) {
            }
            // Callers read the fields, not this return value.
            return null;
        }

        /**
         * Runs on the main thread. A video link takes priority over the image; with neither, a
         * logged-out user is offered login and a logged-in user gets an alert.
         */
        @Override
        public void onPostExecute(Document result) {
            animationView.setVisibility(View.GONE);
            // The user may have left the screen while the page was fetched: nothing to show then.
            if (!isAdded()) {
                return;
            }
            // Either link containing ".mp4" opens the quality dialog, and that dialog shows only
            // the non-empty link or links.
            if (sdUrl.contains(".mp4") || hdUrl.contains(".mp4")) {
                Download_HDSDDailog(sdFileSize, sdUrl, hdFileSize, hdUrl);
            } else {
                if (imageUrl != null && !imageUrl.equals("")) {
                    // Only image links containing ".jpg" or ".png" are downloaded; any other image
                    // link ends the task with no message.
                    if (imageUrl.contains(".jpg") || imageUrl.contains(".png")) {
                        // Decodes the escaped characters, drops the query after the last "?" and
                        // keeps the text after the last "/". Example:
                        // ".../t1/abc_n.jpg?stp=1%26x=2" gives "abc_n.jpg". A link without "?" is
                        // kept whole before the name is taken.
                        String withoutQuery = StringUtils.substringBeforeLast(imageUrl.replaceAll("%3A", ":")
                                .replaceAll("%2F", "/")
                                .replaceAll("%3F", "?").replaceAll("%3D", "=")
                                .replaceAll("%26", "&"), "?");
                        String fileName = StringUtils.substringAfterLast(withoutQuery, "/");
                        animationView.setVisibility(View.GONE);
                        // A new download needs both a missing file and a link different from
                        // lastImageUrl, so repeated fetches of the same link start only one
                        // download.
                        if (!new File(filePath + fileName).exists()) {
                            if (!lastImageUrl.equals("")) {
                                if (!lastImageUrl.equals(editText.getText().toString().trim())) {
                                    lastImageUrl = editText.getText().toString().trim();
                                    Download_ImageORVideo(imageUrl, fileName, "Image");
                                }
                            } else {
                                lastImageUrl = editText.getText().toString().trim();
                                Download_ImageORVideo(imageUrl, fileName, "Image");
                            }

                        } else {
                            if (!Utils.checkFBAlreaydDownload) {
                                Utils.checkFBAlreaydDownload = true;
                                Toast.makeText(requireActivity(), "Already Downloaded", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                } else {
                    // Saving the link under "link" stops onResume from fetching this clipboard
                    // link again after returning from login.
                    if (!pref.isLoggedIn()) {
                        mEditor.putString("link", editText.getText().toString());
                        mEditor.apply();
                        LoginDailog();
                    } else {
                        Dialog_Alert("There is issue with this url please try different url.");
                    }
                }
            }
        }
    }

}
