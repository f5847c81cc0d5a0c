/*
 * Fragment screen that takes an Instagram link, asks the API client for that link's JSON, turns
 * the answer into a queue of photo and video URLs, saves them under a Download subfolder and then
 * shows the last saved file in a card that can open or share it. Download clicks, the clipboard
 * check in onResume and the no-internet retry all go through GetInstagramDataLinks. It picks post
 * or profile mode by host and hands the link to callDownloadAndObserver, whose answer reaches
 * instagramObserver, which fills mediaQueue and starts DownloadPosts or DownloadMultipleImages.
 * The observer and both tasks share mediaQueue, pendingImageUrl and pendingVideoUrl, and the tasks
 * clear them when they finish. When the saved login flag is set, a second path loads story trays
 * through userstoryObserver and, after a tray click, that user's story items through
 * storyDetailObserver, each request carrying the stored user id and session id as a cookie string.
 */
package com.CymeFen.morefollower.liker.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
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
import android.util.Log;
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
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.CymeFen.morefollower.liker.R;
import com.CymeFen.morefollower.liker.Utils;
import com.CymeFen.morefollower.liker.activity.Downloader_PlayerVideo_Activity;
import com.CymeFen.morefollower.liker.activity.Downloader_ViewSingleImage_Activity;
import com.CymeFen.morefollower.liker.adapter.Downloader_StoriesofInstagram_Adapter;
import com.CymeFen.morefollower.liker.adapter.Downloader_UserList_Adapter;
import com.CymeFen.morefollower.liker.dp_download.activities.ActivityLoginAuth;
import com.CymeFen.morefollower.liker.interfaces.InterfaceListUser;
import com.CymeFen.morefollower.liker.model.Downloader_Download_Model;
import com.CymeFen.morefollower.liker.model.Downloader_EdgeSidecarToChildren_Model;
import com.CymeFen.morefollower.liker.model.Downloader_Edge_Model;
import com.CymeFen.morefollower.liker.model.Downloader_FeedReel_Model;
import com.CymeFen.morefollower.liker.model.Downloader_Response_Model;
import com.CymeFen.morefollower.liker.model.Downloader_Story_Model;
import com.CymeFen.morefollower.liker.model.Downloader_Tray_Model;
import com.CymeFen.morefollower.liker.newmodels.Model_Json;
import com.CymeFen.morefollower.liker.utils.ClassCommonForAPI;
import com.CymeFen.morefollower.liker.utils.UtilsPrefsShare;
import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import io.reactivex.observers.DisposableObserver;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * Android calls onAttach first, which sets hostActivity, and then onCreateView, which wires the
 * views; nearly every method below reads hostActivity and the view fields, so they are usable only
 * after both have run.
 */
public class InstaMainFragment extends Fragment {

