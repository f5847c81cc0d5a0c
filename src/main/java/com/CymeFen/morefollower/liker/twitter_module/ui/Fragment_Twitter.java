package com.CymeFen.morefollower.liker.twitter_module.ui;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.CymeFen.morefollower.liker.R;
import com.CymeFen.morefollower.liker.Utils;
import com.CymeFen.morefollower.liker.activity.Downloader_PlayerVideo_Activity;
import com.CymeFen.morefollower.liker.twitter_module.util.Constant;
import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONObject;
import org.jsoup.Connection;
import org.jsoup.Jsoup;

import java.io.File;

/**
 * Downloads a tweet's video by its link into Twitter_Saver: an app token from Twitter's API, then
 * the tweet's media variants, of which the highest-bitrate mp4 is saved as "<tweet id>.mp4".
 */
public class Fragment_Twitter extends Fragment {
    Activity activity;
    EditText editText;
    ImageView thumbnail;
    TextView fileNameText;
    CardView resultCard;
    LottieAnimationView animationView;
    String downloadedPath = "";
    public final String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/All Video Downloader/Twitter_Saver/";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_twitter, container, false);
        editText = v.findViewById(R.id.et_text);
        thumbnail = v.findViewById(R.id.img);
        fileNameText = v.findViewById(R.id.txtname);
        resultCard = v.findViewById(R.id.dialog);
        animationView = v.findViewById(R.id.animationView);
        animationView.setAnimation("loading.json");
        animationView.playAnimation();
        v.findViewById(R.id.tv_paste).setOnClickListener(view -> {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard.hasPrimaryClip()) {
                editText.setText(clipboard.getPrimaryClip().getItemAt(0).coerceToText(activity));
            }
        });
        v.findViewById(R.id.login_btn1).setOnClickListener(view -> {
            String url = editText.getText().toString().trim();
            // The tweet id is the path segment after "/status/".
            String id = StringUtils.substringBefore(StringUtils.substringBefore(StringUtils.substringAfter(url, "/status/"), "?"), "/");
            if (url.equals("")) {
                Toast.makeText(activity, getResources().getString(R.string.enter_url), Toast.LENGTH_SHORT).show();
            } else if (!Patterns.WEB_URL.matcher(url).matches() || !id.matches("\\d+")) {
                Toast.makeText(activity, "Please enter valid URL for download twitter videos, try different URL.", Toast.LENGTH_SHORT).show();
            } else {
                new CallTwitterURL().execute(id);
            }
        });
        resultCard.setOnClickListener(view -> {
            if (new File(downloadedPath).exists()) {
                Intent i = new Intent(activity, Downloader_PlayerVideo_Activity.class);
                i.putExtra("path", downloadedPath);
                startActivity(i);
            } else {
                Toast.makeText(activity, "Data Deleted.", Toast.LENGTH_SHORT).show();
            }
        });
        v.findViewById(R.id.shareimg).setOnClickListener(view -> {
            if (new File(downloadedPath).exists()) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType(Utils.getShareType(downloadedPath));
                share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", new File(downloadedPath)));
                startActivity(Intent.createChooser(share, "Share via"));
            } else {
                Toast.makeText(activity, "Data Deleted.", Toast.LENGTH_SHORT).show();
            }
        });
        return v;
    }

    @Override
    public void onAttach(@NonNull Activity context) {
        super.onAttach(context);
        activity = context;
    }

    public void DownloadVideo(String url, String fileName) {
        new File(filePath, fileName).delete();
        PRDownloader.download(url, filePath, fileName).build().start(new OnDownloadListener() {
            @Override
            public void onDownloadComplete() {
                animationView.setVisibility(View.GONE);
                downloadedPath = filePath + fileName;
                activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(downloadedPath))));
                resultCard.setVisibility(View.VISIBLE);
                fileNameText.setText(fileName);
                editText.setText("");
                Glide.with(activity).load(downloadedPath).into(thumbnail);
            }

            @Override
            public void onError(com.downloader.Error error) {
                animationView.setVisibility(View.GONE);
                Toast.makeText(activity, "Something went wrong....", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** Finds the best mp4 of the tweet whose id it is given: its URL, "" for none, null on failure. */
    public class CallTwitterURL extends AsyncTask<String, Void, String> {
        String id;

        @Override
        protected void onPreExecute() {
            animationView.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... ids) {
            id = ids[0];
            try {
                String key = Base64.encodeToString((Constant.TWITTER_KEY + ":" + Constant.TWITTER_SECRET).getBytes("UTF-8"), Base64.NO_WRAP);
                String token = new JSONObject(Jsoup.connect("https://api.twitter.com/oauth2/token")
                        .header("Authorization", "Basic " + key).data("grant_type", "client_credentials")
                        .ignoreContentType(true).method(Connection.Method.POST).execute().body()).getString("access_token");
                JSONObject tweet = new JSONObject(Jsoup.connect("https://api.twitter.com/1.1/statuses/show.json?id=" + id + "&tweet_mode=extended")
                        .header("Authorization", "Bearer " + token).ignoreContentType(true).execute().body());
                String best = "";
                int bestBitrate = -1;
                JSONArray media = tweet.has("extended_entities") ? tweet.getJSONObject("extended_entities").getJSONArray("media") : new JSONArray();
                for (int i = 0; i < media.length(); i++) {
                    JSONArray variants = media.getJSONObject(i).has("video_info") ? media.getJSONObject(i).getJSONObject("video_info").getJSONArray("variants") : new JSONArray();
                    for (int j = 0; j < variants.length(); j++) {
                        JSONObject variant = variants.getJSONObject(j);
                        if (variant.optString("content_type").equals("video/mp4") && variant.optInt("bitrate") > bestBitrate) {
                            bestBitrate = variant.optInt("bitrate");
                            best = variant.getString("url");
                        }
                    }
                }
                return best;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(String videoUrl) {
            if (videoUrl == null || videoUrl.equals("")) {
                animationView.setVisibility(View.GONE);
                Toast.makeText(activity, videoUrl == null ? "There is issue with this url please try different url." : "This tweet has no video.", Toast.LENGTH_SHORT).show();
            } else {
                DownloadVideo(videoUrl, id + Constant.VID_EXT);
            }
        }
    }
}
