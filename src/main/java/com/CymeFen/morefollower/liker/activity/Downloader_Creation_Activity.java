/*
 * Lists the files in one named subfolder of the external Download/All Video Downloader directory
 * as a grid, newest first, and lets the user open, share or delete each one. onCreate reads the
 * folder name from the "Name" intent extra. About 100 ms later, getFolderImages fills filePaths
 * and attaches MyPhotosAdapter, and the same task decides whether the qureka view is shown. The
 * adapter holds the same filePaths list, so a delete removes the entry for both the activity and
 * the grid. The lifecycle callbacks and that delayed task set the isActivityLeft flag.
 */
package com.CymeFen.morefollower.liker.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.FileProvider;

import com.CymeFen.morefollower.liker.AdsPreference;
import com.CymeFen.morefollower.liker.GetStartedActivity;
import com.CymeFen.morefollower.liker.R;
import com.CymeFen.morefollower.liker.Utils;
import com.CymeFen.morefollower.liker.game.CustomTabActivityHelper;
import com.CymeFen.morefollower.liker.game.WebviewFallback;
import com.CymeFen.morefollower.liker.utils.SystemConfiguration;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

import world.snacks.hub.Pizza;

public class Downloader_Creation_Activity extends AppCompatActivity {
    /**
     * FindIds registers this as the grid's empty view. The delete handler also makes it visible
     * directly once the last file is removed.
     */
    TextView noDataView;
    /**
     * Set from the "Name" extra in onCreate and used to build the directory path. A null extra
     * gives a path ending in "null/" through string concatenation.
     */
    String folderName;
    /**
     * Holds absolute paths in display order. Each getFolderImages call clears and refills it, and
     * it is handed to the adapter by reference.
     */
    public final ArrayList<String> filePaths = new ArrayList<>();
    GridView gridView;

    /**
     * Read from AdsPreference only when the flag is ON. The qureka click handler opens it only
     * when it is non-empty.
     */
    private String qurekaLink;

