/*
 * Renders one page for the media url passed in the "url" argument. onViewCreated calls Findinit
 * once the layout exists. Findinit loads the url into the image with Glide and shows a play icon
 * unless the url contains ".jpg". On a tap, the MIME type is looked up from the url's extension,
 * and the url goes to the host only when that type contains "video".
 */
package com.CymeFen.morefollower.liker.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.CymeFen.morefollower.liker.R;
import com.CymeFen.morefollower.liker.interfaces.InterfaceClickVideo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * One pager page showing an image or video frame from the "url" argument. Tapping a video hands
 * its url to the host activity.
 */
public class Downloader_ViewImage_Fragment extends Fragment {

    public InterfaceClickVideo videoClickInterface;
    /**
     * Without an argument bundle, url keeps this initial value and Findinit sets up no image and
     * no tap handling.
     */
    String url = "";

    public void Findinit(View view) {

        // The host plays the video, when it can
        videoClickInterface = getActivity() instanceof InterfaceClickVideo ? (InterfaceClickVideo) getActivity() : null;

        ProgressBar progressBar = view.findViewById(R.id.progressBar);
        ImageView imageView = view.findViewById(R.id.iv_image);
        ImageView imageplay = view.findViewById(R.id.iv_play);

        Bundle bundle = getArguments();

        try {
            if (bundle != null) {
                url = bundle.getString("url");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!url.equals("")) {
            // Only ".jpg" hides the play icon, so "a.png" or "a.jpeg" still shows it.
            if (url.contains(".jpg")) {
                imageplay.setVisibility(View.GONE);
            } else {
                imageplay.setVisibility(View.VISIBLE);
            }

            // DiskCacheStrategy.RESOURCE caches the decoded and transformed image instead of the
            // original download.
            Glide.with(this).load(url).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(imageView);

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    String type = getShareType(url);

                    if (type != null) {
                        if (type.contains("video")) {
                            videoClickInterface.onItemClick(url);
                        }
                    }
                }
            });
        }
    }

    /**
     * The extension comes from the url's last path part: ".../clip.mp4" gives "mp4" and then
     * "video/mp4". An unknown or missing extension yields null, so the tap does nothing.
     */
    public String getShareType(String path) {
        String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(path);
        if (fileExtensionFromUrl == null) {
            return null;
        }
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtensionFromUrl);
    }


    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_show_image_view, container, false);
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Findinit(view);
    }

}
