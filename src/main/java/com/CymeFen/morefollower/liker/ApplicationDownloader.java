/*
 * Application subclass that runs once per process start. It publishes itself through static
 * fields, initializes the ad wrapper with AC_App_ID and Tappx, and creates an app-open manager. It
 * then starts Firebase and PRDownloader, and last opens the private "ps" preferences. The static
 * FbCOOKIES accessors read and write that file, so they work only after onCreate has finished;
 * before that, sharedPreferences and mEditor are null and the calls throw NullPointerException.
 */
package com.CymeFen.morefollower.liker;

import android.content.Context;
import android.content.SharedPreferences;

import com.CymeFen.morefollower.liker.app.MyApplication;
import com.downloader.PRDownloader;
import com.google.firebase.FirebaseApp;

import java.util.ArrayList;

import world.snacks.hub.AppOpenManager_Exclude;
import world.snacks.hub.MyAppPizza;


public class ApplicationDownloader extends MyApplication {
    public static ApplicationDownloader instance;
    public static ArrayList<Integer> integerArrayList1;
    public static Context context;
    public static final String mDEVICE_ANDROID_VERSION = "23";
    public static final String mDEVICE_MANUFACTURER = "samsung";
    public static final String mDEVICE_MODEL = "SM-G935F";
    private static final String mREFERRERDATE = "REFERRER_DATE";
    private static final String mREFERRERDATA = "REFERRER_DATA";
    public static final String mDEVICE_ANDROID_RELEASE = "6.0.1";
    public static SharedPreferences.Editor mEditor;
    public static SharedPreferences sharedPreferences;

    private String mSelectedFolderId = "";

    public static ApplicationDownloader getInstance() {
        return instance;
    }

    public static String get_FbCOOKIES() {
        return sharedPreferences.getString("FbCOOKIES_Id", "");
    }
    /**
     * commit() writes synchronously on the calling thread, so the value is stored by the time this
     * returns.
     */
    public static void set_FbCOOKIES(String str) {
        mEditor.putString("FbCOOKIES_Id", str).commit();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // These are set before the initializations below, so anything those calls reach through
        // getInstance() or context already gets this object.
        context = this;
        instance = this;

        MyAppPizza.initialize_ads(this, AppID.AC_App_ID, AppID.Tappx);

        AppOpenManager_Exclude appOpenManager = new AppOpenManager_Exclude(ApplicationDownloader.this, "", "", "", "", "");

        FirebaseApp.initializeApp(this);
        PRDownloader.initialize(getApplicationContext());

        // The preferences file opens after the SDK setup; get_FbCOOKIES and set_FbCOOKIES depend
        // on these two fields.
        sharedPreferences = getSharedPreferences("ps",MODE_PRIVATE);
        mEditor = sharedPreferences.edit();

    }
}
