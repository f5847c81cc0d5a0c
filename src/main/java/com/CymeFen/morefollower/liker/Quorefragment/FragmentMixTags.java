/*
 * Builds one space-separated hashtag string by letting the user add or remove whole tag groups
 * from a searchable list, and keeps that string across launches. onCreateView restores the mix and
 * the set of selected group types from default SharedPreferences. setupData then merges custom
 * groups from the database with the built-in groups and binds them through TagsHeadersAdapter.
 * Each row's button calls processAddButtonClick or processRemoveButtonClick, which rewrite
 * mixedTags, update selectedTypes, save both and refresh the list, while refreshCountTv shows how
 * many '#' the mix holds. performSearch filters allTags into visibleTags, the list the adapter
 * renders.
 */
package com.CymeFen.morefollower.liker.Quorefragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import com.CymeFen.morefollower.liker.Quoreobject.QuoreTag;
import com.CymeFen.morefollower.liker.Quoreutils.Utils;
import com.CymeFen.morefollower.liker.R;
import com.CymeFen.morefollower.liker.database.TagsDataSource;
import com.CymeFen.morefollower.liker.database.object.TagItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

public class FragmentMixTags extends BaseFragment {
    TextView mixTextView;
    ListView tagsListView;
    TextView countTextView;
    SearchView searchView;
    AutoCompleteTextView searchInput;

    TagsHeadersAdapter adapter;
    /**
     * Every group: custom groups first, then the built-in arrays in a fixed order; setupData
     * rebuilds it.
     */
    ArrayList<QuoreTag> allTags = new ArrayList<>();
    List<QuoreTag> customTags = new ArrayList<>();
    SharedPreferences prefs;
    /**
     * The mix shown in mixTextView and saved under "m1"; its '#' count is the tag total that the
     * 30-tag limit checks.
     */
    String mixedTags = "";

    /**
     * The subset of allTags the adapter shows. performSearch clears and refills this same object,
     * so the adapter's data field sees each change.
     */
    ArrayList<QuoreTag> visibleTags = new ArrayList<>();
    /**
     * Types of the groups currently in the mix. A row shows a minus icon when its type is here,
     * and the row click picks add or remove from it.
     */
    Set<String> selectedTypes = new HashSet<>();

    /**
     * An empty or null query restores every group. Otherwise a group matches if its type contains
     * the query or its content contains '#' plus the query, both ignoring case. For "food", a
     * group typed "Food" matches by type and one holding "#foodie" matches by content; the
     * contains check keeps a group that matches both ways from being listed twice.
     */
    private void performSearch(String query) {
        visibleTags.clear();
        if (query == null || query.length() == 0) {
            visibleTags.addAll(allTags);
        } else {
            ArrayList<QuoreTag> visible = new ArrayList<>();
            for (QuoreTag tag : allTags) {
                if (tag.type.toLowerCase().contains(query.toLowerCase())) {
                    visible.add(tag);
                }
                if (tag.content.toLowerCase().contains(("#" + query.toLowerCase())) && !visible.contains(tag)) {
                    visible.add(tag);
                }
            }
            visibleTags.addAll(visible);
        }
        adapter.notifyDataSetChanged();
    }
    private void refreshCountTv(){
        // Every '#' counts as one tag, so "#a #b" shows 2.
        countTextView.setText(String.valueOf(StringUtils.countMatches(mixedTags, "#")));
    }

