/*
 * Landing screen with a collapsed description, a button that expands it, and two tiles that each
 * open an activity.
 */
package com.CymeFen.morefollower.liker.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.CymeFen.morefollower.liker.R;
import com.CymeFen.morefollower.liker.activity.Downloader_Main_Activity;
import com.CymeFen.morefollower.liker.activity.Downloader_WebBrowserList_Activity;

public class HomeFragment extends Fragment {


    private TextView textViewDescription;
    private TextView buttonReadMore;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        final View rootView = inflater.inflate(R.layout.fragment_home, container, false);
        textViewDescription = rootView.findViewById(R.id.text_view_description);
        buttonReadMore = rootView.findViewById(R.id.button_read_more);
        // Expanding only goes one way: the text gets unlimited lines and the button hides itself
        // for the life of this view.
        buttonReadMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textViewDescription.setMaxLines(Integer.MAX_VALUE);
                buttonReadMore.setVisibility(View.GONE);
            }
        });


        rootView.findViewById(R.id.imgDownloader).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(rootView.getContext(), Downloader_Main_Activity.class);
                // Reuses a running instance of the activity by bringing it to the front instead of
                // creating another one.
                intent.addFlags(android.content.Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
            }
        });


        rootView.findViewById(R.id.imgBrowser).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(rootView.getContext(), Downloader_WebBrowserList_Activity.class);
                intent.addFlags(android.content.Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
            }
        });


        // Check if text exceeds two lines
        textViewDescription.post(new Runnable() {
            // Posted so that it runs after layout; before the text is measured, getLineCount
            // reports 0. If the text fits in two lines, the button keeps the visibility set in the
            // layout.
            @Override
            public void run() {
                if (textViewDescription.getLineCount() > 2) {
                    buttonReadMore.setVisibility(View.VISIBLE);
                }
            }
        });

        return rootView;
    }


}
