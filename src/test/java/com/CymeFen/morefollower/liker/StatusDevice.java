package com.CymeFen.morefollower.liker;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;
import android.provider.DocumentsProvider;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.externalstorage.ExternalStorageProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * The device side of the status-saver tests: the primary volume, the documents provider stand-in
 * registered as Android registers its own, WhatsApp's status files, and the system picker's answer.
 */
final class StatusDevice {
    static final String STATUS_TREE = "primary:Android/media/com.whatsapp/WhatsApp/Media/.Statuses";

    private StatusDevice() {
    }

    /**
     * Robolectric's ContentResolver hands a query to a provider in the pre-O form, which a
     * DocumentsProvider refuses; Android's hands it over as a Bundle. This passes it on as Android does.
     */
    @Implements(DocumentsProvider.class)
    public static class BundleQuery {
        @RealObject
        DocumentsProvider provider;

        @Implementation
        protected Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            Bundle queryArgs = new Bundle();
            queryArgs.putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection);
            queryArgs.putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, selectionArgs);
            queryArgs.putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, sortOrder);
            return provider.query(uri, projection, queryArgs, null);
        }
    }

    static void install() throws ReflectiveOperationException {
        // FileProvider keeps the roots it saw first; each test has a new external-storage folder.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        ProviderInfo info = new ProviderInfo();
        info.authority = ExternalStorageProvider.AUTHORITY;
        info.exported = true;
        info.grantUriPermissions = true;
        info.readPermission = Manifest.permission.MANAGE_DOCUMENTS;
        info.writePermission = Manifest.permission.MANAGE_DOCUMENTS;
        Robolectric.buildContentProvider(ExternalStorageProvider.class).create(info);
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(context.getSystemService(StorageManager.class)).addStorageVolume(new StorageVolumeBuilder(
                "emulated;0", Environment.getExternalStorageDirectory(), "Internal storage",
                Process.myUserHandle(), Environment.MEDIA_MOUNTED).setIsPrimary(true).setIsEmulated(true).build());
    }

    static File statusFolder() {
        return new File(Environment.getExternalStorageDirectory(), "Android/media/com.whatsapp/WhatsApp/Media/.Statuses");
    }

    static File savedFolder() {
        return new File(Environment.getExternalStorageDirectory(), "Download/All Video Downloader/WhatsApp");
    }

    /** A file with its name as content, last modified at the given second. */
    static File file(File folder, String name, long second) throws IOException {
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(name.getBytes());
        }
        assertTrue(file.setLastModified(second * 1000));
        return file;
    }

    static Uri tree(String documentId) {
        return DocumentsContract.buildTreeDocumentUri(ExternalStorageProvider.AUTHORITY, documentId);
    }

    /** The grant the app keeps once the user has picked the status folder. */
    static void granted(Context context) {
        context.getSharedPreferences("whatsapp_pref", 0).edit().putString("whatsapp", tree(STATUS_TREE).toString()).commit();
        context.getSharedPreferences("rate", 0).edit().putBoolean("check_permission", true).commit();
    }

    /** Taps the tab's permission button and answers the picker as the system does. */
    static void pick(Activity host, Fragment tab, String documentId) {
        tab.requireView().findViewById(R.id.btn_permission).performClick();
        Intent request = shadowOf(host).getNextStartedActivityForResult().intent;
        Intent answer = new Intent().setData(tree(documentId)).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
        shadowOf(host).receiveResult(request, Activity.RESULT_OK, answer);
    }

    static <T extends Fragment> T tab(FragmentActivity host, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }

    /** The tab's grid once its background load has filled it with the given number of rows. */
    static RecyclerView grid(Fragment tab, int rows) throws InterruptedException {
        RecyclerView grid = tab.requireView().findViewById(R.id.rv_status);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == rows);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        return grid;
    }

    static View row(RecyclerView grid, int position, int id) {
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }
}
