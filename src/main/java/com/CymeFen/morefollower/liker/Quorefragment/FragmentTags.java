/*
 * Shows sets of hashtags in a grid, with one section per header, and lets the user filter, copy or
 * open each set. setTags reads the "lang" preference, picks the matching tag and header arrays and
 * builds a new sectioned adapter with one TagsSection per header. It runs from onCreateView, from
 * the language setters, from onAttach and onResume when needed, and from scrollTo. Each search
 * edit is passed to every filterable section before a full refresh. searchOpen records that a
 * search is in progress, so back handling and scrollTo can react to it.
 */
package com.CymeFen.morefollower.liker.Quorefragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.CymeFen.morefollower.liker.Quoreadapter.FilterableSection;
import com.CymeFen.morefollower.liker.Quoreobject.QuoreTag;
import com.CymeFen.morefollower.liker.Quoreutils.ItemOffsetDecoration;
import com.CymeFen.morefollower.liker.Quoreutils.Utils;
import com.CymeFen.morefollower.liker.R;
import com.CymeFen.morefollower.liker.database.object.TagItem;
import com.CymeFen.morefollower.liker.listener.CopyClickListener;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class FragmentTags extends BaseFragment implements CopyClickListener {
    /**
     * At its initial value of 1, scrollTo never waits; only 0, together with dataLoaded being
     * false, gives the one-second delay.
     */
    int spanMode = 1;
    SearchView searchView;
    /**
     * Set true on every query text change, even one that empties the box; set false on close, in
     * backPressed and when scrollTo rebuilds.
     */
    boolean searchOpen = false;

    /**
     * Null until setTags first picks a set; onAttach and onResume test it to decide whether to
     * build.
     */
    private QuoreTag[] curTags;
    private String[] curHeaders;
    /**
     * The preference value used for the last build; onResume compares it with the stored value to
     * spot a change made elsewhere.
     */
    private String curLang;
    /**
     * Replaced on each setTags call, so any filtering applied to the old sections is dropped with
     * it.
     */
    private SectionedRecyclerViewAdapter tagsRecyclerViewAdapter;
    RecyclerView tagsRecyclerView;
    private GridLayoutManager mLayoutManager;


    private SearchView.OnCloseListener closeListener = new SearchView.OnCloseListener() {
        @Override
        public boolean onClose() {
            searchOpen = false;
            // Returning false leaves the SearchView to do its default close handling.
            return false;
        }
    };

    private final SearchView.OnQueryTextListener queryListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(final String query) {
            Map<String, String> params = new HashMap<>();
            params.put("searching for ", query);
            // Returning false lets the SearchView carry out its default submit action; filtering
            // already happens on each text change.
            return false;
        }

        @Override
        public boolean onQueryTextChange(final String query) {
            searchOpen = true;
            // Iterates a copy of the adapter's section map; only sections implementing
            // FilterableSection are filtered, and any others stay untouched.
            for (Section section : tagsRecyclerViewAdapter.getCopyOfSectionsMap().values()) {
                if (section instanceof FilterableSection) {
                    ((FilterableSection) section).filter(query);
                }
            }
            // A full refresh is needed because section sizes and visibility may both have changed.
            tagsRecyclerViewAdapter.notifyDataSetChanged();
            return false;
        }
    };

    private void setTags() {
        // getString and the preferences need a context, so nothing is built before attachment;
        // tagsRecyclerView must also exist by the time setAdapter runs.
        if (getContext() == null) {
            return;
        }
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getContext());
        String defaultValue = getString(R.string.def);
        String lang = sharedPref.getString("lang", defaultValue);
        curLang = lang;
        // Passed with each header to getTagBySection: 0 for the default set, then 1, 2 and 3
        // for Russian, Italian and Korean.
        int language = 0;
        // Comparisons ignore case; a value matching none of the three names falls through to the
        // default arrays with language 0.
        if (lang.equalsIgnoreCase(getString(R.string.russian))) {
            curTags = QuoreTag.tags_ru;
            curHeaders = QuoreTag.headers_ru;
            language = 1;
        } else if (lang.equalsIgnoreCase(getString(R.string.italian))) {
            curTags = QuoreTag.tags_it;
            curHeaders = QuoreTag.headers_it;
            language = 2;
        } else if (lang.equalsIgnoreCase(getString(R.string.korean))) {
            curTags = QuoreTag.tags_ko;
            curHeaders = QuoreTag.headers_ko;
            language = 3;
        } else {
            curTags = QuoreTag.tags;
            curHeaders = QuoreTag.headers;
        }

        // A fresh adapter, so the sections and filters from any earlier build are discarded.
        tagsRecyclerViewAdapter = new SectionedRecyclerViewAdapter();


        for (String header : curHeaders) {
            // The header string doubles as the section tag, which scrollTo later passes to
            // getHeaderPositionInAdapter to find the header row.
            tagsRecyclerViewAdapter.addSection(header, new TagsSection(header, QuoreTag.getTagBySection(header, language), this));
        }

        tagsRecyclerView.setAdapter(tagsRecyclerViewAdapter);
    }

    /**
     * Needs searchView, which is only assigned in onCreateOptionsMenu.
     */
    public void backPressed() {
        searchView.onActionViewCollapsed();
        searchOpen = false;
    }

    public boolean isSearchViewOpen() {
        return searchOpen;
    }

    @Override
    protected void setDefaultLanguage() {
        super.setDefaultLanguage();
        // Rebuilt after the base class handles the change, so the sections follow the new
        // language.
        setTags();
    }

    @Override
    protected void setItalianLanguage() {
        super.setItalianLanguage();
        setTags();
    }

    @Override
    protected void setRussianLanguage() {
        super.setRussianLanguage();
        setTags();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Builds only when the view already exists and no set has been chosen yet; otherwise
        // onCreateView does the first build.
        if (curTags == null && tagsRecyclerView != null) {
            setTags();
        }

    }


    @Override
    public void onCardClicked(QuoreTag tag) {
        // Shows the set's type as the title and its content as the message, with a single OK
        // button that simply closes the dialog.
        AlertDialog.Builder builder =  new AlertDialog.Builder(getActivity());
        builder.setTitle(tag.type);
        builder.setMessage(tag.content);
        builder.setPositiveButton("OK", null);
        builder.show();
    }

    @Override
    public void onCardClicked(TagItem tag) {

    }

    @Override
    public void onCopyClicked() {

    }


    /**
     * allTags keeps the full list for the section; visibleTags is what getContentItemsTotal and
     * item binding read, and filter rewrites it.
     */
    private class TagsSection extends StatelessSection implements FilterableSection {

        CopyClickListener copyListener;
        String headerTitle;
        List<QuoreTag> allTags;
        List<QuoreTag> visibleTags;


        TagsSection(String headerTitle, List<QuoreTag> tags, CopyClickListener copyListener) {
            super(new SectionParameters.Builder(R.layout.gridview_item)
                    .headerResourceId(R.layout.header)
                    .build());

            this.headerTitle = headerTitle;
            this.allTags = tags;
            // A separate list, so clearing visibleTags during filtering never empties allTags.
            this.visibleTags = new ArrayList<>(tags);
            this.copyListener = copyListener;
        }

        @Override
        public void filter(final String newText) {
            // A null or empty query restores every tag and shows the section again.
            if (TextUtils.isEmpty(newText)) {
                visibleTags = new ArrayList<>(allTags);
                setVisible(true);
            } else {
                // Refilled by case-insensitive substring matching on either content or type, e.g.
                // the query "Love" keeps a tag whose type is "love quotes".
                visibleTags.clear();
                for (QuoreTag quoreTag : allTags) {
                    if (quoreTag.content.toLowerCase().contains(newText.toLowerCase()) || quoreTag.type.toLowerCase().contains(newText.toLowerCase())) {
                        visibleTags.add(quoreTag);
                    }
                }

                // A section with no matches is hidden, so its header disappears too.
                setVisible(!visibleTags.isEmpty());
            }
        }

        @Override
        public int getContentItemsTotal() {
            return visibleTags.size();
        }

        @Override
        public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
            return new HeaderViewHolder(view);
        }

        @Override
        public RecyclerView.ViewHolder getItemViewHolder(View view) {
            return new ItemViewHolder(view);
        }

        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;

            SpannableString mSpannableString = new SpannableString(headerTitle);
            // The underline covers the whole title.
            mSpannableString.setSpan(new UnderlineSpan(), 0, mSpannableString.length(), 0);
            headerViewHolder.titleView.setText(mSpannableString);

            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
            // "blue" is the default; any stored value other than "blue" or "black" gives pink.
            String color = preferences.getString("color", "blue");
            // The divider is hidden for every header, whatever the color.
            headerViewHolder.divider.setVisibility(View.GONE);
            switch (color) {
                case "blue":
                    headerViewHolder.titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.glowing_blue));
                    break;
                case "black":
                    headerViewHolder.titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.glowing_black));
                    break;
                default:
                    headerViewHolder.titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.glowing_pink));
                    break;
            }
        }

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            // position is the index within this section's visible list, not within the whole
            // adapter.
            final QuoreTag tag = visibleTags.get(position);

            itemViewHolder.textViewTitle.setText(tag.type);
            itemViewHolder.textViewContent.setText(tag.content);
            // Shows the number of '#' characters in the content, e.g. "#a #b #c" gives 3.
            itemViewHolder.textViewTagsCount.setText(String.valueOf(StringUtils.countMatches(tag.content, "#")));

            itemViewHolder.copyBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getActivity());
                    String defaultValue = "def";
                    String lang = sharedPref.getString("lang", defaultValue);

                    // The tag is copied before the listener is told.
                    Utils.copyToClipBoard(getActivity(), tag);

                    Map<String, String> params = new HashMap<>();
                    params.put("tags", tag.type + " " + lang);

                    // The listener passed in by setTags is the fragment itself, whose
                    // onCopyClicked does nothing.
                    copyListener.onCopyClicked();
                }
            });
            itemViewHolder.textViewContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Routes to the fragment's onCardClicked(QuoreTag), which opens the detail
                    // dialog.
                    copyListener.onCardClicked(tag);
                }
            });
        }
    }

    /**
     * Holds the title TextView, found under android.R.id.text1 in the header layout, and the
     * divider view.
     */
    private class HeaderViewHolder extends RecyclerView.ViewHolder {

        @SuppressLint("ResourceType")
        protected final TextView titleView;
        protected final View divider;

        HeaderViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(android.R.id.text1);
            divider = itemView.findViewById(R.id.view);
        }
    }

    /**
     * Caches the item layout's views once per holder so binding avoids repeated lookups.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {

        public Button copyBtn;
        public TextView textViewTitle;
        public TextView textViewContent;
        public TextView textViewTagsCount;
        public LinearLayout bglayout;
        public LinearLayout contentlayout;
        public View separatorView;

        ItemViewHolder(View itemView) {
            super(itemView);

            this.textViewTitle = itemView.findViewById(R.id.title);
            this.textViewContent = itemView.findViewById(R.id.content);
            this.copyBtn = itemView.findViewById(R.id.copy_btn);
            this.textViewTagsCount = itemView.findViewById(R.id.tags_count);
            this.bglayout = itemView.findViewById(R.id.bg);
            this.contentlayout = itemView.findViewById(R.id.contentLayout);
            this.separatorView = itemView.findViewById(R.id.separator);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflates the main menu, wires the search listeners and makes the search text and hint
        // white; the menu is kept in this.menu.
        inflater.inflate(R.menu.main, menu);

        MenuItem searchItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) searchItem.getActionView();
        searchView.setOnQueryTextListener(queryListener);
        searchView.setOnCloseListener(closeListener);

        if (searchView != null) {
            EditText searchTextView = searchView.findViewById(R.id.search_src_text);
            searchTextView.setTextColor(getResources().getColor(R.color.white));
            searchTextView.setHintTextColor(getResources().getColor(R.color.white));
        }
        addInstagramMenuItem(menu);
        this.menu=menu;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_tags, container, false);
        final int columnCount;
        // Rotations 0 and 180 use the portrait column count; 90 and any other rotation use the
        // landscape count.
        switch (((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getOrientation()) {
            case Surface.ROTATION_0:
                columnCount = getResources().getInteger(R.integer.column_num);
                break;
            case Surface.ROTATION_90:
                columnCount = getResources().getInteger(R.integer.column_num_landscape);
                break;
            case Surface.ROTATION_180:
                columnCount = getResources().getInteger(R.integer.column_num);
                break;
            default:
                columnCount = getResources().getInteger(R.integer.column_num_landscape);

        }
        tagsRecyclerView = rootView.findViewById(R.id.tags_recyclerview);
        mLayoutManager =
                new GridLayoutManager(getActivity().getApplicationContext(), columnCount);

        ItemOffsetDecoration itemOffsetDecoration = new ItemOffsetDecoration(getContext(), R.dimen.item_offset);
        // Headers span the full row and loaded items take one cell each, e.g. with 2 columns a
        // header fills the row and items sit in pairs beneath it; any other view type returns -1.
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Reads the adapter field at layout time, so it always queries the adapter from
                // the latest setTags.
                switch (tagsRecyclerViewAdapter.getSectionItemViewType(position)) {
                    case SectionedRecyclerViewAdapter.VIEW_TYPE_HEADER:
                        return columnCount;
                    case SectionedRecyclerViewAdapter.VIEW_TYPE_ITEM_LOADED:
                        return 1;
                    default:
                        return -1;
                }
            }
        });
        tagsRecyclerView.addItemDecoration(itemOffsetDecoration);
        tagsRecyclerView.setLayoutManager(mLayoutManager);
        // Built only after the layout manager is in place, so the new adapter is shown with the
        // span rules above.
        setTags();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilt too when the language was changed on the settings screen meanwhile.
        if (curTags == null || !curLang.equals(PreferenceManager.getDefaultSharedPreferences(getContext()).getString("lang", getString(R.string.def)))) {
            setTags();
        }

        // Refreshed even when no rebuild happened, so bindings pick up preference changes such as
        // the header color.
        tagsRecyclerViewAdapter.notifyDataSetChanged();
    }


    /**
     * tagsSection is 1-based: 0 only hides the keyboard and returns, and 3 selects curHeaders[2].
     */
    public void scrollTo(int tagsSection) {
        hideKeyboard();
        if (tagsSection == 0) {
            return;
        }
        // After a search, sections may be filtered or hidden, so they are rebuilt unfiltered
        // before the header position is looked up.
        if(searchOpen||curHeaders==null){
            setTags();
            searchOpen=false;
        }
        // An index past the last header gives null, and the method returns without scrolling.
        String section = tagsSection - 1 >= curHeaders.length ? null : curHeaders[tagsSection - 1];
        if (section == null) {
            return;
        }
        long waitingTime = 0;
        if (!dataLoaded && spanMode == 0) {
            waitingTime = 1000;
        }
        // The position is computed now, before the delay, from the adapter that is current at this
        // point.
        final int headerPosition = tagsRecyclerViewAdapter.getHeaderPositionInAdapter(section);
        tagsRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {

                // Puts the header 100 pixels below the top of the list rather than flush with it.
                mLayoutManager.scrollToPositionWithOffset(headerPosition, 100);
            }
        }, waitingTime);

    }
}
