// Stand-in for PRDownloader's DownloadRequest (the library is not served
// here). start() GETs the URL with HttpURLConnection on a background thread and writes the body to
// dirPath/fileName (folders created; written to a ".temp" file that is renamed when complete).
// Start, progress, completion and errors are reported on the main looper. No pause, resume or
// cancel: nothing in the app calls them.
package com.downloader;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

public class DownloadRequest {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private final String url;
    private final String dirPath;
    private final String fileName;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnStartOrResumeListener onStartOrResumeListener;
    private OnPauseListener onPauseListener;
    private OnCancelListener onCancelListener;
    private OnProgressListener onProgressListener;
    private OnDownloadListener onDownloadListener;

    DownloadRequest(DownloadRequestBuilder builder) {
        this.url = builder.url;
        this.dirPath = builder.dirPath;
        this.fileName = builder.fileName;
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        this.onStartOrResumeListener = listener;
        return this;
    }

    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        this.onPauseListener = listener;
        return this;
    }

    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        this.onCancelListener = listener;
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        this.onProgressListener = listener;
        return this;
    }

    public int start(OnDownloadListener listener) {
        this.onDownloadListener = listener;
        int id = NEXT_ID.getAndIncrement();
        if (!PRDownloader.initialized) {
            deliverError("PRDownloader.initialize(Context) was not called");
            return id;
        }
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                download();
            }
        }, "PRDownloader-" + id);
        thread.setDaemon(true);
        thread.start();
        return id;
    }

    private void download() {
        File temp = null;
        HttpURLConnection connection = null;
        try {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (onStartOrResumeListener != null) {
                        onStartOrResumeListener.onStartOrResume();
                    }
                }
            });
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(20000);
            connection.setReadTimeout(20000);
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                deliverError("HTTP " + code);
                return;
            }
            final long total = connection.getContentLengthLong();
            File dir = new File(dirPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File target = new File(dir, fileName);
            temp = new File(dir, fileName + ".temp");
            long done = 0;
            long lastReport = 0;
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(temp);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    long now = SystemClock.uptimeMillis();
                    if (now - lastReport >= 100) {
                        lastReport = now;
                        deliverProgress(done, total);
                    }
                }
            } finally {
                out.close();
                in.close();
            }
            deliverProgress(done, total);
            if (target.exists()) {
                target.delete();
            }
            if (!temp.renameTo(target)) {
                deliverError("cannot write " + target);
                return;
            }
            temp = null;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (onDownloadListener != null) {
                        onDownloadListener.onDownloadComplete();
                    }
                }
            });
        } catch (Exception e) {
            deliverError(String.valueOf(e));
        } finally {
            if (temp != null) {
                temp.delete();
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void deliverProgress(final long done, final long total) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (onProgressListener != null) {
                    onProgressListener.onProgress(new Progress(done, total));
                }
            }
        });
    }

    private void deliverError(final String message) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (onDownloadListener != null) {
                    onDownloadListener.onError(new Error(message));
                }
            }
        });
    }
}
