/*
 * Runs the main screen: a three-page ViewPager of tag fragments, a row of three text buttons that
 * mirror the current page, and a side drawer that lists section headers. Tapping a button moves
 * the pager, and onPageSelected recolours the same buttons, so the highlight follows both taps and
 * swipes. TagsPagerAdapter creates or restores the fragments and stores weak references to them in
 * activity fields. selectItem, onBackPressed and onBgClick read those references and check them
 * for null first. onCreate builds the drawer toggle that onPostCreate and onConfigurationChanged
 * use, and each onResume refills the drawer list from the saved language setting.
 */
package com.CymeFen.morefollower.liker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerTitleStrip;
import androidx.viewpager.widget.ViewPager;

import com.CymeFen.morefollower.liker.Quoreadapter.DrawerAdapter;
import com.CymeFen.morefollower.liker.Quorefragment.FragmentCustomTags;
import com.CymeFen.morefollower.liker.Quorefragment.FragmentMixTags;
import com.CymeFen.morefollower.liker.Quorefragment.FragmentTags;
import com.CymeFen.morefollower.liker.Quoreobject.QuoreTag;
import com.CymeFen.morefollower.liker.Quoreutils.Utils;
import com.CymeFen.morefollower.liker.utils.SystemConfiguration;

import hotchemi.android.rate.AppRate;
import hotchemi.android.rate.OnClickButtonListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import world.snacks.hub.Pizza;

public class QuoreMain extends BaseActivity {
    private ViewPager mViewPager;
    private ActionBarDrawerToggle mDrawerToggle;
    RelativeLayout navDrawerLayout;
    TextView likerButton, customTagButton, instaRulesText ,mixTagButton;

    private DrawerLayout mDrawerLayout;
    private ListView mDrawerList;
    private DrawerAdapter mDrawerAdapter;
    private TagsPagerAdapter pagerAdapter;
    private Toolbar toolbar;
    private PagerTitleStrip pager_title_strip;

    /**
     * A weak reference does not stop its fragment from being collected, so get() can return null
     * even after it was set. Every use checks both the field and get() for that reason. The
     * adapter writes all three fields from getItem and instantiateItem.
     */
    private WeakReference<FragmentTags> fragmentTags;
    private WeakReference<FragmentCustomTags> fragmentCustomTags;
    public WeakReference<FragmentMixTags> fragmentMixTags;


    /**
     * Moves to page 0 with animation, then asks the tags fragment there to scroll to the tapped
     * drawer position. That position is passed unchanged, including 0 for the rules row that
     * setupDrawer puts first. If the fragment is not yet created or has been collected, the row is
     * not marked checked and only the page switch and the drawer close happen.
     */
    private void selectItem(int position) {
        if (mViewPager != null) {
            mViewPager.setCurrentItem(0, true);
        }
        if (fragmentTags != null && fragmentTags.get() != null) {
            fragmentTags.get().scrollTo(position);
            mDrawerList.setItemChecked(position, true);
        }
        mDrawerLayout.closeDrawer(navDrawerLayout);
    }

    @Override
    public void onBackPressed() {
        // While the tags fragment reports its search view open, Back goes to that fragment and the
        // activity stays. Otherwise the activity finishes, and any exception thrown by finish is
        // swallowed.
        if(fragmentTags != null && fragmentTags.get() != null && fragmentTags.get().isSearchViewOpen()){
            fragmentTags.get().backPressed();
            return;
        }
        try {
            finish();
        } catch (Exception e) {

        }


    }

    /**
     * Has the public View-argument form used by android:onClick in layouts. It forwards to the
     * mix-tags fragment only while that fragment is still referenced; otherwise the click is
     * ignored.
     */
    public void onBgClick(View view) {
        if(fragmentMixTags != null && fragmentMixTags.get() != null){
            fragmentMixTags.get().onBgClick(view);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Pass any configuration change to the drawer toggle
        mDrawerToggle.onConfigurationChanged(newConfig);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // When this check is true, the action bar is requested as a window feature before
        // super.onCreate and a layout without a toolbar is used. Otherwise the layout's toolbar
        // becomes the support action bar. A window feature has to be requested before content is
        // set, which is why it comes ahead of setContentView.
        if (Utils.isSamsung_4_2_2()) {
            supportRequestWindowFeature(Window.FEATURE_ACTION_BAR);
            super.onCreate(savedInstanceState);
            setContentView(R.layout.quore_main_no_toolbar);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setStatusBarColor(ContextCompat.getColor(QuoreMain.this, R.color.glowing_yellow));
            }
        } else {
            super.onCreate(savedInstanceState);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Without this flag the window does not paint the status bar background, and a
                // status bar colour set later would not show.
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            }
            setContentView(R.layout.quore_main);
            toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
        }
        // Runs during onCreate, so it has completed before onResume calls setupDrawer, which reads
        // the QuoreTag header arrays.
        QuoreTag.init(QuoreMain.this);

