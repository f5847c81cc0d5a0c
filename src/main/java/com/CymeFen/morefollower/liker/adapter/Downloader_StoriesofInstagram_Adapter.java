/*
 * Lists story items and ties each one to a local file named "story_<id>.mp4" for media type 2 or
 * "story_<id>.png" otherwise, stored in mStrPath. Whether that file exists decides, at bind time,
 * whether a row shows the saved layout or the download button. Download fetches the first video or
 * image URL through PRDownloader into that file and shows a progress dialog. Share and delete act
 * on the same file. A row tap opens the image viewer or the video player with the local path if
 * the file is saved, or with the remote URL when online. The file name is rebuilt the same way in
 * several listeners, so any change to it must be made in all of them.
 */
package com.CymeFen.morefollower.liker.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.CymeFen.morefollower.liker.R;
import com.CymeFen.morefollower.liker.Utils;
import com.CymeFen.morefollower.liker.activity.Downloader_PlayerVideo_Activity;
import com.CymeFen.morefollower.liker.activity.Downloader_ViewSingleImage_Activity;
import com.CymeFen.morefollower.liker.model.Downloader_Item_Model;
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

public class Downloader_StoriesofInstagram_Adapter extends RecyclerView.Adapter<Downloader_StoriesofInstagram_Adapter.ViewHolder> {

