// Stand-in for PRDownloader's com.downloader.Error (the library is not served here): handed to
// OnDownloadListener.onError when a download fails. The app reads none of its details.
package com.downloader;

public class Error {
    private final String message;

    Error(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "com.downloader.Error: " + message;
    }
}
