/*
 * Lists the absolute paths of the files in a fixed Facebook_Saver folder as a three-column grid,
 * newest first. A tap opens the pager activity with the whole list and the tapped position.
 * IdsCall hands the single imagePaths list to the adapter. GetFolderImages then clears and refills
 * that same list in place and notifies the adapter, so the two stay linked. A reload happens on
 * every onResume and each time the page becomes visible.
 */
package com.CymeFen.morefollower.liker.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.CymeFen.morefollower.liker.R;
import com.CymeFen.morefollower.liker.activity.Downloader_ViewMultipleImagePager_Activity;
import com.CymeFen.morefollower.liker.adapter.Downloader_PostsDownloaded_Adapter;
import com.CymeFen.morefollower.liker.interfaces.Interface_InstagramItemClick;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

public class FacebookDownFragment extends Fragment implements Interface_InstagramItemClick {

    RecyclerView recyclerView;
    /**
     * Final because the adapter keeps this exact reference; a new list would not reach the grid.
     */
    final ArrayList<String> imagePaths = new ArrayList<>();
    Downloader_PostsDownloaded_Adapter adapter;
    LinearLayout noDataLayout;
    NestedScrollView contentScrollView;


    private void IdsCall(View view) {

        recyclerView = view.findViewById(R.id.rvfb);
        noDataLayout = view.findViewById(R.id.nodata);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        adapter = new Downloader_PostsDownloaded_Adapter(getActivity(), imagePaths, this);
        recyclerView.setAdapter(adapter);
    }

    public void GetFolderImages() {
        // Any exception is swallowed. An example is a null view when this runs before
        // onCreateView, and the list keeps whatever it held at that point.
        try {
            // Clearing and notifying first means a folder that has since disappeared leaves an
            // empty grid rather than stale rows.
            if (imagePaths.size() > 0) imagePaths.clear();
            if (adapter != null) adapter.notifyDataSetChanged();

            File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "Download/All Video Downloader/Facebook_Saver");
            // When the folder is missing, the list stays cleared and the visibility is left as it
            // was.
            if (folder.isDirectory()) {

                File[] allFiles = folder.listFiles();
                // null when the folder can't be read, for example without storage permission
                if (allFiles == null) allFiles = new File[0];

                // newest first
                Arrays.sort(allFiles, new Comparator() {
                    // Compares second with first, so this orders by descending
                    // lastModified: times 200 and 100 sort as 200, 100.
                    public int compare(Object first, Object second) {
                        return Long.valueOf(((File) second).lastModified()).compareTo(((File) first).lastModified());
                    }
                });


                for (File file : allFiles) {

                    imagePaths.add(file.getAbsolutePath());
                }
                // An empty folder hides the scrolling content and shows the empty-state layout in
                // its place.
                if (imagePaths.size() == 0) {
                    noDataLayout.setVisibility(View.VISIBLE);
                    contentScrollView.setVisibility(View.GONE);
                } else {
                    noDataLayout.setVisibility(View.GONE);
                    contentScrollView.setVisibility(View.VISIBLE);
                }

                if (adapter != null) adapter.notifyDataSetChanged();
            }
        } catch (Exception ex) {
        }

    }


    /**
     * The ArrayList of paths travels as a Serializable extra under "arraylist", with the start
     * index under "pos".
     */
    public void startImagePager(int position) {
        Intent intent = new Intent(getActivity(), Downloader_ViewMultipleImagePager_Activity.class);
        intent.putExtra("arraylist", imagePaths);
        intent.putExtra("pos", position);
        // An existing instance of the pager activity is brought forward instead of a new one being
        // stacked.
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
    }


    @Override
    public void onClick(int position) {
        // A tap on an empty list does nothing.
        if (imagePaths.size() != 0) {
            startImagePager(position);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fb_download_fragment, container, false);
        contentScrollView = view.findViewById(R.id.mainContentLay);
        IdsCall(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        GetFolderImages();
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        // This can arrive before onCreateView; the adapter check and the catch in GetFolderImages
        // cover that case.
        if (visible) {
            GetFolderImages();
        }
    }

}//end class
