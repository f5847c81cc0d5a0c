package com.CymeFen.morefollower.liker;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class StoryHandeler {
    List<FbStoryModel> stories = new ArrayList<>();
    Context context;
    Functions functions;
    Pref pref;
    private StoryHandeler.OnStoryAllData onStoryAllData;
    boolean hasNextPage = false;
    int skipCount = 0;
    String endCursor = "";



    public StoryHandeler(Context context, StoryHandeler.OnStoryAllData onStoryAllData) {
        this.onStoryAllData=onStoryAllData;
        this.context=context;
        functions=new Functions(context);
        pref=new Pref(context);
    }

    public String getBucket(String bucketId) {
        try {
            return Executors.newSingleThreadExecutor()
                    .submit(new BucketRequest(bucketId)).get();
        } catch (Exception e) {
            e.printStackTrace();
            return "error";

        }

    }

    public String getTrayPage(String cursor) {
        try {
            return Executors.newSingleThreadExecutor()
                    .submit(new TrayRequest(cursor)).get();
        } catch (Exception e) {
            e.printStackTrace();
            return "error";

        }

    }

    public void getStories(boolean isRefresh) {
        if (isRefresh){
            stories=new ArrayList<>();
            endCursor = ""; hasNextPage = false; skipCount = 0;
            new Thread(this::loadStoriesPage).start();

        }else{
            new Thread(()->{

                try {

                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                stories=new Pref(context).getSavedStories();
                EventBus.getDefault().post(new TrayEvent(stories));

            }).start();

        }

    }

    // Loads one page of story buckets and keeps going on the same thread while more pages exist.
    private void loadStoriesPage() {
        String data=null;
        try {
            data=getTrayPage(endCursor);
        }catch (Exception e){

        }
        try {
            JSONObject jsonObject=new JSONObject(data);
            JSONArray storiesArr=jsonObject.getJSONObject("data").getJSONObject("node").getJSONObject("unified_stories_buckets").getJSONArray("edges");

            JSONObject pageInfo=jsonObject.getJSONObject("data").getJSONObject("node").getJSONObject("unified_stories_buckets").getJSONObject("page_info");
            hasNextPage= pageInfo.getBoolean("has_next_page");
            endCursor=pageInfo.getString("end_cursor");



            for (int i=0;i<storiesArr.length();i++){
                // the very first bucket is skipped
                if (skipCount==0){
                    skipCount++;
                }else{

                    JSONObject object=storiesArr.getJSONObject(i).getJSONObject("node");
                    String storiesId=object.getString("id");
                    String name=object.getJSONObject("story_bucket_owner").getString("name");
                    String profileUrl=object.getJSONObject("owner").getJSONObject("profile_picture").getString("uri");


                    stories.add(new FbStoryModel(storiesId,name,profileUrl,storiesId));
                }


            }
            pref.saveStories(stories);
            EventBus.getDefault().post(new TrayEvent(stories));
            if (onStoryAllData!=null){

                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        onStoryAllData.OnDataGetComplete();
                    }
                });

            }
            if (hasNextPage ){
                loadStoriesPage();
            }


        }catch (Exception e){
            if (data!=null){
                    if (data.contains("<head><meta charset=\"utf-8\" /><meta name=\"referrer\" content=\"origin-when-crossorigin\"")){
                        EventBus.getDefault().post(new EventData("logout",1));

                    }
            }
            e.printStackTrace();

        }
    }

    public void getStoriesDetails(String bucketId) {

        new Thread(()->{
            String response=getBucket(bucketId);
            try {
                JSONObject json=new JSONObject(response);
                parseData(json.getJSONObject("data").getJSONObject("bucket").getJSONObject("unified_stories").getJSONArray("edges"));

            } catch (Exception e) {
                e.printStackTrace();
                EventBus.getDefault().post(new ArrayList());

            }


        }).start();

    }
    public void parseData(JSONArray edges) {
        ArrayList<StoryResModel>list=new ArrayList<>();
        for (int i=0;i<edges.length();i++){
            try {

                JSONObject media=edges.getJSONObject(i).getJSONObject("node").getJSONArray("attachments").getJSONObject(0).getJSONObject("media");
                if (media.getString("__typename").equals("Photo")){
                    String name=StringUtils.substringAfterLast(StringUtils.substringBeforeLast(media.getJSONObject("image").getString("uri"),"?"),"/");

                    list.add(new StoryResModel(media.getJSONObject("image").getString("uri"),name));
                }else if (media.getString("__typename").equals("Video")){
                    String name=StringUtils.substringAfterLast(StringUtils.substringBeforeLast(media.getString("playable_url_quality_hd"),"?"),"/");
                    list.add(new StoryResModel(media.getString("playable_url_quality_hd"),name));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                EventBus.getDefault().post(list);

            }
        }
        EventBus.getDefault().post(list);
    }

    public class TrayRequest implements Callable<String> {

        public TrayRequest(String cursor) {
        }

        @Override
        public String call() {
            HashMap<String, String> headers = new HashMap<>();
            headers.put("accept", "*/*");
            headers.put("accept-language", "en-IN,en-US;q=0.9,en;q=0.8");
            headers.put("cache-control", "max-age=0");
            headers.put("content-type", "application/x-www-form-urlencoded");
            headers.put("origin", "https://www.facebook.com");
            headers.put("referer", " https://www.facebook.com");
            headers.put("sec-fetch-dest", "document");
            headers.put("sec-fetch-mode", "navigate");
            headers.put("sec-fetch-site", "same-origin");
            headers.put("sec-fetch-user", "?1");
            headers.put("upgrade-insecure-requests", "1");
            headers.put("cookie", ApplicationDownloader.get_FbCOOKIES());
            HashMap<String, String> keyValues = new HashMap<>();
            keyValues.put("fb_dtsg", functions.getFbDtsg());
            keyValues.put("variables", "{\"bucketsCount\":50,\"cursor\":\""+endCursor+"\",\"hideSelfBucket\":false,\"pinnedIDs\":[\"\"],\"scale\":2,\"showExtendedViewerOverlay\":false,\"showNavPane\":true,\"storiesTrayType\":\"TOP_OF_FEED_TRAY\",\"id\":\""+functions.getCookie().c_user+"\"}");
            keyValues.put("doc_id", "4031162807007190");
            keyValues.put("av", functions.getCookie().c_user);

            try {
                Connection.Response response = Jsoup.connect("https://www.facebook.com/api/graphql/")
                        .userAgent(functions.getUserAgent())
                        .data(keyValues)
                        .maxBodySize(1024 * 1024 * 10)
                        .headers(headers)
                        .method(Connection.Method.POST)
                        .execute();
                return response.body();
            } catch (Exception e) {
                e.printStackTrace();

                return null;
            }
        }
    }

    public class BucketRequest implements Callable<String> {
        String bucketId;
        public BucketRequest(String bucketId) {
            this.bucketId=bucketId;
        }

        @Override
        public String call() {
            HashMap<String, String> headers = new HashMap<>();
            headers.put("accept", "*/*");
            headers.put("accept-language", "en-IN,en-US;q=0.9,en;q=0.8");
            headers.put("cache-control", "max-age=0");
            headers.put("content-type", "application/x-www-form-urlencoded");
            headers.put("origin", "https://www.facebook.com");
            headers.put("referer", " https://www.facebook.com");
            headers.put("sec-fetch-dest", "document");
            headers.put("sec-fetch-mode", "navigate");
            headers.put("sec-fetch-site", "same-origin");
            headers.put("sec-fetch-user", "?1");
            headers.put("upgrade-insecure-requests", "1");
            headers.put("cookie", ApplicationDownloader.get_FbCOOKIES());
            HashMap<String, String> keyValues = new HashMap<>();
            keyValues.put("fb_dtsg", functions.getFbDtsg());
            keyValues.put("variables", "{\"blur\":20,\"bucketID\":\""+bucketId+"\",\"initialBucketID\":\""+bucketId+"\",\"initialLoad\":true,\"scale\":2,\"shouldEnableLiveInStories\":true,\"shouldEnableLiveInStoriesDropdown\":false,\"showSuggestedStickerReplies\":false}");
            keyValues.put("doc_id", "5377326785610945");
            keyValues.put("av", functions.getCookie().c_user);

            try {
                Connection.Response response = Jsoup.connect("https://www.facebook.com/api/graphql/")
                        .userAgent(functions.getUserAgent())
                        .data(keyValues)
                        .maxBodySize(1024 * 1024 * 10)
                        .headers(headers)
                        .method(Connection.Method.POST)
                        .execute();
                return response.body();
            } catch (Exception e) {
                e.printStackTrace();

                return null;
            }
        }
    }


    /** The tray list's own event type, so story-list subscribers never receive tray rows. */
    public static class TrayEvent {
        public final List<FbStoryModel> stories;

        public TrayEvent(List<FbStoryModel> stories) {
            this.stories = stories;
        }
    }

    public interface OnStoryAllData {
        public void OnDataGetComplete();

    }

}
