/*
 * Once a login is stored in preferences, this screen fetches a tray of users with current stories
 * and shows them in a horizontal row. Tapping a user fetches that user's items into a two-column
 * grid. Both requests go through the shared API client with a cookie header built from the stored
 * user and session ids, and they report back through two observer fields that hide the progress
 * bar on every outcome. Login runs through a separate screen started for result with request code
 * 100, and logout clears the stored credentials and resets the views. An optional promo banner
 * opens a link taken from the ad preferences.
 */
package com.CymeFen.morefollower.liker.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.CymeFen.morefollower.liker.AdsPreference;
import com.CymeFen.morefollower.liker.GetStartedActivity;
import com.CymeFen.morefollower.liker.R;
import com.CymeFen.morefollower.liker.Utils;
import com.CymeFen.morefollower.liker.adapter.Downloader_StoriesofInstagram_Adapter;
import com.CymeFen.morefollower.liker.adapter.Downloader_UserList_Adapter;
import com.CymeFen.morefollower.liker.dp_download.activities.ActivityLoginAuth;
import com.CymeFen.morefollower.liker.game.CustomTabActivityHelper;
import com.CymeFen.morefollower.liker.game.WebviewFallback;
import com.CymeFen.morefollower.liker.interfaces.InterfaceListUser;
import com.CymeFen.morefollower.liker.model.Downloader_FeedReel_Model;
import com.CymeFen.morefollower.liker.model.Downloader_Story_Model;
import com.CymeFen.morefollower.liker.model.Downloader_Tray_Model;
import com.CymeFen.morefollower.liker.utils.ClassCommonForAPI;
import com.CymeFen.morefollower.liker.utils.SystemConfiguration;
import com.CymeFen.morefollower.liker.utils.UtilsPrefsShare;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;

import world.snacks.hub.Pizza;

public class Activity_Instagram_Stories extends AppCompatActivity {

    Downloader_StoriesofInstagram_Adapter storiesAdapter;
    Downloader_UserList_Adapter userListAdapter;
    ClassCommonForAPI apiClient;
    ProgressBar loadingBar;
    Switch loginSwitch;
    TextView viewStoriesText, loginText, noDataText;
    /**
     * Assigned only when the promo flag is ON; the banner's click handler reads it.
     */
    private String qurekaLink;
    RecyclerView userListView, storiesView;
    LinearLayout loginLayout;

    /**
     * Switches to the logged-in layout by retitling the header and hiding both login prompts. It
     * does not show the lists; each observer makes its own list visible when data arrives.
     */
    public void layoutCondition() {

        viewStoriesText.setText(getResources().getString(R.string.stories));
        loginText.setVisibility(View.GONE);
        loginLayout.setVisibility(View.GONE);

    }

