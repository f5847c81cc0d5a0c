/*
 * Base activity that derives an isPremium flag from the default shared preferences. It rereads the
 * flag in onCreate and again in every onResume, so values changed on other screens apply when the
 * user returns. A true "special.code" forces premium; otherwise premium is true when either
 * "premium" or the key named by Quoreutils.Utils.premiumKey is true.
 */
package com.CymeFen.morefollower.liker;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
    public boolean isPremium = false;

    protected SharedPreferences preferences;

    protected boolean specialCodeEnabled = false;

    protected void loadPremiumState() {

        specialCodeEnabled = preferences.getBoolean("special.code", false);
        if (specialCodeEnabled) {
            isPremium = true;
        } else {
            boolean disableAds = preferences.getBoolean("remove.ads", false);
            boolean enableKbdFavs = preferences.getBoolean("keyboard.favs", false);
            boolean unlimitedCustom = preferences.getBoolean("unlimited.custom", false);
            isPremium = (preferences.getBoolean("premium", false)
                    || preferences.getBoolean(com.CymeFen.morefollower.liker.Quoreutils.Utils.premiumKey, false));
        }
    }

    @Override
    protected void onCreate(Bundle save) {
        super.onCreate(save);
        // preferences must be assigned before loadPremiumState runs, because that method reads it
        // with no null check.
        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        loadPremiumState();
    }
    @Override
    protected void onResume() {
        super.onResume();
        loadPremiumState();
        getClass().equals(QuoreSplash.class);
    }
}
