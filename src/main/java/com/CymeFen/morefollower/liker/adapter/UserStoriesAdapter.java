/*
 * Lists a user's stories as thumbnails and lets each be downloaded into a fixed Facebook_Saver
 * folder on external storage, then shared, deleted or opened. Each row's state comes from disk:
 * onBindViewHolder checks whether "story_" plus the item's file name exists there, and shows
 * either the downloaded-state layout or the download prompt. Downloads go through PRDownloader
 * behind a progress dialog held in one field, and their callbacks flip the same two views the bind
 * step sets. Opening an item picks the video player or the image viewer by whether the file name
 * contains ".mp4". It passes a local path when the file exists and the remote URL otherwise.
 */
package com.CymeFen.morefollower.liker.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.CymeFen.morefollower.liker.R;
import com.CymeFen.morefollower.liker.Utils;
import com.CymeFen.morefollower.liker.StoryResModel;
import com.CymeFen.morefollower.liker.activity.Downloader_PlayerVideo_Activity;
import com.CymeFen.morefollower.liker.activity.Downloader_ViewSingleImage_Activity;
import com.bumptech.glide.Glide;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;

import java.io.File;
import java.util.ArrayList;

public class UserStoriesAdapter extends RecyclerView.Adapter<UserStoriesAdapter.ViewHolder> {

    /**
     * The path ends in a slash, so appending a file name yields a full path string. It also serves
     * as the parent directory in the File constructors below.
     */
    public final String RootDirectoryFacebook = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/All Video Downloader/Facebook_Saver/";
    /**
     * Names the same folder as a File, without the trailing slash.
     */
    public final File RootDirectoryFacebookShow = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/All Video Downloader/Facebook_Saver");

    /**
     * The list is kept as passed in, not copied. getItemCount treats null as empty.
     */
    ArrayList<StoryResModel> stories;
    Activity activity;

    ProgressDialog progressDialog;

    public UserStoriesAdapter(Activity activity, ArrayList<StoryResModel> stories) {
        this.activity = activity;
        this.stories = stories;
    }

