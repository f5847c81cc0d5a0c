/*
 * Lets the user choose favourite tag sets from built-in and user-made collections and saves the
 * choices through TagsDataSource. setupData loads custom tags and saved favourite records, then
 * builds availableTags from the custom sets and the four built-in QuoreTag arrays. It moves every
 * set whose type matches a favourite into favTags and shows the rest. Two RecyclerAdapter
 * instances show shownTags with plus buttons and favTags with minus buttons. Add and remove clicks
 * move a set between the lists and write the change to the database. A search view filters the
 * upper list, and a menu action clears all favourites. The data source is opened and closed around
 * each database use.
 */
package com.CymeFen.morefollower.liker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.CymeFen.morefollower.liker.Quoreobject.QuoreTag;
import com.CymeFen.morefollower.liker.Quoreutils.Utils;
import com.CymeFen.morefollower.liker.database.TagsDataSource;
import com.CymeFen.morefollower.liker.database.object.FavTagItem;
import com.CymeFen.morefollower.liker.database.object.TagItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public
class QuoreKbFavs extends BaseActivity {


    /**
     * Every set that is not a favourite; search results are drawn from this list.
     */
    ArrayList<QuoreTag> availableTags = new ArrayList<QuoreTag>();
    /**
     * Sets built from the user's stored tag rows.
     */
    List<QuoreTag> customTags = new ArrayList<QuoreTag>();
    /**
     * Current favourites, backing the lower list.
     */
    ArrayList<QuoreTag> favTags = new ArrayList<QuoreTag>();
    /**
     * Backing list of the upper adapter, refilled by search and by the clear action.
     */
    ArrayList<QuoreTag> shownTags = new ArrayList<QuoreTag>();

