/*
 * Lists the non-empty subfolders of "Download/All Video Downloader" on external storage as albums
 * in a grid, each showing a thumbnail, a name and an item count. onStart runs getFolderPhotos,
 * which scans on a worker thread and then refills folderItems on the main thread. The adapter
 * holds that same list object, so refilling it in place and notifying the adapter is what keeps
 * the grid in step. Tapping an album opens Downloader_Creation_Activity with the folder name. The
 * delete icon asks for confirmation, then deletes the folder's contents and drops the album from
 * the list.
 */
package com.CymeFen.morefollower.liker.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.CymeFen.morefollower.liker.R;
import com.CymeFen.morefollower.liker.activity.Downloader_Creation_Activity;
import com.CymeFen.morefollower.liker.model.Downloader_FolderItem_Model;
import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.util.ArrayList;

public class Downloader_Creation_Fragment extends Fragment {

    /**
     * This is the one list shared with AdapterPhotoAlbum. It changes only on the main thread, in
     * onPostExecute and in the delete handler.
     */
    final ArrayList<Downloader_FolderItem_Model> folderItems = new ArrayList<>();
    Context context;
    AdapterPhotoAlbum adapter;

    GridView gridView;
    ImageView noDataView;
    /**
     * doInBackground fills this with the absolute path of every entry in the download folder,
     * plain files included, in listFiles order.
     */
    String[] folderPaths;
    /**
     * Built once per fragment instance. The scan in onCreateView reads this, while doInBackground
     * builds its own File for the same path.
     */
    File downloadFolder = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "Download/All Video Downloader");
    boolean hasDownloads = false;

    private void FindIdsCall(View view) {
        gridView = view.findViewById(R.id.creationgrid);
        noDataView = view.findViewById(R.id.nodata);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
                Intent intent = new Intent(context, Downloader_Creation_Activity.class);
                intent.putExtra("Name", folderItems.get(position).getFoldername());
                startActivity(intent);

            }
        });
    }

    /**
     * Forwards to the host activity's back handling, so the fragment must still be attached for
     * getActivity() to be non-null.
     */
    public void onBackClicked(View view) {
        getActivity().onBackPressed();
    }

    public void onAttach(Context context) {
        super.onAttach(context);

        // Kept from attach and used as the source of the album-open intent.
        this.context = context;

    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_downloader_creation, container, false);
        FindIdsCall(view);

        // The adapter is bound to the list as it stands now; it is filled or replaced only when
        // onStart's task finishes.
        adapter = new AdapterPhotoAlbum(getActivity(), folderItems);
        gridView.setAdapter(adapter);

        try {
            if (downloadFolder.listFiles() != null) {

                // listFiles() runs again for the null check, for the loop bound and for each
                // element, so the folder is re-read on every pass.
                for (int i = 0; i < downloadFolder.listFiles().length; i++) {
                    // For an entry that is not a folder, listFiles gives null, reading its length
                    // throws, and the catch below ends the scan.
                    File contents[] = new File(downloadFolder.listFiles()[i].getAbsolutePath()).listFiles();
                    long count = contents.length;
                    if (!hasDownloads && count <= 0L) {
                        hasDownloads = false;
                    }
                    hasDownloads = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }

    public void onStart() {
        super.onStart();
        // Because the scan starts in onStart, the grid is rebuilt each time the fragment becomes
        // visible again, for example after returning from Downloader_Creation_Activity.
        new getFolderPhotos().execute();
    }

    /**
     * Each execute uses a new task object with its own empty found list, so results from different
     * runs never mix.
     */
    private class getFolderPhotos extends AsyncTask<String, String, String> {
        final ArrayList<Downloader_FolderItem_Model> found = new ArrayList<>();

        /**
         * Fills found on a worker thread. folderItems, which the grid shows, is only replaced in
         * onPostExecute, where the grid is told of the change.
         */
        public String doInBackground(String... params) {
            try {
                File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "Download/All Video Downloader");
                if (file.isDirectory()) {
                    File[] listFiles = file.listFiles();
                    if (listFiles != null) {
                        folderPaths = new String[listFiles.length];
                        for (int i = 0; i < listFiles.length; i++) {
                            folderPaths[i] = listFiles[i].getAbsolutePath();
                            if (listFiles[i].getAbsolutePath().length() != 0) {
                                File[] folderEntries = new File(listFiles[i].getAbsolutePath()).listFiles();
                                long length = folderEntries == null ? 0 : folderEntries.length;
                                // Empty subfolders and plain files are skipped and never appear as
                                // albums.
                                if (length != 0) {
                                    Downloader_FolderItem_Model folderItem = new Downloader_FolderItem_Model();
                                    folderItem.setFolderPath(listFiles[i].getAbsolutePath());
                                    folderItem.setFoldername(listFiles[i].getName());
                                    // The count covers direct entries, subfolders included: a
                                    // folder holding 3 videos and 1 subfolder shows "(4 Items)".
                                    folderItem.setTotalItem(String.valueOf(length));
                                    // The thumbnail is the last entry in listFiles order, and that
                                    // order is unspecified, so which file shows depends on the
                                    // file system.
                                    folderItem.setFolderImage(listFiles[i].listFiles()[listFiles[i].listFiles().length - 1].getAbsolutePath());
                                    found.add(folderItem);
                                }
                            }
                        }
                    }
                }
            } catch (Exception unused) {
            }
            // This result is also returned after a caught failure, so onPostExecute still runs
            // with whatever albums were collected up to that point.
            return "Executed";
        }

        public void onPostExecute(String result) {
            folderItems.clear();
            folderItems.addAll(found);
            adapter.notifyDataSetChanged();
            // With no albums the placeholder shows.
            if (folderItems.size() == 0) {
                noDataView.setVisibility(View.VISIBLE);
                return;
            }
            noDataView.setVisibility(View.GONE);
        }

    }

    /**
     * Builds every row anew without reusing the recycled view, and binds it straight from the
     * shared list. getItem returns the position itself, not the model.
     */
    public class AdapterPhotoAlbum extends BaseAdapter {
        final Activity activity;
        final ArrayList<Downloader_FolderItem_Model> folderItems;
        final LayoutInflater inflater;

        public AdapterPhotoAlbum(Activity activity, ArrayList<Downloader_FolderItem_Model> folderItems) {
            this.activity = activity;
            this.folderItems = folderItems;
            this.inflater = LayoutInflater.from(activity);
        }

        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        public int getCount() {
            return folderItems.size();
        }

        @SuppressLint({"ResourceType"})

        public View getView(int position, View view, ViewGroup viewGroup) {
            View row = inflater.inflate( R.layout.adapter_myalbum, null, false);
            // When the position is out of range, the freshly inflated row is returned without any
            // data or listener.
            if (getCount() > position) {
                Holder holder = new Holder();
                holder.thumbnail = row.findViewById(R.id.imageView);
                holder.deleteButton = row.findViewById(R.id.imgDelete);
                holder.albumTitle = row.findViewById(R.id.albumTitle);
                holder.totalItemsText = row.findViewById(R.id.totalImage);
                row.findViewById(R.id.cv).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                Glide.with(this.activity).load(folderItems.get(position).getFolderImage()).placeholder(R.drawable.placeholder).into(holder.thumbnail);
                holder.albumTitle.setText(folderItems.get(position).getFoldername());

                // A total of "5" is shown as "(5 Items)".
                holder.totalItemsText.setText("(" + folderItems.get(position).getTotalItem() + " Items)");
                holder.deleteButton.setOnClickListener(new View.OnClickListener() {

                    public final void onClick(View view) {
                        try {
                            if (folderItems != null && folderItems.size() > 0) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                builder.setMessage("Are you sure want to delete this album?");
                                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                                    public final void onClick(DialogInterface dialogInterface, int i) {
                                        // Only the folder's contents are removed; the folder
                                        // itself is kept. The album leaves the list even when the
                                        // folder no longer exists on disk.
                                        File file = new File(folderItems.get(position).getFolderPath());
                                        if (file.exists()) {
                                            // Deletes the folder's entries with their subfolders,
                                            // and their delete results are not checked.
                                            for (String name : file.list()) {
                                                SettingFragment.deleteDir(new File(file, name));
                                            }
                                        }
                                        // Removing the album from the shared list and notifying
                                        // the adapter updates the grid at once, without waiting
                                        // for the next onStart scan.
                                        folderItems.remove(position);
                                        notifyDataSetChanged();
                                        if (folderItems.size() == 0) {
                                            noDataView.setVisibility(View.VISIBLE);
                                        }
                                        Snackbar.make(activity.findViewById(android.R.id.content), activity.getString(R.string.album_delete), Snackbar.LENGTH_LONG).show();
                                    }
                                });
                                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {

                                    public final void onClick(DialogInterface dialogInterface, int i) {
                                        if (!activity.isFinishing()) {
                                            dialogInterface.dismiss();
                                        }
                                    }
                                });
                                // The dialog cannot be cancelled, so it closes only through Yes or
                                // No.
                                builder.setCancelable(false);
                                if (!activity.isFinishing()) {
                                    builder.show();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
            return row;
        }

        /**
         * Holder only groups a row's views while getView binds them; it is not attached to the
         * row.
         */
        public class Holder {
            TextView albumTitle;
            ImageView thumbnail;
            ImageView deleteButton;
            TextView totalItemsText;
        }
    }

}
