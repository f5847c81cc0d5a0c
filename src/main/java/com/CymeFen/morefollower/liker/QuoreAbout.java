/*
 * Shows an about and settings screen in which a RecyclerView lists four setting rows; taps on the
 * first three open a choice dialog or toggle a preference. Choices go into SharedPreferences,
 * either directly or through Utils.putToPrefs. After each change applyColors runs, which repaints
 * the background and toolbar and asks the adapter to redraw its rows. applyColors also runs at the
 * end of onCreate and in every onResume, so stored changes show again when the screen comes back.
 */
package com.CymeFen.morefollower.liker;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.CymeFen.morefollower.liker.Quoreadapter.SettingsAdapter;
import com.CymeFen.morefollower.liker.Quoreutils.Utils;
import com.CymeFen.morefollower.liker.listener.ItemClickListener;

import world.snacks.hub.Pizza;

public class QuoreAbout extends BaseActivity implements ItemClickListener {

    private Toolbar toolbar;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;
    private SettingsAdapter mAdapter;
    private LinearLayout bgLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Samsung devices on Android 4.2.2 use a layout without a toolbar
        if (Utils.isSamsung_4_2_2()) {
            setContentView(R.layout.quore_about_no_toolbar);

        } else {
            setContentView(R.layout.quore_about);
            toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
        }
        // getSupportActionBar may return null, as it can with the layout that has no toolbar; the
        // up arrow enabled here is handled in onOptionsItemSelected.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.about));
        }
        Pizza.Pre_Interstial_Show(this);

        ColorDrawable colorDrawable
                = new ColorDrawable(Color.parseColor("#0F9D58"));

        toolbar.setBackgroundDrawable(colorDrawable);

        isPremium = Utils.loadData(getApplicationContext());

        mRecyclerView = findViewById(R.id.recyclerView);

        bgLayout = findViewById(R.id.about_layout);
        // Initializing the RecyclerView
        mRecyclerView.setHasFixedSize(true);

        // Linear Layout Manager
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // The order of these labels fixes the positions that onItemClick dispatches on, so adding
        // or moving a row means changing both places.
        String[] settings = new String[]{getString(R.string.paidapp), getString(R.string.tags_lang),
                getString(R.string.app_color_theme), getString(R.string.bgs)};

        // Initializing the Adapter
        mAdapter = new SettingsAdapter(settings, this, this);

        // Setting the adapter to RecyclerView
        mRecyclerView.setAdapter(mAdapter);

        applyColors();
    }


    /**
     * The public method with a single View parameter has the form an android:onClick layout
     * attribute requires; it opens a store listing built from getPackageName().
     */
    public void onRateClick(View view) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
        startActivity(browserIntent);
    }

    private void loadGetMore() {
        // ActivityNotFoundException is caught because the device may have no app that handles
        // ACTION_VIEW for this URI; the user then sees a toast instead of a crash.
        try {
            Intent nextScreen = new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy-policy.example/?m=1"));
            nextScreen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(nextScreen);
        } catch (ActivityNotFoundException anfe) {
            Toast.makeText(getApplicationContext(), "No application can handle this request."
                    + " Please install a webbrowser", Toast.LENGTH_LONG).show();
            anfe.printStackTrace();

        }
    }


    @Override
    public void onItemClick(View view, int position) {
        // Rows: 0 paid app (mention), 1 tags language, 2 colour theme; 3 (backgrounds) has no chooser.
        if (position == 0) chooseMention();
        else if (position == 1) chooseLang();
        else if (position == 2) chooseTheme();
    }


    private void applyColors() {


        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(QuoreAbout.this);
        // When no colour has been saved yet, the stored value defaults to "blue".
        String color = preferences.getString("color", "blue");
        int primary = ContextCompat.getColor(this, R.color.pink_bg);
        int backgroundColorRes = R.color.pink_dark;


        switch (color) {
            case "pink":
                break;
            case "blue":
                break;
            case "black":
        }

        // Each step is null-checked because applyColors can run when a field is unset; with the
        // layout that has no toolbar, toolbar stays null.
        if (bgLayout != null)
            bgLayout.setBackgroundColor(ContextCompat.getColor(this, backgroundColorRes));
        if (toolbar != null)
            toolbar.setBackgroundColor(primary);
        // notifyDataSetChanged makes the adapter bind every row again, so each row is redrawn
        // after a change.
        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();
    }

    private void chooseTheme() {
        // The labels must stay in the same order as the value array in onClick: tapping the second
        // label, index 1, stores "blue".
        CharSequence[] items = new CharSequence[]{getString(R.string.pink), getString(R.string.blue), getString(R.string.black)};

        AlertDialog.Builder builder = new AlertDialog.Builder(QuoreAbout.this);
        builder.setTitle(getString(R.string.app_color_theme));
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                // The readers compare with these lower-case values.
                Utils.putToPrefs(new String[]{"pink", "blue", "black"}[item], Utils.KEY_COLOR, QuoreAbout.this);
                applyColors();
            }
        });
        builder.show();
    }

    private void chooseMention() {

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = preferences.edit();
        // Flips the stored flag. With nothing saved yet, the default true is read, so the first
        // tap stores false.
        editor.putBoolean("mention", !preferences.getBoolean("mention", true));
        // commit writes synchronously, so the change is stored before notifyDataSetChanged redraws
        // the rows.
        editor.commit();
        mAdapter.notifyDataSetChanged();
    }

    private void chooseLang() {


        // Declared final because the anonymous listener below reads it; the value stored for a
        // choice is the label text itself, not its index.
        final CharSequence[] items = new CharSequence[]{getString(R.string.def), getString(R.string.italian), getString(R.string.korean), getString(R.string.russian)};


        AlertDialog.Builder builder = new AlertDialog.Builder(QuoreAbout.this);
        builder.setTitle(getString(R.string.lang));
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                Utils.putToPrefs(items[item].toString(), "lang", QuoreAbout.this);
                applyColors();
            }
        });


        builder.show();
    }


    @Override
    protected void onResume() {
        super.onResume();

        applyColors();
        mRecyclerView.invalidate();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so the options menu has no items of its own.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled in onCreate; it finishes the activity, and the
        // item is still passed on to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
