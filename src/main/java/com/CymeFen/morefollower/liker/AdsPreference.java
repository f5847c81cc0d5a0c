/*
 * Stores two string settings, a Qureka link and a Qureka flag, in the private "APP DATA"
 * preferences file. The constructor opens the file and one shared editor. Getters read with an
 * empty-string default, and setters write through commit(), so a read right after a set sees the
 * new value.
 */
package com.CymeFen.morefollower.liker;

import android.content.Context;
import android.content.SharedPreferences;

public class AdsPreference {
    SharedPreferences preferences;
    SharedPreferences.Editor editor;

    String qurekaLink = "Qureka_Link";
    String qurekaFlag = "Qureka_Flag";


    public AdsPreference(Context context) {
        preferences = context.getSharedPreferences("APP DATA", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }


    public String get_Qureka_Flag() {
        return preferences.getString(qurekaFlag, "");
    }

    public String get_Qureka_Link() {
        return preferences.getString(qurekaLink, "");
    }

    public void set_Qureka_Flag(String str) {
        editor.putString(qurekaFlag, str).commit();
    }

    public void set_Qureka_Link(String str) {
        editor.putString(qurekaLink, str).commit();
    }
}
