/*
 * Shows image statuses from the statuses folder in a three-column grid, and from Android 11 on
 * asks the user to grant access to that folder first. Each load clears statusList and fills it on
 * an AsyncTask worker thread. Before Android 11 the worker lists the folder's files whose names
 * end in .jpg or gif; from Android 11 on it queries the document tree whose URI was saved after a
 * valid pick. The worker then binds a fresh adapter on the main thread, or shows the empty view.
 * The permission button starts the picker, and onActivityResult stores the accepted tree URI and a
 * granted flag in shared preferences, which onResume reads back before every load. FindIdsCall
 * runs in onViewCreated, before onResume, which depends on the preferences and layouts it binds.
 */
package com.CymeFen.morefollower.liker.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.CymeFen.morefollower.liker.R;
import com.CymeFen.morefollower.liker.WrapGridLayoutManager;
import com.CymeFen.morefollower.liker.adapter.Downloader_WPFiles_Adapter;
import com.CymeFen.morefollower.liker.model.Downloader_Status_Model;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class WPImageFragment extends Fragment {
    /**
     * Set in onAttach and used as the context for the grid layout manager, the adapter and the
     * DocumentFile lookups inside the sort comparator.
     */
    Activity activity;
    LinearLayout noDataLayout;
    LinearLayout permissionLayout;
    /**
     * The "rate" preferences; their check_permission flag records that a valid statuses tree was
     * granted, and onResume uses it to show or hide permissionLayout.
     */
    SharedPreferences ratePreferences;
    RecyclerView statusRecyclerView;
    /**
     * Rebuilt on each load; before Android 11 the worker appends to it, while from Android 11 on
     * it is replaced by the list documentQuery returns.
     */
    ArrayList<Downloader_Status_Model> statusList = new ArrayList<>();
    private SharedPreferences.Editor editor;
    /**
     * Tree URI string saved after a valid pick; empty until one is stored, and re-read from
     * preferences before each load.
     */
    private String statusTreeUri;
    public Downloader_WPFiles_Adapter wpFilesAdapter;

    /**
     * Runs from onViewCreated, so the views and the editor exist before onResume,
     * setUserVisibleHint or a picker result use them; the 3 passed to the layout manager is the
     * grid's column count.
     */
    public void FindIdsCall(View view) {
        this.ratePreferences = requireActivity().getSharedPreferences("rate", Context.MODE_PRIVATE);
        this.editor = this.ratePreferences.edit();
        this.permissionLayout = view.findViewById(R.id.lay_permission);
        this.statusRecyclerView = view.findViewById(R.id.rv_status);
        this.noDataLayout = view.findViewById(R.id.nodata);
        this.statusRecyclerView.setLayoutManager(new WrapGridLayoutManager(activity, 3));
        view.findViewById(R.id.btn_permission).setOnClickListener(view1 -> requestStatusFolderAccess());
    }

    /**
     * Rebuilds statusList from scratch on every call. If neither status folder exists, the empty
     * view is shown and nothing is loaded; Android 11 and later read the granted tree instead.
     */
    public void GetWhatsappStatuses() {
        String statusFolderPath;
        // Clearing matters before Android 11, where the worker appends to this same list and would
        // otherwise duplicate entries from the last load.
        if (this.statusList.size() > 0) {
            this.statusList.clear();
        }
        // The legacy root folder is chosen when it exists; this path only feeds the direct file
        // listing used before Android 11.
        if (new File(Environment.getExternalStorageDirectory() + "/WhatsApp/Media/.Statuses/").exists()) {
            statusFolderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/WhatsApp/Media/.Statuses/";
        } else {
            statusFolderPath = Environment.getExternalStorageDirectory() + "/Android/media/com.whatsapp/WhatsApp/Media/.Statuses/";
        }
        // From Android 11 on the task always runs, even if neither folder exists, because reading
        // goes through the granted tree; before that a missing folder skips the task and reaches
        // the empty view below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R || new File(statusFolderPath).exists()) {
            // listFiles gives null for a missing or unreadable folder, which the worker checks
            // before looping.
            final File[] statusFiles = new File(statusFolderPath).listFiles();
            // The one-element array and the final copy let the anonymous task use these values,
            // since Java only lets inner classes capture effectively final locals.
            final String[] pathHolder = {""};
            final String finalStatusFolderPath = statusFolderPath;
            new AsyncTask<Void, Void, Void>() {
                @Override
                public Void doInBackground(Void... voids) {
                    // From Android 11 on, statuses are read through the granted document tree
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        try {
                            // fromTreeUri turns the saved tree URI into the URI of the tree's root
                            // document, which documentQuery needs for getDocumentId; an exception
                            // here leaves the cleared list, so the empty view shows.
                            statusList = documentQuery(DocumentFile.fromTreeUri(requireActivity(), Uri.parse(statusTreeUri)).getUri());
                            // Sorts newest first: the comparator compares b's time to a's, so with
                            // a at 100 and b at 200 it returns a positive value and b goes ahead.
                            // An exception from the sort leaves the queried list unsorted.
                            Collections.sort(statusList, (a, b) -> Long.compare(DocumentFile.fromSingleUri(activity, Uri.parse(b.getFull_path())).lastModified(), DocumentFile.fromSingleUri(activity, Uri.parse(a.getFull_path())).lastModified()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (statusFiles != null && statusFiles.length > 0) {
                        for (File statusFile : statusFiles) {
                            // Only names ending in .jpg or gif are kept; every other file in the
                            // folder is skipped.
                            if (statusFile.getName().endsWith(".jpg") || statusFile.getName().endsWith("gif")) {
                                // File.toString drops the folder path's trailing slash, so one is
                                // put back before the file name.
                                pathHolder[0] = new File(finalStatusFolderPath) + "/" + statusFile.getName();
                                // The display name drops the last four characters, so "abc.jpg"
                                // becomes "abc".
                                Downloader_Status_Model model = new Downloader_Status_Model(pathHolder[0], statusFile.getName().substring(0, statusFile.getName().length() - 4), 0);
                                statusList.add(model);
                            }
                        }
                        // Same newest-first order as the tree branch, here using each file's own
                        // modification time.
                        Collections.sort(statusList, (a, b) -> Long.compare(new File(b.getFull_path()).lastModified(), new File(a.getFull_path()).lastModified()));
                    }
                    return null;
                }

                @Override
                public void onPostExecute(Void result) {
                    // Runs on the main thread after the worker finishes, so all view changes for
                    // the load happen here.
                    super.onPostExecute(result);
                    try {
                        // The list view is null only if FindIdsCall has not run, and then the
                        // screen is left unchanged.
                        if (statusRecyclerView != null) {
                            // An empty list shows noDataLayout and hides the grid; the earlier
                            // adapter stays attached but out of sight.
                            if (statusList.toArray().length <= 0) {
                                noDataLayout.setVisibility(View.VISIBLE);
                                statusRecyclerView.setVisibility(View.GONE);
                                return;
                            }
                            statusRecyclerView.setVisibility(View.VISIBLE);
                            noDataLayout.setVisibility(View.GONE);
                            // Each non-empty load builds a new adapter over the current statusList
                            // object.
                            wpFilesAdapter = new Downloader_WPFiles_Adapter(activity, statusList);
                            statusRecyclerView.setAdapter(wpFilesAdapter);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }.execute();
            return;
        }
        // Reached only before Android 11 when the chosen folder is missing: the grid is hidden and
        // the empty view shown.
        try {
            if (this.statusRecyclerView != null) {
                this.statusRecyclerView.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lists the direct children of the given document and keeps entries ending in .png or .jpg
     * whose URI does not contain .nomedia. Each model gets the child's document URI string as both
     * its path and its name, and only the document ID column is read from the cursor.
     */
    public ArrayList<Downloader_Status_Model> documentQuery(Uri uri) {
        ArrayList<Downloader_Status_Model> arrayList = new ArrayList<>();
        Cursor cursor = requireActivity().getContentResolver().query(DocumentsContract.buildChildDocumentsUriUsingTree(uri, DocumentsContract.getDocumentId(uri)), new String[]{"document_id", "_display_name", "last_modified"}, null, null, null);
        while (cursor.moveToNext()) {
            String documentId = cursor.getString(0);
            // Each child URI is built under the same tree so that the grant on the tree covers it.
            Uri documentUri = DocumentsContract.buildDocumentUriUsingTree(uri, documentId);
            if (!documentUri.toString().contains(".nomedia") && !documentUri.toString().equals("") && (documentUri.getLastPathSegment().endsWith(".png") || documentUri.getLastPathSegment().endsWith(".jpg"))) {
                arrayList.add(new Downloader_Status_Model(documentUri.toString(), documentUri.toString(), 0));
            }
        }
        cursor.close();
        return arrayList;
    }

    /**
     * Gives the percent-encoded relative path the picker opens at: the Android/media statuses
     * folder if it is a directory, otherwise the legacy root path. Both match the tree URIs
     * onActivityResult accepts.
     */
    public String getEncodedStatusFolder() {
        String str;
        if (new File(Environment.getExternalStorageDirectory() + File.separator + "Android/media/com.whatsapp/WhatsApp/Media/.Statuses").isDirectory()) {
            str = "Android%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses";
        } else {
            str = "WhatsApp%2FMedia%2F.Statuses";
        }
        return str;
    }

    /**
     * Started by the permission button; the request code 1011 has to match the one
     * onActivityResult checks, or the pick is ignored.
     */
    public void requestStatusFolderAccess() {
        Intent intent;
        StorageManager storageManager = (StorageManager) requireActivity().getSystemService(Context.STORAGE_SERVICE);
        String encodedStatusFolder = getEncodedStatusFolder();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            intent = storageManager.getPrimaryStorageVolume().createOpenDocumentTreeIntent();
            // Point the picker's initial location at the statuses folder
            Uri uri = intent.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI);
            // For an initial URI ending in /root/primary the result ends in /document/primary%3A
            // plus the encoded folder, a document URI inside that volume.
            String initialUri = uri.toString().replace("/root/", "/document/");
            intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, Uri.parse(initialUri + "%3A" + encodedStatusFolder));
        } else {
            // Before Android 10 there is no volume intent, so a plain tree picker gets the bare
            // relative path as its initial URI.
            intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
            intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, Uri.parse(encodedStatusFolder));
        }
        // Grants read, write, persistable and prefix access to the picked tree.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        // A failed start, such as no activity to handle the picker, is only printed.
        try {
            startActivityForResult(intent, 1011);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts only on Android 11 and later, for request 1011 with RESULT_OK; a cancelled pick or any
     * other request changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q && requestCode == 1011 && resultCode == Activity.RESULT_OK) {
            Uri data = intent.getData();
            // Only the statuses tree is accepted, in Android/media or in the legacy WhatsApp folder
            // the picker opens at when the first is missing. Any other folder just shows the toast.
            if (data.toString().equals("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses")
                    || data.toString().equals("content://com.android.externalstorage.documents/tree/primary%3AWhatsApp%2FMedia%2F.Statuses")) {
                try {
                    // Persisting the read grant keeps the tree readable after the app restarts, so
                    // later loads need no new pick; a failure here is printed and the URI is still
                    // saved.
                    requireActivity().getContentResolver().takePersistableUriPermission(data, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                SharedPreferences.Editor prefsEditor = requireActivity().getSharedPreferences("whatsapp_pref", Context.MODE_PRIVATE).edit();
                prefsEditor.putString("whatsapp", data.toString());
                prefsEditor.apply();
                // onResume reads this flag to hide permissionLayout; WPVideoFragment uses the same
                // preference names and keys, so a grant in either fragment hides the prompt in
                // both.
                this.editor.putBoolean("check_permission", true);
                this.editor.apply();
                this.permissionLayout.setVisibility(View.GONE);
                // The URI is read back from preferences rather than taken from data, so this load
                // uses exactly the stored value.
                this.statusTreeUri = requireActivity().getSharedPreferences("whatsapp_pref", Context.MODE_PRIVATE).getString("whatsapp", "");
                GetWhatsappStatuses();
                return;
            }
            Toast.makeText(requireActivity(), "You Give Wrong Folder Permission", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Stores the host activity in the field the grid, the adapter and the sort comparator use as
     * their context.
     */
    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    /**
     * Only inflates; the views are bound afterwards in onViewCreated.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_wp_home, viewGroup, false);
    }

    /**
     * Loads only while this is the visible page, so a hidden tab does no work. On Android 11 and
     * later it also shows the permission prompt until a valid tree is granted.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                if (!this.ratePreferences.getBoolean("check_permission", false)) {
                    this.permissionLayout.setVisibility(View.VISIBLE);
                } else {
                    this.permissionLayout.setVisibility(View.GONE);
                }
            }
            this.statusTreeUri = requireActivity().getSharedPreferences("whatsapp_pref", Context.MODE_PRIVATE).getString("whatsapp", "");
            GetWhatsappStatuses();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        FindIdsCall(view);
    }

    /**
     * When the page becomes visible after it has already resumed, onResume is re-run so the
     * statuses load then; the view check keeps this from running before FindIdsCall.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getView() != null && isVisibleToUser && isResumed()) {
            onResume();
        }
    }
}
