package com.CymeFen.morefollower.liker.fragment;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.CymeFen.morefollower.liker.R;
import com.CymeFen.morefollower.liker.activity.Downloader_FB_Activity;
import com.CymeFen.morefollower.liker.activity.Downloader_Instagram_Activity;
import com.CymeFen.morefollower.liker.activity.Downloader_Main_Activity;
import com.CymeFen.morefollower.liker.activity.Main_Whasapp_Activity;
import com.CymeFen.morefollower.liker.dp_download.UtilsDp;
import com.CymeFen.morefollower.liker.dp_download.activities.Activity_Loading_DP;
import com.CymeFen.morefollower.liker.dp_download.utils.ConstantsUtils;
import com.CymeFen.morefollower.liker.twitter_module.ui.Activity_Twitter;

public class DownloaderFragment extends Fragment {

    Context context;
    View rootView;
    EditText editText;
    FrameLayout frameLayout;
    /**
     * Holds the link while search rewrites it; its final value is what gets sent on.
     */
    private String mUrlReplace;
    /**
     * Receives the clipboard text that pasteFromClipboard reads and then checks.
     */
    private String mTextToPaste;
    private ClipboardManager clipboardManager;
    private Fragment mFragmentCreation;
    private TextView titletext;

    private void FindIds() {
        context.getSharedPreferences("permission", Context.MODE_PRIVATE).edit();
        editText = rootView.findViewById(R.id.dp_edittext);
        frameLayout = rootView.findViewById(R.id.frmlayout);
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // This intent carries no FLAG_ACTIVITY_REORDER_TO_FRONT, unlike the three buttons below,
        // so it gets no reorder-to-front behavior from this call.
        rootView.findViewById(R.id.twitter).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                startActivity(new Intent(context, Activity_Twitter.class));
            }
        });

        rootView.findViewById(R.id.whatsapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Intent intent = new Intent(context, Main_Whasapp_Activity.class);
                // An existing instance of that screen is brought forward instead of a second one
                // being stacked.
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
            }
        });
        rootView.findViewById(R.id.insta).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Intent intent = new Intent(context, Downloader_Instagram_Activity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
            }
        });
        rootView.findViewById(R.id.facebook).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Intent intent = new Intent(context, Downloader_FB_Activity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
            }
        });

        editText = rootView.findViewById(R.id.dp_edittext);

        rootView.findViewById(R.id.pastetext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The manager is stored for pasteFromClipboard, which runs 200 ms after the tap on
                // this thread's Handler.
                clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                new Handler().postDelayed(new Runnable() {
                    public final void run() {
                        pasteFromClipboard();
                    }
                }, 200);
            }
        });

        editText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter is handled, so one press searches once. The
                // key-up event and all other keys return false and reach the field normally.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    hideKeyBoard();
                    String link = editText.getText().toString().trim();
                    // An empty field consumes the Enter press with no message, whereas the search
                    // button shows an alert for the same case.
                    if (link.equals("")) {
                        return true;
                    }
                    search(link);

                    return true;
                }
                return false;
            }
        });

        rootView.findViewById(R.id.search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                hideKeyBoard();
                String link = editText.getText().toString().trim();
                if (!link.equals("")) {
                    search(link);
                    return;
                }
                Dialog_Alert("Please enter valid URL.");
            }
        });

    }

    /**
     * Focus is cleared first, then the keyboard is hidden by the field's window token, and finally
     * the window's soft-input state is set to always hidden for when it next gains focus.
     */
    private void hideKeyBoard() {
        try {
            editText.clearFocus();
            ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(editText.getWindowToken(), 0);
            // Any failure in this method is only logged.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the main thread from the delayed Runnable and reads only the first item of the
     * primary clip. With no primary clip it does nothing at all. coerceToText turns a non-text
     * item, such as a URI, into text, and that result is what gets checked.
     */
    private void pasteFromClipboard() {
        try {
            if (this.clipboardManager.hasPrimaryClip()) {
                ClipData primaryClip = this.clipboardManager.getPrimaryClip();
                if (primaryClip.getDescription().hasMimeType("text/plain")) {
                    this.mTextToPaste = primaryClip.getItemAt(0).getText().toString();
                }
                this.mTextToPaste = primaryClip.getItemAt(0).coerceToText(this.context).toString();
                if (TextUtils.isEmpty(this.mTextToPaste)) {
                    Dialog_Alert("Please enter valid URL.");
                } else if (this.mTextToPaste.contains("www.instagram.com")) {
                    this.editText.setText(this.mTextToPaste);
                } else {
                    Dialog_Alert("Please enter valid URL.");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a title-less, full-width, wrap-height, centered dialog with a transparent background.
     * Any exception is only logged, so no alert appears.
     */
    public void Dialog_Alert(String message) {
        try {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_alert);
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.CENTER;
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setAttributes(layoutParams);
            ((TextView) dialog.findViewById(R.id.text1)).setText(message);
            dialog.findViewById(R.id.ok_btn).setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    Downloader_Main_Activity.dismissAlert(dialog, view);
                }
            });
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        rootView = layoutInflater.inflate(R.layout.main_new_activity, viewGroup, false);
        context = rootView.getContext();
        FindIds();
        return rootView;
    }

    /**
     * Returns with a toast while offline, before any preference is written. Otherwise it trims the
     * link around the decrypted marker: for a marker M, "xxMname?a=1" becomes "name". If the link
     * lacks the marker, it goes on unchanged apart from the replacements below.
     */
    public void search(String link) {
        if (!UtilsDp.isConnectedToInternet(context)) {
            Toast.makeText(context, "Internet network is not connected! Please enable phone internet.", Toast.LENGTH_LONG).show();
            return;
        }
        try {
            // HideHint is written synchronously with commit before the link is processed. A failed
            // write does not stop the search.
            PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("HideHint", true).commit();
        } catch (Exception unused) {
        }
        PreferenceManager.getDefaultSharedPreferences(context).getInt("jsonH", 1);
        this.mUrlReplace = link;
        String decrypt = "";
        try {
            decrypt = new ConstantsUtils().decrypt("H/zH5nhxgsNzPpGxByQFgg==");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (this.mUrlReplace.contains(decrypt)) {
            // Taking the index from mUrlReplace and cutting link works here because mUrlReplace
            // still equals link at this point.
            this.mUrlReplace = link.substring(this.mUrlReplace.indexOf(decrypt) + decrypt.length());
            if (this.mUrlReplace.contains("?")) {
                // Everything from the first "?" on is dropped, so "name?a=1&b=2" keeps only
                // "name".
                this.mUrlReplace = this.mUrlReplace.substring(0, this.mUrlReplace.indexOf("?"));
            }
        }
        // Each space and each plus sign becomes one "%" character, so "a b+c" is sent as "a%b%c".
        this.mUrlReplace = this.mUrlReplace.replace(" ", "%");
        this.mUrlReplace = this.mUrlReplace.replace("+", "%");
        try {
            Intent intent = new Intent(context, Activity_Loading_DP.class);
            // The field is cleared only after startActivity returns; a launch failure is swallowed
            // and the text stays.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The rewritten link travels to the next screen under the "search" key.
            intent.putExtra("search", mUrlReplace);
            startActivity(intent);
            editText.setText("");
        } catch (Exception unused2) {
        }
    }

}