    /**
     * Ends with a slash because the download tasks build file paths as path + name by plain
     * concatenation; saveFolder below is the same directory without the slash and is used for
     * mkdirs and listFiles.
     */
    public final String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/All Video Downloader/Insta_Saver/";
    /**
     * Work list of files still to fetch for the current request, filled by instagramObserver on
     * the main thread and read by the download tasks on their background thread; it is cleared
     * when a new request starts and again in each task's onPostExecute.
     */
    final ArrayList<Downloader_Download_Model> mediaQueue = new ArrayList<>();
    public final File saveFolder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/All Video Downloader/Insta_Saver");
    public EditText editText;
    /**
     * Written by a download task after each file is fully copied, so after a multi-file download
     * they name the last file that succeeded; onPostExecute joins them into downloadedFilePath.
     */
    String downloadedFolder, downloadedFileName;
    Activity hostActivity;
    RecyclerView userListRecycler, storiesRecycler;
    ImageView loginToggle;
    Downloader_UserList_Adapter userListAdapter;
    Downloader_StoriesofInstagram_Adapter storiesAdapter;
    TextView viewStoriesText;
    TextView noDataText;
    SharedPreferences linkPrefs;
    SharedPreferences.Editor prefsEditor;
    /**
     * Filled from the clipboard in onResume and read only by PasteLinks, so the paste button
     * offers whatever was on the clipboard at the last resume.
     */
    String clipboardText = "";
    /**
     * Link that last brought up the login sheet; the download button resets it to empty so each
     * click can show the sheet once, while repeated answers for the same link do not show it
     * again.
     */
    String lastLink = "";
    CardView resultCard;
    TextView fileNameText;
    ImageView thumbnailView;
    ImageView playIcon;
    /**
     * Stays empty until the first successful download; the card and share clicks do nothing while
     * it is empty and show "Data Deleted." if the file has since been removed.
     */
    String downloadedFilePath = "";
    ProgressBar loadingBar;
    ClassCommonForAPI apiClient;
    MaterialButton loginButton;
    /**
     * Hold the last video and image URL met while parsing an answer; after parsing, a non-empty
     * pendingVideoUrl decides that the video branch is taken, and the URL is reset to empty once
     * its download starts or is reported as already downloaded.
     */
    String pendingImageUrl = "", pendingVideoUrl = "";
    LottieAnimationView loadingAnimation;
    /**
     * Keeps DialogNoInternet from stacking a second dialog over one already showing; set when the
     * dialog is shown and cleared on dismiss or back key.
     */
    boolean noInternetDialogShowing = false;
    private ClipboardManager clipboardManager;
    private BottomSheetDialog bottomSheetDialog;
    private View contentView;
    /**
     * Set by GetInstagramDataLinks from the link's host and read once at the start of each answer,
     * so it picks whether the answer is parsed as a profile or as a post.
     */
    private boolean is_Profile = false;
    private String profilePicUrl = "";
    /**
     * Single observer reused for every link request and disposed in onDestroy; onNext does all the
     * parsing, queueing and download starting, and onError decides between the login sheet and an
     * alert.
     */
    private final DisposableObserver<JsonObject> instagramObserver = new DisposableObserver<JsonObject>() {
        @Override
        public void onNext(@NonNull JsonObject jsonObject) {
            //profile link: download the profile picture
            if (is_Profile) {
                // Profile mode: the answer is read as Downloader_Response_Model and only
                // graphql.user_media's profile picture URL is used, giving a queue with exactly
                // one photo entry.
                try {
                    Type collectionType = new TypeToken<Downloader_Response_Model>() {
                    }.getType();
                    Downloader_Response_Model resp = (new Gson().fromJson(jsonObject.toString(), collectionType));
                    // Any missing level in this chain skips the whole download and falls through
                    // to hiding the loading animation below.
                    if (resp!=null&&resp.getGraphql()!=null&&resp.getGraphql().getUser_media()!=null){
                        //get profile pic url
                        profilePicUrl = resp.getGraphql().getUser_media().getProfile_url();
                        //add the profile pic url to the media modal list
                        Downloader_Download_Model media = new Downloader_Download_Model();
                        media.setPath(profilePicUrl);
                        media.setName(ImagesName(profilePicUrl));
                        media.setType("photo");
                        mediaQueue.add(media);
                        // Cleared before the download starts so the next answer is read as a post
                        // unless GetInstagramDataLinks sets it again.
                        is_Profile = false;
                        // listFiles returns null for a missing folder and an empty array for an
                        // empty one; ArrayUtils treats both as empty, so the existence check only
                        // runs when the folder already holds files.
                        if (ArrayUtils.isNotEmpty(saveFolder.listFiles())) {
                            if (!new File(path,ImagesName(profilePicUrl)).exists()) {
                                loadingAnimation.setVisibility(View.GONE);
                                if (isNetworkAvailable()) {
                                    // DownloadPosts ignores these arguments for the transfer and
                                    // fetches the first queue entry, which here is the profile
                                    // picture just added.
                                    new DownloadPosts().execute(profilePicUrl, path,ImagesName(profilePicUrl));
                                    profilePicUrl = "";
                                } else {
                                    Toast.makeText(hostActivity, "Check Internet Connection", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                loadingAnimation.setVisibility(View.GONE);
                                // The flag is set false by the download button, so "Already
                                // downloaded" is shown at most once per click; later duplicate
                                // answers stay silent.
                                if (!Utils.mDownload_data_bool) {
                                    Utils.mDownload_data_bool = true;
                                    profilePicUrl = "";
                                    Toast.makeText(hostActivity, "Already downloaded", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            loadingAnimation.setVisibility(View.GONE);
                            if (isNetworkAvailable()) {
                                new DownloadPosts().execute(profilePicUrl, path,ImagesName(profilePicUrl));
                            } else {
                                Toast.makeText(hostActivity, "Check Internet Connection", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                // An answer with no user (for example a post looked up as a profile) ends here too.
                loadingAnimation.setVisibility(View.GONE);
                return;
            }
            // Post mode: graphql.shortcode_media is read directly, so an answer without that shape
            // throws a NullPointerException here and lands in the fallback parser in the catch
            // below.
            try {
                Type collectionType = new TypeToken<Downloader_Response_Model>() {
                }.getType();
                //Check if video or Image
                Downloader_Response_Model resp = (new Gson().fromJson(jsonObject.toString(), collectionType));

                // A non-null sidecar means a multi-item post; each child node is then handled like
                // a single post.
                Downloader_EdgeSidecarToChildren_Model edges = resp.getGraphql().getShortcode_media().getEdge_sidecar_to_children();

                if (edges != null) {

                    List<Downloader_Edge_Model> e = edges.getEdges();

                    // Every child is queued unless a file with its derived name already exists in
                    // the save folder; pendingVideoUrl and pendingImageUrl are overwritten on each
                    // child, so they end holding the last video and last image seen.
                    for (int d = 0; d < e.size(); d++) {

                        // For a video child, video_url is used; for a photo child, the last entry
                        // of display_resources is taken as its source URL.
                        if (e.get(d).getNode().isIs_video()) {

                            //get video URL
                            pendingVideoUrl = e.get(d).getNode().getVideo_url();
                            // The name check uses the same VideosName rule the tasks use to write,
                            // so a file saved by an earlier run blocks the entry from being queued
                            // again.
                            if(!new File(path,VideosName(pendingVideoUrl)).exists()){
                                //add the video Url to the media modal list
                                Downloader_Download_Model media = new Downloader_Download_Model();
                                media.setPath(pendingVideoUrl);
                                media.setName(VideosName(pendingVideoUrl));
                                media.setType("video");
                                mediaQueue.add(media);
                            }

                        } else {
                            //get image
                            pendingImageUrl = e.get(d).getNode().getDisplay_resources().get(e.get(d).getNode().getDisplay_resources().size() - 1).getSrc();

                            if(!new File(path,ImagesName(pendingImageUrl)).exists()){
                                //add the image Url to the media modal list
                                Downloader_Download_Model media = new Downloader_Download_Model();
                                media.setPath(pendingImageUrl);
                                media.setType("photo");
                                media.setName(ImagesName(pendingImageUrl));
                                mediaQueue.add(media);
                            }

                        }
                    }

                    // From here only the last seen URLs decide what happens, but
                    // DownloadMultipleImages fetches every entry in mediaQueue regardless of the
                    // arguments passed.
                    if (ArrayUtils.isNotEmpty(saveFolder.listFiles())) {
                        File imageFile = new File(path,ImagesName(pendingImageUrl));
                        File videoFile = new File(path,VideosName(pendingVideoUrl));
                        // A carousel with at least one video takes this branch even if its last
                        // item was a photo; example: children [photo A, video B, photo C] leave
                        // pendingVideoUrl as B and pendingImageUrl as C, and B's file decides
                        // between starting the download and "Already downloaded".
                        if (!pendingVideoUrl.equals("")) {
                            if (!videoFile.exists()) {
                                loadingAnimation.setVisibility(View.GONE);
                                if (isNetworkAvailable()) {
                                    new DownloadMultipleImages().execute(pendingVideoUrl, path,VideosName(pendingVideoUrl));
                                    // Reset only after the task is started, so a failed network
                                    // check keeps the URL for the next answer.
                                    pendingVideoUrl = "";
                                } else {
                                    Toast.makeText(hostActivity, "Check Internet Connection", Toast.LENGTH_SHORT).show();
                                }

                            } else {
                                loadingAnimation.setVisibility(View.GONE);
                                if (!Utils.mDownload_data_bool) {
                                    Utils.mDownload_data_bool = true;
                                    pendingVideoUrl = "";
                                    Toast.makeText(hostActivity, "Already downloaded", Toast.LENGTH_SHORT).show();
                                }

                            }
                        } else {
                            // A carousel of photos only: the last photo's file stands in for the
                            // whole set, so if it exists the set is reported as already downloaded
                            // even if earlier photos were removed.
                            if (!imageFile.exists()) {
                                loadingAnimation.setVisibility(View.GONE);
                                if (isNetworkAvailable()) {
                                    new DownloadMultipleImages().execute(pendingImageUrl, path,ImagesName(pendingImageUrl));
                                    pendingImageUrl = "";
                                } else {
                                    Toast.makeText(hostActivity, "Check Internet Connection", Toast.LENGTH_SHORT).show();
                                }

                            } else {
                                loadingAnimation.setVisibility(View.GONE);
                                if (!Utils.mDownload_data_bool) {
                                    Utils.mDownload_data_bool = true;
                                    pendingImageUrl = "";
                                    Toast.makeText(hostActivity, "Already downloaded", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    } else {
                        // Empty or missing save folder: nothing can already exist, so the download
                        // starts without any name checks.
                        loadingAnimation.setVisibility(View.GONE);

                        if (isNetworkAvailable()) {
                            new DownloadMultipleImages().execute(pendingVideoUrl, path,VideosName(pendingVideoUrl));
                        } else {
                            Toast.makeText(hostActivity, "Check Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    }

                } else {
                    // Single-item post: exactly one entry is queued when its file is not on disk
                    // yet.
                    if (resp.getGraphql().getShortcode_media().isIs_video()) {
                        pendingVideoUrl = resp.getGraphql().getShortcode_media().getVideo_url();
                        if(!new File(path,VideosName(pendingVideoUrl)).exists()){
                            //add the video Url to the media modal list
                            Downloader_Download_Model media = new Downloader_Download_Model();
                            media.setPath(pendingVideoUrl);
                            media.setType("video");
                            media.setName(VideosName(pendingVideoUrl));
                            mediaQueue.add(media);
                        }

                    } else {
                        // Uses the last entry of display_resources, the same choice as for
                        // carousel photos.
                        pendingImageUrl = resp.getGraphql().getShortcode_media().getDisplay_resources().get(resp.getGraphql().getShortcode_media().getDisplay_resources().size() - 1).getSrc();
                        if(!new File(path,ImagesName(pendingImageUrl)).exists()){
                            Downloader_Download_Model media = new Downloader_Download_Model();
                            media.setPath(pendingImageUrl);
                            media.setType("photo");
                            media.setName(ImagesName(pendingImageUrl));
                            mediaQueue.add(media);
                        }
                    }

                    // download as usual
                    if (ArrayUtils.isNotEmpty(saveFolder.listFiles())) {
                        File imageFile = new File(path,ImagesName(pendingImageUrl));
                        File videoFile = new File(path,VideosName(pendingVideoUrl));

                        // No video URL was found, so the single item is a photo and its file
                        // decides between downloading and "Already downloaded".
                        if (pendingVideoUrl.equals("")) {
                            if (!imageFile.exists()) {
                                loadingAnimation.setVisibility(View.GONE);
                                if (isNetworkAvailable()) {
                                    new DownloadPosts().execute(pendingImageUrl, path,ImagesName(pendingImageUrl));
                                    pendingImageUrl = "";
                                } else {
                                    Toast.makeText(hostActivity, "Check Internet Connection", Toast.LENGTH_SHORT).show();
                                }

                            } else {
                                loadingAnimation.setVisibility(View.GONE);
                                if (!Utils.mDownload_data_bool) {
                                    Utils.mDownload_data_bool = true;
                                    pendingImageUrl = "";
                                    Toast.makeText(hostActivity, "Already downloaded", Toast.LENGTH_SHORT).show();
                                }
                            }

                        } else {
                            if (videoFile.exists()) {
                                loadingAnimation.setVisibility(View.GONE);
                                if (!Utils.mDownload_data_bool) {
                                    Utils.mDownload_data_bool = true;
                                    pendingVideoUrl = "";
                                    Toast.makeText(hostActivity, "Already downloaded", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                loadingAnimation.setVisibility(View.GONE);
                                if (isNetworkAvailable()) {
                                    new DownloadPosts().execute(pendingVideoUrl, path,VideosName(pendingVideoUrl));
                                    pendingVideoUrl = "";
                                } else {
                                    Toast.makeText(hostActivity, "Check Internet Connection", Toast.LENGTH_SHORT).show();
                                }

                            }
                        }

                    } else {
                        // Folder empty: starts DownloadPosts straight away; the task takes its URL
                        // and name from mediaQueue, so the photo case works even though the video
                        // arguments are passed here.
                        loadingAnimation.setVisibility(View.GONE);
                        if (isNetworkAvailable()) {
                            new DownloadPosts().execute(pendingVideoUrl, path,VideosName(pendingVideoUrl));
                        } else {
                            Toast.makeText(hostActivity, "Check Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            } catch (Exception e) {

                // Fallback for answers that do not fit the graphql shape: the JSON is read as
                // Model_Json with a top-level items list, and any failure in this parse is only
                // logged.
                try {
                    Type collectionType = new TypeToken<Model_Json>() {
                    }.getType();
                    Model_Json resp = (new Gson().fromJson(jsonObject.toString(), collectionType));

                    for (int i = 0; i < resp.getItems().size(); i++) {

                        // An item with carousel_media is a multi-item post; each carousel entry is
                        // queued on its own.
                        if (resp.getItems().get(i).getCarousel_media() != null) {

                            for (int j = 0; j < resp.getItems().get(i).getCarousel_media().size(); j++) {

                                // A non-null video_versions marks a video, and its first version's
                                // URL is used; otherwise the first candidate of image_versions2 is
                                // taken as the photo URL.
                                if (resp.getItems().get(i).getCarousel_media().get(j).getVideo_versions() != null) {

                                    //get video URL
                                    pendingVideoUrl = resp.getItems().get(i).getCarousel_media().get(j).getVideo_versions().get(0).getUrl();
                                    if(!new File(path,VideosName(pendingVideoUrl)).exists()){
                                        //add the video Url to the media modal list
                                        Downloader_Download_Model media = new Downloader_Download_Model();
                                        media.setPath(pendingVideoUrl);
                                        media.setType("video");
                                        media.setName(VideosName(pendingVideoUrl));
                                        mediaQueue.add(media);
                                    }

                                } else {
                                    //get image
                                    pendingImageUrl = resp.getItems().get(i).getCarousel_media().get(j).getImage_versions2().getCandidates().get(0).getUrl();
                                    if(!new File(path,ImagesName(pendingImageUrl)).exists()){
                                        //add the image Url to the media modal list
                                        Downloader_Download_Model media = new Downloader_Download_Model();
                                        media.setPath(pendingImageUrl);
                                        media.setType("photo");
                                        media.setName(ImagesName(pendingImageUrl));
                                        mediaQueue.add(media);
                                    }
                                }
                            }

                        } else {
                            // Items without carousel_media are single posts, handled with the same
                            // first-version and first-candidate rule.
                            if (resp.getItems().get(i).getVideo_versions() != null) {
                                //get video URL
                                pendingVideoUrl = resp.getItems().get(i).getVideo_versions().get(0).getUrl();

                                if(!new File(path,VideosName(pendingVideoUrl)).exists()){
                                    //add the video Url to the media modal list
                                    Downloader_Download_Model media = new Downloader_Download_Model();
                                    media.setPath(pendingVideoUrl);
                                    media.setType("video");
                                    media.setName(VideosName(pendingVideoUrl));
                                    mediaQueue.add(media);
                                }

                            } else {
                                //get image
                                pendingImageUrl = resp.getItems().get(i).getImage_versions2().getCandidates().get(0).getUrl();

                                if(!new File(path,ImagesName(pendingImageUrl)).exists()){
                                    Downloader_Download_Model media = new Downloader_Download_Model();
                                    media.setPath(pendingImageUrl);
                                    media.setType("photo");
                                    media.setName(ImagesName(pendingImageUrl));
                                    mediaQueue.add(media);
                                }
                            }
                        }
                    }

                    // Unlike the graphql branches, this path has no empty-folder shortcut; it
                    // always checks the last seen URLs' files.
                    File imageFile = new File(path,ImagesName(pendingImageUrl));
                    File videoFile = new File(path,VideosName(pendingVideoUrl));

                    // As above, any video found in the answer sends the request down the video
                    // branch, which downloads the whole queue.
                    if (!pendingVideoUrl.equals("")) {
                        if (!videoFile.exists()) {
                            loadingAnimation.setVisibility(View.GONE);
                            if (isNetworkAvailable()) {
                                new DownloadMultipleImages().execute(pendingVideoUrl, path,VideosName(pendingVideoUrl));
                                pendingVideoUrl = "";
                            } else {
                                Toast.makeText(hostActivity, "Check Internet Connection", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            loadingAnimation.setVisibility(View.GONE);
                            if (!Utils.mDownload_data_bool) {
                                Utils.mDownload_data_bool = true;
                                pendingVideoUrl = "";
                                Toast.makeText(hostActivity, "Already downloaded", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        if (!imageFile.exists()) {
                            loadingAnimation.setVisibility(View.GONE);

                            if (isNetworkAvailable()) {
                                // More than one queued photo uses the task that loops over the
                                // queue; a single photo uses DownloadPosts, which fetches only the
                                // first entry.
                                if (mediaQueue.size() > 1) {
                                    new DownloadMultipleImages().execute(pendingImageUrl, path,VideosName(pendingVideoUrl));
                                } else {
                                    new DownloadPosts().execute(pendingImageUrl, path,ImagesName(pendingImageUrl));
                                }
                                pendingImageUrl = "";
                            } else {
                                Toast.makeText(hostActivity, "Check Internet Connection", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            loadingAnimation.setVisibility(View.GONE);
                            if (!Utils.mDownload_data_bool) {
                                Utils.mDownload_data_bool = true;
                                pendingImageUrl = "";
                                Toast.makeText(hostActivity, "Already downloaded", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                } catch (Exception el) {
                    el.printStackTrace();
                }
                // Runs after both the graphql attempt and the fallback, so the loading animation
                // is hidden whatever the outcome.
                loadingAnimation.setVisibility(View.GONE);
                e.printStackTrace();
            }
        }

        @Override
        public void onError(@NonNull Throwable e) {
            // Any request error is handled here; nothing is retried automatically.
            try {
                loadingAnimation.setVisibility(View.GONE);
                // Logged out: the login bottom sheet is offered, on the assumption that the link
                // needs a session; logged in: the link is reported as unusable in an alert.
                if (!UtilsPrefsShare.getInstance(hostActivity).getBoolean("IsInstaLogin")) {
                    // Example: the button clears lastLink, so the first error stores the link and
                    // shows the sheet; a second error for the same text finds lastLink equal and
                    // stays silent, while a different link shows the sheet again.
                    if (!lastLink.equals("")) {

                        if (!lastLink.equals(editText.getText().toString())) {
                            lastLink = editText.getText().toString().trim();
                            // This stored link is what onResume compares the clipboard against, so
                            // a link that already led to the login sheet is not fetched again on
                            // every return to the screen.
                            prefsEditor.putString("link", editText.getText().toString());
                            prefsEditor.apply();

                            // The sheet is built once in LoginDailog during onCreateView, so it
                            // must exist before any request can fail.
                            bottomSheetDialog.show();
                        }
                    } else {
                        lastLink = editText.getText().toString().trim();
                        prefsEditor.putString("link", editText.getText().toString());
                        prefsEditor.apply();

                        bottomSheetDialog.show();
                    }
                } else {
                    Dialog_Alert("There is an issue with this URL, please try a different URL.", false);
                }


            } catch (Exception exception) {
                exception.printStackTrace();
            }
            e.printStackTrace();
        }

        @Override
        public void onComplete() {

        }
    };

    /**
     * Loads the logged-in user's story trays; the answer goes to userstoryObserver, which fills
     * the horizontal user list.
     */
    private void CallUserStoriesApi() {
        try {
            if (new Utils(hostActivity).isNetworkAvailable()) {
                if (apiClient != null) {
                    loadingBar.setVisibility(View.VISIBLE);
                    // The cookie string is rebuilt from the stored user id and session id on every
                    // call, so a logout that clears them takes effect on the next request.
                    apiClient.getStories(userstoryObserver, "ds_user_id=" + UtilsPrefsShare.getInstance(hostActivity).getString("user_id") + "; sessionid=" + UtilsPrefsShare.getInstance(hostActivity).getString("session_id"));
                }
            } else {
                DialogNoInternet();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wires every click listener and both recycler layouts; it reads fields set in IdsCall, so
     * onCreateView must call IdsCall first.
     */
    private void Clicks(View view) {

        clipboardManager = (ClipboardManager) hostActivity.getSystemService(Context.CLIPBOARD_SERVICE);

        // Tapping the result card opens the last saved file in the matching viewer, or says it was
        // deleted if the file is gone.
        resultCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (!downloadedFilePath.equals("")) {
                    if (new File(downloadedFilePath).exists()) {
                        openDownloadedFile();
                    } else {
                        Toast.makeText(hostActivity, "Data Deleted.", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // Shares the last saved file; the MIME type comes from Utils.getShareType based on the
        // path.
        view.findViewById(R.id.shareimg).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                try {
                    if (!downloadedFilePath.equals("")) {


                        if (new File(downloadedFilePath).exists()) {
                            Intent intent = new Intent(Intent.ACTION_SEND);
                            intent.setType(Utils.getShareType(downloadedFilePath));
                            File file = new File(downloadedFilePath);
                            // getUriForFile needs a FileProvider registered under this authority
                            // and throws if none matches, which the catch below only logs.
                            Uri uri = FileProvider.getUriForFile(hostActivity, hostActivity.getPackageName() + ".provider", file);
                            intent.putExtra(Intent.EXTRA_STREAM, uri);
                            startActivity(Intent.createChooser(intent, "Share via"));
                        } else {
                            Toast.makeText(hostActivity, "Data Deleted.", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Download button: an empty field or text that Patterns.WEB_URL does not match stops with
        // a toast, before any network work.
        view.findViewById(R.id.login_btn1).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                String linkString = editText.getText().toString();
                if (linkString.equals("")){
                    Toast.makeText(hostActivity, getResources().getString(R.string.enter_url), Toast.LENGTH_SHORT).show();
                }else if (!Patterns.WEB_URL.matcher(linkString).matches()){
                    Toast.makeText(hostActivity, getResources().getString(R.string.enter_valid_url), Toast.LENGTH_SHORT).show();
                }  else{
                    // Resetting the flag and lastLink lets this click show "Already downloaded"
                    // and the login sheet once each.
                    Utils.mDownload_data_bool = false;
                    lastLink = "";
                    GetInstagramDataLinks();
                }
            }
        });

        view.findViewById(R.id.tv_paste).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PasteLinks();
            }
        });

        // One row laid out horizontally, so the story trays scroll sideways in a single line.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(hostActivity, 1);
        userListRecycler.setLayoutManager(gridLayoutManager);
        userListRecycler.setNestedScrollingEnabled(false);
        gridLayoutManager.setOrientation(RecyclerView.HORIZONTAL);

        // A saved login restores the logged-in layout and loads story trays as soon as the view is
        // built.
        if (UtilsPrefsShare.getInstance(hostActivity).getBoolean("IsInstaLogin")) {
            layoutChanged();
            CallUserStoriesApi();
            loginToggle.setImageResource(R.drawable.ic_toggle_button_on_01);
        } else {
            loginToggle.setImageResource(R.drawable.ic_toggle_button_off_01);
        }

        this.loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                startActivityForResult(new Intent(hostActivity, ActivityLoginAuth.class), 100);
            }
        });

        // The login row logs in when logged out; when logged in it asks for confirmation and then
        // logs out.
        view.findViewById(R.id.RLLoginInstagram).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (!UtilsPrefsShare.getInstance(hostActivity).getBoolean("IsInstaLogin")) {
                    startActivityForResult(new Intent(hostActivity, ActivityLoginAuth.class), 100);
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(hostActivity);
                builder.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    public final void onClick(DialogInterface dialog, int i) {
                        // Logging out clears the login flag and every stored session value that
                        // the cookie string and other calls read.
                        UtilsPrefsShare.getInstance(hostActivity).putBoolean("IsInstaLogin", false);
                        UtilsPrefsShare.getInstance(hostActivity).putString("Cookies", "");
                        UtilsPrefsShare.getInstance(hostActivity).putString("csrf", "");
                        UtilsPrefsShare.getInstance(hostActivity).putString("session_id", "");
                        UtilsPrefsShare.getInstance(hostActivity).putString("user_id", "");
                        // The flag was just written as false, so the else branch runs and hides
                        // both story lists and brings back the login button.
                        if (UtilsPrefsShare.getInstance(hostActivity).getBoolean("IsInstaLogin")) {
                            loginToggle.setImageDrawable(getResources().getDrawable(R.drawable.ic_toggle_button_on_01));
                        } else {
                            loginToggle.setImageDrawable(getResources().getDrawable(R.drawable.ic_toggle_button_off_01));
                            userListRecycler.setVisibility(View.GONE);
                            storiesRecycler.setVisibility(View.GONE);
                            viewStoriesText.setText(hostActivity.getResources().getText(R.string.view_stories));
                            loginButton.setVisibility(View.VISIBLE);
                            loginButton.setVisibility(View.VISIBLE);
                        }
                        dialog.cancel();
                    }
                });

                builder.setNegativeButton(getResources().getString(R.string.cancel), (dialog, i) -> dialog.cancel());
                AlertDialog dialog = builder.create();
                dialog.setTitle(getResources().getString(R.string.do_u_want_to_download_media_from_pvt));
                try {
                    // The dialog is shown only while the activity is not finishing; getActivity()
                    // is null once detached, and the catch absorbs that.
                    if (!getActivity().isFinishing()) dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Three columns scrolling vertically for the selected user's story items.
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(hostActivity, 3);
        storiesRecycler.setLayoutManager(gridLayoutManager2);
        storiesRecycler.setNestedScrollingEnabled(false);
        gridLayoutManager2.setOrientation(RecyclerView.VERTICAL);
    }

    /**
     * Shared entry point for the download button, clipboard auto-fetch and no-internet retry; it
     * always reads the link from editText, not from a parameter.
     */
    private void GetInstagramDataLinks() {
        try {
            // creating folder if not exists
            CreateFolder();

            // Text without a scheme makes new URL throw MalformedURLException, which is only
            // logged, so nothing is shown to the user.
            URL url = new URL(editText.getText().toString());
            String host = url.getHost();

            if (isNetworkAvailable()) {
                if (host.equals("www.instagram.com")) {
                    is_Profile = false;
                    loadingAnimation.setVisibility(View.VISIBLE);
                    callDownloadAndObserver(editText.getText().toString());
                } else if (host.equals("instagram.com")) {
                    is_Profile = true;
                    loadingAnimation.setVisibility(View.VISIBLE);
                    //call the api for obtaining the profile picture of the user
                    callDownloadAndObserver(editText.getText().toString());
                } else {
                    Dialog_Alert("Please enter valid URL for download instagram posts or reels, try different URL.", false);
                }
            } else {
                DialogNoInternet();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds the view fields, opens the "check_link" preferences and gets the shared API client;
     * every later method relies on these fields being set.
     */
    private void IdsCall(View view) {
        linkPrefs = hostActivity.getSharedPreferences("check_link", Context.MODE_PRIVATE);

        loginButton = view.findViewById(R.id.tvLogin);
        prefsEditor = linkPrefs.edit();
        editText = view.findViewById(R.id.et_text);
        userListRecycler = view.findViewById(R.id.RVUserList);
        loginToggle = view.findViewById(R.id.SwitchLogin);
        storiesRecycler = view.findViewById(R.id.RVStories);
        viewStoriesText = view.findViewById(R.id.tvViewStories);
        loadingBar = view.findViewById(R.id.pr_loading_bar);
        fileNameText = view.findViewById(R.id.txtname);
        thumbnailView = view.findViewById(R.id.img);
        resultCard = view.findViewById(R.id.dialog);
        // Software layer type is set on the result card before it is ever drawn.
        resultCard.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        playIcon = view.findViewById(R.id.play);

        noDataText = view.findViewById(R.id.txt_nodata);
        loadingAnimation = view.findViewById(R.id.animationView);
        // The loading animation is loaded from the "loading.json" asset and left playing; the code
        // only toggles its visibility afterwards.
        loadingAnimation.setAnimation("loading.json");
        loadingAnimation.playAnimation();
        // The API client may be null, and each caller checks for that and then does nothing
        // instead of sending a request.
        apiClient = ClassCommonForAPI.getInstance(getActivity());
    }

    /**
     * Paste button: uses the clipboard text captured in onResume; text that does not contain
     * "instagram.com", or no text at all, gets the invalid-URL alert and leaves the field empty.
     */
    private void PasteLinks() {
        try {
            editText.setText("");
            if (!clipboardText.equals("")) {
                if (clipboardText.contains("instagram.com")) {
                    editText.setText(clipboardText);
                } else {
                    Dialog_Alert("Please enter valid URL for download instagram posts or reels, try different URL.", false);
                }
            } else {
                Dialog_Alert("Please enter valid URL for download instagram posts or reels, try different URL.", false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the request for one link; its result or error arrives in instagramObserver.
     */
    private void callDownloadAndObserver(String url) {
        String modifiedHtml = getUrlWithoutParameters(url) + "?__a=1&__d=dis";
        try {
            if (!new Utils(hostActivity).isNetworkAvailable()) {
                loadingAnimation.setVisibility(View.GONE);
                DialogNoInternet();
            } else {
                if (apiClient != null) {
                    // Clears what is left of a previous request so its entries are not downloaded
                    // along with this one.
                    mediaQueue.clear();
                    pendingImageUrl = "";
                    pendingVideoUrl = "";
                    apiClient.callResult(instagramObserver, modifiedHtml, "ds_user_id=" + UtilsPrefsShare.getInstance(hostActivity).getString("user_id") + "; sessionid=" + UtilsPrefsShare.getInstance(hostActivity).getString("session_id"));
                }
            }
        } catch (Exception e) {
            loadingAnimation.setVisibility(View.GONE);
            e.printStackTrace();
        }
    }

    /**
     * Drops the query part of a link and keeps scheme, authority, path and fragment; on a parse
     * error it shows a toast and returns an empty string.
     */
    private String getUrlWithoutParameters(String url) {
        try {
            URI uri = new URI(url);
            return new URI(uri.getScheme(), uri.getAuthority(), uri.getPath(), null, uri.getFragment()).toString();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(hostActivity, getResources().getString(R.string.enter_valid_url), Toast.LENGTH_SHORT).show();
        }
        return "";
    }

    /**
     * mkdirs also creates missing parent folders; its result is not checked, so a failure shows up
     * only when a task cannot open its output file.
     */
    public void CreateFolder() {
        if (!saveFolder.exists()) saveFolder.mkdirs();
    }

    /**
     * Reached only from the "why login" button on the login sheet; the dialog just shows the
     * message and closes on "Ok".
     */
    public void Dailog_WhyLogin() {
        new AlertDialog.Builder(requireActivity()).setTitle("Why do you need to login?").setMessage("👉 According to instagram's new requirements,user in some countries need to login to access contents. You will find all downloader apps need login to perform well. \n   \uD83D\uDC49Posts, stories, highlights, IGTV, reels, collections are downloadable after logging in.\n    \uD83D\uDC49 The website you will login is the Instagram official website. We won't get your information in any way\n" + "    \uD83D\uDC49 After logging in, Instagram will probably send you an email. And we will save cookies locally to work properly.").setIcon(getResources().getDrawable(R.drawable.img_message)).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public final void onClick(DialogInterface dialog, int i) {
            }
        }).show();
    }

    /**
     * Custom no-internet dialog whose retry button re-runs GetInstagramDataLinks once a network is
     * available; the flag keeps only one copy on screen.
     */
    public void DialogNoInternet() {
        try {
            if (!noInternetDialogShowing && hostActivity != null) {
                final Dialog dialog = new Dialog(hostActivity);
                // The feature has to be requested before setContentView.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // The transparent window background lets the layout's own background and shape
                // show instead of the default dialog frame.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setContentView(R.layout.dialog_nointernetconnection);
                dialog.findViewById(R.id.tryagain).setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View v) {
                        if (isNetworkAvailable()) {
                            try {
                                if (!requireActivity().isFinishing()) {
                                    if (dialog != null && dialog.isShowing()) {
                                        dialog.dismiss();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The retry re-reads the current field text, so whatever the user has
                            // typed meanwhile is what gets fetched.
                            GetInstagramDataLinks();
                            return;
                        }
                        Toast.makeText(hostActivity, "No Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                });
                // Any dismissal, including the retry path, clears the flag so the next network
                // failure can show the dialog again.
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    public void onDismiss(DialogInterface arg0) {
                        noInternetDialogShowing = false;
                    }
                });
                try {
                    // The flag is set only when the dialog is actually shown, so a finishing
                    // activity leaves it false.
                    if (!requireActivity().isFinishing() && !dialog.isShowing()) {
                        if (!dialog.isShowing()) {
                            dialog.show();
                        }
                        noInternetDialogShowing = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Back key: dismisses the dialog and clears the flag, and returning true stops the
                // key from also closing the activity; other keys pass through.
                dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                        if (keyCode != KeyEvent.KEYCODE_BACK) {
                            return false;
                        }
                        try {
                            if (!requireActivity().isFinishing()) {
                                if (dialog != null && dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                                noInternetDialogShowing = false;
                            }
                            return true;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return true;
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a centred message dialog; showLogin swaps the OK button for a login button that opens
     * the login screen with request code 100.
     */
    public void Dialog_Alert(String message, boolean showLogin) {
        try {
            if (hostActivity != null) {
                final Dialog dialog = new Dialog(hostActivity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_alert);
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                lp.copyFrom(dialog.getWindow().getAttributes());
                // A full-width, content-height, centred dialog.
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.gravity = Gravity.CENTER;
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.getWindow().setAttributes(lp);
                // Exactly one of the two buttons is visible, picked by showLogin; each caller in
                // this class passes false, so OK is shown.
                if (showLogin) {
                    dialog.findViewById(R.id.login).setVisibility(View.VISIBLE);
                    dialog.findViewById(R.id.ok_btn).setVisibility(View.GONE);
                } else {
                    dialog.findViewById(R.id.ok_btn).setVisibility(View.VISIBLE);
                    dialog.findViewById(R.id.login).setVisibility(View.GONE);
                }
                dialog.findViewById(R.id.login).setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View v) {
                        if (!requireActivity().isFinishing()) {
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }
                        // The result comes back to onActivityResult, which refreshes the toggle
                        // and layout when the login flag is set.
                        startActivityForResult(new Intent(hostActivity, ActivityLoginAuth.class), 100);
                    }
                });

                ((TextView) dialog.findViewById(R.id.text1)).setText(message);

                dialog.findViewById(R.id.ok_btn).setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View v) {
                        if (!requireActivity().isFinishing()) {
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }
                    }
                });
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public String ImagesName(String urlName) {
        String url = StringUtils.substringBeforeLast(urlName, "?");
        return StringUtils.substringAfterLast(url, "/");

    }

    /**
     * Builds the login bottom sheet once per view creation; instagramObserver.onError shows it
     * later, so this must run before any request can fail.
     */
    public void LoginDailog() {
        contentView = View.inflate(hostActivity, R.layout.dialog_logininsta, null);
        bottomSheetDialog = new BottomSheetDialog(hostActivity, R.style.BaseBottomSheetDialog);
        bottomSheetDialog.setContentView(contentView);

        contentView.findViewById(R.id.btn_ppc).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                bottomSheetDialog.dismiss();
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://privacy-policy.example/home")));
            }
        });

        contentView.findViewById(R.id.btn_whylogin).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                Dailog_WhyLogin();
                bottomSheetDialog.dismiss();
            }
        });

        // The login button is forced visible here, and tapping it closes the sheet before opening
        // the login screen with request code 100.
        contentView.findViewById(R.id.btn_logininsta).setVisibility(View.VISIBLE);
        contentView.findViewById(R.id.btn_logininsta).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                bottomSheetDialog.dismiss();
                startActivityForResult(new Intent(requireActivity(), ActivityLoginAuth.class), 100);
            }
        });
    }

    public String VideosName(String urlName) {

        String url = StringUtils.substringBeforeLast(urlName, "?");

        return StringUtils.substringAfterLast(url, "/");

    }

    /**
     * Called from a tray click with that user's pk; the story items arrive in storyDetailObserver,
     * which fills the grid.
     */
    public void callStoriesDetailApi(String userPk) {
        try {
            if (new Utils(hostActivity).isNetworkAvailable()) {
                if (apiClient != null) {
                    loadingBar.setVisibility(View.VISIBLE);
                    apiClient.getFullDetailFeed(storyDetailObserver, userPk, "ds_user_id=" + UtilsPrefsShare.getInstance(hostActivity).getString("user_id") + "; sessionid=" + UtilsPrefsShare.getInstance(hostActivity).getString("session_id"));
                }
            } else {
                DialogNoInternet();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false when there is no active network; getActiveNetworkInfo can return null, hence
     * the null check before isConnected.
     */
    public boolean isNetworkAvailable() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) hostActivity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Picks the viewer by the path text: any path containing ".mp4" opens the video player,
     * everything else opens the single-image viewer.
     */
    public void openDownloadedFile() {
        if (downloadedFilePath.contains(".mp4")) {
            Intent intent = new Intent(hostActivity, Downloader_PlayerVideo_Activity.class);
            intent.putExtra("path", downloadedFilePath);
            // REORDER_TO_FRONT brings an existing viewer instance forward instead of stacking a
            // new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
            return;
        }
        Intent intent2 = new Intent(hostActivity, Downloader_ViewSingleImage_Activity.class);
        intent2.putExtra("path", downloadedFilePath);
        intent2.putExtra("check", "wp");
        intent2.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent2.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent2);
    }

    /**
     * Logged-in layout: the heading shows the stories title and the login button is hidden; the
     * logout branch in Clicks reverses both.
     */
    public void layoutChanged() {
        viewStoriesText.setText(hostActivity.getResources().getString(R.string.stories));
        loginButton.setVisibility(View.GONE);
        loginButton.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // 100 is the request code used for every login launch.
            if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
                // A successful login screen result is checked against the stored flag, since
                // RESULT_OK alone does not set the logged-in layout.
                if (UtilsPrefsShare.getInstance(hostActivity).getBoolean("IsInstaLogin")) {
                    loginToggle.setImageDrawable(getResources().getDrawable(R.drawable.ic_toggle_button_on_01));
                    layoutChanged();
                    CallUserStoriesApi();
                    return;
                }
                loginToggle.setImageDrawable(getResources().getDrawable(R.drawable.ic_toggle_button_off_01));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Stored as the context for dialogs, toasts and system services throughout the class,
        // including in task callbacks.
        hostActivity = activity;
    }

    /**
     * The order matters: IdsCall binds the fields that Clicks and LoginDailog use, and
     * CreateFolder ensures the save folder before any download.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_instagram_downloader, container, false);
        IdsCall(view);
        CreateFolder();
        Clicks(view);
        LoginDailog();
        return view;
    }

    @Override
    public void onDestroy() {
        // Disposing stops all three observers from receiving late results after the fragment is
        // gone, so their UI updates no longer run.
        super.onDestroy();
        instagramObserver.dispose();
        userstoryObserver.dispose();
        storyDetailObserver.dispose();
    }

    /**
     * Each resume reads the clipboard and, if it holds a new Instagram link, loads it into the
     * field and starts fetching at once; it also re-checks that the last saved file still exists.
     */
    @Override
    public void onResume() {
        super.onResume();
        clipboardManager = (ClipboardManager) hostActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard read is posted to run 200 ms after onResume on the main thread.
        new Handler().postDelayed(new Runnable() {
            public final void run() {
                try {
                    if (clipboardManager.hasPrimaryClip()) {
                        ClipData primaryClip = clipboardManager.getPrimaryClip();
                        if (primaryClip.getDescription().hasMimeType("text/plain")) {
                            clipboardText = primaryClip.getItemAt(0).getText().toString();
                        }
                        // coerceToText replaces the value set just above, so clipboardText ends
                        // with the first item's text form whatever the clip's MIME type is.
                        clipboardText = primaryClip.getItemAt(0).coerceToText(hostActivity).toString();
                        if (!TextUtils.isEmpty(clipboardText)) {
                            if (clipboardText.contains("instagram.com")) {
                                editText.setText(clipboardText);

                                // Skips the link saved in onError, so a link that already led to
                                // the login sheet is not fetched again on each resume; any other
                                // Instagram link is fetched immediately.
                                if (!linkPrefs.getString("link", "").equals(editText.getText().toString())) {
                                    GetInstagramDataLinks();
                                }

                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 200);

        // The result card is hidden when its file was deleted outside the app, and shown again if
        // it exists; with no download yet it is left as it is.
        try {
            if (!downloadedFilePath.equals("")) {
                if (new File(downloadedFilePath).exists()) {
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
     * Reused for every tray request and disposed in onDestroy.
     */
    private final DisposableObserver<Downloader_Story_Model> userstoryObserver = new UserStoriesObserver();

    /**
     * Turns the tray answer into the horizontal user list; a click on a user requests that user's
     * story items.
     */
    public class UserStoriesObserver extends DisposableObserver<Downloader_Story_Model> {
        UserStoriesObserver() {
        }

        @Override
        public void onNext(@NonNull Downloader_Story_Model downloader_story_model) {
            try {
                ArrayList<Downloader_Tray_Model> itemDetails = new ArrayList<>();
                // Only tray entries with a user are kept, because the click handler reads
                // data.getUser().getPk().
                for (int i = 0; i < downloader_story_model.getTray().size(); i++) {
                    if (downloader_story_model.getTray().get(i).getUser() != null) {
                        itemDetails.add(downloader_story_model.getTray().get(i));
                    }
                }

                userListRecycler.setVisibility(View.VISIBLE);
                loadingBar.setVisibility(View.GONE);
                try {
                    // An empty result keeps the old adapter, so the previous list stays on screen.
                    if (itemDetails.size() != 0) {
                        userListAdapter = new Downloader_UserList_Adapter(hostActivity, itemDetails, new InterfaceListUser() {
                            public final void userListClick(int position, Downloader_Tray_Model data) {
                                callStoriesDetailApi(String.valueOf(data.getUser().getPk()));
                            }
                        });
                        userListRecycler.setAdapter(userListAdapter);
                        userListAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            } catch (Exception exp) {
                exp.printStackTrace();
            }
        }

        @Override
        public void onError(@NonNull Throwable e) {
            loadingBar.setVisibility(View.GONE);
            e.printStackTrace();
        }

        @Override
        public void onComplete() {
            loadingBar.setVisibility(View.GONE);
        }

    }

    /**
     * Receives one user's story items; the grid is shown even when there are none, with the "no
     * data" text taking their place.
     */
    private final DisposableObserver<Downloader_FeedReel_Model> storyDetailObserver = new DisposableObserver<Downloader_FeedReel_Model>() {
        @Override
        public void onNext(@NonNull Downloader_FeedReel_Model downloader_feedReel_model) {
            storiesRecycler.setVisibility(View.VISIBLE);
            loadingBar.setVisibility(View.GONE);
            try {
                Log.e("mmmmmmmmmmm", "onNext: " + downloader_feedReel_model.getItems().size());

                // The empty-text is toggled before the adapter is replaced, so an empty answer
                // still installs an empty adapter and clears the old items.
                if (downloader_feedReel_model.getItems().size() != 0) {
                    noDataText.setVisibility(View.GONE);
                } else {
                    noDataText.setVisibility(View.VISIBLE);
                }
                storiesAdapter = new Downloader_StoriesofInstagram_Adapter(hostActivity, downloader_feedReel_model.getItems());
                storiesRecycler.setAdapter(storiesAdapter);
                storiesAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onError(@NonNull Throwable e) {
            loadingBar.setVisibility(View.GONE);
            e.printStackTrace();
        }

        @Override
        public void onComplete() {
            loadingBar.setVisibility(View.GONE);
        }
    };

    /**
     * Single-file download shown with a horizontal progress dialog; it returns null on success and
     * "failed" on any exception, and onPostExecute updates the result card or shows a failure
     * toast.
     */
    public class DownloadPosts extends AsyncTask<String, Integer, String> {
        private ProgressDialog dialog;

        @Override
        protected String doInBackground(String... aurl) {
            String requestedUrl = aurl[0];
            try {
                // The URL and file name come from the first queue entry, so the caller must have
                // put the wanted item at index 0; requestedUrl is read but not used for the
                // transfer.
                URL url = new URL(mediaQueue.get(0).getPath());
                URLConnection connection = url.openConnection();
                connection.connect();

                // The reported length may be -1 when the server does not send one; it is used only
                // as the divisor for progress.
                int lenghtOfFile = connection.getContentLength();

                // openStream opens a second connection for the body; the first one was used only
                // to read the content length.
                InputStream input = new BufferedInputStream(url.openStream(), 8192);

                // Output stream
                OutputStream output = new FileOutputStream(path + mediaQueue.get(0).getName(), false);

                // Copies in 1 KB chunks; appending is off, so an existing file with the same name
                // is overwritten.
                byte data[] = new byte[1024];

                long total = 0;

                int count;
                while ((count = input.read(data)) != -1) {
                    // Progress is the percentage of bytes so far, for example 512000 of 1024000
                    // bytes gives (512000 * 100) / 1024000 = 50, published to the dialog on the
                    // main thread.
                    total += count;
                    // publishing the progress....
                    // After this onProgressUpdate will be called
                    publishProgress((int) ((total * 100) / lenghtOfFile));

                    // writing data to file
                    output.write(data, 0, count);
                }
                // Set only after the whole body was copied, so onPostExecute never points the card
                // at a half-written file from this task.
                downloadedFolder = path;
                downloadedFileName = mediaQueue.get(0).getName();
                // flushing output
                output.flush();

                // closing streams
                output.close();
                input.close();

            } catch (Exception e) {
                Log.e("Error: ", e.getMessage());
                // A partial file would later count as already downloaded.
                if (mediaQueue.size() != 0) new File(path + mediaQueue.get(0).getName()).delete();
                return "failed";
            }

            // Null signals success to onPostExecute.
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            try {
                if (mediaQueue.size() != 0) {
                    // The queue and both pending URLs are reset when a download task ends and when
                    // the next request starts.
                    mediaQueue.clear();
                    pendingImageUrl = "";
                    pendingVideoUrl = "";
                }
                if (dialog != null) {
                    dialog.dismiss();
                }

            } catch (Exception e) {
                e.printStackTrace();
                Log.e("MYTAG", "ErrorNo: onPostExecute:" + e);
            }
            // Set in both outcomes, so a later duplicate answer for the same click stays silent.
            Utils.mDownload_data_bool = true;
            if (s != null) {
                // The card keeps the last saved file and the link stays for another try.
                Toast.makeText(hostActivity, "Download Failed", Toast.LENGTH_SHORT).show();
                return;
            }
            try {
                // The media-scan broadcast asks the system to index the new file so gallery apps
                // can find it.
                hostActivity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(downloadedFolder + downloadedFileName))));

                if (!downloadedFileName.equals("")) {
                    resultCard.setVisibility(View.VISIBLE);
                    downloadedFilePath = downloadedFolder + downloadedFileName;
                    // After a successful save the field and clipboard are emptied, so the next
                    // onResume does not load the same link again.
                    if (new File(downloadedFilePath).exists()) {
                        editText.setText("");
                        clipboardManager.setText("");
                    }
                    if (!TextUtils.isEmpty(downloadedFilePath)) {
                        // Glide loads the saved file itself as the card thumbnail, for photos and
                        // videos alike.
                        Glide.with(hostActivity).load(downloadedFilePath).into(thumbnailView);
                    }
                    fileNameText.setText(downloadedFileName);
                    // The play icon follows the same ".mp4" test that openDownloadedFile uses to
                    // pick the video player.
                    if (downloadedFileName.contains(".mp4")) {
                        playIcon.setVisibility(View.VISIBLE);
                    } else {
                        playIcon.setVisibility(View.GONE);
                    }
                } else {
                    resultCard.setVisibility(View.GONE);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // Runs on the main thread for each publishProgress call; dialog is created in
            // onPreExecute, which always runs first.
            dialog.setProgress(values[0]);
        }

        /**
         * The dialog cannot be cancelled by touch or back, so it stays up until onPostExecute
         * dismisses it.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                dialog = new ProgressDialog(hostActivity);
                dialog.setMessage("Downloading, Please Wait...");
                dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Downloads every entry in mediaQueue in order into the save folder, keeping on after a failed
     * entry; it returns "failed" if any entry failed and null otherwise.
     */
    public class DownloadMultipleImages extends AsyncTask<String, Integer, String> {

        ProgressDialog progressDialog;

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            // Indeterminate spinner, so progress is shown only as a number appended to the message
            // text.
            progressDialog = new ProgressDialog(hostActivity);
            progressDialog.setMessage("Checking Meter Status....");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            try {
                // getActivity() is null once the fragment is detached, and the catch absorbs that
                // so the task still runs.
                if (!getActivity().isFinishing()) progressDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public String doInBackground(String... aurl) {
            String failed = null;
            // Each entry has its own try block, so one failed file does not stop the rest;
            // example: with three entries where the second fails, the first and third are saved
            // and the result is "failed".
            for (int i = 0; i < mediaQueue.size(); i++) {
                try {
                    URL url = new URL(mediaQueue.get(i).getPath());
                    URLConnection conection = url.openConnection();
                    conection.connect();

                    int lenghtOfFile = conection.getContentLength();

                    InputStream input = new BufferedInputStream(url.openStream(), 8192);

                    OutputStream output = new FileOutputStream(path + mediaQueue.get(i).getName(), false);

                    byte data[] = new byte[1024];

                    long total = 0;

                    int count;
                    while ((count = input.read(data)) != -1) {
                        total += count;

                        // Same percentage formula as DownloadPosts, reset to zero for each file
                        // since total starts again per entry.
                        publishProgress((int) (total * 100 / lenghtOfFile));

                        output.write(data, 0, count);
                    }

                    // Overwritten by each successful entry, so the card later shows the last file
                    // that finished, not necessarily the last in the queue.
                    downloadedFolder = path;
                    downloadedFileName = mediaQueue.get(i).getName();

                    output.flush();

                    output.close();
                    input.close();

                } catch (Exception fe) {
                    fe.printStackTrace();
                    // A partial file would later count as already downloaded.
                    new File(path + mediaQueue.get(i).getName()).delete();
                    // Only the marker is kept; which entry failed is not reported.
                    failed = "failed";
                }
            }

            // Null when every entry succeeded, and also when the queue was empty.
            return failed;
        }

        @Override
        public void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
            // The latest percentage replaces the number at the end of the message on each update.
            progressDialog.setMessage("Checking Meter Status...." + progress[0]);
        }

        @Override
        public void onPostExecute(String failed) {

            if (mediaQueue.size() != 0) {
                // The queue is also emptied when the next request starts, so entries of a request
                // that ended in a toast are not fetched with the next download.
                mediaQueue.clear();
                pendingImageUrl = "";
                pendingVideoUrl = "";
            }
            // Set in both outcomes, so a later duplicate answer for the same click stays silent.
            Utils.mDownload_data_bool = true;
            try {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (failed != null) {
                // Files saved before the failure stay; the card and the link are left as they were.
                Toast.makeText(hostActivity, "Download Failed", Toast.LENGTH_SHORT).show();
                return;
            }

            try {
                // The media-scan broadcast covers only the last saved file, not every file of the
                // set.
                hostActivity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(downloadedFolder + downloadedFileName))));
                if (!downloadedFileName.equals("")) {
                    resultCard.setVisibility(View.VISIBLE);
                    downloadedFilePath = downloadedFolder + downloadedFileName;
                    // As in DownloadPosts, the field and clipboard are cleared so onResume does
                    // not fetch the same link again.
                    if (new File(downloadedFilePath).exists()) {
                        editText.setText("");
                        clipboardManager.setText("");
                    }
                    if (hostActivity != null && !TextUtils.isEmpty(downloadedFilePath)) {
                        Glide.with(hostActivity).load(downloadedFilePath).into(thumbnailView);
                    }
                    fileNameText.setText(downloadedFileName);
                    if (downloadedFileName.contains(".mp4")) {
                        playIcon.setVisibility(View.VISIBLE);
                    } else {
                        playIcon.setVisibility(View.GONE);
                    }
                } else {
                    resultCard.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
