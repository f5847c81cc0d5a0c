package com.CymeFen.morefollower.liker;

import static com.CymeFen.morefollower.liker.HashtagSupport.clip;
import static com.CymeFen.morefollower.liker.HashtagSupport.fragment;
import static com.CymeFen.morefollower.liker.HashtagSupport.idle;
import static com.CymeFen.morefollower.liker.HashtagSupport.menu;
import static com.CymeFen.morefollower.liker.HashtagSupport.openMain;
import static com.CymeFen.morefollower.liker.HashtagSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.inputmethodservice.InputMethodService;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputBinding;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.CymeFen.morefollower.liker.Quorefragment.FragmentMixTags;
import com.CymeFen.morefollower.liker.Quorekeyboard.TopTagsIME;
import com.CymeFen.morefollower.liker.Quoreobject.QuoreTag;
import com.CymeFen.morefollower.liker.database.TagsDataSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;

/** Settings, keyboard favourites and the tags keyboard; then the mention rule. */
@RunWith(RobolectricTestRunner.class)
public class HashtagKeyboardTest {

    private static void forgetTags() {
        QuoreTag.tags = null;
        QuoreTag.tags_it = null;
        QuoreTag.tags_ko = null;
        QuoreTag.tags_ru = null;
    }

    private static int allSets() {
        return QuoreTag.tags.length + QuoreTag.tags_it.length + QuoreTag.tags_ko.length + QuoreTag.tags_ru.length;
    }

