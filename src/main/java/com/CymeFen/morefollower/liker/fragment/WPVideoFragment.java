/*
 * Shows video statuses, files ending in .mp4, from the statuses folder in a three-column grid, and
 * from Android 11 on asks for access to that folder first. A load clears statusList and fills it
 * on an AsyncTask worker, by listing the folder directly before Android 11 or by querying the
 * saved document tree from Android 11 on. It then binds a new adapter on the main thread, or shows
 * the empty view. The permission button opens the folder picker; a pick of the statuses tree is
 * persisted, stored in shared preferences with a granted flag, and triggers a reload. Views are
 * bound in onCreateView, before onResume and setUserVisibleHint read them.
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

public class WPVideoFragment extends Fragment {
    /**
     * Set in onAttach; the grid layout manager, the adapter and the DocumentFile lookups in the
     * sort all use it as their context.
     */
    Activity activity;
    LinearLayout noDataLayout;
    LinearLayout permissionLayout;
    /**
     * Holds the check_permission flag that onResume reads to decide whether the permission prompt
     * shows on Android 11 and later.
     */
    SharedPreferences ratePreferences;
    RecyclerView statusRecyclerView;
    /**
     * Cleared at the start of each load; the pre-Android 11 path appends to it, while the tree
     * path replaces it with documentQuery's result.
     */
    ArrayList<Downloader_Status_Model> statusList = new ArrayList<>();
    private SharedPreferences.Editor editor;
    /**
     * Saved tree URI string, empty until a valid pick; it is re-read from preferences before each
     * load.
     */
    private String statusTreeUri;
    public Downloader_WPFiles_Adapter wpFilesAdapter;

    /**
     * Called from onCreateView, so every field used by onResume, setUserVisibleHint and
     * onActivityResult is bound before those run; the grid has 3 columns.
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
        // Without this clear, the pre-Android 11 path would append to the last load's entries and
        // list each video twice.
        if (this.statusList.size() > 0) {
            this.statusList.clear();
        }
        // The legacy root folder wins when it exists; the path matters only for the direct listing
        // used before Android 11.
        if (new File(Environment.getExternalStorageDirectory() + "/WhatsApp/Media/.Statuses/").exists()) {
            statusFolderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/WhatsApp/Media/.Statuses/";
        } else {
            statusFolderPath = Environment.getExternalStorageDirectory() + "/Android/media/com.whatsapp/WhatsApp/Media/.Statuses/";
        }
        // On Android 11 and later the task runs even if neither folder exists, since it reads
        // through the granted tree; earlier versions with no folder skip to the empty view below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R || new File(statusFolderPath).exists()) {
            // null here means the folder is missing or unreadable; the worker tests for that
            // before looping.
            final File[] statusFiles = new File(statusFolderPath).listFiles();
            // Wrapping the path in an array and copying the folder into a final local let the
            // anonymous task use them, as captured locals have to be effectively final.
            final String[] pathHolder = {""};
            final String finalStatusFolderPath = statusFolderPath;
            new AsyncTask<Void, Void, Void>() {
                @Override
                public Void doInBackground(Void... voids) {
                    // From Android 11 on, statuses are read through the granted document tree
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        try {
                            // fromTreeUri gives the root document URI of the saved tree, which
                            // documentQuery passes to getDocumentId. If this throws, the list
                            // stays cleared and the empty view is shown.
                            statusList = documentQuery(DocumentFile.fromTreeUri(requireActivity(), Uri.parse(statusTreeUri)).getUri());
                            // Orders newest first by comparing b's time with a's: times 100 for a
                            // and 200 for b give a positive result, so b comes first. If the sort
                            // throws, the queried list stays unsorted.
                            Collections.sort(statusList, (a, b) -> Long.compare(DocumentFile.fromSingleUri(activity, Uri.parse(b.getFull_path())).lastModified(), DocumentFile.fromSingleUri(activity, Uri.parse(a.getFull_path())).lastModified()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (statusFiles != null && statusFiles.length != 0) {
                        for (File statusFile : statusFiles) {
                            // Only names ending in .mp4 are kept.
                            if (statusFile.getName().endsWith(".mp4")) {
                                // Because File.toString removes the folder path's trailing slash,
                                // a slash is added before the file name.
                                pathHolder[0] = new File(finalStatusFolderPath) + "/" + statusFile.getName();
                                // The last four characters are cut for the display name, so
                                // "clip.mp4" becomes "clip".
                                Downloader_Status_Model model = new Downloader_Status_Model(pathHolder[0], statusFile.getName().substring(0, statusFile.getName().length() - 4), 0);
                                statusList.add(model);
                            }
                        }
                        // Newest first again, by each file's modification time.
                        Collections.sort(statusList, (a, b) -> Long.compare(new File(b.getFull_path()).lastModified(), new File(a.getFull_path()).lastModified()));
                    }
                    return null;
                }

                @Override
                public void onPostExecute(Void result) {
                    // Runs on the main thread once the worker returns, so the views are changed
                    // only here.
                    super.onPostExecute(result);
                    try {
                        // A null grid means FindIdsCall has not bound the views, and the task
                        // leaves the screen as it is.
                        if (statusRecyclerView != null) {
                            // With no entries the empty view is shown and the grid hidden; any
                            // adapter from an earlier load stays attached but out of sight.
                            if (statusList.toArray().length <= 0) {
                                noDataLayout.setVisibility(View.VISIBLE);
                                statusRecyclerView.setVisibility(View.GONE);
                                return;
                            }
                            statusRecyclerView.setVisibility(View.VISIBLE);
                            noDataLayout.setVisibility(View.GONE);
                            // A new adapter is created for every non-empty load, over the current
                            // statusList.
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
        // Reached only before Android 11 when the status folder is missing, hiding the grid and
        // showing the empty view.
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
     * Queries the direct children of the given document and keeps those ending in .mp4 whose URI
     * does not contain .nomedia. The document URI string serves as both path and name in each
     * model, and only the document ID column is read.
     */
    public ArrayList<Downloader_Status_Model> documentQuery(Uri uri) {
        ArrayList<Downloader_Status_Model> arrayList = new ArrayList<>();
        Cursor cursor = requireActivity().getContentResolver().query(DocumentsContract.buildChildDocumentsUriUsingTree(uri, DocumentsContract.getDocumentId(uri)), new String[]{"document_id", "_display_name", "last_modified"}, null, null, null);
        while (cursor.moveToNext()) {
            String documentId = cursor.getString(0);
            // Building each child URI under the same tree lets the tree's grant cover it.
            Uri documentUri = DocumentsContract.buildDocumentUriUsingTree(uri, documentId);
            if (!documentUri.toString().contains(".nomedia") && !documentUri.toString().equals("") && documentUri.getLastPathSegment().endsWith(".mp4")) {
                arrayList.add(new Downloader_Status_Model(documentUri.toString(), documentUri.toString(), 0));
            }
        }
        cursor.close();
        return arrayList;
    }

    /**
     * Picks the percent-encoded relative path for the picker's start: the Android/media statuses
     * folder if it is a directory, otherwise the legacy root path. These are the two folders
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
     * Runs when the permission button is tapped; request code 1011 must match the check in
     * onActivityResult for the pick to be handled.
     */
    public void requestStatusFolderAccess() {
        Intent intent;
        StorageManager storageManager = (StorageManager) requireActivity().getSystemService(Context.STORAGE_SERVICE);
        String encodedStatusFolder = getEncodedStatusFolder();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            intent = storageManager.getPrimaryStorageVolume().createOpenDocumentTreeIntent();
            // Point the picker's initial location at the statuses folder
            Uri uri = intent.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI);
            // An initial URI ending in /root/primary becomes one ending in /document/primary%3A
            // followed by the encoded folder, so the picker opens at a document in that volume.
            String initialUri = uri.toString().replace("/root/", "/document/");
            intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, Uri.parse(initialUri + "%3A" + encodedStatusFolder));
        } else {
            // Below Android 10 no volume intent exists, so a generic tree picker receives the bare
            // relative path as its initial URI.
            intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
            intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, Uri.parse(encodedStatusFolder));
        }
        // Read, write, persistable and prefix grants for the chosen tree.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        // If no activity can take the picker intent, the exception is printed and nothing else
        // happens.
        try {
            startActivityForResult(intent, 1011);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles only Android 11 and later, request 1011 and RESULT_OK; cancelled picks and other
     * requests are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q && requestCode == 1011 && resultCode == Activity.RESULT_OK) {
            Uri data = intent.getData();
            // Any folder other than the statuses tree, in Android/media or in the legacy WhatsApp
            // folder the picker opens at, only shows the toast and stores nothing.
            if (data.toString().equals("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses")
                    || data.toString().equals("content://com.android.externalstorage.documents/tree/primary%3AWhatsApp%2FMedia%2F.Statuses")) {
                try {
                    // A persisted read grant lets later loads, even after a restart, query the
                    // tree without another pick; if it fails, the error is printed and saving
                    // continues.
                    requireActivity().getContentResolver().takePersistableUriPermission(data, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                SharedPreferences.Editor prefsEditor = requireActivity().getSharedPreferences("whatsapp_pref", Context.MODE_PRIVATE).edit();
                prefsEditor.putString("whatsapp", data.toString());
                prefsEditor.apply();
                // This flag hides permissionLayout on later onResume calls; WPImageFragment reads
                // the same preference names and keys, so one grant serves both.
                this.editor.putBoolean("check_permission", true);
                this.editor.apply();
                this.permissionLayout.setVisibility(View.GONE);
                // Reading the URI back from preferences makes this load use the stored value.
                this.statusTreeUri = requireActivity().getSharedPreferences("whatsapp_pref", Context.MODE_PRIVATE).getString("whatsapp", "");
                GetWhatsappStatuses();
                return;
            }
            Toast.makeText(requireActivity(), "You Give Wrong Folder Permission", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Keeps the host activity in the field used as context for the grid, the adapter and the sort.
     */
    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // Unlike WPImageFragment, the views are bound here, before the view is returned.
        View view = layoutInflater.inflate(R.layout.fragment_wp_home, viewGroup, false);
        FindIdsCall(view);
        return view;
    }

    /**
     * Loads only when this page is visible, so the hidden tab stays idle. On Android 11 and later
     * the prompt stays up until a valid tree is granted, and the tree URI is refreshed before
     * every load.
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

    /**
     * If the page turns visible after it has already resumed, onResume is called again so the
     * videos load now; the view check keeps this from running before the views are bound.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getView() != null && isVisibleToUser && isResumed()) {
            onResume();
        }
    }
}
