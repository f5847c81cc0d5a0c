/*
 * Static helpers that read and write values in the app's default shared preferences, copy tag text
 * to the system clipboard with a short toast, and test characters and the device build. Every
 * preference write here commits synchronously. The premium check in loadData reads two separate
 * boolean keys, and saveData writes only one of them.
 */
package com.CymeFen.morefollower.liker.Quoreutils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;

import com.CymeFen.morefollower.liker.Quoreobject.QuoreTag;
import com.CymeFen.morefollower.liker.R;
import com.CymeFen.morefollower.liker.database.object.TagItem;

public class Utils {

    public static final String KEY_LANG = "lang";
    public static final String KEY_BG = "bg";
    public static final String KEY_COLOR = "color";
    public static final String KEY_KB_FAVS = "keyboard.favs";
    public static final String KEY_FIRST = "frstlnch";
    /**
     * Unlike the keys around it, this one is not final, and loadData and saveData both read it at
     * call time, so a reassignment moves both of them to the new key.
     */
    public static String premiumKey = "upgraded";
    public static final String KEY_PREMIUM = "premium";
    public static final String KEY_SPECIAL = "special.code";
    public static final String KEY_UNLIM_CUSTOM = "unlimited.custom";
    public static final String KEY_ADS_REMOVED = "remove.ads";

    /**
     * Uses commit rather than apply, so the write reaches storage before the method returns and
     * the calling thread waits for it.
     */
    public static void putToPrefs(String val, String key, Context ctx) {
        SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        SharedPreferences.Editor ed = mPrefs.edit();
        ed.putString(key, val);
        ed.commit();
    }

    public static void putBoolToPrefs(boolean val, String key, Context ctx) {
        SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        SharedPreferences.Editor ed = mPrefs.edit();
        ed.putBoolean(key, val);
        ed.commit();
    }

    /**
     * A key that was never written, or has been removed, reads as false.
     */
    public static boolean getBoolFromPrefs(Context ctx, String key) {
        SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        return mPrefs.getBoolean(key, false);
    }

    public static void putIntToPrefs(int val, String key, Context ctx) {
        SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        SharedPreferences.Editor ed = mPrefs.edit();
        ed.putInt(key, val);
        ed.commit();
    }

    /**
     * Premium is true if either key is true: premiumKey false and KEY_PREMIUM true still returns
     * true. Missing keys count as false, and only the first flag is logged.
     */
    public static boolean loadData(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        boolean tank = prefs.getBoolean(premiumKey, false);
        boolean isSpecial = prefs.getBoolean(KEY_PREMIUM, false);
        Log.d("utils", "Loaded data: tank = " + String.valueOf(tank));
        return tank || isSpecial;
    }

    /**
     * Writes only premiumKey and leaves KEY_PREMIUM alone, so saving false does not make loadData
     * return false while that other key is true.
     */
    public static void saveData(boolean tank, Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(premiumKey, tank);
        editor.commit();
        Log.d("utils", "Saved data = " + String.valueOf(tank));
        return;
    }

    /**
     * The item's name becomes the clip label and its content the clip text. Any exception, such as
     * a missing clipboard service, is printed and swallowed before the toast, so the caller sees
     * nothing and no toast appears.
     */
    public static void copyToClipBoard(Context context, TagItem model) {
        try {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText(model.getName(), model.getContent());
            clipboard.setPrimaryClip(clip);

            Toast.makeText(context, context.getString(R.string.you_have_copied) + model.getName(), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void copyToClipBoard(Context context, QuoreTag quoreTag) {
        try {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

            String clipText = quoreTag.content;
            boolean mentionText = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("mention", true);

            if (!mentionText) {
                clipText = clipText.replace("@sample.handle", "");
            }
            ClipData clip = ClipData.newPlainText(quoreTag.type, clipText);
            clipboard.setPrimaryClip(clip);

            Toast.makeText(context, context.getString(R.string.you_have_copied) + quoreTag.type, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True for char values 0 through 127; char is unsigned, so there is no negative case.
     */
    public static boolean isAscii(char c) {
        return c < 128;
    }

    /**
     * The manufacturer comparison ignores case, while the release check is a prefix match rather
     * than an exact one.
     */
    public static boolean isSamsung_4_2_2() {
        if ("samsung".equalsIgnoreCase(Build.MANUFACTURER) && Build.VERSION.RELEASE.startsWith("4.2.2")) {
            return true;
        } else {
            return false;
        }
    }

}
