// Stand-in for PRDownloader's com.downloader.OnCancelListener (the library is not served here): called when a download is cancelled (this stand-in has no cancel, so never).
package com.downloader;

public interface OnCancelListener {
    void onCancel();
}