        // The action bar can be missing if neither branch supplied one, so it is checked before
        // use. When present it shows the app name and no home or up icon.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.app_name));
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }

        SystemConfiguration.setStatusBarColor(this, R.color.white, false);
        Pizza pizza = GetStartedActivity.pizza;
        Pizza.Native(this, findViewById(R.id.nativeAds), 1);
        //tab start
        navDrawerLayout = findViewById(R.id.navDrawerLay);
        likerButton = findViewById(R.id.liker);
        customTagButton = findViewById(R.id.custome_tag);
        mixTagButton = findViewById(R.id.mix_tag);
        FragmentManager fragmentManager = getSupportFragmentManager();

        instaRulesText = findViewById(R.id.instra_rules);
        instaRulesText.setText(R.string.ig_rules);
        instaRulesText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds a new dialog on every tap, using the custom dialog style and filling the
                // title and body from string resources. It has no buttons, so the user closes it
                // with Back or a tap outside, since AlertDialog is cancelable by default.
                AlertDialog.Builder builder = new AlertDialog.Builder(QuoreMain.this,R.style.CustomDialog);
                LayoutInflater inflater = LayoutInflater.from(QuoreMain.this);
                View dialogView = inflater.inflate(R.layout.instragema_alert_dialog,null);
                TextView instagramTitle = dialogView.findViewById(R.id.instragramrules);
                TextView instagramText = dialogView.findViewById(R.id.rules_discription);
                instagramTitle.setText(QuoreMain.this.getString(R.string.ig_rules));
                instagramText.setText(QuoreMain.this.getString(R.string.ig_rules_txt));
                builder.setView(dialogView);
                builder.show();
            }
        });

        // Each of the three button handlers makes its own button white text on the selected
        // background and the other two black on the plain background, then moves the pager. The
        // same styling is repeated in the three branches of onPageSelected, so a change to the
        // look must be made in all six places. When the page actually changes, setCurrentItem also
        // fires onPageSelected, which applies the same styling a second time.
        likerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 likerButton.setTextColor(ContextCompat.getColor(QuoreMain.this, R.color.white));
                 customTagButton.setTextColor(ContextCompat.getColor(QuoreMain.this, R.color.black));
                 mixTagButton.setTextColor(ContextCompat.getColor(QuoreMain.this, R.color.black));
                likerButton.setBackgroundResource(R.drawable.set_fregment_btn);
                customTagButton.setBackgroundResource(R.drawable.set_fregment_button);
                mixTagButton.setBackgroundResource(R.drawable.set_fregment_button);
                mViewPager.setCurrentItem(0);
            }
        });
        customTagButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                likerButton.setTextColor(ContextCompat.getColor(QuoreMain.this, R.color.black));
                customTagButton.setTextColor(ContextCompat.getColor(QuoreMain.this, R.color.white));
                mixTagButton.setTextColor(ContextCompat.getColor(QuoreMain.this, R.color.black));
                customTagButton.setBackgroundResource(R.drawable.set_fregment_btn);
                likerButton.setBackgroundResource(R.drawable.set_fregment_button);
                mixTagButton.setBackgroundResource(R.drawable.set_fregment_button);
                mViewPager.setCurrentItem(1);
            }
        });
        mixTagButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                likerButton.setTextColor(ContextCompat.getColor(QuoreMain.this, R.color.black));
                customTagButton.setTextColor(ContextCompat.getColor(QuoreMain.this, R.color.black));
                mixTagButton.setTextColor(ContextCompat.getColor(QuoreMain.this, R.color.white));
                mixTagButton.setBackgroundResource(R.drawable.set_fregment_btn);
                customTagButton.setBackgroundResource(R.drawable.set_fregment_button);
                likerButton.setBackgroundResource(R.drawable.set_fregment_button);
                mViewPager.setCurrentItem(2);
            }
        });

        pager_title_strip = findViewById(R.id.pager_title_strip);
        mDrawerLayout = findViewById(R.id.drawer_layout);
        mDrawerList = findViewById(R.id.left_drawer);
        // The toggle is built from the activity and the drawer only, with no toolbar. It is synced
        // here and again in onPostCreate, and it is registered as a drawer listener so its state
        // follows the drawer as it slides.
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout,
                R.string.drawer_open, R.string.drawer_close) {

            /** Called when a drawer has settled in a completely closed state. */
            @Override
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
                invalidateOptionsMenu(); // creates call to onPrepareOptionsMenu()
            }

            /** Called when a drawer has settled in a completely open state. */
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                invalidateOptionsMenu(); // creates call to onPrepareOptionsMenu()
            }
        };
        mDrawerToggle.syncState();
        mDrawerLayout.addDrawerListener(mDrawerToggle);
        // Uses the activity's support fragment manager. Fragments are created lazily as pages are
        // requested, not here.
        pagerAdapter = new TagsPagerAdapter(getSupportFragmentManager(), this);

        mViewPager = findViewById(R.id.pager);
        mViewPager.setAdapter(pagerAdapter);
        // The drawer list has no adapter yet at this point. setupDrawer attaches one in onResume,
        // which always runs after onCreate.
        mDrawerList.setOnItemClickListener(new DrawerItemClickListener());
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // These are separate ifs rather than else-ifs, but at most one can match, because
                // the pager only has positions 0 to 2.
                if(position == 0){
                    likerButton.setTextColor(ContextCompat.getColor(QuoreMain.this, R.color.white));
                    customTagButton.setTextColor(ContextCompat.getColor(QuoreMain.this, R.color.black));
                    mixTagButton.setTextColor(ContextCompat.getColor(QuoreMain.this, R.color.black));
                    likerButton.setBackgroundResource(R.drawable.set_fregment_btn);
                    customTagButton.setBackgroundResource(R.drawable.set_fregment_button);
                    mixTagButton.setBackgroundResource(R.drawable.set_fregment_button);
                }if (position == 1){
                    likerButton.setTextColor(ContextCompat.getColor(QuoreMain.this, R.color.black));
                    customTagButton.setTextColor(ContextCompat.getColor(QuoreMain.this, R.color.white));
                    mixTagButton.setTextColor(ContextCompat.getColor(QuoreMain.this, R.color.black));
                    customTagButton.setBackgroundResource(R.drawable.set_fregment_btn);
                    likerButton.setBackgroundResource(R.drawable.set_fregment_button);
                    mixTagButton.setBackgroundResource(R.drawable.set_fregment_button);

                }if(position == 2){
                    likerButton.setTextColor(ContextCompat.getColor(QuoreMain.this, R.color.black));
                    customTagButton.setTextColor(ContextCompat.getColor(QuoreMain.this, R.color.black));
                    mixTagButton.setTextColor(ContextCompat.getColor(QuoreMain.this, R.color.white));
                    mixTagButton.setBackgroundResource(R.drawable.set_fregment_btn);
                    customTagButton.setBackgroundResource(R.drawable.set_fregment_button);
                    likerButton.setBackgroundResource(R.drawable.set_fregment_button);

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Logs each ViewPager scroll state under the tag TAG: 0 for idle, 1 for dragging
                // and 2 for settling.
                Log.e("TAG", "onPageScrollStateChanged: "+state);
            }
        });

        // Configures the AppRate library so the rating dialog becomes eligible only after 2 days
        // since install and 3 launches. If the user picks the later button, it is offered again
        // after 5 days. monitor() records this launch, and the next call shows the dialog only
        // when those thresholds are met.
        AppRate.with(this)
                .setInstallDays(2)
                .setLaunchTimes(3)
                .setRemindInterval(5)
                .setShowLaterButton(true)
                .setDebug(false)
                .setOnClickButtonListener(new OnClickButtonListener() { // callback listener.
                    @Override
                    public void onClickButton(int which) {
                        // The which value is the index of the button the user pressed in the
                        // rating dialog, logged under this class's name.
                        Log.d(QuoreMain.class.getName(), Integer.toString(which));
                    }
                })
                .monitor();

        // Show a dialog if meets conditions
        AppRate.showRateDialogIfMeetsConditions(this);
    }


    /**
     * Forwards the tapped drawer row position to selectItem, which switches pages and closes the
     * drawer.
     */
    private class DrawerItemClickListener implements ListView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView parent, View view, int position,
                                long id) {
            Map<String, String> mapExample = new HashMap<>();
            mapExample.put("scrolled to= ", String.valueOf(position));
            selectItem(position);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar home/up action should open or close the drawer.
        // ActionBarDrawerToggle will take care of this.
        if (mDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Sync the toggle state after onRestoreInstanceState has occurred.
        mDrawerToggle.syncState();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        mDrawerLayout.isDrawerOpen(navDrawerLayout);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The drawer is rebuilt on every resume, so a lang preference changed on another screen
        // shows up when the user returns here.
        setupDrawer();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Serves three fixed pages. FragmentStatePagerAdapter calls getItem only when it has no
     * existing or restored fragment for a position. instantiateItem therefore also refreshes the
     * weak references, because fragments restored after recreation never pass through getItem.
     */
    class TagsPagerAdapter extends FragmentStatePagerAdapter {

        Context context;

        public TagsPagerAdapter(FragmentManager fm, Context context) {
            super(fm);
            this.context = context;
        }

        @Override
        public Fragment getItem(int position) {
            // The default branch is reached only for positions outside 0 to 2, which the pager
            // never requests because getCount returns 3. In that case it behaves like page 0.
            switch (position) {
                case 0:
                    FragmentTags frag = new FragmentTags();
                    fragmentTags = new WeakReference<>(frag);
                    return frag;
                case 1:
                    FragmentCustomTags fragCustomTags = new FragmentCustomTags();
                    fragmentCustomTags = new WeakReference<>(fragCustomTags);
                    return fragCustomTags;
                    case 2:
                        FragmentMixTags fragMixTags = new FragmentMixTags();
                        fragmentMixTags = new WeakReference<>(fragMixTags);
                        return fragMixTags;
                default:

                    FragmentTags defaultfrag = new FragmentTags();
                    fragmentTags = new WeakReference<>(defaultfrag);
                    return defaultfrag;
            }
        }

        @Override
        public int getCount() {
            // This count has to match the three buttons, the branches of onPageSelected, and the
            // cases in getItem, getPageTitle and instantiateItem.
            return 3;
        }


        @Override
        public CharSequence getPageTitle(int position) {
            // These titles feed the pager's title strip. Page 0 is titled with the app name, which
            // is also the value returned for any unexpected position.
            switch (position) {
                case 0:
                    return context.getString(R.string.app_name);
                case 1:
                    return getString(R.string.custom_tags);
                case 2:
                    return getString(R.string.mix_tags);

                default:
                    return context.getString(R.string.app_name);
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The casts assume the same position-to-type mapping that getItem uses. Reordering the
            // cases in one method but not the other would throw ClassCastException when pages are
            // created.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            if (position == 0) {
                FragmentTags frag = (FragmentTags) fragment;
                fragmentTags = new WeakReference<>(frag);
            } else if (position == 1) {
                FragmentCustomTags frag = (FragmentCustomTags) fragment;
                fragmentCustomTags = new WeakReference<>(frag);
            }else if (position == 2){
                FragmentMixTags frag = (FragmentMixTags) fragment;
                fragmentMixTags = new WeakReference<>(frag);
            }


            return fragment;
        }

    }

    /**
     * Builds the drawer rows with the rules entry first, followed by one header array. The array
     * is chosen by the lang preference, which defaults to R.string.def, compared
     * case-insensitively with the russian, italian and korean strings; any other value uses
     * QuoreTag.headers. For example, if lang equals the italian string, the rows are the rules
     * text followed by headers_it, so drawer position 1 is headers_it[0]. Each call creates a new
     * adapter that replaces the previous one.
     */
    public void setupDrawer() {
        ArrayList<String> list = new ArrayList<>();
        list.add(getString(R.string.ig_rules));

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        String languageCode = sharedPreferences.getString("lang", getString(R.string.def));

        if (languageCode.equalsIgnoreCase(getString(R.string.russian))) {
            list.addAll(Arrays.asList(QuoreTag.headers_ru));
        } else if (languageCode.equalsIgnoreCase(getString(R.string.italian))) {
            list.addAll(Arrays.asList(QuoreTag.headers_it));
        } else if (languageCode.equalsIgnoreCase(getString(R.string.korean))) {
            list.addAll(Arrays.asList(QuoreTag.headers_ko));
        } else {
            list.addAll(Arrays.asList(QuoreTag.headers));
        }

        mDrawerAdapter = new DrawerAdapter(this, R.layout.drawer_list_item, list);
        mDrawerList.setAdapter(mDrawerAdapter);
    }


    public void onCopyClick(View view) {
    }

}
