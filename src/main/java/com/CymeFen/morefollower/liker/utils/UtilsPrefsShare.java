package com.CymeFen.morefollower.liker.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The Instagram session store: "IsInstaLogin", "Cookies", "csrf", "session_id" and "user_id",
 * kept in one private preferences file.
 */
public class UtilsPrefsShare {

    private final SharedPreferences preferences;

    private UtilsPrefsShare(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("insta_prefs", Context.MODE_PRIVATE);
    }

    /** The preferences file itself is shared by the system, so a light wrapper per call is enough. */
    public static UtilsPrefsShare getInstance(Context context) {
        return new UtilsPrefsShare(context);
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
