package com.CymeFen.morefollower.liker;

import static com.CymeFen.morefollower.liker.HashtagSupport.clip;
import static com.CymeFen.morefollower.liker.HashtagSupport.findByText;
import static com.CymeFen.morefollower.liker.HashtagSupport.idle;
import static com.CymeFen.morefollower.liker.HashtagSupport.menu;
import static com.CymeFen.morefollower.liker.HashtagSupport.openFromDashboard;
import static com.CymeFen.morefollower.liker.HashtagSupport.openMain;
import static com.CymeFen.morefollower.liker.HashtagSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.CymeFen.morefollower.liker.Quorekeyboard.KeyboardActivity;
import com.CymeFen.morefollower.liker.Quorekeyboard.KeyboardWidgetTutorialActivity;
import com.CymeFen.morefollower.liker.Quoreobject.QuoreTag;
import com.github.amlcurran.showcaseview.ShowcaseView;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.Duration;

/** QuoreMain's frame, the built-in tags page, the keyboard screens and ExitScreen. */
@RunWith(RobolectricTestRunner.class)
public class HashtagMainTest {

    @Test
    public void mainFrameRulesDrawerAndTabs() {
        QuoreMain main = openFromDashboard();
        main.findViewById(R.id.instra_rules).performClick();
        idle();
        Dialog rules = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.ig_rules_txt), ((TextView) rules.findViewById(R.id.rules_discription)).getText().toString());
        rules.dismiss();

        ListView drawer = main.findViewById(R.id.left_drawer);
        assertEquals(QuoreTag.headers.length + 1, drawer.getAdapter().getCount());
        assertEquals(QuoreTag.headers[4], drawer.getAdapter().getItem(5));
        drawer.performItemClick(null, 5, 5);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        RecyclerView rv = main.findViewById(R.id.tags_recyclerview);
        GridLayoutManager lm = (GridLayoutManager) rv.getLayoutManager();
        View header = lm.findViewByPosition(((SectionedRecyclerViewAdapter) rv.getAdapter()).getHeaderPositionInAdapter(QuoreTag.headers[4]));
        assertEquals(QuoreTag.headers[4], ((TextView) header.findViewById(android.R.id.text1)).getText().toString());
        assertEquals(100, lm.getDecoratedTop(header));

        ViewPager pager = main.findViewById(R.id.pager);
        TextView liker = main.findViewById(R.id.liker), custom = main.findViewById(R.id.custome_tag), mix = main.findViewById(R.id.mix_tag);
        int white = ContextCompat.getColor(main, R.color.white), black = ContextCompat.getColor(main, R.color.black);
        custom.performClick();
        idle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(white, custom.getCurrentTextColor());
        assertEquals(black, liker.getCurrentTextColor());
        pager.setCurrentItem(2); // as a swipe does
        idle();
        assertEquals(white, mix.getCurrentTextColor());
        assertEquals(black, custom.getCurrentTextColor());
    }

    @Test
    public void builtInTagsCopyOpenHelpSearchAndInstagram() {
        QuoreMain main = openMain();
        RecyclerView rv = main.findViewById(R.id.tags_recyclerview);
        QuoreTag first = QuoreTag.getTagBySection(QuoreTag.headers[0], 0).get(0);
        View card = row(rv, 1);
        assertEquals(first.type, ((TextView) card.findViewById(R.id.title)).getText().toString());
        card.findViewById(R.id.copy_btn).performClick();
        assertEquals(first.content, clip(main));
        assertEquals(main.getString(R.string.you_have_copied) + first.type, ShadowToast.getTextOfLatestToast());
        card.findViewById(R.id.content).performClick();
        idle();
        Dialog open = ShadowDialog.getLatestDialog();
        assertEquals(first.content, ((TextView) open.findViewById(android.R.id.message)).getText().toString());
        open.dismiss();

        Menu menu = menu(main);
        menu.performIdentifierAction(R.id.action_help, 0);
        idle();
        ShowcaseView tour = findShowcase(main.getWindow().getDecorView());
        assertTrue(tour.isShowing());
        View next = tour.findViewById(com.github.amlcurran.showcaseview.R.id.showcase_button);
        next.performClick();
        next.performClick();
        next.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(tour.isShowing());

        String query = "selenagomez";
        int expected = 0;
        for (String h : QuoreTag.headers) {
            int hits = 0;
            for (QuoreTag t : QuoreTag.getTagBySection(h, 0)) {
                if (t.content.toLowerCase().contains(query) || t.type.toLowerCase().contains(query)) hits++;
            }
            expected += hits == 0 ? 0 : hits + 1;
        }
        int all = rv.getAdapter().getItemCount();
        MenuItem search = menu.findItem(R.id.action_search);
        search.expandActionView();
        ((SearchView) search.getActionView()).setQuery(query, false);
        idle();
        assertEquals(expected, rv.getAdapter().getItemCount());
        main.onBackPressed(); // closes the search first
        idle();
        assertFalse(main.isFinishing());
        assertEquals(all, rv.getAdapter().getItemCount());

        menu.performIdentifierAction(R.drawable.ic_instagram_4_, 0);
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Uri.parse("http://instagram.com"), shadowOf(main).getNextStartedActivity().getData());

        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    private static ShowcaseView findShowcase(View view) {
        if (view instanceof ShowcaseView) return (ShowcaseView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ShowcaseView found = findShowcase(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void keyboardScreensOpenAndTutorialKeysType() throws Exception {
        KeyboardActivity help = Robolectric.buildActivity(KeyboardActivity.class).setup().get();
        assertNotNull(findByText(help.getWindow().getDecorView(), help.getString(R.string.tags_keyboard_help)));

        KeyboardWidgetTutorialActivity tutorial = Robolectric.buildActivity(KeyboardWidgetTutorialActivity.class).setup().get();
        EditText target = tutorial.findViewById(R.id.target);
        KeyboardView keyboard = tutorial.findViewById(R.id.keyboard_view);
        assertEquals(View.GONE, keyboard.getVisibility());
        target.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(View.VISIBLE, keyboard.getVisibility());
        Method listener = KeyboardView.class.getDeclaredMethod("getOnKeyboardActionListener");
        listener.setAccessible(true);
        for (Keyboard.Key key : keyboard.getKeyboard().getKeys()) {
            if ("7".contentEquals(key.label) || "3".contentEquals(key.label)) {
                ((KeyboardView.OnKeyboardActionListener) listener.invoke(keyboard)).onKey(key.codes[0], key.codes);
            }
        }
        assertEquals("37", target.getText().toString());
    }

    @Test
    public void exitScreenRatesLeavesOrReturnsToStart() {
        ExitScreen exit = Robolectric.buildActivity(ExitScreen.class).setup().get();
        exit.findViewById(R.id.txt_rate).performClick();
        assertEquals("market://details?id=" + exit.getPackageName(), shadowOf(exit).getNextStartedActivity().getDataString());
        exit.findViewById(R.id.txt_no).performClick();
        assertEquals(GetStartedActivity.class.getName(), shadowOf(exit).getNextStartedActivity().getComponent().getClassName());
        assertTrue(exit.isFinishing());

        ExitScreen leave = Robolectric.buildActivity(ExitScreen.class).setup().get();
        leave.findViewById(R.id.txt_yes).performClick();
        assertTrue(leave.isFinishing());
        assertEquals(null, shadowOf(leave).getNextStartedActivity());
    }
}
