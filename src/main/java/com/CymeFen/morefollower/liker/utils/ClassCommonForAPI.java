package com.CymeFen.morefollower.liker.utils;

import android.content.Context;

import com.CymeFen.morefollower.liker.model.Downloader_FeedReel_Model;
import com.CymeFen.morefollower.liker.model.Downloader_Story_Model;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * The Instagram client: the "?__a=1" lookup of a post, reel or profile link, the story tray and
 * one user's story items. Each call reads on an I/O thread and answers on the main thread. The
 * callers keep one observer for all their calls, and an RxJava observer takes a single
 * subscription, so every call subscribes a fresh observer that hands the results on.
 */
public class ClassCommonForAPI {

    private static final String STORY_API = "https://i.instagram.com/api/v1/";
    private static final String USER_AGENT = "Instagram 219.0.0.12.117 Android";
    private static ClassCommonForAPI instance;

    public static ClassCommonForAPI getInstance(Context context) {
        if (instance == null) {
            instance = new ClassCommonForAPI();
        }
        return instance;
    }

    public void callResult(DisposableObserver<JsonObject> observer, final String url, final String cookie) {
        request(observer, new Callable<JsonObject>() {
            @Override
            public JsonObject call() throws Exception {
                return JsonParser.parseString(get(url, cookie)).getAsJsonObject();
            }
        });
    }

    public void getStories(DisposableObserver<Downloader_Story_Model> observer, final String cookie) {
        request(observer, new Callable<Downloader_Story_Model>() {
            @Override
            public Downloader_Story_Model call() throws Exception {
                return new Gson().fromJson(get(STORY_API + "feed/reels_tray/", cookie), Downloader_Story_Model.class);
            }
        });
    }

    public void getFullDetailFeed(DisposableObserver<Downloader_FeedReel_Model> observer, final String userPk, final String cookie) {
        request(observer, new Callable<Downloader_FeedReel_Model>() {
            @Override
            public Downloader_FeedReel_Model call() throws Exception {
                return new Gson().fromJson(get(STORY_API + "feed/user/" + userPk + "/reel_media/", cookie), Downloader_FeedReel_Model.class);
            }
        });
    }

    private <T> void request(final DisposableObserver<T> observer, Callable<T> call) {
        Observable.fromCallable(call)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<T>() {
                    @Override
                    public void onNext(T value) {
                        if (!observer.isDisposed()) observer.onNext(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!observer.isDisposed()) observer.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        if (!observer.isDisposed()) observer.onComplete();
                    }
                });
    }

    private static String get(String url, String cookie) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestProperty("Cookie", cookie);
        connection.setRequestProperty("User-Agent", USER_AGENT);
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        try {
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            InputStream input = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int count;
            while ((count = input.read(buffer)) != -1) {
                body.write(buffer, 0, count);
            }
            input.close();
            return body.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
