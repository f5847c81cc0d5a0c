/*
 * Shows a popup for creating, editing or restoring a named set of hashtags stored through
 * TagsDataSource. onCreate reads a request code and an optional TagItem from the launching Intent,
 * prefills the name and content fields, and wires the save, cancel and checkbox handlers. A
 * TextWatcher rewrites the content as the user types, adding '#' to plain words and updating a tag
 * counter. The data source is opened in onResume and closed in onPause, so the click handlers that
 * run between them find it open. A successful save returns RESULT_OK and finishes, and cancel
 * returns RESULT_CANCELED.
 */
package com.CymeFen.morefollower.liker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.CymeFen.morefollower.liker.Quorefragment.FragmentCustomTags;
import com.CymeFen.morefollower.liker.Quoreutils.Utils;
import com.CymeFen.morefollower.liker.database.TagsDataSource;
import com.CymeFen.morefollower.liker.database.object.TagItem;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class QuoreAddTags extends Activity {

    private TextView saveBtn;
    private TextView cancelBtn;
    private EditText edCustom;
    private EditText customNameEd;
    private TextView tagsCountTv;
    private TagsDataSource datasource;
    private int requestCode;
    /**
     * Result of the last save attempt; each save path sets it, and the save handler reads it to
     * decide whether to show success and close.
     */
    private boolean err = false;
    private CheckBox checkBox;
    private LinearLayout contentLayout;

    /**
     * Whether the watcher may write the '#'-prefixed text back into the field; it mirrors the "at"
     * preference.
     */
    private boolean autoTag = true;
    /**
     * Tagged text from the previous afterTextChanged run, compared with the new text to spot an
     * edit that left it unchanged apart from case.
     */
    private String lastEditedText = "";

    private TagItem tagItem;
    private SharedPreferences prefs;

    private String customTags = "";

    /**
     * Reports success to the caller with an empty result Intent, then ends the activity.
     */
    private void closeWithOk() {

        setResult(RESULT_OK, new Intent());
        finish();

    }

    /**
     * Uses the content field's window token to hide the soft keyboard.
     */
    private void hideKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edCustom.getWindowToken(), 0);
    }

    /**
     * Inserts a new row from the current field values instead of updating one, and keeps the
     * created item in tagItem; any exception shows a toast and sets err.
     */
    private void restoreTag() {
        try {

            tagItem = datasource.createTag(customNameEd.getText().toString(), edCustom.getText().toString());

            err = false;

        } catch (Exception ex) {

            Toast.makeText(getApplicationContext(),R.string.cannot_save,Toast.LENGTH_SHORT).show();
            err = true;

        }
    }

    /**
     * Copies the field values into the TagItem received through the Intent, so it needs the
     * "tagItem" extra. A return of 0 from updateTag counts as failure, and exceptions also set err
     * but show no toast.
     */
    private void updateTag() {

        tagItem.setName(customNameEd.getText().toString());
        tagItem.setContent(edCustom.getText().toString());

        try {
            if(datasource.updateTag(tagItem)==0) {

                Toast.makeText(getApplicationContext(), R.string.cannot_save_unk, Toast.LENGTH_SHORT).show();
                err = true;

            } else err = false;

        } catch (Exception e) {

            e.printStackTrace();
            err=true;

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_tags_popup);

        GetStartedActivity.pizza.Pre_Interstial_Show(this);

        saveBtn = findViewById(R.id.saveBtn);
        cancelBtn = findViewById(R.id.cancelBtn);

        edCustom = findViewById(R.id.customEd1);
        customNameEd = findViewById(R.id.customNameEd);
        tagsCountTv  = findViewById(R.id.tagsCountTv);
        checkBox = findViewById(R.id.checkBox);
        contentLayout = findViewById(R.id.contentLayout);

        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        Intent intent = getIntent();
        // Without this extra, the screen acts on a create request.
        requestCode = intent.getIntExtra("requestCode", FragmentCustomTags.REQUEST_CREATE);

        if(intent.hasExtra("tagItem")) {

            tagItem = (TagItem) intent.getSerializableExtra("tagItem");

            edCustom.setText(tagItem.getContent());
            customNameEd.setText(tagItem.getName());
            // The counter shows how many '#' characters the content has, so "#a #b" shows 2.
            tagsCountTv.setText(String.valueOf(StringUtils.countMatches(tagItem.getContent(),"#")));

        }

        // Read once here and shown by the checkbox, which stores "at" and this field on change.
        autoTag = prefs.getBoolean("at",true);
        checkBox.setChecked(autoTag);

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("at", isChecked);
                editor.apply();

                autoTag = isChecked;

            }
        });

        // Touching the content area hides the keyboard; returning false leaves the touch to normal
        // handling.
        contentLayout.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {


                hideKeyBoard();

                return false;
            }
        });

        edCustom.addTextChangedListener(textWatcher);

        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Name and content must each have a non-whitespace character; otherwise nothing is
                // saved and the screen stays open.
                if(customNameEd.getText().toString().trim().isEmpty() || edCustom.getText().toString().trim().isEmpty()) {
                    Toast.makeText(getApplicationContext(),R.string.cannot_save,Toast.LENGTH_SHORT).show();
                    return;
                }

                // The request code picks the save path; a code matching none of the three runs no
                // save, and err keeps its previous value.
                if(requestCode == FragmentCustomTags.REQUEST_CREATE) {

                    try {

                        tagItem = datasource.createTag(customNameEd.getText().toString(), edCustom.getText().toString());
                        err = false;

                    } catch (Exception ex) {

                        // After a failed create the handler returns early, so the screen stays
                        // open for another try.
                        Toast.makeText(getApplicationContext(),R.string.cannot_save,Toast.LENGTH_SHORT).show();
                        hideKeyBoard();
                        err = true;
                        return;

                    }

                } else if(requestCode == FragmentCustomTags.REQUEST_EDIT) {

                    updateTag();

                } else if(requestCode == FragmentCustomTags.REQUEST_RESTORE) {

                    restoreTag();

                }

                hideKeyBoard();

                // The success toast and the close happen only when the chosen save path left err
                // false.
                if (!err) Toast.makeText(getApplicationContext(),R.string.changes_saved,Toast.LENGTH_SHORT).show();

                final Map<String, String> paramsconf = new HashMap<>();
                paramsconf.put("tags", edCustom.getText().toString());

                if (!err) closeWithOk();
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                setResult(RESULT_CANCELED, new Intent());
                finish();

            }
        });

        // The data source is built at the end of onCreate; onResume runs after it and opens the
        // source before any click can reach it.
        datasource = new TagsDataSource(this);

    }


    // Prefixes every typed word with '#' and keeps the tag counter up to date
    private TextWatcher textWatcher = new TextWatcher() {

        // Start offset of the latest edit, stored by beforeTextChanged and used to check that the
        // edit happened at the end of the text.
        int beforeChangeStart = 0;

        public void afterTextChanged(Editable s) {

            String txt = s.toString();

            // A newline is removed rather than kept. The watcher is detached during setText so
            // this change does not re-enter afterTextChanged, and the cursor moves to the end.
            if(txt.contains("\n")) {
                edCustom.removeTextChangedListener(this);
                edCustom.setText(txt.replace("\n",""));
                edCustom.setSelection(edCustom.getText().length());
                edCustom.addTextChangedListener(this);
                hideKeyBoard();
                return;
            }

            int selectionStart = edCustom.getSelectionStart();
            // If the text equals the last tagged result apart from case, a space goes in at the
            // cursor and the cursor index moves past it. For "ab" with the cursor at 1, txt
            // becomes "a b" and the index becomes 2.
            if(lastEditedText.equalsIgnoreCase(txt)) {
                txt = txt.substring(0,selectionStart)+" "+txt.substring(selectionStart);
                if(selectionStart < txt.length() - 1) selectionStart++;
            }

            // The split is on single whitespace characters, and each word that does not start with
            // '@' or '#' and whose first character is ASCII gets a '#' prefix. "cat #dog @me"
            // becomes "#cat #dog @me".
            String[] txts = txt.split("\\s");
            int currentStartIndex = 0;
            for(int i = 0; i<txts.length; i++) {
                if (!txts[i].startsWith("@") && !txts[i].startsWith("#") && txts[i].length() > 0 && Utils.isAscii(txts[i].charAt(0))) {
                    txts[i] = "#" + txts[i];
                    // The cursor index moves one place for each '#' added to a word whose running
                    // offset is before it.
                    if(currentStartIndex < selectionStart) selectionStart++;
                }
                currentStartIndex+=txts[i].length();
            }

            String taggedText = "";
            for(int i = 0; i<txts.length; i++) {
                taggedText+=txts[i] + (i< txts.length - 1 ? " "  : "");
            }

            // String.split drops trailing empty strings, which loses a final space, so one space
            // is added back when the text ended with one.
            if(txt.length() > 0) {
                if(txt.charAt(txt.length() - 1) == ' ') {
                    taggedText+=" ";
                }
            }

            int cur =  edCustom.getText().length();

            // The text is rewritten only when auto tagging is on, the text ends with a space, and
            // the edit started at the last position. Typing the space after "cat" gives start 3
            // and length 4, so the field becomes "#cat ".
            if(autoTag && txt.endsWith(" ") && beforeChangeStart == (cur - 1)) {

                edCustom.removeTextChangedListener(this);
                edCustom.setText(taggedText);
                if(cur >= beforeChangeStart) edCustom.setSelection(edCustom.getText().length());
                edCustom.addTextChangedListener(this);

            }

            // The tagged form is stored and counted even when it was not written back, so "cat
            // dog" already shows 2.
            lastEditedText = taggedText;
            tagsCountTv.setText(String.valueOf(StringUtils.countMatches(taggedText,"#")));

        }

        // Only the start offset matters here; afterTextChanged compares it with the new length.
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            beforeChangeStart = start;

        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

    };

    /**
     * Pairs with onResume, which opens the data source.
     */
    @Override
    protected void onPause() {
        super.onPause();
        datasource.close();
    }

    @Override
    protected void onResume() {
        super.onResume();
        datasource.open();
    }

}
