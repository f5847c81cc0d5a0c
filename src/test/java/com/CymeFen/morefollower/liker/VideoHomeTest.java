package com.CymeFen.morefollower.liker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.CymeFen.morefollower.liker.activity.Downloader_FB_Activity;
import com.CymeFen.morefollower.liker.activity.Downloader_Instagram_Activity;
import com.CymeFen.morefollower.liker.activity.Downloader_Main_Activity;
import com.CymeFen.morefollower.liker.activity.Downloader_WebBrowserList_Activity;
import com.CymeFen.morefollower.liker.activity.MainActivity;
import com.CymeFen.morefollower.liker.activity.Main_Whasapp_Activity;
import com.CymeFen.morefollower.liker.dp_download.activities.Activity_Loading_DP;
import com.CymeFen.morefollower.liker.extra.FiveActivity;
import com.CymeFen.morefollower.liker.extra.FourActivity;
import com.CymeFen.morefollower.liker.extra.OneActivity;
import com.CymeFen.morefollower.liker.extra.SecondActivity;
import com.CymeFen.morefollower.liker.extra.ThirdActivity;
import com.CymeFen.morefollower.liker.fragment.Downloader_Creation_Fragment;
import com.CymeFen.morefollower.liker.fragment.HomeFragment;
import com.CymeFen.morefollower.liker.fragment.SettingFragment;
import com.CymeFen.morefollower.liker.twitter_module.ui.Activity_Twitter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/** Onboarding, the home host, home, downloader and settings. */
@RunWith(RobolectricTestRunner.class)
public class VideoHomeTest {

    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    static Intent clickNext(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return next(activity);
    }

    static void assertOpens(Class<?> expected, Intent intent) {
        assertEquals(expected.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void onboardingRunsToTheHomeOnceAndIsSkippedAfter() {
        OneActivity one = Robolectric.buildActivity(OneActivity.class).setup().get();
        Intent intent = clickNext(one, R.id.button_get_started);
        assertOpens(SecondActivity.class, intent);
        intent = clickNext(Robolectric.buildActivity(SecondActivity.class, intent).setup().get(), R.id.button_skip);
        assertOpens(ThirdActivity.class, intent);
        intent = clickNext(Robolectric.buildActivity(ThirdActivity.class, intent).setup().get(), R.id.button_next);
        assertOpens(FourActivity.class, intent);
        intent = clickNext(Robolectric.buildActivity(FourActivity.class, intent).setup().get(), R.id.button_skip);
        assertOpens(FiveActivity.class, intent);
        FiveActivity five = Robolectric.buildActivity(FiveActivity.class, intent).setup().get();
        assertOpens(MainActivity.class, clickNext(five, R.id.button_next));
        assertTrue(five.isFinishing());
        assertFalse(five.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getBoolean("isFirstTime", true));

        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        assertOpens(MainActivity.class, clickNext(dashboard, R.id.btnVideoDownload));
    }

    @Test
    public void backOnTheFirstOnboardingScreenAsksBeforeLeaving() {
        OneActivity one = Robolectric.buildActivity(OneActivity.class).setup().get();
        one.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btnNo).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(one.isFinishing());

        one.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnExit).performClick();
        assertTrue(one.isFinishing());
    }