    /**
     * Reads the active network from ConnectivityManager. No active network, or one that is not
     * connected, yields false, and each caller then shows a "Check Internet Connection" toast
     * instead of starting network work.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
            return false;
        }
        return true;
    }

    /**
     * Shows a progress dialog the user cannot cancel, then downloads storyUrl into directory
     * under name. On success the layout shows and textView hides. On failure the reverse happens.
     * The dialog is kept in a single field, so a second download started meanwhile takes over the
     * reference.
     */
    public void downloadStory(String storyUrl, String directory, String name, LinearLayout linearLayout, TextView textView) {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Downloading...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        PRDownloader.download(storyUrl, directory, name).build()
                .setOnStartOrResumeListener(new OnStartOrResumeListener() {
                    @Override
                    public final void onStartOrResume() {
                    }
                })
                .setOnPauseListener(new OnPauseListener() {
                    @Override
                    public final void onPause() {

                    }
                }).setOnCancelListener(new OnCancelListener() {
                    @Override
                    public final void onCancel() {

                    }
                })
                .setOnProgressListener(new OnProgressListener() {
                    @Override
                    public final void onProgress(Progress progress) {
                        // Multiplying by 100 before dividing gives a whole percentage in integer
                        // math. For example, 512 of 2048 bytes gives 51200 / 2048 = 25, shown as
                        // "Downloading...25%".
                        long scaled = progress.currentBytes * 100;
                        long total = progress.totalBytes;
                        // The total is unknown (-1) or 0 when the server sends no length.
                        if (total <= 0) return;
                        long percent = scaled / total;
                        progressDialog.setMessage("Downloading..." + percent + "%");
                    }

                })
                .start(new OnDownloadListener() {
                    // On success the row shows its downloaded-state layout and hides the prompt,
                    // which matches what the bind step shows once the file exists on disk.
                    public void onDownloadComplete() {
                        try {
                            linearLayout.setVisibility(View.VISIBLE);
                            textView.setVisibility(View.GONE);
                            // The dialog is dismissed only while it is showing. The check reads
                            // the shared field, which may now hold a later download's dialog.
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        Toast.makeText(activity, "Download Completed", Toast.LENGTH_SHORT).show();
                    }

                    // On failure the row goes back to the download prompt so the user can tap it
                    // again. The toast sits outside the try, so it still appears if the view
                    // updates throw.
                    public void onError(com.downloader.Error error) {
                        try {
                            linearLayout.setVisibility(View.GONE);
                            textView.setVisibility(View.VISIBLE);
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Toast.makeText(activity, "Download Failed", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public int getItemCount() {
        if (stories == null) {
            return 0;
        }
        return stories.size();
    }

    public String getMimeType(String path) {
        // Takes the extension from the path's last segment. A null extension returns null, and an
        // extension MimeTypeMap does not know also yields null.
        String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(path);
        if (fileExtensionFromUrl == null) {
            return null;
        }
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtensionFromUrl);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The play badge marks any item whose file name contains ".mp4" anywhere, the same test
        // the item click uses to choose the video player. Errors here are printed and do not stop
        // the rest of the bind.
        try {
            if (stories.get(position).getFileName().contains(".mp4")) {
                holder.playIcon.setVisibility(View.VISIBLE);
            } else {
                holder.playIcon.setVisibility(View.GONE);
            }
            Glide.with(activity).load(stories.get(position).getUrl()).into(holder.thumbnail);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Row state is read from disk on every bind: an existing story_<fileName> file shows the
        // downloaded-state layout, otherwise the download prompt. Rows are recycled, so both
        // branches set both views.
        try {
            if (new File(RootDirectoryFacebook, "story_" + stories.get(position).getFileName()).exists()) {
                holder.downloadLayout.setVisibility(View.VISIBLE);
                holder.downloadText.setVisibility(View.GONE);
            } else {
                holder.downloadLayout.setVisibility(View.GONE);
                holder.downloadText.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Each listener captures the bound position and reads stories at that index when clicked.
        // Downloads are saved as story_<fileName>, the same name the existence checks look for.
        holder.downloadText.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                if (isNetworkAvailable()) {
                    downloadStory(stories.get(position).getUrl(), RootDirectoryFacebook, "story_" + stories.get(position).getFileName(), holder.downloadLayout, holder.downloadText);
                } else {
                    Toast.makeText(activity, "Check Internet Connection", Toast.LENGTH_SHORT).show();
                }
            }
        });

        holder.shareButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                try {
                    // The file is shared through FileProvider under the authority
                    // "<package>.provider". getUriForFile throws if that authority or folder is
                    // not configured, and the catch then only prints the error.
                    File file = new File(RootDirectoryFacebook, "story_" + stories.get(position).getFileName());
                    String mimeType = getMimeType(RootDirectoryFacebook + "story_" + stories.get(position).getFileName());
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType(mimeType);
                    intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file));
                    activity.startActivity(Intent.createChooser(intent, "Share via"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                try {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setMessage(R.string.collage_lib_delete_message);

                    // Yes removes the file if it is present, resets this row to the prompt, then
                    // rebinds every row so each download state is read from disk again.
                    builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                        public final void onClick(DialogInterface dialogInterface, int i) {
                            File file = new File(RootDirectoryFacebook, "story_" + stories.get(position).getFileName());
                            if (file.exists()) {
                                file.delete();
                            }
                            holder.downloadLayout.setVisibility(View.GONE);
                            holder.downloadText.setVisibility(View.VISIBLE);
                            notifyDataSetChanged();
                        }
                    });

                    builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                        public final void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });

                    // The dialog cannot be cancelled, so it closes only through Yes or No.
                    builder.setCancelable(false);
                    builder.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // There are six outcomes: video or image by the ".mp4" test, then the local copy
                // if story_<fileName> exists, the remote URL when online, or a toast when offline.
                // For example, "abc.mp4" with no saved copy and a network opens the player with
                // the story's URL.
                if (stories.get(position).getFileName().contains(".mp4")) {
                    if ((new File(RootDirectoryFacebook, "story_" + stories.get(position).getFileName())).exists()) {
                        Intent intent = new Intent(activity, Downloader_PlayerVideo_Activity.class);
                        // Both branches pass the media under the "path" extra, here as a local
                        // file path and in the online branch as a remote URL.
                        intent.putExtra("path", RootDirectoryFacebook + "/story_" + stories.get(position).getFileName());
                        activity.startActivity(intent);
                    } else {
                        if (isNetworkAvailable()) {
                            // The player or viewer saves it under this name in Facebook_Saver.
                            Utils.name = "story_" + stories.get(position).getFileName();
                            Utils.module_name = "fb";
                            Intent intent = new Intent(activity, Downloader_PlayerVideo_Activity.class);
                            intent.putExtra("path", stories.get(position).getUrl());
                            activity.startActivity(intent);
                        } else {
                            Toast.makeText(activity, "Check Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    if ((new File(RootDirectoryFacebook, "story_" + stories.get(position).getFileName())).exists()) {
                        Intent intent = new Intent(activity, Downloader_ViewSingleImage_Activity.class);
                        intent.putExtra("path", RootDirectoryFacebook + "/story_" + stories.get(position).getFileName());
                        intent.putExtra("check", "insta");
                        activity.startActivity(intent);
                    } else {
                        if (isNetworkAvailable()) {
                            // The player or viewer saves it under this name in Facebook_Saver.
                            Utils.name = "story_" + stories.get(position).getFileName();
                            Utils.module_name = "fb";
                            Intent intent = new Intent(activity, Downloader_ViewSingleImage_Activity.class);
                            intent.putExtra("path", stories.get(position).getUrl());
                            intent.putExtra("check", "insta");
                            activity.startActivity(intent);
                        } else {
                            Toast.makeText(activity, "Check Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Every row inflates the same layout, whether the item is a video or an image. Only the
        // play badge tells them apart.
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.items_whatsapp_view, viewGroup, false));
    }

    /**
     * Holds one row's views, looked up by id once so each bind can set visibility and listeners
     * without searching the layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView downloadText;
        LinearLayout downloadLayout;
        ImageView shareButton;
        ImageView deleteButton;
        ImageView thumbnail;
        ImageView playIcon;

        public ViewHolder(View view) {
            super(view);
            downloadText = view.findViewById(R.id.tv_download);
            thumbnail = view.findViewById(R.id.pcw);
            playIcon = view.findViewById(R.id.iv_play);
            downloadLayout = view.findViewById(R.id.ll_download_show);
            shareButton = view.findViewById(R.id.share);
            deleteButton = view.findViewById(R.id.delete);
        }
    }
}
