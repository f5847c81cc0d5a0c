/*
 * Shows the files saved in Download/All Video Downloader/Twitter_Saver under external storage as a
 * three-column grid, newest first. filePaths is the one list shared with the adapter:
 * loadSavedFiles clears and refills it in place, then notifies the adapter, and runs on every
 * resume and whenever the page becomes visible. Tapping a cell hands the whole path list and the
 * tapped index to the pager activity.
 */
package com.CymeFen.morefollower.liker.twitter_module.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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

public class Fragment_TwitterDownloader extends Fragment implements Interface_InstagramItemClick {
    RecyclerView recyclerView;
    LinearLayout noDataLayout;
    NestedScrollView contentScrollView;
    /**
     * Passed by reference to the adapter, so it must be changed in place rather than replaced, or
     * the grid stops updating.
     */
    final ArrayList<String> filePaths = new ArrayList<>();
    Downloader_PostsDownloaded_Adapter adapter;

    private void init(View v) {
        recyclerView = v.findViewById(R.id.rvfb);
        noDataLayout = v.findViewById(R.id.nodata);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));

        // Runs from onCreateView, so adapter stays null until the view exists; loadSavedFiles
        // checks for that.
        adapter = new Downloader_PostsDownloaded_Adapter(requireActivity(), filePaths, this);
        recyclerView.setAdapter(adapter);
    }

    public void loadSavedFiles() {
        // Any failure, such as views not yet created, is swallowed and leaves the list empty.
        try {
            if (filePaths != null) {
                // Cleared and announced first so stale entries disappear even when the folder is
                // missing; in that case the empty and content views keep their previous
                // visibility.
                filePaths.clear();
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "Download/All Video Downloader/Twitter_Saver");
            if (folder.isDirectory()) {
                File[] allFiles = folder.listFiles();
                // null when the folder can't be read, for example without storage permission
                if (allFiles == null) allFiles = new File[0];
                // Newest files first
                Arrays.sort(allFiles, new Comparator() {
                    public int compare(Object o1, Object o2) {
                        // Compares o2 to o1 for descending order: files modified at 200 and 100
                        // end up as 200 then 100.
                        return Long.valueOf(((File) o2).lastModified()).compareTo(((File) o1).lastModified());
                    }
                });

                for (File file : allFiles) {
                    filePaths.add(file.getAbsolutePath());
                }
                if (filePaths.size() == 0) {
                    noDataLayout.setVisibility(View.VISIBLE);
                    contentScrollView.setVisibility(View.GONE);
                } else {
                    noDataLayout.setVisibility(View.GONE);
                    contentScrollView.setVisibility(View.VISIBLE);
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        } catch (Exception ignored) {
        }
    }

    public void openImagePager(int pos) {
        Intent intent = new Intent(getActivity(), Downloader_ViewMultipleImagePager_Activity.class);
        // Passes the full path list with the index, so pos must be a valid index into it.
        intent.putExtra("arraylist", filePaths);
        intent.putExtra("pos", pos);
        // Brings an existing instance of the pager activity to the front instead of stacking a new
        // one, without a transition animation.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
    }

    @Override
    public void onClick(int position) {
        // Ignores clicks arriving while the list is empty, such as right after it was cleared.
        if (filePaths.size() != 0) {
            openImagePager(position);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fb_download_fragment, container, false);

        // Must be set before loadSavedFiles runs, since loadSavedFiles toggles its visibility.
        contentScrollView = view.findViewById(R.id.mainContentLay);

        init(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadSavedFiles();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads each time the page becomes visible, in addition to onResume.
        if (isVisibleToUser) {
            loadSavedFiles();
        }
    }

}
