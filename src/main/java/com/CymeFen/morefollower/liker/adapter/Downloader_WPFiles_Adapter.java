/*
 * Shows a grid of status pictures and videos with a save button and a share button on each row,
 * and opens a full-screen viewer when a row is tapped. Above Android Q each item path is a content
 * URI string: copyToSavedFolder streams it through the ContentResolver into a fixed folder under
 * the external Download directory. At or below Q the path is a plain file that copyFileOrDirectory
 * and copyFile copy with a FileChannel. ShareDatas shares the saved copy, or the original file at
 * or below Q, through a FileProvider URI. Saves and shares call sharePerAds, which keeps a running
 * count in SharedPreferences, and the viewer receives the list through the static openedModels,
 * which is set just before it starts.
 */
package com.CymeFen.morefollower.liker.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.documentfile.provider.DocumentFile;
import androidx.recyclerview.widget.RecyclerView;

import com.CymeFen.morefollower.liker.R;
import com.CymeFen.morefollower.liker.activity.Downloader_WPImageViewed_Activity;
import com.CymeFen.morefollower.liker.model.Downloader_Status_Model;
import com.CymeFen.morefollower.liker.utils.UtilsConfig;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

public class Downloader_WPFiles_Adapter extends RecyclerView.Adapter<Downloader_WPFiles_Adapter.MyViewHolder> {

    /**
     * This adapter's own list; getItemCount and every click handler read from it. The viewer takes
     * the list of the adapter that opened it from openedModels.
     */
    public final ArrayList<Downloader_Status_Model> statusModels;
    /**
     * Static and assigned by reference, so it is the same list object as statusModels, and
     * whichever adapter last called openImageViewer overwrites it.
     */
    public static ArrayList<Downloader_Status_Model> openedModels;
    final Activity activity;
    /**
     * sharePerAds resets the stored count to 0 only once it exceeds this value, so starting from
     * empty the count runs 1, 2, ..., 7, then 0, then 1 again.
     */
    public final int maxShareCount = 6;
    public final ArrayList<String> arrayList = new ArrayList<>();

    public Downloader_WPFiles_Adapter(Activity mContext, ArrayList<Downloader_Status_Model> statusModelArrayList) {
        statusModels = statusModelArrayList;
        activity = mContext;
    }

    @Override
    public int getItemCount() {
        return statusModels.size();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        @SuppressLint("InflateParams") View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_whatsapp_pictures, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so RecyclerView reuses a holder only for the same
        // position; onCreateViewHolder ignores viewType and inflates the same layout for all.
        return position;
    }


    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        final Downloader_Status_Model model = statusModels.get(position);
        holder.itemView.setTag(position);
        holder.img_btn_download.setTag(position);
        holder.img_btn_share.setTag(position);