    final Activity activity;
    /**
     * Holds only the dialog of the latest download. The progress, completion and error listeners
     * read this field rather than a captured dialog.
     */
    ProgressDialog progressDialog;
    /**
     * Computed once per adapter from the external storage root plus a fixed subfolder. It is used
     * both as PRDownloader's target directory and as the parent for every existence check.
     */
    public final String mStrPath = (Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/All Video Downloader/Insta_Saver/");
    /**
     * May be null, in which case getItemCount reports zero rows.
     */
    final ArrayList<Downloader_Item_Model> items;

    public static class ViewHolder extends RecyclerView.ViewHolder {

        final ImageView deleteButton;
        final ImageView downloadButton;

        final ImageView shareButton;

        final ImageView playButton;
        final ImageView thumbnail;


        final LinearLayout downloadLayout;

        public ViewHolder(View view) {
            super(view);
            this.downloadButton = view.findViewById(R.id.tv_download);
            this.thumbnail = view.findViewById(R.id.pcw);
            this.playButton = view.findViewById(R.id.iv_play);
            this.downloadLayout = view.findViewById(R.id.ll_download_show);
            this.shareButton = view.findViewById(R.id.share);
            this.deleteButton = view.findViewById(R.id.delete);
        }
    }

    public Downloader_StoriesofInstagram_Adapter(Activity activity, ArrayList<Downloader_Item_Model> items) {
        this.activity = activity;
        this.items = items;
    }

    private boolean isNetworkAvailable() {
        // "connectivity" is the system service name for ConnectivityManager. The result is false
        // when there is no active network at all, for example in airplane mode, and also when the
        // active network is not connected.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) this.activity.getSystemService("connectivity")).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


    /**
     * Arguments are source URL, target directory and file name. savedLayout is the saved-state
     * view shown on success. downloadButton is hidden on success and shown again
     * on failure.
     */
    public void DownloadData(String url, String dirPath, String fileName, final LinearLayout savedLayout, final ImageView downloadButton) {
        // No dialog is created without an activity, which is why every listener below checks the
        // field for null.
        if (this.activity != null) {
            this.progressDialog = new ProgressDialog(this.activity);
            this.progressDialog.setMessage("Downloading...");
            this.progressDialog.setCancelable(false);
            this.progressDialog.show();
        }
        // The request writes to dirPath/fileName. Only the progress and download listeners update
        // the UI.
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
            }
        }).setOnProgressListener(new OnProgressListener() {
            @Override
            public final void onProgress(Progress progress) {
                // Whole percent, truncated. Example: 512 of 2048 bytes gives 25. Multiplying
                // before dividing keeps the integer result from collapsing to 0.
                // The total is unknown (-1) or 0 when the server sends no length.
                if (progress.totalBytes <= 0) return;
                long percent = (progress.currentBytes * 100) / progress.totalBytes;
                // The dialog may not exist if the activity was null.
                if (Downloader_StoriesofInstagram_Adapter.this.progressDialog != null) {
                    Downloader_StoriesofInstagram_Adapter.this.progressDialog.setMessage("Downloading..." + percent + "%");
                }
            }
        }).start(new OnDownloadListener() {
            @Override
            public void onDownloadComplete() {
                // The view updates and dismissal are wrapped so that a failure there still lets
                // the completion toast show.
                try {
                    savedLayout.setVisibility(View.VISIBLE);
                    downloadButton.setVisibility(View.GONE);
                    // The isShowing check avoids dismissing a dialog that is already closed.
                    if (Downloader_StoriesofInstagram_Adapter.this.progressDialog != null && Downloader_StoriesofInstagram_Adapter.this.progressDialog.isShowing()) {
                        Downloader_StoriesofInstagram_Adapter.this.progressDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Toast.makeText(activity, "Download complete, you can see this in download section", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(com.downloader.Error error) {
                try {
                    // On failure the row is returned to the not-saved state, so the download
                    // button can be tapped again.
                    savedLayout.setVisibility(View.GONE);
                    downloadButton.setVisibility(View.VISIBLE);
                    if (Downloader_StoriesofInstagram_Adapter.this.progressDialog != null && Downloader_StoriesofInstagram_Adapter.this.progressDialog.isShowing()) {
                        Downloader_StoriesofInstagram_Adapter.this.progressDialog.dismiss();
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
        // A null list counts as empty instead of throwing.
        ArrayList<Downloader_Item_Model> arrayList = this.items;
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int i) {
        // Media type 2 is handled as video everywhere in this adapter. Any other value is handled
        // as an image.
        final Downloader_Item_Model items_model = this.items.get(i);
        // The first image candidate is also used as the video thumbnail. If the candidate chain is
        // missing or empty, the exception is caught here, so the saved-state check below still
        // runs.
        try {
            if (items_model.getMedia_type() == 2) {
                viewHolder.playButton.setVisibility(View.VISIBLE);
            } else {
                viewHolder.playButton.setVisibility(View.GONE);
            }
            Glide.with(this.activity).load(items_model.getImage_versions2().getCandidates().get(0).getUrl()).into(viewHolder.thumbnail);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (items_model.getMedia_type() == 2) {
                // Saved state is read from disk on every bind. For a video with id 123, the row
                // shows as saved only if mStrPath + "story_123.mp4" exists.
                if (new File(this.mStrPath, "story_" + items_model.getId() + ".mp4").exists()) {
                    viewHolder.downloadLayout.setVisibility(View.VISIBLE);
                    viewHolder.downloadButton.setVisibility(View.GONE);
                } else {
                    viewHolder.downloadLayout.setVisibility(View.GONE);
                    viewHolder.downloadButton.setVisibility(View.VISIBLE);
                }
            } else if (new File(this.mStrPath, "story_" + items_model.getId() + ".png").exists()) {
                viewHolder.downloadLayout.setVisibility(View.VISIBLE);
                viewHolder.downloadButton.setVisibility(View.GONE);
            } else {
                viewHolder.downloadLayout.setVisibility(View.GONE);
                viewHolder.downloadButton.setVisibility(View.VISIBLE);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        viewHolder.downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The connection is checked before downloading. Otherwise only a toast is shown.
                if (isNetworkAvailable()) {
                    if (items_model.getMedia_type() == 2) {
                        // A video downloads from the first video version URL.
                        DownloadData(items_model.getVideo_versions().get(0).getUrl(), mStrPath, "story_" + items_model.getId() + ".mp4", viewHolder.downloadLayout, viewHolder.downloadButton);
                        return;
                    }
                    // An image downloads from the first image candidate. It is always saved with a
                    // ".png" name, whatever format the server returns.
                    DownloadData(items_model.getImage_versions2().getCandidates().get(0).getUrl(), mStrPath, "story_" + items_model.getId() + ".png", viewHolder.downloadLayout, viewHolder.downloadButton);
                    return;
                }
                Toast.makeText(activity, "Check Internet Connection", Toast.LENGTH_SHORT).show();
            }
        });
        viewHolder.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                File file;
                // The file is built from the media type and id, the same way as at bind time.
                // Errors from getUriForFile or from starting the chooser are caught, and nothing
                // is shared.
                try {
                    if (items_model.getMedia_type() == 2) {
                        file = new File(mStrPath, "story_" + items_model.getId() + ".mp4");
                    } else {
                        file = new File(mStrPath, "story_" + items_model.getId() + ".png");
                    }
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType(Utils.getShareType(String.valueOf(file)));
                    intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file));
                    activity.startActivity(Intent.createChooser(intent, "Share via"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        viewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                try {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setMessage(R.string.collage_lib_delete_message);
                    builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface dialogInterface, int i) {
                            File file;
                            // The file is resolved the same way as for share, so delete removes
                            // exactly the file that bind checks.
                            if (items_model.getMedia_type() == 2) {
                                file = new File(mStrPath, "story_" + items_model.getId() + ".mp4");
                            } else {
                                file = new File(mStrPath, "story_" + items_model.getId() + ".png");
                            }
                            if (file.exists()) {
                                file.delete();
                            }
                            // The row is reset to the not-saved state at once, and the full rebind
                            // below reaches the other rows.
                            viewHolder.downloadLayout.setVisibility(View.GONE);
                            viewHolder.downloadButton.setVisibility(View.VISIBLE);
                            notifyDataSetChanged();
                        }
                    });
                    builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                    builder.setCancelable(false);
                    builder.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // This listener handles four cases. A saved image opens the local file, an unsaved
                // image opens the remote URL if online, and the same two cases apply to video. Any
                // unsaved item while offline only gets a toast.
                if (items_model.getMedia_type() != 2) {
                    if (new File(mStrPath, "story_" + items_model.getId() + ".png").exists()) {
                        Intent intent = new Intent(activity, Downloader_ViewSingleImage_Activity.class);
                        // When the file is saved, the viewer receives the local path.
                        intent.putExtra("path", mStrPath + "/story_" + items_model.getId() + ".png");
                        intent.putExtra("check", "insta");
                        // A running instance of the screen is brought forward without a
                        // transition.
                        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        activity.startActivity(intent);
                    } else if (isNetworkAvailable()) {
                        // Not saved yet. The remote URL goes in as the path, and the local file
                        // name and module are stored in the static Utils fields before launching.
                        Utils.name = "story_" + items_model.getId() + ".png";
                        Utils.module_name = "Insta";
                        Intent intent2 = new Intent(activity, Downloader_ViewSingleImage_Activity.class);
                        // The viewer receives the remote URL here, while Utils.name holds the
                        // local file name that item maps to.
                        intent2.putExtra("path", items_model.getImage_versions2().getCandidates().get(0).getUrl());
                        intent2.putExtra("check", "insta");
                        intent2.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        intent2.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        activity.startActivity(intent2);
                    } else {
                        Toast.makeText(activity, "Check Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                } else if (new File(mStrPath, "story_" + items_model.getId() + ".mp4").exists()) {
                    Intent intent3 = new Intent(activity, Downloader_PlayerVideo_Activity.class);
                    intent3.putExtra("path", mStrPath + "/story_" + items_model.getId() + ".mp4");
                    intent3.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    intent3.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    activity.startActivity(intent3);
                } else if (isNetworkAvailable()) {
                    // Same for video.
                    Utils.name = "story_" + items_model.getId() + ".mp4";
                    Utils.module_name = "Insta";
                    Intent intent4 = new Intent(activity, Downloader_PlayerVideo_Activity.class);
                    // The player receives the first video version URL, with Utils.name set to the
                    // matching ".mp4" file name.
                    intent4.putExtra("path", items_model.getVideo_versions().get(0).getUrl());
                    intent4.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    intent4.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    activity.startActivity(intent4);
                } else {
                    Toast.makeText(activity, "Check Internet Connection", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new ViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.items_whatsapp_statuses_view, viewGroup, false));
    }
}
