/*
 * Shows hashtag groups in a sectioned grid, one section per category, with the category set chosen
 * from the "lang" preference. loadTagsForLanguage builds a fresh SectionAdapter and sets it on
 * tagsRecyclerView, so it needs the view from x0 to exist first. Search text flows from
 * queryListener into every section's filter, and searchActive records that a filter is applied so
 * that resume and scrollToSection know when to rebuild. Tapping a tag starts OpenTagActivity
 * through a shared static field, and scrollToSection jumps to a category chosen elsewhere.
 */
package com.CymeFen.morefollower.liker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TagsFragment extends BaseFragment implements TagListener {
    

    /**
     * Category names in display order, one section each; null until the first successful load.
     */
    private String[] tagNames;
    /**
     * Stays null until loadTagsForLanguage runs with a non-null u(), so the lifecycle methods use
     * a null check here to mean "not loaded yet".
     */
    private HashtagGroup[] tagGroup;
    RecyclerView tagsRecyclerView;
    private SectionAdapter adapter;
    private GridLayoutManager layoutManager;
    /**
     * Any value other than RecyclerView.SCROLL_STATE_IDLE (0) makes scrollToSection scroll with no
     * delay.
     */
    int scrollState = 1;
    /**
     * Set on any query change and cleared on close or clearSearch; while it is true, onResume
     * keeps the filtered adapter instead of rebuilding.
     */
    boolean searchActive = false;
    SearchView searchView;

    private SearchView.OnCloseListener closeListener = new SearchView.OnCloseListener() {
        @Override
        public boolean onClose() {
            searchActive = false;

            // Returning false lets the SearchView run its default close handling after the flag is
            // reset.
            return false;
        }
    };
    /**
     * Compares the preference case-insensitively with the localized language strings; anything
     * unmatched, including the default, falls to the default groups. For example, a value equal to
     * R.string.italian selects the Italian arrays and type 2, which forCategory receives with each
     * category name.
     */
    private void loadTagsForLanguage() {
        if (u()!=null) {
        String preferredLanguage = PreferenceManager.getDefaultSharedPreferences(u()).getString("lang", V(com.CymeFen.morefollower.liker.R.string.def));
        int type = 0;

        if (preferredLanguage.equalsIgnoreCase(V(com.CymeFen.morefollower.liker.R.string.russian))) {
            tagGroup = HashtagGroup.RUSSIAN_GROUPS;
            tagNames = HashtagGroup.RUSSIAN_CATEGORIES;
            type = 1;
        }
        else if (preferredLanguage.equalsIgnoreCase(V(com.CymeFen.morefollower.liker.R.string.italian))) {
            tagGroup = HashtagGroup.ITALIAN_GROUPS;
            tagNames = HashtagGroup.ITALIAN_CATEGORIES;
            type = 2;

        }
        else if (preferredLanguage.equalsIgnoreCase(V(com.CymeFen.morefollower.liker.R.string.korean))) {
            tagGroup = HashtagGroup.KOREAN_GROUPS;
            tagNames = HashtagGroup.KOREAN_CATEGORIES;
            type = 3;

        }
        else {
            tagGroup = HashtagGroup.DEFAULT_GROUPS;
            tagNames = HashtagGroup.DEFAULT_CATEGORIES;
            type = 0;

        }
        // A new adapter on every call drops any filter state, so reloading also clears a search.
        adapter = new SectionAdapter();
        for (String tagName : tagNames) {
            adapter.addSection(tagName, new TagsAdapter(tagName, HashtagGroup.forCategory(tagName, type),this));
        }
        tagsRecyclerView.setAdapter(adapter);
        }
    }
    private final SearchView.OnQueryTextListener queryListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextChange(String newText) {
            searchActive = true;

            newText.length();
            // Only sections implementing QueryFilterable are filtered; each decides its own
            // visibility from the query.
            for (BaseSection section: adapter.getSections().values()) {
                if (section instanceof QueryFilterable) {
                    ((QueryFilterable)section).filter(newText);
                }
            }
            adapter.r();
            // Returning false leaves the SearchView's own handling of the text in place.
            return false;
        }

        @Override
        public boolean onQueryTextSubmit(String query) {

            Map<String, String> params = new HashMap<>();
            params.put("searching for ", query);
            return false;
        }
    };

    @Override
    public void O0() {
        super.O0();

        // Loads only when nothing was loaded yet, so an applied filter is kept here.
        if (tagGroup == null) {
            loadTagsForLanguage();
        }
        adapter.r();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads for a language chosen meanwhile, but not over an applied search filter.
        if (!searchActive) {
            loadTagsForLanguage();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (tagGroup == null) {
            loadTagsForLanguage();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (tagGroup == null) {
            loadTagsForLanguage();
        }
    }

    /**
     * Resetting the flag lets the next onResume rebuild the unfiltered list.
     */
    public void clearSearch() {
        searchView.d();
        searchActive = false;
    }

    @Override
    public void onItemChanged(Highlight nHlight) {

    }

    private void showRulesDialog() {
        // Passes the ig_rules and ig_rules_txt strings and an "OK" label with a null listener.
        androidx.appcompat.app.d.a builder = new androidx.appcompat.app.d.a(n());
        builder.m(n().getString(com.CymeFen.morefollower.liker.R.string.ig_rules));
        builder.h(n().getString(com.CymeFen.morefollower.liker.R.string.ig_rules_txt));
        builder.k("OK", null);
        builder.n();
    }

    @Override
    public void onCopy() {

    }

    public boolean isSearchActive() {
        return searchActive;
    }

    @Override
    public void onTagOpen(final HashtagGroup tag) {
        // The activity is started only from inside the callback's a() method.
        vocsy.google.ads.g.d().h(s1(), new vocsy.google.ads.g.e() {
            @Override
            public void a() {
                // OpenTagActivity receives the group through this static field, not through Intent
                // extras, so it is set just before the Intent is started.
                OpenTagActivity.currentGroup = tag;
                O1(new Intent(s1(), OpenTagActivity.class));
            }
        });
    }

    /**
     * One grid section: allTags is the full category list and filteredTags the subset currently
     * shown, which getItemCount and onBindItem both read.
     */
    private class TagsAdapter extends SimpleSection implements QueryFilterable {
        List<HashtagGroup> allTags;
        List<HashtagGroup> filteredTags;
        String title;
        TagListener listener;

        TagsAdapter(String title, List<HashtagGroup> tags, TagListener listener) {
            super(new SectionParams.Builder(com.CymeFen.morefollower.liker.R.layout.gridview_item).header(com.CymeFen.morefollower.liker.R.layout.header).build());
            this.title = title;
            allTags = tags;
            // A separate copy, so that clear() in filter empties only the shown list and never the
            // source list.
            filteredTags = new ArrayList<>(tags);
            this.listener = listener;
        }

        @Override
        public RecyclerView.ViewHolder onCreateHeaderViewHolder(View view) {
            return new HeaderViewHolder(view);
        }

        @Override
        public RecyclerView.ViewHolder onCreateItemViewHolder(View view) {
            return new TagViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return filteredTags.size();
        }

        @Override
        public void onBindHeader(RecyclerView.ViewHolder holder) {
            HeaderViewHolder vh = (HeaderViewHolder) holder;
            vocsy.google.ads.g.d().b(n(),vh.nativeLayout);
            vh.headerText.setText(title);

            // Maps the "color" preference to a header text colour: "blue" gives 2 and black text,
            // "black" gives 3 and glowing_black, while "pink" (1) and any unknown value (0) reach
            // the default case and glowing_pink.
            int theme = Integer.parseInt("0");
            String color = PreferenceManager.getDefaultSharedPreferences(u()).getString("color", "blue");
            switch ( color ) {
                case "blue":
                    theme = 2;
                    break;
                case "pink":
                    theme = 1;
                    break;
                case "black":
                    theme = 3;
                    break;
            }
            switch ( theme ) {
                default :
                    vh.headerText.setTextColor(ColorCompat.getColor(u(), com.CymeFen.morefollower.liker.R.color.glowing_pink));
                    break;
                case 2 :
                    vh.headerText.setTextColor(ColorCompat.getColor(u(), com.CymeFen.morefollower.liker.R.color.black));
                    break;
                case 3 :
                    vh.headerText.setTextColor(ColorCompat.getColor(u(), com.CymeFen.morefollower.liker.R.color.glowing_black));
                    break;
            }


        }

        @Override
        public void onBindItem(RecyclerView.ViewHolder holder, int position) {
            TagViewHolder vh = (TagViewHolder) holder;
            // The position is an index into this section's filtered list, not into the whole
            // adapter.
            final HashtagGroup tag = filteredTags.get(position);
            int theme = Integer.parseInt("0");
            String color = PreferenceManager.getDefaultSharedPreferences(u()).getString("color", "blue");
            switch( color ) {
                case "blue":
                    theme = 2;
                    break;
                case "pink":
                    theme = 1;
                    break;
                case "black":
                    theme = 3;
                    break;
            }

            vh.titleView.setText(tag.title);
            vh.contentView.setText(tag.tags);
            vh.tagsCountView.setText(String.valueOf(TextCounter.count(tag.tags,"#")));
            // Copies the group through TagClipboard and then calls listener.onCopy, which in this
            // fragment has an empty body.
            vh.copyButton.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    String lang = PreferenceManager.getDefaultSharedPreferences(n()).getString("lang", "def");
                    TagClipboard.copy(n(), tag);
                    Map<String, String> params =new HashMap<>();
                    params.put("tags", tag.title + " " + lang);
                    listener.onCopy();
                }
            });
            vh.contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is the fragment passed in loadTagsForLanguage, so this leads to
                    // onTagOpen.
                    listener.onTagOpen(tag);
                }
            });
        }

        @Override
        public void filter(String query) {
            // A null or empty query restores a fresh copy of all tags and shows the section again.
            if (TextUtils.isEmpty(query)) {
                filteredTags = new ArrayList<>(allTags);
                setVisible(true);
            } else {
                filteredTags.clear();
                for (HashtagGroup item : allTags) {
                    // Case-insensitive substring match on either the tag text or the title; for
                    // example, a query "Sun" keeps a group titled "Summer sun".
                    if (item.tags.toLowerCase().contains(query.toLowerCase()) || item.title.toLowerCase().contains(query.toLowerCase())) {
                        filteredTags.add(item);
                    }
                }
                // A section with no matches is hidden entirely, header included.
                setVisible(!filteredTags.isEmpty());
            }
        }

    }

    /**
     * Looks up its child views once per holder so that binding only sets text and listeners.
     */
    private class TagViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView contentView;
        public Button copyButton;
        public TextView tagsCountView;

        TagViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView)itemView.findViewById(com.CymeFen.morefollower.liker.R.id.title);
            contentView = (TextView)itemView.findViewById(com.CymeFen.morefollower.liker.R.id.content);
            copyButton = (Button)itemView.findViewById(com.CymeFen.morefollower.liker.R.id.copy_btn);
            tagsCountView = (TextView)itemView.findViewById(com.CymeFen.morefollower.liker.R.id.tags_count);
            LinearLayout contentLayout = (LinearLayout)itemView.findViewById(com.CymeFen.morefollower.liker.R.id.contentLayout);
        }
    }

    //header viewholder
    private class HeaderViewHolder extends RecyclerView.ViewHolder {

        @SuppressLint("ResourceType")
        protected final TextView headerText;


        protected final LinearLayout nativeLayout;

        HeaderViewHolder(View itemView) {
            super(itemView);
            // The header layout must hold a TextView with android's text1 id for this lookup.
            headerText = (TextView)itemView.findViewById(android.R.id.text1);
            nativeLayout = itemView.findViewById(com.CymeFen.morefollower.liker.R.id.nativeLay);

        }
    }

    @Override
    public void q0(Context context) {
        super.q0(context);
        // Loads only if the view already exists, because loadTagsForLanguage sets the adapter on
        // tagsRecyclerView.
        if (tagGroup == null && tagsRecyclerView != null) {
            loadTagsForLanguage();
        }
    }

    /**
     * Position 0 opens the rules dialog; any other position p selects category p - 1, so p = 3
     * scrolls to the third name in tagNames. A filtered list is rebuilt first so the target
     * section is visible, and an index past the end does nothing.
     */
    public void scrollToSection(final int position) {
        W1();
        if (position == 0) {
            showRulesDialog();
        }
        else {
            if (searchActive || tagNames == null) {
                loadTagsForLanguage();
                searchActive = false;

            }
            int sectionIndex = position - 1;
            if (sectionIndex < tagNames.length) {
                String section = tagNames[sectionIndex];
                // Waits 1000 ms only when a0 is false and the list is idle; otherwise the scroll
                // is posted with no delay.
                long delay = a0 || scrollState != RecyclerView.SCROLL_STATE_IDLE ? 0 : 1000;

                // Looked up before posting, so the runnable scrolls to the section's position in
                // the adapter current at this call.
                final int sectionPosition = adapter.getSectionPosition(section);
                tagsRecyclerView.postDelayed(new Runnable() {
                    @Override public void run() {
                        // Scrolls with the same layoutManager that x0 set on the list.
                        layoutManager.C2(sectionPosition, 100);
                    }
                }, delay);
            }
        }
    }

    @Override public void w0(Menu menu, MenuInflater inflater) {
        inflater.inflate(com.CymeFen.morefollower.liker.R.menu.main, menu);
        final MenuItem searchItem = menu.findItem(com.CymeFen.morefollower.liker.R.id.action_search);
        // searchView is set only here, so clearSearch relies on this method having run first.
        searchView = (SearchView) searchItem.getActionView();
        searchView.setOnQueryTextListener(queryListener);
        searchView.setOnCloseListener(closeListener);
        U1(menu);
        b0 = menu;
    }

    /**
     * Inflates the layout, picks the column count from the display rotation, wires span sizes and
     * item offsets, and then loads tags, which must come last because loading sets the adapter on
     * tagsRecyclerView.
     */
    @Override public View x0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.CymeFen.morefollower.liker.R.layout.fragment_tags, container, false);
        int columns = O().getInteger(com.CymeFen.morefollower.liker.R.integer.column_num);



        int orientation = ((WindowManager)u().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getOrientation();
        // rotations of 0 and 180 degrees keep the portrait column count
        if (orientation == 0 || orientation == 2) {
            columns = O().getInteger(com.CymeFen.morefollower.liker.R.integer.column_num);
        } else {
            columns = O().getInteger(com.CymeFen.morefollower.liker.R.integer.column_num_landscape);

        }

        tagsRecyclerView = view.findViewById(com.CymeFen.morefollower.liker.R.id.tags_recyclerview);

        layoutManager = new GridLayoutManager(n().getApplicationContext(), columns);
        // Copied into a final local because columns is reassigned above and the anonymous
        // SpanSizeLookup can only capture a final value.
        final int e = columns;
        ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(u(), com.CymeFen.morefollower.liker.R.dimen.item_offset);

        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override public int getSpanSize(int position) {
                // headers take the whole row, items a single column
                switch(adapter.getSectionItemViewType(position)) {
                    case 0:
                        return e;
                    case 2:
                        return 1;
                    default:
                        return -1;
                }
            }
        });
        tagsRecyclerView.h(itemDecoration);
        tagsRecyclerView.setLayoutManager(layoutManager);

        loadTagsForLanguage();
        return view;
    }


}