    /**
     * Must run after setContentView, since it looks up views in the inflated layout. With the
     * empty view set, the grid shows noDataView by itself whenever the adapter reports zero items.
     */
    private void FindIds() {
        gridView = findViewById(R.id.gridView);
        noDataView = findViewById(R.id.no_data);
        gridView.setEmptyView(noDataView);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                onBackPressed();
            }
        });
    }


    /**
     * Rebuilds filePaths from disk and attaches a fresh adapter on each call. When the path is not
     * a directory, it returns right after clearing the list, with no new adapter set. Any
     * exception while listing or sorting is caught and ignored.
     */
    public void getFolderImages() {
        try {
            if (filePaths != null) {
                filePaths.clear();
            }
            // For folderName "Videos" this resolves to <external storage>/Download/All Video
            // Downloader/Videos/.
            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "Download/All Video Downloader/" + folderName + "/");
            if (!file.isDirectory()) {
                return;
            }
            File[] listFiles = file.listFiles();
            // Newest files first
            Arrays.sort(listFiles, new Comparator<File>() {
                @Override
                public final int compare(File first, File second) {
                    // The arguments are swapped (second against first), so the order is descending:
                    // a file modified at 2000 ms sorts before one modified at 1000 ms.
                    return Long.valueOf(second.lastModified()).compareTo(Long.valueOf(first.lastModified()));
                }
            });
            // Paths are added in sorted order, so grid position 0 is the most recently modified
            // file.
            for (File listedFile : listFiles) {
                filePaths.add(listedFile.getAbsolutePath());
            }
            // The adapter keeps this same list instance, so deleting through the adapter also
            // changes filePaths.
            gridView.setAdapter(new MyPhotosAdapter(this, filePaths));
        } catch (Exception unused) {
        }
    }

    /**
     * Finishes at once. The back view and the toolbar home item both route here.
     */
    @Override
    public void onBackPressed() {
        super.finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Status bar styling and setContentView must come before FindIds and the title lookup,
        // which need the inflated views.
        SystemConfiguration.setStatusBarColor(this, R.color.white, false);
        setContentView(R.layout.activity_my_photo);
        Pizza.Pre_Interstial_Show(Downloader_Creation_Activity.this);
        FindIds();
        folderName = getIntent().getStringExtra("Name");

        ((TextView) findViewById(R.id.txtfoldername)).setText(folderName);

        // The listing and the qureka setup run 100 ms after onCreate, through a Handler on the
        // thread that created it, instead of inline.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isActivityLeft = false;
                getFolderImages();

                // A new AdsPreference is created for each read. The flag matches ON in any letter
                // case; only then is the GIF loaded and the view shown, otherwise the view is
                // hidden.
                if (new AdsPreference(Downloader_Creation_Activity.this).get_Qureka_Flag().equalsIgnoreCase("ON"))
                {
                    qurekaLink = new AdsPreference(Downloader_Creation_Activity.this).get_Qureka_Link();
                    findViewById(R.id.qureka).setVisibility(View.VISIBLE);

                    Glide.with(Downloader_Creation_Activity.this)
                            .load(R.drawable.qureka_gif)
                            .listener(new RequestListener<Drawable>() {
                                // Both listener methods return false, so Glide still applies the
                                // loaded drawable or the failure to the target itself.
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    return false;
                                }
                            })
                            .into((ImageView) findViewById(R.id.img));
                }
                else
                {
                    findViewById(R.id.qureka).setVisibility(View.GONE);
                }


                // The click listener is attached whether the view ended up visible or hidden.
                findViewById(R.id.qureka).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (!qurekaLink.equals("")) {
                            try {

                                // Above API 23, the link opens in a custom tab through
                                // CustomTabActivityHelper, with WebviewFallback passed as the
                                // fallback argument. On 23 and below, it goes to a plain
                                // ACTION_VIEW intent.
                                if (Build.VERSION.SDK_INT > 23)
                                {
                                    CustomTabActivityHelper.openCustomTab(Downloader_Creation_Activity.this, new CustomTabsIntent.Builder().build(), Uri.parse(qurekaLink), new WebviewFallback());
                                } else {

                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(qurekaLink)));
                                }

                            }catch (Exception e)
                            {
                                // Any failure to open the link, such as no app handling the
                                // intent, ends in this toast instead of propagating.
                                Toast.makeText(Downloader_Creation_Activity.this, "Something went wrong...", Toast.LENGTH_SHORT).show();
                            }

                        }
                    }
                });
            }
        },100);

    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        isActivityLeft = true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() != android.R.id.home) {
            return false;
        }
        onBackPressed();
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isActivityLeft = true;
    }

    /**
     * Set true in onPause, onStop and onDestroy, and false in onResume and in the delayed task
     * from onCreate.
     */
    private boolean isActivityLeft;

    @Override
    public void onResume() {
        super.onResume();
        isActivityLeft = false;
    }

    @Override
    public void onStop() {
        isActivityLeft = true;
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onStop();
    }

    /**
     * getItem and getItemId both return the position itself. filePaths is the activity's filePaths
     * list, not a copy.
     */
    public class MyPhotosAdapter extends BaseAdapter {
        /**
         * Inflates every row; built once from the activity passed in.
         */
        final LayoutInflater inflater;
        final Activity activity;
        final ArrayList<String> filePaths;

        public MyPhotosAdapter(Activity activity, ArrayList<String> arrayList) {
            this.activity = activity;
            this.filePaths = arrayList;
            this.inflater = LayoutInflater.from(activity);
        }

        /**
         * Asks the media scanner to rescan one path after its file is deleted, so the media store
         * can update its entry for that path. The completion callback does nothing.
         */
        public void callBroadCast(String path) {
            MediaScannerConnection.scanFile(this.activity, new String[]{path}, null, new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public final void onScanCompleted(String scannedPath, Uri uri) {

                }
            });
        }

        @Override
        public int getCount() {
            return this.filePaths.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Captures the position at bind time. After confirmation, the dialog removes the file at
         * that index of filePaths.
         */
        @SuppressLint("ResourceType")
        public class DeleteClickListener implements View.OnClickListener {
            final int position;

            DeleteClickListener(int position) {
                this.position = position;
            }

            /**
             * Builds a confirm dialog that cannot be cancelled, so only the yes or no button
             * closes it. The dialog is shown only while the activity is not finishing.
             */
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage(R.string.collage_lib_delete_message);
                builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The steps run in this order: delete the file, rescan it, remove the list
                        // entry, refresh the grid. The scan only runs when the file existed, and
                        // a file that fails to delete keeps its entry.
                        File file = new File(filePaths.get(position));
                        if (file.exists()) {
                            if (!file.delete()) {
                                Toast.makeText(activity, "Something went wrong...", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            callBroadCast(String.valueOf(file));
                        }
                        filePaths.remove(position);
                        notifyDataSetChanged();
                        if (filePaths.size() == 0) {
                            noDataView.setVisibility(View.VISIBLE);
                        }
                        // The snackbar attaches to the activity's content root, since the dialog
                        // is closing.
                        Snackbar.make(findViewById(android.R.id.content), activity.getString(R.string.photo_delete), Snackbar.LENGTH_LONG).show();
                    }
                });
                builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                builder.setCancelable(false);
                if (!isFinishing()) {
                    builder.show();
                }
            }
        }

        /**
         * Inflates a new row on every call, without reusing the passed-in view. It fills a fresh
         * Holder, then binds the thumbnail, the play icon and the three click handlers to this
         * position.
         */
        public View getView(int position, View view, ViewGroup viewGroup) {
            View row = inflater.inflate(R.layout.adapter_myphoto, null, false);
            Holder holder = new Holder();
            holder.imageView = row.findViewById(R.id.imageView);
            holder.deleteButton = row.findViewById(R.id.imgDelete);
            holder.shareButton = row.findViewById(R.id.imgShare);
            holder.playIcon = row.findViewById(R.id.playicon);
            // File type is judged by substring, not by extension. "/d/clip.mp4" contains none of
            // .jpg, .png, .webp or .php, so the play icon shows. "/d/a.jpg" hides it, and so does
            // any path containing ".php".
            if (!filePaths.get(position).contains(".jpg") && !filePaths.get(position).contains(".png") && !filePaths.get(position).contains(".webp")) {
                if (filePaths.get(position).contains(".php")) {
                    holder.playIcon.setVisibility(View.GONE);
                } else {
                    holder.playIcon.setVisibility(View.VISIBLE);
                }

            } else {
                holder.playIcon.setVisibility(View.GONE);
            }

            // Glide loads the thumbnail straight from the file path and shows the placeholder
            // drawable until the image is ready.
            Glide.with(activity).load(filePaths.get(position)).placeholder(R.drawable.placeholder).into(holder.imageView);

            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The viewer receives the full list under "arraylist" and the tapped index
                    // under "pos", both in the grid's display order.
                    Intent intent = new Intent(activity, Downloader_ViewMultipleImagePager_Activity.class);
                    intent.putExtra("arraylist", filePaths);
                    intent.putExtra("pos", position);
                    activity.startActivity(intent);
                }
            });
            holder.shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The content URI comes from the FileProvider whose authority is the package
                    // name plus ".provider". This call sits before the try block. Inside it,
                    // Utils.getShareType is given the same path to set the MIME type.
                    Uri photoURI = FileProvider.getUriForFile(Downloader_Creation_Activity.this,
                            activity.getPackageName() + ".provider", new File(filePaths.get(position)));

                    try {
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType(Utils.getShareType(filePaths.get(position)));
                        shareIntent.putExtra(Intent.EXTRA_STREAM, photoURI);
                        startActivity(Intent.createChooser(shareIntent, "Share via"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            holder.deleteButton.setOnClickListener(new DeleteClickListener(position));
            return row;
        }

        /**
         * Holds the row's four views for the current getView call only. It is not stored on the
         * row as a tag.
         */
        public class Holder {
            ImageView imageView;
            ImageView deleteButton;
            ImageView shareButton;
            ImageView playIcon;

            Holder() {
            }
        }
    }
}
