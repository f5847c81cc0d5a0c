/*
 * Settings screen that shows the app version and the combined size of the internal and external
 * cache directories. It also offers rows to share the app, rate it, open the privacy policy and
 * clear the cache. onCreateView wires the rows through setClick, then computes and shows the cache
 * size. Clearing deletes the internal cache directory and then recomputes the shown size. The
 * static helpers take a Context or File, so they work without this fragment.
 */
package com.CymeFen.morefollower.liker.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.CymeFen.morefollower.liker.R;

import java.io.File;
import java.text.DecimalFormat;

public class SettingFragment extends Fragment {


    /**
     * Deletes depth-first, children before their directory, and the directory itself last. It
     * stops at the first child that fails and returns false, so the directory is then left in
     * place.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            for (String child : dir.list()) {
                if (!deleteDir(new File(dir, child)))
                    return false;
            }
        }
        return dir.delete();
    }

    private void initializeCache(View v) {
        long size = 0;
        size += getDirSize(v.getContext().getCacheDir());
        // getExternalCacheDir returns null when external storage is unavailable, and getDirSize
        // counts null as 0.
        size += getDirSize(v.getContext().getExternalCacheDir());


        TextView txtcache = v.findViewById(R.id.txtcache);
        txtcache.setText(readableFileSize(size));
    }

    public static String readableFileSize(long size) {
        if (size <= 0) return "0 Bytes";
        final String[] units = new String[]{"Bytes", "kB", "MB", "GB", "TB"};
        // digitGroups is the floor of log base 1024 of the size. For 1536: 3.186 / 3.010 = 1.06,
        // which gives 1, and 1536 / 1024 = 1.5, shown as "1.5 kB". For 500 it is 0, giving "500
        // Bytes".
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    private void setClick(final View root) {

        try {
            // Reads this app's own package info; if that lookup fails, the version text keeps its
            // layout value.
            PackageInfo pinfo = root.getContext().getPackageManager().getPackageInfo(root.getContext().getPackageName(), 0);
            String versionName = pinfo.versionName;
            TextView txtversion = root.findViewById(R.id.txtversion);
            txtversion.setText(versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


        root.findViewById(R.id.layoutShare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareApp(view.getContext());
            }
        });

        root.findViewById(R.id.layoutRate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rateApp(v.getContext());
            }
        });

        root.findViewById(R.id.layoutPrivacyPolicy)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // Opens the policy page with whatever app handles ACTION_VIEW for the
                            // link; any failure, such as no handler, is only logged.
                            Intent privacyIntent = new Intent(android.content.Intent.ACTION_VIEW,
                                    Uri.parse("https://apps.example/privacy-policy/home"));
                            startActivity(privacyIntent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });


        root.findViewById(R.id.layoutClearCache).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the internal cache directory is deleted, while the recomputed total still
                // includes the external cache.
                trimCache(root.getContext());
                initializeCache(root);
            }
        });


    }

    /**
     * Sends the app's share text with its store link; GetStartedActivity2 sends the same.
     */
    public static void shareApp(Context context) {
        // The store link is built from the package name and appended after the share message, on a
        // new line.
        String shareBody = "\nhttps://play.google.com/store/apps/details?id=" + context.getPackageName();
        Intent sharingIntent;
        sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        sharingIntent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.share_app_message) + shareBody);
        sharingIntent.setType("text/plain");
        context.startActivity(Intent.createChooser(sharingIntent, "Share"));
    }

    public static void rateApp(Context context) {
        // A market: URI needs a store app to handle it; without one, startActivity throws
        // ActivityNotFoundException and a toast is shown.
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        Intent rateApp = new Intent(Intent.ACTION_VIEW, uri);
        try {
            context.startActivity(rateApp);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, " unable to find market app", Toast.LENGTH_LONG).show();
        }
    }

    public static void trimCache(Context context) {
        try {
            File dir = context.getCacheDir();
            if (dir != null && dir.isDirectory()) {
                // deleteDir also removes the cache directory itself. Its result is ignored, so the
                // toast appears even if some files remained.
                deleteDir(dir);
                Toast.makeText(context, "Cache cleared...", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
        }
    }

    public long getDirSize(File dir) {
        long size = 0;
        // An unreadable directory, where listFiles returns null, counts as 0. The sum adds file
        // lengths recursively, not the disk blocks used.
        if (dir != null && dir.exists() && dir.listFiles() != null && dir.listFiles().length > 0) {
            for (File file : dir.listFiles()) {
                if (file != null && file.isDirectory()) size += getDirSize(file);
                else if (file != null && file.isFile()) size += file.length();
            }
        }
        return size;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);

        setClick(view);
        initializeCache(view);

        return view;
    }
}
