package com.CymeFen.morefollower.liker;

import android.content.Context;

import com.CymeFen.morefollower.liker.adapter.Downloader_WPFiles_Adapter;
import com.CymeFen.morefollower.liker.dp_download.UtilsDp;

/**
 * State shared by the downloaders (the file name and module a viewer saves under, the busy flags)
 * and the connection check.
 */
public class Utils {
    /** File name a remote item opened in the player or image viewer is saved under. */
    public static String name;
    /** "fb" saves into Facebook_Saver, anything else into Insta_Saver. */
    public static String module_name;
    public static boolean mDownload_data_bool;
    public static boolean checkFBAlreaydDownload;

    private final Context context;

    public Utils(Context context) {
        this.context = context;
    }

    public boolean isNetworkAvailable() {
        return UtilsDp.isConnectedToInternet(context);
    }

    public static String getShareType(String path) {
        return Downloader_WPFiles_Adapter.getShareType(path);
    }
}
