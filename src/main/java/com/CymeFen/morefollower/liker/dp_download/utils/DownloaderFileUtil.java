/*
 * Queues a file download with the system DownloadManager, sending the WebView cookies for the URL
 * and saving to a given folder and file name.
 */
package com.CymeFen.morefollower.liker.dp_download.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.webkit.CookieManager;

import java.io.File;

public class DownloaderFileUtil {
    final Context context;

    public DownloaderFileUtil(Context context) {
        this.context = context;

    }


    /**
     * Spaces in the URL become %20 before parsing, but the cookie lookup uses the unmodified URL.
     * The request is enqueued only when the download service is available; otherwise nothing
     * happens and no error is reported.
     */
    public void download(String downloadUrl, String folderPath, String fileName) {
        Uri uri1 = Uri.parse(downloadUrl.replaceAll(" ", "%20"));
        DownloadManager.Request request = new DownloadManager.Request(uri1);
        String cookies = CookieManager.getInstance().getCookie(downloadUrl);
        request.addRequestHeader("cookie", cookies);
        request.setDescription("Downloading file...");
        request.setTitle(fileName);
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The destination is built as folderPath + separator + fileName, the same form as
        // AsyncDPDownload's filePath.
        request.setDestinationUri(Uri.fromFile(new File(folderPath + File.separator + fileName)));
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (manager != null) {
            manager.enqueue(request);
        }
    }
}