    private static void chooseItem(int position) {
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, position, position);
        idle();
    }

    private static View viewOf(TopTagsIME ime, String name) throws Exception {
        Field view = TopTagsIME.class.getDeclaredField(name);
        view.setAccessible(true);
        return (View) view.get(ime);
    }

    @Test
    public void settingsShowValuesAndStoreWhatTheScreensReadBack() {
        ActivityController<QuoreMain> controller = Robolectric.buildActivity(QuoreMain.class).setup();
        QuoreMain main = controller.get();
        QuoreAbout about = Robolectric.buildActivity(QuoreAbout.class, new Intent(main, QuoreAbout.class)).setup().get();
        RecyclerView rows = about.findViewById(R.id.recyclerView);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(about);
        assertEquals(about.getString(R.string.def), ((TextView) row(rows, 1).findViewById(R.id.valTextView)).getText().toString());

        row(rows, 1).performClick();
        chooseItem(1); // Italian
        assertEquals(about.getString(R.string.italian), prefs.getString("lang", null));
        assertEquals(about.getString(R.string.italian), ((TextView) row(rows, 1).findViewById(R.id.valTextView)).getText().toString());
        row(rows, 2).performClick();
        chooseItem(2); // black
        assertEquals("black", prefs.getString("color", null));
        row(rows, 0).performClick();
        assertFalse(prefs.getBoolean("mention", true));
        about.findViewById(R.id.rateBtn).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=" + about.getPackageName(),
                shadowOf(about).getNextStartedActivity().getDataString());

        controller.pause().resume(); // back on QuoreMain
        idle();
        ListView drawer = main.findViewById(R.id.left_drawer);
        assertEquals(QuoreTag.headers_it.length + 1, drawer.getAdapter().getCount());
        TextView drawerRow = drawer.getAdapter().getView(1, null, drawer).findViewById(R.id.textView1);
        assertEquals(QuoreTag.headers_it[0], drawerRow.getText().toString());
        assertEquals(ContextCompat.getColor(main, R.color.glowing_black), drawerRow.getCurrentTextColor());
        RecyclerView tags = main.findViewById(R.id.tags_recyclerview);
        assertEquals(QuoreTag.headers_it[0], ((TextView) row(tags, 0).findViewById(android.R.id.text1)).getText().toString());
        assertEquals(QuoreTag.tags_it[0].type, ((TextView) row(tags, 1).findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void keyboardFavouritesMoveKeepSearchAndClear() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuoreKbFavs.class);
        forgetTags(); // the screen builds the sets itself
        QuoreKbFavs favs = Robolectric.buildActivity(QuoreKbFavs.class, intent).setup().get();
        RecyclerView all = favs.findViewById(R.id.tagsRv);
        RecyclerView chosen = favs.findViewById(R.id.favRv);
        int total = allSets();
        assertEquals(total, all.getAdapter().getItemCount());
        row(all, QuoreTag.tags.length).findViewById(R.id.imageButton).performClick(); // first Italian set
        row(all, 0).findViewById(R.id.imageButton).performClick();
        assertEquals(2, chosen.getAdapter().getItemCount());
        assertEquals(total - 2, all.getAdapter().getItemCount());

        QuoreKbFavs reopened = Robolectric.buildActivity(QuoreKbFavs.class, intent).setup().get();
        RecyclerView kept = reopened.findViewById(R.id.favRv);
        assertEquals("2 " + reopened.getString(R.string.kb_favs), ((Toolbar) reopened.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals(QuoreTag.tags_it[0].type, ((TextView) row(kept, 0).findViewById(R.id.tagNameTextView)).getText().toString());
        row(kept, 0).findViewById(R.id.imageButton).performClick();
        assertEquals(1, kept.getAdapter().getItemCount());

        RecyclerView rest = reopened.findViewById(R.id.tagsRv);
        ((SearchView) reopened.findViewById(R.id.search_view)).setQuery("selenagomez", false);
        assertTrue(rest.getAdapter().getItemCount() > 0 && rest.getAdapter().getItemCount() < 5);
        menu(reopened).performIdentifierAction(R.drawable.ic_delete, 0);
        idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, kept.getAdapter().getItemCount());
        assertEquals("0 " + reopened.getString(R.string.kb_favs), ((Toolbar) reopened.findViewById(R.id.toolbar)).getTitle().toString());
        TagsDataSource ds = new TagsDataSource(reopened);
        ds.open();
        assertTrue(ds.getAllFavTags().isEmpty());
        ds.close();
    }

    @Test
    public void tagsKeyboardTypesSetsAtTheCursorSwitchesToFavouritesDeletesAndTypesKeys() throws Exception {
        TagsDataSource ds = new TagsDataSource(RuntimeEnvironment.getApplication());
        ds.open();
        ds.createTag("Mine", "#mine ");
        ds.close();
        forgetTags(); // started by the system, no screen of the app has run
        TopTagsIME ime = Robolectric.buildService(TopTagsIME.class).create().get();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        EditText field = new EditText(host);
        field.setText("ab");
        field.setSelection(1);
        Field window = InputMethodService.class.getDeclaredField("mWindow"); // the token the system gives its window
        window.setAccessible(true);
        Method setToken = window.getType().getDeclaredMethod("setToken", IBinder.class);
        setToken.setAccessible(true);
        setToken.invoke(window.get(ime), new Binder());
        InputMethod method = (InputMethod) ime.onCreateInputMethodInterface();
        EditorInfo info = new EditorInfo();
        InputConnection connection = field.onCreateInputConnection(info);
        method.bindInput(new InputBinding(connection, null, 0, 0));
        method.startInput(connection, info);
        ime.showWindow(true);
        ime.hideWindow();
        ime.showWindow(true);
        ViewGroup candidates = (ViewGroup) viewOf(ime, "container");
        assertTrue(candidates.getChildAt(0).isShown() && candidates.getChildAt(1).isShown()); // grid and tool bar
        RecyclerView grid = (RecyclerView) candidates.getChildAt(0);
        assertEquals(1 + allSets(), grid.getAdapter().getItemCount());
        row(grid, 0).findViewById(R.id.tagsBtn).performClick();
        assertEquals("a#mine b", field.getText().toString());
        assertEquals(7, field.getSelectionStart());

        ds.open();
        ds.createFavTag(QuoreTag.tags_it[0].section + ":" + QuoreTag.tags_it[0].type, QuoreTag.tags_it[0].type);
        ds.close();
        ViewGroup tools = (ViewGroup) candidates.getChildAt(1);
        tools.getChildAt(1).performClick(); // star
        grid = (RecyclerView) candidates.getChildAt(0);
        assertEquals(1, grid.getAdapter().getItemCount());
        assertEquals(QuoreTag.tags_it[0].type, ((TextView) row(grid, 0).findViewById(R.id.tagsBtn)).getText().toString());

        View delete = tools.getChildAt(3);
        delete.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        delete.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("a#mib", field.getText().toString()); // held: three characters, then it stops
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            delete.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, 1, 0));
            idle(); // each press deletes one character at once
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("ab", field.getText().toString()); // a cancelled touch and a press again stop too

        KeyboardView keys = (KeyboardView) viewOf(ime, "kv");
        Method listener = KeyboardView.class.getDeclaredMethod("getOnKeyboardActionListener");
        listener.setAccessible(true);
        assertSame(ime, listener.invoke(keys));
        StringBuilder shown = new StringBuilder();
        for (Keyboard.Key key : keys.getKeyboard().getKeys()) {
            if (key.codes[0] > 0 && key.codes[0] != ' ') {
                ime.onKey(key.codes[0], key.codes);
                shown.append(key.label);
            }
        }
        assertEquals("a" + shown + "b", field.getText().toString());
    }

    @Test
    public void mentionOffStripsTheHandleFromCopiedSetsAndMixes() {
        QuoreMain main = openMain();
        PreferenceManager.getDefaultSharedPreferences(main).edit().putBoolean("mention", false).commit();
        RecyclerView tags = main.findViewById(R.id.tags_recyclerview);
        row(tags, 1).findViewById(R.id.copy_btn).performClick();
        QuoreTag first = QuoreTag.getTagBySection(QuoreTag.headers[0], 0).get(0);
        assertTrue(first.content.contains("@sample.handle"));
        assertEquals(first.content.replace("@sample.handle", ""), clip(main));

        main.findViewById(R.id.mix_tag).performClick();
        idle();
        ListView groups = fragment(main, FragmentMixTags.class).getView().findViewById(R.id.tagsHeadersListView);
        groups.getAdapter().getView(0, null, groups).findViewById(R.id.imageButton).performClick();
        String mix = ((TextView) fragment(main, FragmentMixTags.class).getView().findViewById(R.id.mixTextView)).getText().toString();
        assertTrue(mix.contains("#"));
        assertFalse(mix.contains("@sample.handle"));
    }
}