    @Test
    public void homeHostsHomeCreationsAndSettingsPages() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = home.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        Class<?>[] pages = {HomeFragment.class, Downloader_Creation_Fragment.class, SettingFragment.class};
        for (int i = 0; i < pages.length; i++) {
            assertTrue(pages[i].isInstance(((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(i)));
        }
        assertEquals("Settings", pager.getAdapter().getPageTitle(2).toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)  // real text measuring, so the description has its lines
    public void homeReadMoreExpandsAndItsButtonsOpenDownloaderAndSites() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView description = home.findViewById(R.id.text_view_description);
        View readMore = home.findViewById(R.id.button_read_more);
        assertEquals(View.VISIBLE, readMore.getVisibility());
        readMore.performClick();
        assertEquals(Integer.MAX_VALUE, description.getMaxLines());
        assertEquals(View.GONE, readMore.getVisibility());

        Intent downloader = clickNext(home, R.id.imgDownloader);
        assertOpens(Downloader_Main_Activity.class, downloader);
        assertTrue((downloader.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0);
        Robolectric.buildActivity(Downloader_Main_Activity.class, downloader).setup();

        Intent sites = clickNext(home, R.id.imgBrowser);
        assertOpens(Downloader_WebBrowserList_Activity.class, sites);
        Downloader_WebBrowserList_Activity list = Robolectric.buildActivity(Downloader_WebBrowserList_Activity.class, sites).setup().get();
        ListView listView = list.findViewById(R.id.listSites);
        assertTrue(listView.getCount() > 0);
        listView.performItemClick(null, 0, 0);
        Intent site = next(list);
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("https://www.instagram.com/", site.getDataString());
    }

    @Test
    public void downloaderButtonsOpenTheSiteScreens() {
        Downloader_Main_Activity activity = Robolectric.buildActivity(Downloader_Main_Activity.class).setup().get();
        assertOpens(Activity_Twitter.class, clickNext(activity, R.id.twitter));
        assertOpens(Main_Whasapp_Activity.class, clickNext(activity, R.id.whatsapp));
        assertOpens(Downloader_Instagram_Activity.class, clickNext(activity, R.id.insta));
        assertOpens(Downloader_FB_Activity.class, clickNext(activity, R.id.facebook));
    }

    @Test
    public void pasteTakesOnlyAnInstagramLink() {
        Downloader_Main_Activity activity = Robolectric.buildActivity(Downloader_Main_Activity.class).setup().get();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        EditText field = activity.findViewById(R.id.dp_edittext);
        String link = "https://www.instagram.com/p/abc/";
        clipboard.setPrimaryClip(ClipData.newPlainText("link", link));
        activity.findViewById(R.id.pastetext).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(link, field.getText().toString());

        clipboard.setPrimaryClip(ClipData.newPlainText("link", "https://example.com/x"));
        activity.findViewById(R.id.pastetext).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(link, field.getText().toString());
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals("Please enter valid URL.", ((TextView) alert.findViewById(R.id.text1)).getText().toString());
        alert.findViewById(R.id.ok_btn).performClick();
        assertFalse(alert.isShowing());
    }

    @Test
    public void searchNeedsTextAndAConnectionThenOpensTheLookup() {
        Downloader_Main_Activity activity = Robolectric.buildActivity(Downloader_Main_Activity.class).setup().get();
        EditText field = activity.findViewById(R.id.dp_edittext);
        activity.findViewById(R.id.search).performClick();
        assertEquals("Please enter valid URL.", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text1)).getText().toString());

        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        field.setText("some user");
        activity.findViewById(R.id.search).performClick();
        assertEquals("Internet network is not connected! Please enable phone internet.", ShadowToast.getTextOfLatestToast());
        assertEquals(null, next(activity));

        shadowOf(cm).setActiveNetworkInfo(online);
        Intent lookup = clickNext(activity, R.id.search);
        assertOpens(Activity_Loading_DP.class, lookup);
        assertEquals("some%user", lookup.getStringExtra("search"));
        assertEquals("", field.getText().toString());
    }

    @Test
    public void settingsShowVersionAndCacheSizeOnOpenAndClearTheCache() throws Exception {
        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        try (FileOutputStream out = new FileOutputStream(new File(context.getCacheDir(), "cached.bin"))) {
            out.write(new byte[2048]);
        }
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) home.findViewById(R.id.viewpager)).setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        TextView cache = home.findViewById(R.id.txtcache);
        assertEquals("2 kB", cache.getText().toString());
        assertEquals("25.3", ((TextView) home.findViewById(R.id.txtversion)).getText().toString());

        home.findViewById(R.id.layoutClearCache).performClick();
        assertEquals("0 Bytes", cache.getText().toString());
        assertFalse(new File(context.getCacheDir(), "cached.bin").exists());

        assertEquals(Intent.ACTION_CHOOSER, clickNext(home, R.id.layoutShare).getAction());
        assertEquals("market://details?id=" + home.getPackageName(), clickNext(home, R.id.layoutRate).getDataString());
        Intent privacy = clickNext(home, R.id.layoutPrivacyPolicy);
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://apps.example/privacy-policy/home", privacy.getDataString());
    }
}
