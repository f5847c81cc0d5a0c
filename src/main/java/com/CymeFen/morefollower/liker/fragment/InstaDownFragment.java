/*
 * Lists the absolute paths of the files in a fixed Insta_Saver folder as a three-column grid,
 * newest first, or shows an empty-state layout. FindIdsCall creates filePaths and gives it to the
 * adapter. GetFolderData clears and refills that list in place, sets the empty and content
 * visibility, and notifies the adapter. It runs from onCreateView, onResume and whenever the page
 * becomes visible. A tap goes through SliderDialog to open the pager activity when the list has
 * entries.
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

public class InstaDownFragment extends Fragment implements Interface_InstagramItemClick {

    RecyclerView recyclerView;
    /**
     * Null until FindIdsCall runs, which is why setUserVisibleHint checks it.
     */
    private ArrayList<String> filePaths;
    Downloader_PostsDownloaded_Adapter adapter;
    LinearLayout noDataLayout;
    NestedScrollView contentScrollView;


    private void FindIdsCall(View view) {

        filePaths = new ArrayList<>();
        recyclerView = view.findViewById(R.id.rvdownload);
        noDataLayout = view.findViewById(R.id.nodata);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new Downloader_PostsDownloaded_Adapter(getActivity(), filePaths, this);
        recyclerView.setAdapter(adapter);

    }

    public void GetFolderData() {
        // Exceptions are swallowed. For example, a call made before contentScrollView is bound
        // stops after the list has been refilled.
        try {
            if (filePaths != null)
                filePaths.clear();
            final File targetDirectory = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "Download/All Video Downloader/Insta_Saver");

            if (targetDirectory.isDirectory()) {

                File[] allFiles = targetDirectory.listFiles();
                // null when the folder can't be read, for example without storage permission
                if (allFiles == null) allFiles = new File[0];

                // newest first
                Arrays.sort(allFiles, new Comparator() {
                    // The parameters are named in swapped order, so the first argument is o2 and
                    // the sort runs by descending lastModified: 300 and 100 sort as 300, 100.
                    public int compare(Object o2, Object o1) {
                        return Long.valueOf(((File) o1).lastModified()).compareTo(((File) o2).lastModified());
                    }
                });

                for (File file : allFiles) {

                    filePaths.add(file.getAbsolutePath());
                }
            }

            // A missing folder lists nothing, and the grid and empty state follow it as well.
            if (filePaths.size() == 0) {
                noDataLayout.setVisibility(View.VISIBLE);
                contentScrollView.setVisibility(View.GONE);
            } else {
                noDataLayout.setVisibility(View.GONE);
                contentScrollView.setVisibility(View.VISIBLE);
            }

            if (adapter != null) adapter.notifyDataSetChanged();
        } catch (Exception e) {
        }
    }

    /**
     * Opens the pager only when the list has entries; the position is passed on as it is.
     */
    public void SliderDialog(int i) {
        if (filePaths.size() != 0) {
            startImagePager(i);
        }
    }

    public void startImagePager(int i) {
        Intent intent = new Intent(getActivity(), Downloader_ViewMultipleImagePager_Activity.class);

        // The whole path list goes as a Serializable extra, together with the tapped index.
        intent.putExtra("arraylist", filePaths);
        intent.putExtra("pos", i);
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
    }


    @Override
    public void onClick(int position) {
        SliderDialog(position);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_insta_download, container, false);
        contentScrollView = view.findViewById(R.id.mainContentLay);
        FindIdsCall(view);
        // Loads once here and again in onResume, so the first display scans the folder twice.
        GetFolderData();
        return view;

    }


    @Override
    public void onResume() {
        super.onResume();
        GetFolderData();
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);


        // A pager can mark the tab visible before onCreateView has made the list and views.
        if (visible && filePaths != null) {
            // Sets the empty state from the previous contents first; GetFolderData then works it
            // out again from the fresh scan.
            if (filePaths.size() == 0) {
                noDataLayout.setVisibility(View.VISIBLE);
            } else
                noDataLayout.setVisibility(View.GONE);

            GetFolderData();
        }
    }//end fun


}//end class
