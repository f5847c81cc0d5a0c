/*
 * Downloads one image URL into a fixed file on a background thread while a non-cancelable dialog
 * shows the percentage. onPreExecute shows the dialog. doInBackground reads the length over one
 * connection, then streams the body over a second connection and publishes progress. onPostExecute
 * either asks the media scanner to index the file or hands the same URL to DownloaderFileUtil as a
 * fallback. execute must receive the URL as its first argument, because the fallback reuses it.
 * Both outcomes dismiss the dialog and finish the owning activity.
 */
package com.CymeFen.morefollower.liker.dp_download.utils;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.CymeFen.morefollower.liker.R;
import com.CymeFen.morefollower.liker.dp_download.activities.Activity_ImageShow_DP;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class AsyncDPDownload extends AsyncTask<String, Integer, String> {
    final Activity_ImageShow_DP activity;
    ProgressDialog progressDialog;
    /**
     * Full target path, built once from folderPath and fileName; both the stream writer and the
     * media scan use it.
     */
    final String filePath;
    /**
     * Set in doInBackground from the first argument and read only by the fallback download in
     * onPostExecute.
     */
    String downloadUrl;
    final SharedPreferences preferences;
    final String folderPath;
    final String fileName;

    public AsyncDPDownload(Activity_ImageShow_DP activity, String folderPath, String fileName) {
        this.activity = activity;
        this.filePath = folderPath + File.separator + fileName;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        this.folderPath = folderPath;
        this.fileName = fileName;
    }

    /**
     * Fallback path: queues the same URL, folder and name with DownloaderFileUtil; an exception
     * there only shows the error toast.
     */
    private void DoManageDownload() {
        try {
            new DownloaderFileUtil(activity).download(downloadUrl, folderPath, fileName);

        } catch (Exception e) {
            Toast.makeText(activity, activity.getString(R.string.error_occurred), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Asks the media scanner to index the written file so it can be listed as media; any exception
     * is swallowed.
     */
    private void galleryAddPic(String currentPhotoPath) {
        try {
            File file = new File(currentPhotoPath);
            MediaScannerConnection.scanFile(activity, new String[]{file.toString()}, null, null);
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        // Created on the UI thread because onProgressUpdate and onPostExecute both use it;
        // setCancelable(false) keeps it up until onPostExecute dismisses it.
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity.getString(R.string.strPleaseWait));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public String doInBackground(String... urls) {
        int lengthOfFile;
        downloadUrl = urls[0];
        try {
            URL url = new URL(urls[0]);
            // This first connection is opened only to read Content-Length, which is -1 when the
            // server does not send it; it is disconnected before the real request.
            HttpURLConnection lengthConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            lengthOfFile = lengthConnection.getContentLength();
            lengthConnection.disconnect();

            HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            // Only the connect phase is limited, to 5000 ms; no read timeout is set here.
            connection.setConnectTimeout(5000);
            connection.setRequestMethod("GET");
            connection.setRequestProperty("Accept", "image/gif, image/jpeg, image/pjpeg, image/pjpeg, application/x-shockwave-flash, application/xaml+xml, application/vnd.ms-xpsdocument, application/x-ms-xbap, application/x-ms-application, application/vnd.ms-excel, application/vnd.ms-powerpoint, application/msword, */*");
            connection.setRequestProperty("Accept-Language", "en-US,en");
            connection.setRequestProperty("Charset", "UTF-8");
            // The User-Agent comes from the "user_agent" preference, falling back to the literal
            // default when none is stored.
            connection.setRequestProperty("User-Agent", preferences.getString("user_agent", "Mozilla/5.0 (Windows; U; Windows NT 5.1; en-US; rv:1.9) Gecko"));
            connection.setRequestProperty("Connection", "Keep-Alive");
            // Any status other than 200 skips the copy and falls through to the empty result,
            // which onPostExecute treats as failure.
            if (connection.getResponseCode() == 200) {
                InputStream is = connection.getInputStream();
                FileOutputStream outstream = new FileOutputStream(filePath);
                byte[] buffer = new byte[1024];
                int len1 = 0;
                int total = 0;
                // Copies in 1024-byte chunks. Progress is the integer percent of bytes so far over
                // Content-Length: 300000 of 1200000 bytes gives 300000*100/1200000 = 25. When the
                // length is unknown (0 or less), no progress is published and the dialog keeps its
                // plain message.
                while ((len1 = is.read(buffer)) != -1) {
                    outstream.write(buffer, 0, len1);
                    total += len1;    //total = total + len1
                    if (lengthOfFile > 0)
                        publishProgress(total * 100 / lengthOfFile);
                }
                outstream.close();
                // onPostExecute treats any non-empty string as success, and "ok" is the only one
                // returned.
                return "ok";
            }
        } catch (Exception ignored) {
        }
        // Reached on a non-200 status or on any exception, even one thrown after part of the file
        // was written; the empty string triggers the fallback download.
        return "";
    }

    @Override
    public void onPostExecute(String result) {
        super.onPostExecute(result);
        // The success branch indexes the saved file. The failure branch retries through the
        // download manager and shows a different message.
        if (!result.equals("")) {
            galleryAddPic(filePath);
            Toast.makeText(activity, activity.getString(R.string.strImageDownloaded), Toast.LENGTH_LONG).show();
        } else {
            DoManageDownload();
            Toast.makeText(activity, activity.getString(R.string.strImageDownloadedBar), Toast.LENGTH_LONG).show();
        }
        // Runs on both branches and is followed by finish(), so the screen closes whether or not
        // the image was saved.
        progressDialog.dismiss();
        activity.finish();
    }

    @Override
    public void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        // Appends the published percent to the wait text, giving for example "<wait text> 25%".
        progressDialog.setMessage(activity.getString(R.string.strPleaseWait) + " " + values[0] + "%");
    }
}
