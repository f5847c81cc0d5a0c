/*
 * Keeps the user on this screen until every runtime permission in a list chosen by SDK level is
 * granted. Pressing btn_check either requests the whole list or, when all are already held, moves
 * on at once. The request result comes back in onRequestPermissionsResult, which moves on only if
 * every entry was granted. Moving on starts GetStartedActivity2 and finishes this activity.
 */
package com.CymeFen.morefollower.liker.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.CymeFen.morefollower.liker.GetStartedActivity2;
import com.CymeFen.morefollower.liker.R;
import com.CymeFen.morefollower.liker.utils.SystemConfiguration;

import java.util.ArrayList;
import java.util.List;

public class Downloader_PermissionGrant_Activity extends AppCompatActivity {
    /**
     * Request code shared by requestPermissions in the click handler and the check in
     * onRequestPermissionsResult, so results for any other code are ignored here.
     */
    private static final int ALL_PERMISSIONS = 10;

    /**
     * Built once when the class loads, from the device SDK level: phone state and camera, then
     * storage read and write below TIRAMISU, or media images, media video and notifications from
     * TIRAMISU on.
     */
    private static final String[] REQUIRED_PERMISSIONS =
            getRequiredPermissions().toArray(new String[0]);

    private static List<String> getRequiredPermissions() {
        // A new list is built on each call; the static field calls it once and keeps the array.
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.READ_PHONE_STATE);
        permissions.add(Manifest.permission.CAMERA);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.READ_MEDIA_IMAGES);
            permissions.add(Manifest.permission.READ_MEDIA_VIDEO);
            permissions.add(Manifest.permission.POST_NOTIFICATIONS);
        } else {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        return permissions;
    }

    /**
     * Returns false at the first permission that is not granted and true only when all pass. With
     * no permissions passed, the loop never runs and the result is true.
     */
    private static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }




    /**
     * Looks up btn_check, so it must run after setContentView, as onCreate does.
     */
    public void BtnClicks() {
        findViewById(R.id.btn_check).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (!hasPermissions(Downloader_PermissionGrant_Activity.this, REQUIRED_PERMISSIONS)) {
                    // The full array is requested, not only the missing entries; the answer
                    // arrives later in onRequestPermissionsResult with ALL_PERMISSIONS as its
                    // code.
                    ActivityCompat.requestPermissions(Downloader_PermissionGrant_Activity.this, REQUIRED_PERMISSIONS, ALL_PERMISSIONS);
                    return;
                }
                goToNext();
            }
        });
    }

    public void goToNext() {
        startActivity(new Intent(this, GetStartedActivity2.class));
        // Finishing drops this screen from the back stack, so back from the next screen does not
        // return here.
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen without starting the next one.
        finish();
    }


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        SystemConfiguration.setTransparentStatusBar(this, SystemConfiguration.IconColor.ICON_DARK);
        setContentView(R.layout.activity_grant_permission);
        BtnClicks();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == ALL_PERMISSIONS) {
            // Example: grantResults {GRANTED, DENIED} sets allGranted true, passes index 0, then
            // at index 1 sets it false and stops.
            boolean allGranted = grantResults.length > 0;
            int length = grantResults.length;
            int index = 0;
            // Stops at the first denial. An empty grantResults array (an interrupted request)
            // counts as not granted.
            while (true) {
                if (index >= length) {
                    break;
                } else if (grantResults[index] != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                    break;
                } else {
                    index++;
                }
            }
            // After a denial the user stays on this screen; btn_check asks again. Asking again
            // from here would loop, as a permission denied for good is answered "denied" at once.
            if (allGranted) {
                goToNext();
            }
        }
    }
}
