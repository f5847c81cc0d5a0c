package com.CymeFen.morefollower.liker;

import static com.CymeFen.morefollower.liker.HashtagSupport.clip;
import static com.CymeFen.morefollower.liker.HashtagSupport.fragment;
import static com.CymeFen.morefollower.liker.HashtagSupport.idle;
import static com.CymeFen.morefollower.liker.HashtagSupport.menu;
import static com.CymeFen.morefollower.liker.HashtagSupport.openMain;
import static com.CymeFen.morefollower.liker.HashtagSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.CymeFen.morefollower.liker.Quorefragment.FragmentCustomTags;
import com.CymeFen.morefollower.liker.Quorefragment.FragmentMixTags;
import com.CymeFen.morefollower.liker.Quoreobject.QuoreTag;
import com.CymeFen.morefollower.liker.database.TagsDataSource;
import com.CymeFen.morefollower.liker.database.object.TagItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

/** Custom tags with their form, and mixed tags; then the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class HashtagTagsTest {

    private static void type(EditText field, String text) {
        for (char c : text.toCharArray()) field.append(String.valueOf(c));
    }

    private static QuoreAddTags form(Intent intent, String name, String text) {
        QuoreAddTags form = Robolectric.buildActivity(QuoreAddTags.class, intent).setup().get();
        if (name != null) ((EditText) form.findViewById(R.id.customNameEd)).setText(name);
        type((EditText) form.findViewById(R.id.customEd1), text);
        return form;
    }

    /** Saves the form the page opened and hands its result back to QuoreMain. */
    private static void saveAndReturn(QuoreMain main, ShadowActivity.IntentForResult request, String name, String text) {
        QuoreAddTags form = form(request.intent, name, text);
        form.findViewById(R.id.saveBtn).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, new Intent());
        idle();
    }

    private static void clickDialogButton(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        idle();
    }

    private static List<TagItem> rows() {
        TagsDataSource ds = new TagsDataSource(RuntimeEnvironment.getApplication());
        ds.open();
        List<TagItem> all = ds.getAllTags();
        ds.close();
        return all;
    }

    @Test
    public void customTagsAddCopyEditDeleteAndRestore() {
        QuoreMain main = openMain();
        main.findViewById(R.id.custome_tag).performClick();
        idle();
        View page = fragment(main, FragmentCustomTags.class).getView();
        page.findViewById(R.id.addTagBtn).performClick();
        ShadowActivity.IntentForResult add = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(FragmentCustomTags.REQUEST_CREATE, add.intent.getIntExtra("requestCode", 0));
        QuoreAddTags form = form(add.intent, "Mine", "cat dog ");
        assertEquals("#cat #dog ", ((EditText) form.findViewById(R.id.customEd1)).getText().toString());
        assertEquals("2", ((TextView) form.findViewById(R.id.tagsCountTv)).getText().toString());
        saveAndReturn(main, add, "Mine", "cat dog ");

        RecyclerView list = page.findViewById(R.id.custom_tags_recyclerview);
        assertEquals(1, list.getAdapter().getItemCount());
        View card = row(list, 0);
        assertEquals("Mine", ((TextView) card.findViewById(R.id.title)).getText().toString());
        card.findViewById(R.id.copy_btn).performClick();
        assertEquals("#cat #dog ", clip(main));

        card.findViewById(R.id.content).performClick();
        idle();
        clickDialogButton(DialogInterface.BUTTON_POSITIVE); // Edit
        ShadowActivity.IntentForResult edit = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(FragmentCustomTags.REQUEST_EDIT, edit.intent.getIntExtra("requestCode", 0));
        saveAndReturn(main, edit, "Pets", "");
        assertEquals("Pets", ((TextView) row(list, 0).findViewById(R.id.title)).getText().toString());

        row(list, 0).findViewById(R.id.content).performClick();
        idle();
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE); // Delete
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(rows().isEmpty());
        main.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        ShadowActivity.IntentForResult restore = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(FragmentCustomTags.REQUEST_RESTORE, restore.intent.getIntExtra("requestCode", 0));
        saveAndReturn(main, restore, null, "");
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Pets", rows().get(0).getName());
        assertEquals("#cat #dog ", rows().get(0).getContent());
    }

    @Test
    public void formRefusesEmptyKeepsAutoTagChoiceAndReportsFailedSave() {
        Intent create = new Intent(RuntimeEnvironment.getApplication(), QuoreAddTags.class);
        for (String[] input : new String[][]{{"", "cat "}, {"Mine", ""}}) {
            QuoreAddTags form = form(create, input[0], input[1]);
            form.findViewById(R.id.saveBtn).performClick();
            assertEquals(form.getString(R.string.cannot_save), ShadowToast.getTextOfLatestToast());
            assertFalse(form.isFinishing());
        }
        assertTrue(rows().isEmpty());

        QuoreAddTags form = Robolectric.buildActivity(QuoreAddTags.class, create).setup().get();
        ((CheckBox) form.findViewById(R.id.checkBox)).setChecked(false);
        type((EditText) form.findViewById(R.id.customEd1), "cat ");
        assertEquals("cat ", ((EditText) form.findViewById(R.id.customEd1)).getText().toString());
        QuoreAddTags again = form(create, "Mine", "dog ");
        assertFalse(((CheckBox) again.findViewById(R.id.checkBox)).isChecked());
        ((CheckBox) again.findViewById(R.id.checkBox)).setChecked(true);
        type((EditText) again.findViewById(R.id.customEd1), "cat ");
        assertEquals("#dog #cat ", ((EditText) again.findViewById(R.id.customEd1)).getText().toString());

        TagItem gone = new TagItem();
        gone.setId(99);
        Intent edit = new Intent(create).putExtra("requestCode", FragmentCustomTags.REQUEST_EDIT).putExtra("tagItem", gone);
        QuoreAddTags failing = form(edit, "Mine", "cat ");
        ShadowToast.reset();
        failing.findViewById(R.id.saveBtn).performClick();
        assertEquals(failing.getString(R.string.cannot_save_unk), ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());
        assertFalse(failing.isFinishing());
    }

    private static FragmentMixTags mixPage(QuoreMain main) {
        main.findViewById(R.id.mix_tag).performClick();
        idle();
        return fragment(main, FragmentMixTags.class);
    }

    private static int indexOf(ListView list, QuoreTag tag) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) == tag) return i;
        }
        return -1;
    }

    private static View mixRow(ListView list, int i) {
        return list.getAdapter().getView(i, null, list);
    }

    private static int count(FragmentMixTags page) {
        return Integer.parseInt(((TextView) page.getView().findViewById(R.id.countTextView)).getText().toString());
    }

    @Test
    public void mixAddsAndRemovesAnyLanguageKeepsItCopiesAndClears() {
        QuoreMain main = openMain();
        FragmentMixTags page = mixPage(main);
        ListView list = page.getView().findViewById(R.id.tagsHeadersListView);
        TextView mix = page.getView().findViewById(R.id.mixTextView);
        int italian = indexOf(list, QuoreTag.tags_it[0]);
        assertEquals(QuoreTag.tags_it[0].type, ((TextView) mixRow(list, italian).findViewById(R.id.tagNameTextView)).getText().toString());
        mixRow(list, italian).findViewById(R.id.imageButton).performClick();
        mixRow(list, indexOf(list, QuoreTag.tags[0])).findViewById(R.id.imageButton).performClick();
        assertTrue(mix.getText().toString().contains("#fotoitaliane "));
        int both = count(page);
        mixRow(list, italian).findViewById(R.id.imageButton).performClick(); // remove the Italian group
        assertFalse(mix.getText().toString().contains("#fotoitaliane"));
        assertTrue(count(page) < both);
        String kept = mix.getText().toString();

        QuoreMain again = openMain();
        FragmentMixTags reopened = mixPage(again);
        assertEquals(kept, ((TextView) reopened.getView().findViewById(R.id.mixTextView)).getText().toString());
        assertEquals(Collections.singleton(QuoreTag.tags[0].type),
                PreferenceManager.getDefaultSharedPreferences(again).getStringSet("tagtypes", null));
        menu(again).performIdentifierAction(R.drawable.ic_copy_2_, 0);
        assertEquals(kept, clip(again));
        menu(again).performIdentifierAction(R.drawable.ic_delete, 0);
        idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("", ((TextView) reopened.getView().findViewById(R.id.mixTextView)).getText().toString());
        assertEquals(0, count(reopened));
    }

    @Test
    public void mixListsEachGroupOnceWhenItsViewReturnsAndRemovesCustomGroupsWithTabsOrDoubleSpaces() throws Exception {
        TagsDataSource ds = new TagsDataSource(RuntimeEnvironment.getApplication());
        ds.open();
        ds.createTag("Tabbed", "#cat\t #dog ");
        ds.createTag("Spaced", "#sun  #sea ");
        ds.close();
        FragmentMixTags page = mixPage(openMain());
        int groups = ((ListView) page.getView().findViewById(R.id.tagsHeadersListView)).getAdapter().getCount();
        page.getParentFragmentManager().beginTransaction().detach(page).commitNow(); // its view goes, as on the back stack
        page.getParentFragmentManager().beginTransaction().attach(page).commitNow();
        ListView list = page.getView().findViewById(R.id.tagsHeadersListView);
        assertEquals(groups, list.getAdapter().getCount());

        TextView mix = page.getView().findViewById(R.id.mixTextView);
        mixRow(list, indexOf(list, QuoreTag.tags[0])).findViewById(R.id.imageButton).performClick();
        String alone = mix.getText().toString().trim().replaceAll(" +", " ");
        for (int i = 0; i < 2; i++) {
            mixRow(list, i).findViewById(R.id.imageButton).performClick(); // add the custom group
            assertTrue(mix.getText().toString().contains(i == 0 ? "#sun" : "#cat"));
            mixRow(list, i).findViewById(R.id.imageButton).performClick(); // and remove it
            assertEquals(alone, mix.getText().toString().trim().replaceAll(" +", " "));
        }
    }

    @Test
    public void mixTakesAtMostNineTagsPerGroupAndThirtyInAll() {
        FragmentMixTags page = mixPage(openMain());
        ListView list = page.getView().findViewById(R.id.tagsHeadersListView);
        int before = 0;
        int i = 0;
        while (count(page) < 30) {
            mixRow(list, i++).findViewById(R.id.imageButton).performClick();
            assertTrue(count(page) > before && count(page) - before <= 9);
            if (i == 1) assertEquals(9, count(page));
            before = count(page);
        }
        assertEquals(30, count(page));
        mixRow(list, i).findViewById(R.id.imageButton).performClick();
        assertEquals(page.getString(R.string.warning_text), ShadowToast.getTextOfLatestToast());
        assertEquals(30, count(page));
    }
}
