package com.CymeFen.morefollower.liker.game;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Used when no browser offers Custom Tabs: the link goes to whatever app views it.
 */
public class WebviewFallback implements CustomTabActivityHelper.CustomTabFallback {

    @Override
    public void openUri(Activity activity, Uri uri) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
