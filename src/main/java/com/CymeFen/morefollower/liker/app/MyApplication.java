/*
 * Keeps the running application object in a static field for global access, sets process-wide
 * options as it starts, and offers a helper that shows a full-screen exit confirmation over any
 * activity.
 */
package com.CymeFen.morefollower.liker.app;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.StrictMode;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.CymeFen.morefollower.liker.R;

public class MyApplication extends MultiDexApplication {

    /**
     * Assigned in onCreate; getInstance returns null if called before that.
     */
    private static MyApplication _instance;

    public static synchronized MyApplication getInstance() {
        return MyApplication._instance;
    }

    public static void showExitAdsDialog(Activity activity){
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_exit);
        // Transparent window background, so only the layout itself is drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // With both calls off, taps outside and the back key leave the dialog open, so only btnNo
        // or btnExit closes it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        dialog.findViewById(R.id.btnNo).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.btnExit).setOnClickListener(view -> {
            dialog.dismiss();
            // Finishes this activity and every activity below it in the task that shares its
            // affinity.
            activity.finishAffinity();
        });

        dialog.show();

    }

    @Override
    public void onCreate() {
        super.onCreate();

        _instance = this;

        // permitAll turns off every thread policy check, so disk or network work on the main
        // thread is not flagged.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        MultiDex.install(this);

    }

}
