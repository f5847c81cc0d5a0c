/*
 * Acts as the first screen: onCreate builds the shared Pizza instance from the AppID values, calls
 * Pizza.Splesh_Screen and wires the start button to openNext. openNext checks a permission list
 * that is fixed once per process by SDK level. If any permission is missing it opens
 * Downloader_PermissionGrant_Activity, otherwise GetStartedActivity2. OnJsonDone, the
 * OnJsonCallBackListner callback, hands the nativeAds layout to Pizza.Native, and the back key is
 * passed to the same pizza instance.
 */
package com.CymeFen.morefollower.liker;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.CymeFen.morefollower.liker.activity.Downloader_PermissionGrant_Activity;
import com.CymeFen.morefollower.liker.utils.SystemConfiguration;

import java.util.ArrayList;
import java.util.List;

import world.snacks.hub.OnJsonCallBackListner;
import world.snacks.hub.Pizza;

public class GetStartedActivity extends AppCompatActivity implements OnJsonCallBackListner {
    /**
     * Public and static, so every instance shares it and other classes can reach it; it is null
     * until onCreate assigns it, and each later onCreate replaces it.
     */
    public static Pizza pizza;

    /**
     * Runs only once, when REQUIRED_PERMISSIONS is initialised, so the SDK level fixes the list
     * for the life of the process. On API 33 and up it has five entries: phone state, camera,
     * media images, media video and notifications. Below that it has four, with write and read
     * external storage in place of the last three.
     */
    private static List<String> getRequiredPermissions() {
        ArrayList<String> permissions = new ArrayList<>();

        // Always require phone state and camera permissions
        permissions.add(Manifest.permission.READ_PHONE_STATE);
        permissions.add(Manifest.permission.CAMERA);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13+ (API 33+)
            permissions.add(Manifest.permission.READ_MEDIA_IMAGES);
            permissions.add(Manifest.permission.READ_MEDIA_VIDEO);
            permissions.add(Manifest.permission.POST_NOTIFICATIONS);
        } else {
            // Android 12 and below (API 32 and below)
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        return permissions;
    }

    // Generate the array of permissions
    private static final String[] REQUIRED_PERMISSIONS = getRequiredPermissions().toArray(new String[0]);

    /**
     * Returns false at the first permission that is not granted and true only when every one is
     * granted, so an empty argument list yields true.
     */
    private static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void ExitApp() {
        moveTaskToBack(true);
        finish();
        // killProcess is given this process's own pid, so it ends the whole app process, including
        // any other activities running in it.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    @Override
    public void OnJsonDone() {
        // The layout is looked up when the callback runs, so it depends on the content view that
        // onCreate sets.
        RelativeLayout nativeAdsLayout = findViewById(R.id.nativeAds);
        Pizza.Native(this, nativeAdsLayout, 2);
    }

    public void openNext() {
        // All of REQUIRED_PERMISSIONS must be granted. If even one is denied, for example only
        // CAMERA, the grant screen opens instead of GetStartedActivity2. This activity is not
        // finished in either case, so it stays on the back stack and the check runs again on the
        // next tap.
        if (!hasPermissions(this, REQUIRED_PERMISSIONS)) {
            startActivity(new Intent(this, Downloader_PermissionGrant_Activity.class));
        } else {
            startActivity(new Intent(this, GetStartedActivity2.class));
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the back key never finishes this activity by itself; the outcome
        // is left to pizza.Exit_With_Ads_Native, which needs onCreate to have assigned pizza.
        pizza.Exit_With_Ads_Native(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemConfiguration.setTransparentStatusBar(this, SystemConfiguration.IconColor.ICON_DARK);
        setContentView(R.layout.activity_get_started);


        pizza = new Pizza(this, this, getResources().getString(R.string.app_name), AppID.Ads_Link,
                getPackageName(), 1, 1, "L", 1, 1, "4", AppID.FB_Banner1, AppID.FB_Banner2, AppID.FB_Banner3, AppID.FB_Banner4,
                AppID.FB_Banner5, AppID.FB_MR1, AppID.FB_MR2, AppID.FB_MR3, AppID.FB_MR4, AppID.FB_MR5,
                AppID.FB_Inter1, AppID.FB_Inter2, AppID.FB_Inter3, AppID.FB_Inter4, AppID.FB_Inter5,
                AppID.FB_Native1, AppID.FB_Native2, AppID.FB_Native3, AppID.FB_Native4, AppID.FB_Native5,
                AppID.FB_NativeSmall1, AppID.FB_NativeSmall2, AppID.FB_NativeSmall3, AppID.FB_NativeSmall4,
                AppID.FB_NativeSmall5, AppID.AC_App_ID, AppID.AC_Inter_ID, AppID.AC_Banner_ID, AppID.AC_reward_ID, AppID.Tappx,
                AppID.Admob_App_ID, AppID.Admob_Inter_ID1, AppID.Admob_Inter_ID11, AppID.Admob_Inter_ID2, AppID.Admob_Inter_ID22,
                AppID.Admob_Inter_ID3, AppID.Admob_Inter_ID33, AppID.Admob_Banner_ID1, AppID.Admob_Banner_ID11, AppID.Admob_Banner_ID2,
                AppID.Admob_Banner_ID22, AppID.Admob_Banner_ID3, AppID.Admob_Banner_ID33, AppID.Admob_Native_ID1, AppID.Admob_Native_ID11,
                AppID.Admob_Native_ID2, AppID.Admob_Native_ID22, AppID.Admob_Native_ID3, AppID.Admob_Native_ID33, AppID.Admob_AppOpen_ID1,
                AppID.Admob_AppOpen_ID11, AppID.Admob_AppOpen_ID2, AppID.Admob_AppOpen_ID22, AppID.Admob_AppOpen_ID3, AppID.Admob_AppOpen_ID33,
                AppID.Admob_rvi_ID1, AppID.Admob_rvi_ID11, AppID.Admob_rvi_ID2, AppID.Admob_rvi_ID22, AppID.Admob_rvi_ID3, AppID.Admob_rvi_ID33);
        Pizza.Splesh_Screen(this, Color.parseColor("#265D93"), R.drawable.icon, getResources().getString(R.string.app_name), "0");
        findViewById(R.id.btnStart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openNext();
            }
        });
    }
}
