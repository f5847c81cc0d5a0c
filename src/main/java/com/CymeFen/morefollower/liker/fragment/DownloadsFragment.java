/*
 * Shows the files in a fixed download folder on external storage as a three-column grid, newest
 * first, or an empty-state layout when there are none. onCreateView binds the views through
 * FindIdsCall, and GetWPDownloadedImages runs from onResume only while the page counts as visible
 * to the user. setUserVisibleHint also runs it when a page that is already resumed is swiped to.
 * The scan sorts the file list on the calling thread and builds the models on an AsyncTask. Back
 * on the main thread, it either shows a new adapter or shows the empty layout.
 */
package com.CymeFen.morefollower.liker.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.CymeFen.morefollower.liker.R;
import com.CymeFen.morefollower.liker.WrapGridLayoutManager;
import com.CymeFen.morefollower.liker.adapter.Downloader_WPStatuses_Adapter;
import com.CymeFen.morefollower.liker.model.Downloader_Status_Model;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

public class DownloadsFragment extends Fragment {


    /**
     * Replaced by a fresh list at the start of every scan; the background task fills the list it
     * captured, not whatever this field holds later.
     */
    ArrayList<Downloader_Status_Model> statusModels;
    RecyclerView statusRecyclerView;
    LinearLayout noDataLayout;
    public Downloader_WPStatuses_Adapter statusesAdapter;

    public void FindIdsCall(View view) {

        view.findViewById(R.id.nodata).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        statusRecyclerView = view.findViewById(R.id.rv_status);
        noDataLayout = view.findViewById(R.id.nodata);
        // Tells the RecyclerView that its own size does not depend on the adapter's contents.
        statusRecyclerView.setHasFixedSize(true);

    }

    public void GetWPDownloadedImages() {


        statusModels = new ArrayList<>();

        // When this folder does not exist, only the empty layout is shown, and the grid's
        // visibility is left as it was.
        File savedFolder = new File(Environment.getExternalStorageDirectory() + "/Download/All Video Downloader/WhatsApp/");
        if (savedFolder.exists()) {

            // A folder that cannot be listed, e.g. without storage permission, lists as empty.
            File[] listed = savedFolder.listFiles();
            final File[] files = listed != null ? listed : new File[0];


            // newest first
            Arrays.sort(files, new Comparator<File>() {
                public int compare(File o1, File o2) {
                    // Compares the second file with the first, so times 200 and 100 sort as 200,
                    // 100.
                    return Long.compare(o2.lastModified(), o1.lastModified());
                }
            });


            // A one-element array, so the anonymous task can assign to it while the captured local
            // stays final.
            final String[] path = {""};
            // This scan's own list, so a later scan's task never adds to it.
            final ArrayList<Downloader_Status_Model> models = statusModels;

            new AsyncTask<Void, Void, Void>() {

                @Override
                protected Void doInBackground(Void... params) {


                    for (File f : files) {
                        path[0] = Environment.getExternalStorageDirectory() + "/Download/All Video Downloader/WhatsApp/" + f.getName();
                        // The title is the name without its last four characters, so "clip.mp4"
                        // becomes "clip"; a name shorter than four characters makes substring
                        // throw inside the task.
                        Downloader_Status_Model statusModel = new Downloader_Status_Model(path[0], f.getName().substring(0, f.getName().length() - 4), 0);
                        models.add(statusModel);
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                    try {
                        // The views are bound in onCreateView; this guards a result that arrives
                        // when no grid has been bound.
                        if (statusRecyclerView != null) {
                            if (models.size() == 0) {
                                noDataLayout.setVisibility(View.VISIBLE);
                                statusRecyclerView.setVisibility(View.GONE);

                            } else {
                                statusRecyclerView.setVisibility(View.VISIBLE);
                                // Each scan that finds files builds a new adapter over its own
                                // list instead of changing the old one.
                                statusesAdapter = new Downloader_WPStatuses_Adapter(getActivity(), models);
                                statusRecyclerView.setAdapter(statusesAdapter);
                                statusRecyclerView.setLayoutManager(new WrapGridLayoutManager(getActivity(), 3));
                                noDataLayout.setVisibility(View.GONE);
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }.execute();

        } else {
            try {
                // noDataLayout is null until onCreateView has run.
                if (noDataLayout != null) noDataLayout.setVisibility(View.VISIBLE);

            } catch (Exception e) {
                e.printStackTrace();
            }


        }

    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_downloads, container, false);
        FindIdsCall(view);

        return view;


    }


    @Override
    public void onResume() {
        super.onResume();
        // getUserVisibleHint is true unless a pager has marked this page hidden, so a page not
        // inside a pager still loads.
        if (!getUserVisibleHint()) {
            return;
        }
        GetWPDownloadedImages();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A page swiped to after it has resumed off-screen loads now.
        if (getView() != null && isVisibleToUser && isResumed()) {
            onResume();
        }
    }
}
