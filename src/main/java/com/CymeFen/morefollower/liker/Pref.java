package com.CymeFen.morefollower.liker;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/** The Facebook session state: the login flag and the last story tray, saved as JSON. */
public class Pref {
    SharedPreferences preferences;

    public Pref(Context context) {
        preferences = context.getSharedPreferences("fb_pref", Context.MODE_PRIVATE);
    }

    public boolean isLoggedIn() {
        return preferences.getBoolean("isLogin", false);
    }

    public void setLogin(boolean login) {
        preferences.edit().putBoolean("isLogin", login).apply();
    }

    /** Drops the whole session: the login flag and the saved stories. */
    public void logout() {
        preferences.edit().clear().apply();
    }

    public List<FbStoryModel> getSavedStories() {
        return new Gson().fromJson(preferences.getString("stories", "[]"),
                new TypeToken<ArrayList<FbStoryModel>>() {
                }.getType());
    }

    public void saveStories(List<FbStoryModel> stories) {
        preferences.edit().putString("stories", new Gson().toJson(stories)).apply();
    }
}
