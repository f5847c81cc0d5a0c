// Stand-in for PRDownloader (com.mindorks.android:prdownloader, not served here). It really
// downloads: see DownloadRequest. As with the library, initialize(Context) must run first; a
// download started before that fails (reported through onError).
package com.downloader;

import android.content.Context;

public class PRDownloader {
    static volatile boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }
}