    private void saveTagsToPrefs() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("m1", mixedTags);
        editor.putStringSet("tagtypes", selectedTypes);
        // commit writes synchronously. These keys must match the ones onCreateView reads.
        editor.commit();
    }

    public void onBgClick(View v) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard only when an input method is active.
        if (imm != null && imm.isActive()){
            imm.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        addCopyMenuItem(menu);
        addClearMenuItem(menu);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Keeps Utils.loadData's result in dataLoaded, a field inherited from BaseFragment.
        dataLoaded = Utils.loadData(getActivity().getApplicationContext());
        View rootView = layoutInflater.inflate(R.layout.fragment_mix_tags, viewGroup, false);
        this.mixTextView = rootView.findViewById(R.id.mixTextView);
        this.tagsListView = rootView.findViewById(R.id.tagsHeadersListView);
        this.countTextView = rootView.findViewById(R.id.countTextView);
        this.searchView = rootView.findViewById(R.id.searchView);
        this.searchInput = rootView.findViewById(R.id.open_serachview);
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        mixedTags = prefs.getString("m1", "");
        mixTextView.setText(mixedTags);
        // Copied because the set returned by getStringSet must not be modified, and selectedTypes
        // is changed in place later.
        selectedTypes = new HashSet<>(prefs.getStringSet("tagtypes", new HashSet<String>()));
        // setupData needs the views found above, and refreshCountTv reads the mixedTags restored
        // just before.
        setupData();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the rows so each button icon matches selectedTypes.
        adapter.notifyDataSetChanged();
    }

    protected void addClearMenuItem(Menu menu) {
        MenuItem addItemToMenu = menu.add(0, R.drawable.ic_delete, 1, "Clear");
        addItemToMenu.setIcon(R.drawable.ic_delete);
        addItemToMenu.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        addItemToMenu.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem menuItem) {
                DialogInterface.OnClickListener dialogListener = new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case DialogInterface.BUTTON_NEGATIVE:

                                break;
                            // Yes clears both the mix and the selection and saves that empty
                            // state; No does nothing.
                            case DialogInterface.BUTTON_POSITIVE:
                                mixedTags = "";
                                selectedTypes.clear();
                                mixTextView.setText("");
                                refreshCountTv();
                                saveTagsToPrefs();
                                adapter.notifyDataSetChanged();
                                break;
                        }
                    }
                };
                new AlertDialog.Builder(getActivity()).setTitle(R.string.are_you_sure).setMessage(R.string.want_to_del_mixed).setPositiveButton(R.string.yes, dialogListener).setNegativeButton(R.string.no, dialogListener).show();
                return true;
            }
        });
    }

    public void setupData() {
        refreshCountTv();
        TagsDataSource ds = new TagsDataSource(getActivity());
        ds.open();
        List<TagItem> tagItems = ds.getAllTags();
        ds.close();
        customTags.clear();
        for (int i = 0; i < tagItems.size(); i++) {
            // Every custom group gets the same type string, R.string.custom_tags, plus the item's
            // name and content.
            customTags.add(new QuoreTag(getString(R.string.custom_tags), tagItems.get(i).getName(), tagItems.get(i).getContent()));
        }
        // A recreated view runs this again on the same fragment, so both lists start empty.
        allTags.clear();
        visibleTags.clear();
        allTags.addAll(Arrays.asList(QuoreTag.tags));
        allTags.addAll(Arrays.asList(QuoreTag.tags_it));
        allTags.addAll(Arrays.asList(QuoreTag.tags_ko));
        allTags.addAll(Arrays.asList(QuoreTag.tags_ru));

        for (QuoreTag quoreTag : customTags) {
            // Each group is inserted at index 0, so custom groups come first in reverse order:
            // items A, B end up as B, A, followed by the built-ins.
            allTags.add(0, quoreTag);
        }

        visibleTags.addAll(allTags);
        // Created only after visibleTags is filled; performSearch and onResume both rely on this
        // adapter existing.
        adapter = new TagsHeadersAdapter(getActivity(), R.layout.mixtags_listitem, visibleTags);
        tagsListView.setAdapter(adapter);

        // The text input and the SearchView both filter the list live.
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                performSearch(s.toString());
            }
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                performSearch(s);
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
                // Returning false lets the SearchView run its default submit handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                performSearch(s);
                return false;
            }
        });
    }

    class TagsHeadersAdapter extends ArrayAdapter<QuoreTag> {
        Context context;
        int layoutResourceId;
        ArrayList<QuoreTag> data = new ArrayList<>();

        public TagsHeadersAdapter(Context context, int layoutResourceId, ArrayList<QuoreTag> items) {
            super(context, layoutResourceId, items);
            this.layoutResourceId = layoutResourceId;
            this.context = context;
            this.data = items;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Recycled rows keep their TagHolder in the view tag, so findViewById runs only for
            // newly inflated rows.
            View row = convertView;
            TagHolder holder = null;

            if (row == null) {
                LayoutInflater inflater = ((Activity) context).getLayoutInflater();
                row = inflater.inflate(layoutResourceId, parent, false);

                holder = new TagHolder();
                holder.button = row.findViewById(R.id.imageButton);
                holder.title = row.findViewById(R.id.tagNameTextView);
                holder.countView = row.findViewById(R.id.countTextView);
                row.setTag(holder);

            } else {
                holder = (TagHolder) row.getTag();
            }

            final QuoreTag quoreTag = data.get(position);
            holder.title.setText(quoreTag.type);
            // A group whose content has 12 '#' shows "12" over "tags".
            holder.countView.setText(String.valueOf(StringUtils.countMatches(quoreTag.content, "#")) + "\ntags");

            if (selectedTypes.contains(quoreTag.type)) {
                holder.button.setBackgroundResource(R.drawable.ic_minus);
            } else {
                holder.button.setBackgroundResource(R.drawable.ic_add_3_);
            }

            holder.button.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // An unselected group is refused with a toast once the mix has 30 or more
                    // tags. Under the limit it is added and the handler returns; a selected group
                    // is removed. The count is refreshed on every path.
                    if (StringUtils.countMatches(mixedTags, "#") >= 30 && !selectedTypes.contains(quoreTag.type)) {
                        Toast.makeText(getActivity(), getString(R.string.warning_text), Toast.LENGTH_SHORT).show();
                    } else if (!selectedTypes.contains(quoreTag.type)) {
                        processAddButtonClick(quoreTag);
                        refreshCountTv();
                        return;
                    }
                    if (selectedTypes.contains(quoreTag.type)) {
                        processRemoveButtonClick(quoreTag);
                    }
                    refreshCountTv();
                }
            });

            return row;
        }

        private void processAddButtonClick(QuoreTag quoreTag) {
            // Drops from the group's content each mix word (with its trailing space) that is
            // non-empty and whose first character passes Utils.isAscii, so tags already in the mix
            // are not added again.
            String[] mixedArray = mixedTags.split(" ");
            String currentTags = quoreTag.content;
            for (int i = 0; i < mixedArray.length; i++) {
                if (mixedArray[i].length() > 0 && Utils.isAscii(mixedArray[i].charAt(0))) {
                    currentTags = currentTags.replace(mixedArray[i].trim() + " ", "");
                }
            }
            // Element 0 is the text before the group's first '#', which later goes in front of the
            // mix; the rest are tags without their '#'.
            String[] currTagsArray = currentTags.split("#");

            // Take at most 9 tags from this group and stop once the mix reaches 30 tags
            String currTagsString = "";
            for (int i = 1; i < currTagsArray.length; i++) {
                currTagsString = currTagsString + " #" + currTagsArray[i];
                if (i == 9) {
                    break;
                }
                // The tag is appended before this check, so at least one tag is always added. With
                // 25 tags already mixed and a 12-tag group, the loop stops after 5, because 5 + 25
                // = 30.
                if (StringUtils.countMatches(currTagsString, "#") + StringUtils.countMatches(mixedTags, "#") == 30) {
                    break;
                }
            }

            // When the mix already holds "@sample.handle", the copy in the new part is dropped so
            // that it appears only once.
            if (mixedTags.contains("@sample.handle")) {
                currTagsString = currTagsString.replace("@sample.handle ", "");
            }

            // The group's leading text goes first, then the old mix, then the new tags; replaceAll
            // then turns each pair of spaces into one.
            mixedTags = currTagsArray[0] + " " + mixedTags + currTagsString;
            mixedTags = mixedTags.replaceAll("  ", " ");

            // With the "mention" preference off (it defaults to on), "@sample.handle" is removed
            // from the whole mix.
            if (!prefs.getBoolean("mention", true)) {
                mixedTags = mixedTags.replace("@sample.handle", "");
            }

            mixTextView.setText(mixedTags);
            // Added after the mix is rebuilt, so the redraw below shows this row's minus icon.
            selectedTypes.add(quoreTag.type);
            saveTagsToPrefs();
            adapter.notifyDataSetChanged();
        }

        private void processRemoveButtonClick(QuoreTag quoreTag) {
            // Count how often each tag occurs across all selected groups
            Map<String, Integer> wordCounts = new HashMap<>();
            String[] selectedTypesArray = selectedTypes.toArray(new String[]{});
            for (int i = 0; i < selectedTypesArray.length; i++) {
                // Looks the type up with QuoreTag.getTagByType, falling back to a scan of allTags
                // in which the last group with that type wins.
                QuoreTag selectedTag = QuoreTag.getTagByType(selectedTypesArray[i]);
                if (selectedTag == null) {
                    for (QuoreTag customTag : allTags) {
                        if (customTag.type.equals(selectedTypesArray[i])) {
                            selectedTag = customTag;
                        }
                    }
                }
                // If any selected type resolves to no group of any language nor a custom group,
                // the removal is abandoned and the mix and selection stay unchanged.
                if (selectedTag == null) {
                    return;
                }
                if (selectedTag.content != null) {
                    String[] groupWords = selectedTag.content.split(" ");
                    for (int j = 0; j < groupWords.length; j++) {
                        // Keys are the trimmed word plus one space, matching the "tag " form that
                        // is replaced below.
                        if (wordCounts.containsKey(groupWords[j].trim() + " ") ) {
                            wordCounts.put(groupWords[j].trim() + " ", wordCounts.get(groupWords[j].trim() + " ") + 1);
                        } else {
                            wordCounts.put(groupWords[j].trim() + " ", 1);
                        }
                    }
                }
            }
            // Only remove tags that no other selected group also contributes
            String[] removedGroupWords = quoreTag.content.split(" ");
            for (int i = 0; i < removedGroupWords.length; i++) {
                // The group being removed is still in selectedTypes during counting, so its own
                // words count at least 1. A count of exactly 1 means no other selected group has
                // the word. With A = "#a #b" and B = "#b #c" selected, removing A deletes only "#a
                // ".
                if (removedGroupWords[i].trim().length() > 0 && wordCounts.containsKey(removedGroupWords[i].trim() + " ") && wordCounts.get(removedGroupWords[i].trim() + " ") == 1) {
                    mixedTags = mixedTags.replace(removedGroupWords[i] + " ", "");
                }
            }

            // Must follow the counting above; removing the type first would leave its unique words
            // out of wordCounts, so none of them would be deleted.
            selectedTypes.remove(quoreTag.type);

            mixedTags = mixedTags.replaceAll("  ", " ");
            // When no group is left, the mix is emptied outright, which also drops any leading
            // text and leftover words.
            if (selectedTypes.size() == 0) {
                mixedTags = "";
            }
            mixTextView.setText(mixedTags);
            saveTagsToPrefs();
            adapter.notifyDataSetChanged();
        }

        /**
         * Caches a row's button, title and count views for reuse by getView.
         */
        class TagHolder {
            ImageButton button;
            TextView title;
            TextView countView;

            TagHolder() {
            }
        }
    }

    protected void addCopyMenuItem(Menu menu) {
        // Copy sits at order 0 and Clear at order 1, so Copy comes first in the menu.
        MenuItem addItemToMenu = menu.add(0, R.drawable.ic_copy_2_, 0, "Copy");
        addItemToMenu.setIcon(R.drawable.ic_copy_2_);
        addItemToMenu.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        addItemToMenu.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem menuItem) {
                // Copies the text shown in mixTextView, wrapped in a QuoreTag whose first two
                // fields are both the mixed_tags string.
                Utils.copyToClipBoard(getActivity(), new QuoreTag(getString(R.string.mixed_tags), getString(R.string.mixed_tags), mixTextView.getText().toString()));
                Map<String, String> params = new HashMap<>();
                params.put("tags", StringUtils.join(selectedTypes, ","));
                return true;
            }
        });
    }
}