    RecyclerView tagsRecycler;
    RecyclerView favsRecycler;
    SearchView searchView;
    TagsDataSource dataSource;
    private RecyclerAdapter allTagsAdapter;
    private RecyclerAdapter favTagsAdapter;
    private Toolbar toolbar;
    private LinearLayoutManager allLayoutManager;
    private LinearLayoutManager favsLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // One layout has no toolbar, so the action bar is set up only in the other branch, and the
        // next block checks that an action bar exists.
        if(Utils.isSamsung_4_2_2()) {
            setContentView(R.layout.quore_kb_favs_no_toolbar);
        } else {
            setContentView(R.layout.quore_kb_favs);
            toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.kb_favs));
        }

        GetStartedActivity.pizza.Pre_Interstial_Show(this);

        tagsRecycler = findViewById(R.id.tagsRv);
        favsRecycler = findViewById(R.id.favRv);
        searchView = findViewById(R.id.search_view);

        allLayoutManager = new LinearLayoutManager(this);
        tagsRecycler.setLayoutManager(allLayoutManager);

        favsLayoutManager = new LinearLayoutManager(this);
        favsRecycler.setLayoutManager(favsLayoutManager);

        dataSource = new TagsDataSource(this);
        // Runs before setupData, which reads QuoreTag's static tag arrays.
        QuoreTag.init(this);

        setupData();

    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {

        // Add the new menu item
        MenuItem item = menu.add(Menu.NONE, R.drawable.ic_delete, 1, "Clear");
        item.setIcon(R.drawable.ic_delete);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        // Clicking asks for confirmation first. On yes, all favourite rows are deleted, the
        // favourites are appended back to availableTags, and shownTags is reset to the full
        // available list, which drops any search filter.
        item.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(MenuItem item) {

                DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        switch (which){
                            case DialogInterface.BUTTON_POSITIVE:
                                dataSource.open();
                                dataSource.deleteAllFavTags();
                                dataSource.close();
                                availableTags.addAll(favTags);
                                shownTags.clear();
                                shownTags.addAll(availableTags);
                                favTags.clear();
                                reloadAdapters();
                                refreshCountTv();


                                break;

                            case DialogInterface.BUTTON_NEGATIVE:
                                //No button clicked
                                break;
                        }
                    }
                };

                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(QuoreKbFavs.this);
                builder.setTitle(R.string.are_you_sure)
                        .setMessage(R.string.delete_kb_favs)
                        .setPositiveButton(R.string.yes, dialogClickListener)
                        .setNegativeButton(R.string.no, dialogClickListener).show();

                return true;

            }

        });



        return super.onCreateOptionsMenu(menu);

    }


    /**
     * Loads both tables in one open/close pair, then rebuilds all four lists from scratch, so it
     * can run again without duplicating entries.
     */
    private void setupData() {

        dataSource.open();
        List<TagItem> tagItemsCustom = dataSource.getAllTags();
        List<FavTagItem> tagItemsFav = dataSource.getAllFavTags();
        dataSource.close();

        customTags.clear();
        favTags.clear();
        availableTags.clear();
        shownTags.clear();

        // Each custom set is labelled with the custom_tags string as its section.
        for(int i = 0; i< tagItemsCustom.size(); i++) {
            customTags.add(new QuoreTag(getString(R.string.custom_tags), tagItemsCustom.get(i).getName(), tagItemsCustom.get(i).getContent()));
        }

        availableTags.addAll(Arrays.asList(QuoreTag.tags));
        availableTags.addAll(Arrays.asList(QuoreTag.tags_it));
        availableTags.addAll(Arrays.asList(QuoreTag.tags_ko));
        availableTags.addAll(Arrays.asList(QuoreTag.tags_ru));

        // Inserting each set at index 0 puts custom sets ahead of built-in ones, in reverse order:
        // rows A, B end up as B, A.
        for(QuoreTag tag : customTags) {
            availableTags.add(0, tag);
        }

        // Favourite records match sets by type, ignoring case. A record whose type matches several
        // sets adds all of them, and a record with no matching set is skipped.
        for(FavTagItem favTagItem : tagItemsFav) {
            for(QuoreTag tag : availableTags) {
                if(favTagItem.getType().equalsIgnoreCase(tag.type)) favTags.add(tag);
            }
        }

        // Removing the favourites from the available list means no set shows in both lists.
        availableTags.removeAll(favTags);
        shownTags.addAll(availableTags);

        reloadAdapters();
        refreshCountTv();

        // Searching runs on every keystroke and on submit, and submit also hides the keyboard;
        // returning false keeps the view's default handling.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                performSearch(query);
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                performSearch(newText);
                return false;
            }
        });



    }

    /**
     * Rebuilds shownTags from availableTags. It notifies only the upper adapter, which is valid
     * because reloadAdapters handed it this same list object.
     */
    private void performSearch(String query) {

        shownTags.clear();

        if(query == null || query.length() == 0) {

            shownTags.addAll(availableTags);

        } else {

            ArrayList<QuoreTag> matches = new ArrayList<>();

            for(QuoreTag tag : availableTags) {

                // A set matches on its type or on content containing "#" plus the query, ignoring
                // case. For query "cat", type "Cats" or content "#catlover" both match, and
                // matches.contains keeps a double match from being added twice.
                if(tag.type.toLowerCase().contains(query.toLowerCase())) matches.add(tag);
                if(tag.content.toLowerCase().contains("#"+query.toLowerCase()) && !matches.contains(tag)) matches.add(tag);

            }

            shownTags.addAll(matches);

        }

        allTagsAdapter.notifyDataSetChanged();

    }

    /**
     * The title is the favourite count followed by the kb_favs string, for example "3 " plus that
     * text.
     */
    private void refreshCountTv() {
        toolbar.setTitle(String.valueOf(favTags.size()) + " "+getString(R.string.kb_favs));
    }

    /**
     * Builds fresh adapters over the shared lists, so each add, remove or clear ends with this
     * call to show the changed lists.
     */
    private void reloadAdapters() {

        allTagsAdapter = new RecyclerAdapter(shownTags, 0);
        tagsRecycler.setAdapter(allTagsAdapter);

        favTagsAdapter = new RecyclerAdapter(favTags, 1);
        favsRecycler.setAdapter(favTagsAdapter);

    }


    /**
     * With type 0, rows offer adding a set to favourites; with type 1, they offer removing it. The
     * adapter shows the list it was given and changes it only through the outer activity's lists.
     */
    class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.HeaderHolder> implements View.OnClickListener {


        private ArrayList<QuoreTag> mTags;
        private int type = 0;

        public RecyclerAdapter(ArrayList<QuoreTag> tags, int type){
            mTags = tags;
            this.type=type;
        }

        @Override
        public int getItemCount() {
            return mTags.size();
        }

        @Override
        public void onBindViewHolder(HeaderHolder headerHolder, int position) {

            final QuoreTag tag = mTags.get(position);

            String color = PreferenceManager.getDefaultSharedPreferences(QuoreKbFavs.this).getString("color","blue");
            int colorpink = ContextCompat.getColor(QuoreKbFavs.this, R.color.glowing_pink);

            switch (color) {
                case "pink":
                    break;
                case "black":
                    break;
                case "blue":
                    break;
            }

            // The count text is set to the glowing pink color whatever the stored color preference
            // is.
            headerHolder.txtCount.setTextColor(colorpink);

            headerHolder.txtTitle.setText(tag.type);
            // Shows the number of '#' in the set's content over a second line, for example
            // "3\ntags" for "#a #b #c".
            headerHolder.txtCount.setText(String.valueOf(StringUtils.countMatches(tag.content,"#"))+"\ntags");

            if(type == 1){
                headerHolder.addButton.setBackgroundResource(R.drawable.ic_minus);
            } else {
                headerHolder.addButton.setBackgroundResource(R.drawable.ic_plus);
            }

            // The listener is replaced on each bind, so a recycled row acts on the set it
            // currently shows; the title count is refreshed after either action.
            headerHolder.addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if(type == 1) {
                        processRemoveButtonClick(tag);
                    } else {
                        processAddButtonClick(tag);
                    }

                    refreshCountTv();

                }
            });





        }

        /**
         * Deletes the stored record found by type, if there is one, then puts the set at the front
         * of both the available and shown lists, whatever the current search query is.
         */
        private void processRemoveButtonClick(final QuoreTag tag) {

            dataSource.open();
            FavTagItem favTagItem = dataSource.getFavTagByType(tag.type);
            if(favTagItem != null) dataSource.deleteFavTag(favTagItem);
            dataSource.close();

            favTags.remove(tag);
            availableTags.add(0,tag);
            shownTags.add(0, tag);
            reloadAdapters();

        }

        /**
         * The record is stored under "section:type" together with the type. The lists change only
         * after the insert succeeds; on an exception a toast shows the message, and the source is
         * closed on both paths.
         */
        private void processAddButtonClick(final QuoreTag tag) {

            dataSource.open();
            try {
                dataSource.createFavTag(tag.section+":"+tag.type, tag.type);
                dataSource.close();
                favTags.add(tag);
                availableTags.remove(tag);
                shownTags.remove(tag);
                reloadAdapters();
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(QuoreKbFavs.this, "Cannot add tag. Reason: "+e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                dataSource.close();
            }

        }

        @Override
        public HeaderHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // Inflates each row against the parent for layout parameters without attaching it,
            // since RecyclerView attaches rows itself.
            return new HeaderHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mixtags_listitem, viewGroup, false));
        }


        class HeaderHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            private ImageButton addButton;
            private TextView txtTitle;
            private TextView txtCount;

            private static final String TAG_KEY = "TAGK";


            /**
             * Looks up the row's button, title and count views once, so binding only updates their
             * contents.
             */
            public HeaderHolder(View itemView) {

                super(itemView);

                addButton = itemView.findViewById(R.id.imageButton);
                txtTitle = itemView.findViewById(R.id.tagNameTextView);
                txtCount = itemView.findViewById(R.id.countTextView);

            }

            @Override
            public void onClick(View v) {

                Log.d("RecyclerView", "CLICK!");

            }
        }

        @Override
        public void onClick(View v) {

        }
    }


}
