/*
 * Shows downloaded media files, given as path strings, as a list with share and delete actions on
 * each row. Paths containing ".mp3" get a fixed headphone drawable as thumbnail; other paths go to
 * Glide, and paths containing ".mp4" also get a play icon. A row tap passes the position to the
 * click interface. Share sends the file through a FileProvider URI. Delete asks for confirmation,
 * removes the file from disk, rescans the path through callBroadCast, then removes the entry from
 * the same list object the caller passed in, so the caller sees the removal.
 */
package com.CymeFen.morefollower.liker.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.CymeFen.morefollower.liker.R;
import com.CymeFen.morefollower.liker.Utils;
import com.CymeFen.morefollower.liker.interfaces.Interface_InstagramItemClick;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.util.ArrayList;

public class Downloader_PostsDownloaded_Adapter extends RecyclerView.Adapter<Downloader_PostsDownloaded_Adapter.PostViewHolder> {

    /**
     * Used for Glide loads, inflation, the confirmation dialog and starting the share chooser.
     */
    final Context context;

    /**
     * File paths, one per row. The type checks are substring matches, so a path such as
     * "a.mp4.jpg" is treated as a video.
     */
    final ArrayList<String> files;
    /**
     * Receives the adapter position of a tapped row.
     */
    final Interface_InstagramItemClick clickListener;

    public static class PostViewHolder extends RecyclerView.ViewHolder {
        final ImageView playIcon;
        final ImageView deleteButton;
        final ImageView shareButton;
        final ImageView thumbnail;

        public PostViewHolder(View itemView) {
            super(itemView);
            this.thumbnail = itemView.findViewById(R.id.imginsta);
            itemView.findViewById(R.id.cv_insta).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            this.deleteButton = itemView.findViewById(R.id.delete);
            this.shareButton = itemView.findViewById(R.id.share);
            this.playIcon = itemView.findViewById(R.id.play);
        }
    }

    // Rescans the path so the media store picks up the change.
    public void callBroadCast(String path) {
        // Passing null for the MIME types lets the scanner infer the type from the file extension.
        MediaScannerConnection.scanFile(this.context, new String[]{path}, null, new MediaScannerConnection.OnScanCompletedListener() {
            @Override
            public final void onScanCompleted(String scannedPath, Uri uri) {
            }
        });
    }

    public Downloader_PostsDownloaded_Adapter(Context context, ArrayList<String> files, Interface_InstagramItemClick clickListener) {
        this.context = context;
        this.files = files;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return this.files.size();
    }

    @Override
    public void onBindViewHolder(final PostViewHolder postViewHolder, final int i) {
        // A path such as ".../song.mp3" shows the headphone drawable. Any other path is given to
        // Glide directly, which renders its preview.
        if (files.get(i).contains(".mp3")) {
            Glide.with(this.context).load(this.context.getResources().getDrawable(R.drawable.headphone)).apply(new RequestOptions().fitCenter()).into(postViewHolder.thumbnail);
        } else {
            Glide.with(this.context).load(files.get(i)).apply(new RequestOptions().fitCenter()).into(postViewHolder.thumbnail);
        }
        // Both branches set the visibility because holders are recycled. Without the else branch,
        // a reused row could keep a play icon from an earlier video.
        if (files.get(i).contains(".mp4")) {
            postViewHolder.playIcon.setVisibility(View.VISIBLE);
        } else {
            postViewHolder.playIcon.setVisibility(View.GONE);
        }
        postViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Guards against an empty list, so no click is forwarded once every entry has been
                // deleted.
                if (files.size() != 0) {
                    clickListener.onClick(i);
                }
            }
        });
        postViewHolder.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                try {
                    if (files.size() != 0) {
                        Intent intent = new Intent("android.intent.action.SEND");
                        // The MIME type comes from Utils.getShareType for the same path.
                        intent.setType(Utils.getShareType(files.get(i)));
                        // The authority "<package>.provider" must match a provider declared for
                        // the app. getUriForFile throws if the path is outside that provider's
                        // paths, and the catch below absorbs that.
                        intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(files.get(i))));
                        context.startActivity(Intent.createChooser(intent, "Share Video!"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        postViewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                if (files.size() != 0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setMessage(R.string.collage_lib_delete_message);
                    builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface dialogInterface, int which) {
                            // The snackbar text is chosen from the path before the entry is
                            // removed.
                            if (files.get(i).contains(".mp4")) {
                                Snackbar.make(view, context.getString(R.string.video_delete), Snackbar.LENGTH_LONG).show();
                            } else {
                                Snackbar.make(view, context.getString(R.string.photo_delete), Snackbar.LENGTH_LONG).show();
                            }
                            File file = new File(files.get(i));
                            // The file is deleted and rescanned only if it still exists. The list
                            // entry is removed either way, so a missing file still leaves the
                            // list.
                            if (file.exists()) {
                                file.delete();
                                callBroadCast(String.valueOf(file));
                            }
                            files.remove(i);
                            // Rebinding every row reattaches the listeners with positions that
                            // match the shortened list.
                            notifyDataSetChanged();
                        }
                    });
                    builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface dialogInterface, int which) {
                            dialogInterface.dismiss();
                        }
                    });
                    // With cancel disabled, only Yes or No closes the dialog.
                    builder.setCancelable(false);
                    builder.show();
                }
            }
        });
    }

    @Override
    public PostViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new PostViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_instagram_download, viewGroup, false));
    }
}