        Glide.with(activity)
                .load(model.getFull_path())
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(10))).into(holder.imageView);

        // Only its name is used, and only on the at-or-below-Q branch.
        final File file = new File(model.getFull_path());
        // Above Q the stored path is a content URI string. The name is its last %-separated
        // segment: "a%2Fb.jpg" gives "2Fb.jpg". copyToSavedFolder derives the destination name
        // the same way, so both must stay in step.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            // Name taken from the last %-separated part of the content URI
            String filename = model.getFull_path().split("%")[model.getFull_path().split("%").length - 1];

            // If a copy with the derived name is already in the save folder, the check mark is
            // shown. Otherwise the button is made visible again, undoing a GONE left from an
            // earlier save, and shows the download icon.
            if (new File(Environment.getExternalStorageDirectory() + "/Download/All Video Downloader/WhatsApp/", filename).exists()) {
                holder.img_btn_download.setImageResource(R.drawable.correct);
            } else {
                holder.img_btn_download.setVisibility(View.VISIBLE);
                holder.img_btn_download.setImageResource(R.drawable.ic_download);

            }
        } else {
            // At or below Q the name is the last path segment; "/x/y/a.mp4" gives "a.mp4".
            if (new File(Environment.getExternalStorageDirectory() + "/Download/All Video Downloader/WhatsApp/", file.getName()).exists()) {
                holder.img_btn_download.setImageResource(R.drawable.correct);
            } else {
                holder.img_btn_download.setVisibility(View.VISIBLE);
                holder.img_btn_download.setImageResource(R.drawable.ic_download);

            }
        }

        // Only paths ending in ".jpg" hide the play overlay; every other ending, including a
        // content URI string, shows it.
        if (!model.getFull_path().endsWith(".jpg")) {
            holder.iv_play.setVisibility(View.VISIBLE);
        } else {
            holder.iv_play.setVisibility(View.GONE);
        }


        // The listener captures the position from bind time, not the holder's current adapter
        // position.
        holder.img_btn_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Downloader_Status_Model model = statusModels.get(position);
                // The copy is saved under the name copyToSavedFolder gives it (see onBindViewHolder)
                File file = new File(Build.VERSION.SDK_INT > Build.VERSION_CODES.Q ? model.getFull_path().split("%")[model.getFull_path().split("%").length - 1] : model.getFull_path());

                // A copy with the same name already in the save folder stops the save and only
                // shows a toast.
                if (new File(Environment.getExternalStorageDirectory() + "/Download/All Video Downloader/WhatsApp/", file.getName()).exists()) {
                    Toast.makeText(activity, "Exist", Toast.LENGTH_SHORT).show();
                } else {
                    // Above Q the copy goes through the ContentResolver. The button is hidden, and
                    // the save told, only when copyToSavedFolder returns true.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                        // The parsed URI is wrapped in a DocumentFile, and its URI string is
                        // handed to copyToSavedFolder, which parses it again to open the source.
                        if (copyToSavedFolder(activity, DocumentFile.fromSingleUri(activity, Uri.parse(model.getFull_path())).getUri().toString())) {
                            holder.img_btn_download.setVisibility(View.GONE);

                            Toast.makeText(activity, "Status saved", Toast.LENGTH_SHORT).show();

                            sharePerAds();

                            // copyToSavedFolder has already sent a scan broadcast for this file;
                            // this sends another for the same destination.
                            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/Download/All Video Downloader/WhatsApp/", file.getName()))));
                        }

                    } else {
                        // copyFileOrDirectory catches every exception itself, so the toast and
                        // sharePerAds below run whether or not the copy worked.
                        copyFileOrDirectory(model.getFull_path(), Environment.getExternalStorageDirectory() + "/Download/All Video Downloader/WhatsApp/", holder);
                        Toast.makeText(activity, "Status saved", Toast.LENGTH_SHORT).show();
                        sharePerAds();

                    }
                }

            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openImageViewer(position);
            }
        });
    }


    /**
     * Publishes this adapter's list in openedModels and then starts the viewer with the item's
     * path, type and position, with SAVED set to false. REORDER_TO_FRONT brings an existing viewer
     * instance forward instead of stacking a new one, and NO_ANIMATION suppresses the transition.
     */
    public void openImageViewer(int position) {
        final Downloader_Status_Model model = statusModels.get(position);
        openedModels = statusModels;

        Intent intent = new Intent(activity, Downloader_WPImageViewed_Activity.class);
        intent.putExtra("video", model.getFull_path());
        intent.putExtra("type", model.getType());
        intent.putExtra("atype", "1");
        intent.putExtra("pos", position);
        intent.putExtra("del", "abc");
        intent.putExtra("SAVED", false);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivity(intent);
    }

    /**
     * Creates the save folder if needed, names the destination after the last %-separated part of
     * the source string, copies the bytes through the ContentResolver, and then asks the media
     * scanner to index the result. It returns true only when the copy finishes without an
     * IOException. A source with no "%" gives the whole string as the name.
     */
    public boolean copyToSavedFolder(final Context context, String sourceFilePath) {
        if (!new File(Environment.getExternalStorageDirectory() + "/Download/All Video Downloader/WhatsApp/").exists()) {
            new File(Environment.getExternalStorageDirectory() + "/Download/All Video Downloader/WhatsApp/").mkdirs();
        }
        // Name taken from the last %-separated part of the content URI
        String filename = sourceFilePath.split("%")[sourceFilePath.split("%").length - 1];
        Uri fileUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/Download/All Video Downloader/WhatsApp/" + filename));

        // try-with-resources closes both streams even when read or write throws; the catch below
        // then turns the failure into a false return.
        try (InputStream inputStream = context.getContentResolver().openInputStream(Uri.parse(sourceFilePath));
             OutputStream outputStream = context.getContentResolver().openOutputStream(fileUri, "w")) {
            byte[] buffer = new byte[1024];
            int bytesRead;
            // read returns -1 at end of stream; the "> 0" test also ends the loop on a zero-byte
            // read.
            while ((bytesRead = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, bytesRead);
            }
            // The streams are closed before the broadcast so the data is written when the scanner
            // looks. The later implicit close from try-with-resources has no effect on an already
            // closed stream.
            inputStream.close();
            outputStream.flush();
            outputStream.close();

            Intent mediaScan = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            mediaScan.setData(fileUri);
            context.sendBroadcast(mediaScan);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Makes the parent directories and an empty destination, then copies the whole source from
     * position 0 for its full size. IOExceptions propagate to copyFileOrDirectory, which swallows
     * them.
     */
    public void copyFile(File sourceFile, File destFile, final MyViewHolder myViewHolder) throws IOException {
        if (!destFile.getParentFile().exists()) {
            destFile.getParentFile().mkdirs();
        }

        if (!destFile.exists()) {
            destFile.createNewFile();
        }

        try (FileChannel fIn = new FileInputStream(sourceFile).getChannel(); FileChannel fOut = new FileOutputStream(destFile).getChannel()) {
            fOut.transferFrom(fIn, 0, fIn.size());
            if (destFile.exists()) {
                // Marks the row as saved and has the media scanner index the new file.
                myViewHolder.img_btn_download.setImageResource(R.drawable.correct);
                activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(destFile)));
            } else {
                myViewHolder.img_btn_download.setVisibility(View.VISIBLE);
                myViewHolder.img_btn_download.setImageResource(R.drawable.ic_download);

            }
            // Rebinds every row so each row's icon is recomputed from the save folder.
            notifyDataSetChanged();
        }
    }

    /**
     * Copies recursively. A file "/s/a.mp4" with dstDir "/d/" goes to "/d/a.mp4", and a directory
     * "/s/dir" has each child copied into "/d/dir/". If list() returns null, the loop throws, and
     * that exception is caught with every other one.
     */
    public void copyFileOrDirectory(String srcDir, String dstDir, final MyViewHolder myViewHolder) {
        try {
            File src = new File(srcDir);
            File dst = new File(dstDir, src.getName());
            if (src.isDirectory()) {
                String[] files = src.list();
                for (String file : files) {
                    String src1 = new File(src, file).getPath();
                    copyFileOrDirectory(src1, dst.getPath(), myViewHolder);
                }
            } else {
                copyFile(src, dst, myViewHolder);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Above Q the file shared is the copy in the save folder, made first if it is missing. At or
     * below Q the original file at url is shared directly. The FileProvider authority is the
     * package name plus ".provider", which must match a provider declared for the app. The text
     * extra adds a promotional message with the app's store page.
     */
    public void ShareDatas(String mime, String url) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            // Name taken from the last %-separated part of the content URI
            String filename = url.split("%")[url.split("%").length - 1];

            if (new File(Environment.getExternalStorageDirectory() + "/Download/All Video Downloader/WhatsApp/" + filename).exists()) {
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType(mime);
                    File imageFileToShare = new File(Environment.getExternalStorageDirectory() + "/Download/All Video Downloader/WhatsApp/" + filename);
                    Uri fileUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", imageFileToShare);

                    shareIntent.putExtra(Intent.EXTRA_TEXT, "Get more status with this app \nDownload Now \nhttps://play.google.com/store/apps/details?id=" + activity.getPackageName());
                    shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
                    activity.startActivity(Intent.createChooser(shareIntent, "Share via"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Copy the status out first so it can be shared from the download folder; a
                // failed copy shares nothing.
                if (!copyToSavedFolder(activity, DocumentFile.fromSingleUri(activity, Uri.parse(url)).getUri().toString())) {
                    return;
                }
                // This branch counts a share here, and the share button's listener calls
                // sharePerAds again after ShareDatas returns.
                sharePerAds();

                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType(mime);
                    File imageFileToShare = new File(Environment.getExternalStorageDirectory() + "/Download/All Video Downloader/WhatsApp/" + filename);
                    Uri fileUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", imageFileToShare);

                    shareIntent.putExtra(Intent.EXTRA_TEXT, "Get more status with this app \nDownload Now \nhttps://play.google.com/store/apps/details?id=" + activity.getPackageName());
                    shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
                    activity.startActivity(Intent.createChooser(shareIntent, "Share via"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // At or below Q url is a plain file path. This branch has no try, so an exception from
            // getUriForFile reaches the click listener.
            if (new File(url).exists()) {

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType(mime);
                File imageFileToShare = new File(url);
                Uri fileUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", imageFileToShare);

                shareIntent.putExtra(Intent.EXTRA_TEXT, "Get more status with this app \nDownload Now \nhttps://play.google.com/store/apps/details?id=" + activity.getPackageName());
                shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
                activity.startActivity(Intent.createChooser(shareIntent, "Share via"));
            } else {
                Toast.makeText(activity, "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * An inner class, so its listeners can read the adapter's statusModels and call ShareDatas and
     * sharePerAds.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public final ImageView imageView, iv_play, img_btn_share, img_btn_download;
        public final CardView mCardView;

        public MyViewHolder(View itemView) {
            super(itemView);

            iv_play = itemView.findViewById(R.id.iv_play);
            mCardView = itemView.findViewById(R.id.card_view_order_cancel);
            mCardView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            imageView = itemView.findViewById(R.id.imageView);

            img_btn_share = itemView.findViewById(R.id.img_btn_share);
            img_btn_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition returns -1 (NO_POSITION) while the holder is not bound to
                    // a current item, and such clicks are ignored.
                    if (getAdapterPosition() >= 0) {
                        Downloader_Status_Model model = statusModels.get(getAdapterPosition());
                        String shareType = getShareType(model.getFull_path());
                        ShareDatas(shareType, model.getFull_path());
                        sharePerAds();
                    }
                }
            });
            img_btn_download = itemView.findViewById(R.id.img_btn_download);
        }
    }

    // Counts shares in the "ALL" preference, resetting once it passes maxShareCount
    public void sharePerAds() {
        // Traced: an empty value stores 1, "3" stores 4, and "7" stores 0. A non-numeric value
        // makes parseInt throw NumberFormatException.
        String shared_all = UtilsConfig.getALLState(activity);

        if (shared_all.length() > 0) {
            int shared_allCount = Integer.parseInt(UtilsConfig.getALLState(activity));
            if (shared_allCount > maxShareCount) {
                storeShareCount(0);
            } else {
                shared_allCount++;
                storeShareCount(shared_allCount);
            }
        } else {
            storeShareCount(1);
        }
    }

    /**
     * "/x/a.mp4" gives extension "mp4" and then "video/mp4". An unknown or missing extension ends
     * in a null MIME type.
     */
    public static String getShareType(String url) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension == null)
            return null;
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }

    /**
     * apply updates the in-memory preferences at once and writes to disk in the background, so a
     * later read of this file in the same process sees the new count.
     */
    public void storeShareCount(int count) {
        SharedPreferences.Editor editor = activity.getSharedPreferences("PREFRENCE", Context.MODE_PRIVATE).edit();
        editor.putString("ALL", String.valueOf(count));
        editor.apply();
    }
}
