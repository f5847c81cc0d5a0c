package com.CymeFen.morefollower.liker.utils;

import android.content.Context;

/**
 * Reads the share counter the status adapters keep in "PREFRENCE" under "ALL".
 */
public class UtilsConfig {

    /**
     * The counter as stored, or "" before the first share.
     */
    public static String getALLState(Context context) {
        return context.getSharedPreferences("PREFRENCE", Context.MODE_PRIVATE).getString("ALL", "");
    }
}
