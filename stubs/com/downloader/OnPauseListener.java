// Stand-in for PRDownloader's com.downloader.OnPauseListener (the library is not served here): called when a download is paused (this stand-in has no pause, so never).
package com.downloader;

public interface OnPauseListener {
    void onPause();
}
