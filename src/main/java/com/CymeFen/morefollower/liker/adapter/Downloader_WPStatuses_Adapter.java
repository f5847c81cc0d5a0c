/*
 * Lists saved statuses, which are local files, with share and delete buttons on each row, and
 * opens the viewer with SAVED set to true when a row is tapped. The list lives in a static field
 * that the constructor replaces, so all instances work on the most recently supplied list. Share
 * and delete clicks call sharePerAds, which updates the share count in SharedPreferences and
 * pushes the new value to every registered InterfaceObserver. Deleting removes the file and then
 * the row through removeAt.
 */
package com.CymeFen.morefollower.liker.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.CymeFen.morefollower.liker.R;
import com.CymeFen.morefollower.liker.activity.Downloader_WPImageViewed_Activity;
import com.CymeFen.morefollower.liker.interfaces.InterfaceObserver;
import com.CymeFen.morefollower.liker.interfaces.InterfaceSubject;
import com.CymeFen.morefollower.liker.model.Downloader_Status_Model;
import com.CymeFen.morefollower.liker.utils.UtilsConfig;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Downloader_WPStatuses_Adapter extends RecyclerView.Adapter<Downloader_WPStatuses_Adapter.MyViewHolder> implements InterfaceSubject {

    private final Activity context;
    /**
     * Static, so constructing another adapter replaces the list that every instance reads.
     */
    public static ArrayList<Downloader_Status_Model> statusModels;
    /**
     * shareType is overwritten on every bind and click. sharedCount holds the value last pushed to
     * observers and stays "" until sharePerAds first runs.
     */
    String shareType, sharedCount = "";
    public final List<InterfaceObserver> observerInterfaces;
    public final ArrayList<String> strings;
    public final int maxShareCount = 6;

    public Downloader_WPStatuses_Adapter(Activity context, ArrayList<Downloader_Status_Model> statusModelList) {
        strings = new ArrayList<>();
        statusModels = statusModelList;
        this.context = context;
        observerInterfaces = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return statusModels.size();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        @SuppressLint("InflateParams") View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_whatsapp_saved_pictures, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        final Downloader_Status_Model model = statusModels.get(position);

        holder.img_btn_delete.setTag(position);
        holder.img_btn_share.setTag(position);
        holder.itemView.setTag(position);

        Glide.with(context)
                .load(model.getFull_path())
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(10)))
                .into(holder.imageView);

        // Video MIME types show the play overlay: "a.mp4" gives "video/mp4" and a visible overlay,
        // while "a.jpg" gives "image/jpeg" and none. A null or empty type falls back to the
        // extension test below.
        shareType = getShareType(model.getFull_path());
        if (TextUtils.isEmpty(shareType)) {
            // No known MIME type: anything that is not a picture gets the play icon
            if (!model.getFull_path().endsWith(".jpg") && !model.getFull_path().endsWith(".png")) {
                holder.iv_play.setVisibility(View.VISIBLE);
            } else {
                holder.iv_play.setVisibility(View.GONE);
            }
        } else {
            if (shareType.contains("video")) {
                holder.iv_play.setVisibility(View.VISIBLE);
            } else {
                holder.iv_play.setVisibility(View.GONE);
            }
        }
    }

    public static String getShareType(String url) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension == null)
            return null;
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public final ImageView imageView, iv_play, img_btn_share, img_btn_delete;

        public MyViewHolder(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.imageView);
            iv_play = itemView.findViewById(R.id.iv_play);

            img_btn_share = itemView.findViewById(R.id.img_btn_share);
            img_btn_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks are skipped when the list is empty or when the holder has no current
                    // position (-1).
                    if (statusModels.size() != 0) {
                        if (getAdapterPosition() >= 0) {
                            Downloader_Status_Model model = statusModels.get(getAdapterPosition());
                            shareType = getShareType(model.getFull_path());
                            ShareData(shareType, model.getFull_path());
                            sharePerAds();
                        }
                    }
                }
            });
            // In this row layout the delete button is the view with the img_btn_download id.
            img_btn_delete = itemView.findViewById(R.id.img_btn_download);
            img_btn_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (statusModels.size() != 0) {
                            if (getAdapterPosition() >= 0) {
                                Downloader_Status_Model model = statusModels.get(getAdapterPosition());
                                DeleteFiles(model.getFull_path(), getAdapterPosition());
                            }
                        }
                    } catch (ArrayIndexOutOfBoundsException e) {
                    }
                    // This runs on every delete tap, including taps that delete nothing.
                    sharePerAds();
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (statusModels.size() != 0) {
                        if (getAdapterPosition() >= 0) {
                            openImageViewer();
                        }
                    }
                }
            });
        }

        /**
         * Uses the holder's current adapter position and sends the type as a string, the delete
         * marker and SAVED set to true.
         */
        public void openImageViewer() {
            Downloader_Status_Model model = statusModels.get(getAdapterPosition());

            shareType = getShareType(model.getFull_path());

            Intent intent = new Intent(context, Downloader_WPImageViewed_Activity.class);
            intent.putExtra("video", model.getFull_path());
            intent.putExtra("type", "" + model.getType());
            intent.putExtra("atype", "1");
            intent.putExtra("SAVED", true);
            intent.putExtra("pos", getAdapterPosition());
            intent.putExtra("del", "del");
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            context.startActivity(intent);
        }
    }

    // Counts shares in the "ALL" preference, resetting once it passes maxShareCount, and tells the observers
    public void sharePerAds() {

        // Traced: an empty value stores and pushes "1", and "3" stores and pushes "4". "7" stores
        // 0 but pushes "7", the value it read before the reset.
        String shared_all = UtilsConfig.getALLState(context);
        int shared_allCount;

        if (shared_all.length() > 0) {
            shared_allCount = Integer.parseInt(UtilsConfig.getALLState(context));

            if (shared_allCount > maxShareCount) {
                storeShareCount(0);
                sharedCount = String.valueOf(shared_allCount);
            } else {
                shared_allCount++;
                sharedCount = String.valueOf(shared_allCount);

                storeShareCount(shared_allCount);
            }
        } else {
            shared_allCount = 1;
            storeShareCount(shared_allCount);
            sharedCount = "1";
        }
        notifyObservers();
    }

    public void storeShareCount(int count) {
        SharedPreferences.Editor editor = context.getSharedPreferences("PREFRENCE", Context.MODE_PRIVATE).edit();
        editor.putString("ALL", String.valueOf(count));
        editor.apply();
    }

    @Override
    public void register(InterfaceObserver observerInterface) {
        // Duplicates are detected with equals through contains, so registering the same observer
        // twice keeps one entry.
        if (!observerInterfaces.contains(observerInterface)) {
            observerInterfaces.add(observerInterface);
        }
    }

    @Override
    public void unregister(InterfaceObserver observerInterface) {
        // Removing an observer that is not registered leaves the list unchanged.
        observerInterfaces.remove(observerInterface);
    }

    @Override
    public void notifyObservers() {
        // ArrayList's iterator throws ConcurrentModificationException if an observer registers or
        // unregisters from inside update.
        for (InterfaceObserver observerInterface : observerInterfaces) {
            observerInterface.update(sharedCount, context);
        }
    }

    /**
     * A missing file does nothing at all, not even a toast. The row is removed only after the
     * delete succeeds.
     */
    public void DeleteFiles(String path, int position) {
        File file = new File(path);

        if (file.exists()) {
            if (file.delete()) {
                removeAt(position);
                Toast.makeText(context, "Deleted Successfully", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, "Delete Failed", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * notifyItemRemoved animates the removal. The range change then rebinds the rows from position
     * onward so their position tags match their new indexes; removing index 2 from five items
     * notifies the range (2, 4).
     */
    public void removeAt(int position) {
        statusModels.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, statusModels.size());
    }

    /**
     * A null url does nothing, and a missing file shows a toast. Exceptions such as getUriForFile
     * rejecting a file outside the provider's paths are caught and printed.
     */
    public void ShareData(String mime, String url) {
        try {
            if (url != null) {
                File file = new File(url);

                if (file.exists()) {
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType(mime);
                    Uri contentUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);

                    share.putExtra(Intent.EXTRA_TEXT, "Get more status with this app \nDownload Now \nhttps://play.google.com/store/apps/details?id=" + context.getPackageName());
                    share.putExtra(Intent.EXTRA_STREAM, contentUri);
                    context.startActivity(Intent.createChooser(share, "Share via"));
                } else {
                    Toast.makeText(context, "Something went wrong...", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
