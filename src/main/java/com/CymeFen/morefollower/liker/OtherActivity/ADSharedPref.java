package com.CymeFen.morefollower.liker.OtherActivity;

import android.content.Context;

/**
 * Small string store for the app's links (e.g. "PRIVACY", the privacy page PrivacyPolicy_Activity
 * loads).
 */
public class ADSharedPref {
    private static final String PREFS = "ADSharedPref";

    public static String getString(Context context, String key, String def) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, def);
    }

    public static void putString(Context context, String key, String value) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