    /**
     * Must run after setContentView because it looks up views, and before any request because it
     * sets apiClient, which both API methods check for null before sending.
     */
    private void findIds() {
        apiClient = ClassCommonForAPI.getInstance(this);

        loginText = findViewById(R.id.tvLogin);
        loginLayout = findViewById(R.id.lllogin);
        loginSwitch = findViewById(R.id.SwitchLogin);
        userListView = findViewById(R.id.RVUserList);
        storiesView = findViewById(R.id.RVStories);
        noDataText = findViewById(R.id.txt_nodata);
        viewStoriesText = findViewById(R.id.tvViewStories);
        loadingBar = findViewById(R.id.pr_loading_bar);

        // The text prompt always opens the login screen, whatever the stored state.
        loginText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(Activity_Instagram_Stories.this, ActivityLoginAuth.class), 100);
            }
        });
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // The row acts as a toggle: with no stored login it opens the login screen, otherwise it
        // asks for confirmation before logging out.
        findViewById(R.id.RLLoginInstagram).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!UtilsPrefsShare.getInstance(Activity_Instagram_Stories.this).getBoolean("IsInstaLogin")) {
                    startActivityForResult(new Intent(Activity_Instagram_Stories.this, ActivityLoginAuth.class), 100);
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(Activity_Instagram_Stories.this);
                    builder.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // The flag and every credential are cleared, so a later request would
                            // send empty ids; the lists are therefore hidden rather than
                            // refreshed.
                            UtilsPrefsShare.getInstance(Activity_Instagram_Stories.this).putBoolean("IsInstaLogin", false);
                            UtilsPrefsShare.getInstance(Activity_Instagram_Stories.this).putString("Cookies", "");
                            UtilsPrefsShare.getInstance(Activity_Instagram_Stories.this).putString("csrf", "");
                            UtilsPrefsShare.getInstance(Activity_Instagram_Stories.this).putString("session_id", "");
                            UtilsPrefsShare.getInstance(Activity_Instagram_Stories.this).putString("user_id", "");
                            // The flag was just cleared, so this check takes the else branch: the
                            // switch goes off, both lists hide, and the title and login prompts
                            // return.
                            if (UtilsPrefsShare.getInstance(Activity_Instagram_Stories.this).getBoolean("IsInstaLogin")) {
                                loginSwitch.setChecked(true);
                            } else {
                                loginSwitch.setChecked(false);
                                userListView.setVisibility(View.GONE);
                                storiesView.setVisibility(View.GONE);
                                viewStoriesText.setText(getResources().getText(R.string.view_stories));
                                loginText.setVisibility(View.VISIBLE);
                                loginLayout.setVisibility(View.VISIBLE);

                            }
                            dialog.cancel();
                        }
                    });

                    builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });

                    AlertDialog alert = builder.create();
                    alert.setTitle(getResources().getString(R.string.do_u_want_to_download_media_from_pvt));
                    try {
                        // Showing a dialog on an activity that is finishing can fail, hence both
                        // the check and the catch.
                        if (!isFinishing()) {
                            alert.show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


            }
        });


        // The stories grid has two columns and scrolls vertically, with nested scrolling turned
        // off on the list.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        storiesView.setLayoutManager(layoutManager);
        storiesView.setNestedScrollingEnabled(false);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
    }

    /**
     * Does nothing when the network is unavailable or apiClient is null. Otherwise it shows the
     * progress bar and sends the cookie header: user id 42 with session abc gives "ds_user_id=42;
     * sessionid=abc".
     */
    private void callStoriesApi() {

        try {
            if (new Utils(this).isNetworkAvailable()) {
                if (apiClient != null) {
                    loadingBar.setVisibility(View.VISIBLE);
                    apiClient.getStories(storyObserver, "ds_user_id="+ UtilsPrefsShare.getInstance(this).getString("user_id")+"; sessionid="+UtilsPrefsShare.getInstance(this).getString("session_id"));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Public because the user-list click handler calls it with the tapped user's pk turned into a
     * string. It reports to storyDetailObserver and uses the same cookie format as callStoriesApi.
     */
    public void callStoriesDetailApi(String id) {

        try {
            if (new Utils(this).isNetworkAvailable()) {
                if (apiClient != null) {
                    loadingBar.setVisibility(View.VISIBLE);
                    apiClient.getFullDetailFeed(storyDetailObserver, id, "ds_user_id="+ UtilsPrefsShare.getInstance(this).getString("user_id")+"; sessionid="+UtilsPrefsShare.getInstance(this).getString("session_id"));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives one user's items. It shows the grid, toggles the no-data text by item count, and
     * builds a fresh adapter each time instead of updating the old one.
     */
    private final DisposableObserver<Downloader_FeedReel_Model> storyDetailObserver = new DisposableObserver<Downloader_FeedReel_Model>() {
        @Override
        public void onComplete() {
            loadingBar.setVisibility(View.GONE);

        }

        @Override
        public void onError(Throwable e) {

            loadingBar.setVisibility(View.GONE);
            e.printStackTrace();
        }

        @Override
        public void onNext(Downloader_FeedReel_Model storyDetailModel) {

            storiesView.setVisibility(View.VISIBLE);
            loadingBar.setVisibility(View.GONE);
            try {
                // A null item list throws here and is caught before the adapter is replaced, so
                // the grid keeps showing the previous user's items.
                if (storyDetailModel.getItems().size() != 0) {
                    noDataText.setVisibility(View.GONE);
                } else {
                    noDataText.setVisibility(View.VISIBLE);
                }

                storiesAdapter = new Downloader_StoriesofInstagram_Adapter(Activity_Instagram_Stories.this,storyDetailModel.getItems());
                storiesView.setAdapter(storiesAdapter);
                storiesAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    };

    /**
     * Receives the tray and keeps only entries that have a user, because the click handler reads
     * the user's pk and would fail on a missing user.
     */
    private final DisposableObserver<Downloader_Story_Model> storyObserver = new DisposableObserver<Downloader_Story_Model>() {
        @Override
        public void onComplete() {
            loadingBar.setVisibility(View.GONE);

        }

        @Override
        public void onError(Throwable e) {

            loadingBar.setVisibility(View.GONE);
            e.printStackTrace();
        }

        @Override
        public void onNext(Downloader_Story_Model storyModel) {

            try {
                ArrayList<Downloader_Tray_Model> finalTrayList = new ArrayList<>();

                for (int i = 0; i < storyModel.getTray().size(); i++) {
                    if (storyModel.getTray().get(i).getUser() != null) {
                        finalTrayList.add(storyModel.getTray().get(i));
                    }
                }

                userListView.setVisibility(View.VISIBLE);
                loadingBar.setVisibility(View.GONE);

                try {
                    // An empty filtered tray makes the list visible with its previous adapter, if
                    // any, and shows no no-data text.
                    if (finalTrayList.size() > 0) {
                        userListAdapter = new Downloader_UserList_Adapter(Activity_Instagram_Stories.this,finalTrayList, new InterfaceListUser() {
                            @Override
                            public void userListClick(int position, Downloader_Tray_Model tray) {
                                callStoriesDetailApi(String.valueOf(tray.getUser().getPk()));
                            }
                        });
                        userListView.setAdapter(userListAdapter);
                        userListAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    };

    /**
     * Finishes the activity directly instead of using the default back handling.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Order matters here: the layout is set, then findIds wires the views and client, then the
     * user list gets its manager, and only then can the stored-login check start a request.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemConfiguration.setStatusBarColor(this, R.color.white, false);
        setContentView(R.layout.activity_insta_stories);

        Pizza pizza = GetStartedActivity.pizza;
        Pizza.Pre_Interstial_Show(this);

        findIds();

        // A one-row grid laid out horizontally, so users scroll sideways.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        userListView.setLayoutManager(layoutManager);
        userListView.setNestedScrollingEnabled(false);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);

        // A stored login loads stories right away. Otherwise only the switch is cleared, and the
        // login prompts keep their state from the layout.
        if (UtilsPrefsShare.getInstance(this).getBoolean("IsInstaLogin")) {
            layoutCondition();
            callStoriesApi();
            loginSwitch.setChecked(true);
        } else {
            loginSwitch.setChecked(false);
        }

        // The flag comparison ignores case, and any other value, including an empty one, hides the
        // banner.
        if (new AdsPreference(this).get_Qureka_Flag().equalsIgnoreCase("ON")) {
            qurekaLink = new AdsPreference(this).get_Qureka_Link();
            findViewById(R.id.qureka).setVisibility(View.VISIBLE);
            // Both listener callbacks return false, so Glide still sets the image, or handles a
            // failure, in its usual way.
            Glide.with(this).load(R.drawable.qureka_gif).listener(new RequestListener<Drawable>() {

                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    return false;
                }
            }).into((ImageView) findViewById(R.id.img));
        } else {
            findViewById(R.id.qureka).setVisibility(View.GONE);
        }
        findViewById(R.id.qureka).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty link does nothing. Above API 23 the link opens in a custom tab, with a
                // web view fallback; older releases send a view intent instead. Any exception
                // shows a short toast.
                if (!qurekaLink.equals("")) {
                    try {
                        if (Build.VERSION.SDK_INT > 23) {
                            CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                            CustomTabActivityHelper.openCustomTab(Activity_Instagram_Stories.this, customTabsIntent, Uri.parse(qurekaLink), new WebviewFallback());
                        } else {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(qurekaLink)));
                        }
                    } catch (Exception e) {
                        Toast.makeText(Activity_Instagram_Stories.this, "Something went wrong...", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A request still running then hands nothing to the views of this finished screen.
        storyObserver.dispose();
        storyDetailObserver.dispose();
    }

    /**
     * Only a successful result for request 100 counts, and even then the stored flag, not the
     * result, decides whether stories load. A cancelled login changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        try {
            super.onActivityResult(requestCode, resultCode, intent);

            if (requestCode == 100) {
                if (resultCode == RESULT_OK) {
                    if (UtilsPrefsShare.getInstance(Activity_Instagram_Stories.this).getBoolean("IsInstaLogin")) {
                        loginSwitch.setChecked(true);
                        layoutCondition();
                        callStoriesApi();
                    } else {
                        loginSwitch.setChecked(false);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
