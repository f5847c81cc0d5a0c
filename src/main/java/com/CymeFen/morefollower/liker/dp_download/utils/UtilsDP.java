package com.CymeFen.morefollower.liker.dp_download.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class UtilsDP {

    /**
     * HH is the 24-hour field. Calls in the same second return the same name for the same imageName.
     */
    public static String getImageFileName(String imageName) {
        Date date = Calendar.getInstance().getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy_MMM_dd_HH_mm_ss", Locale.US);
        String timestamp = dateFormat.format(date);
        return imageName + "_I_" + timestamp + ".jpg";
    }

    /**
     * Returns the path even when mkdirs fails, so callers may get a folder that does not exist.
     * File.toString drops the trailing separator.
     */
    public static String getDownloadDirectory(Context activity) {

        String temp = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                    + File.separator + "All Video Downloader/DP Downloader/";

        File folder = new File(temp);

        if (folder.exists()) {
            System.out.println("Folder exits already");
        } else {
            // the parent folder may not exist yet, so create the whole path
            if (folder.mkdirs())
                System.out.println("Folder create");
            else {
                System.out.println("Folder create failed?");
            }
        }
        return folder.toString();
    }

}
