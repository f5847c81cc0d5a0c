// Stand-in for PRDownloader's com.downloader.OnDownloadListener (the library is not served here):
// called on the main thread once the file is saved, or once the download has failed.
package com.downloader;

public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Error error);
}
