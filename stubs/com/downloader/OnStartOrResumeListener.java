// Stand-in for PRDownloader's com.downloader.OnStartOrResumeListener (the library is not served here): called on the main thread when a download starts.
package com.downloader;

public interface OnStartOrResumeListener {
    void onStartOrResume();
}
