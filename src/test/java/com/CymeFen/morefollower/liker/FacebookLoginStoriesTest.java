package com.CymeFen.morefollower.liker;

import static com.CymeFen.morefollower.liker.FacebookDownloaderTest.file;
import static com.CymeFen.morefollower.liker.FacebookDownloaderTest.server;
import static com.CymeFen.morefollower.liker.FacebookDownloaderTest.page;
import static com.CymeFen.morefollower.liker.FacebookDownloaderTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.CymeFen.morefollower.liker.activity.Downloader_FB_Activity;
import com.CymeFen.morefollower.liker.activity.Downloader_ViewSingleImage_Activity;
import com.CymeFen.morefollower.liker.activity.MainLoginScreen;
import com.CymeFen.morefollower.liker.fragment.FacebookMainFragment;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

/** Login through MainLoginScreen, logout, and the stories. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class FacebookLoginStoriesTest {
    @ClassRule
    public static TemporaryFolder shared = new TemporaryFolder();
    static StandInServer server;
    final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshFileProviderRoots() {
        new FacebookDownloaderTest().freshFileProviderRoots();
    }

    /** The sign-in stand-in: the cookies a finished Facebook sign-in leaves, then the page-finished hook. */
    static void signIn(MainLoginScreen screen, String user) {
        CookieManager.getInstance().setCookie("https://www.facebook.com", "c_user=" + user);
        CookieManager.getInstance().setCookie("https://www.facebook.com", "xs=" + user + "xs");
        shadowOf(screen.webView).getWebViewClient().onPageFinished(screen.webView, "https://www.facebook.com/login/");
    }

    /** One stand-in for the class (other test runs share its ports), with three story owners' media. */
    @BeforeClass
    public static void startServer() throws Exception {
        File data = shared.newFolder("data");
        file(new File(data, "facebook/stories/Alice"), "a1.jpg", 100);
        file(new File(data, "facebook/stories/Alice"), "a2.mp4", 200);
        file(new File(data, "facebook/stories/Bob"), "b1.jpg", 100);
        file(new File(data, "facebook/stories/Carol"), "c1.jpg", 100);
        server = server(data);
    }

    @AfterClass
    public static void stopServer() {
        server.close();
    }

    void loggedIn() {
        ApplicationDownloader.set_FbCOOKIES("c_user=1000; xs=1000xs");
        new Pref(app).setLogin(true);
    }

    static List<String> names(List<FbStoryModel> stories) {
        List<String> names = new ArrayList<>();
        for (FbStoryModel s : stories) names.add(s.getName());
        return names;
    }

    @Test
    public void logInThroughTheLoginScreenShowsStoriesAndLogOutClearsTheSession() throws Exception {
        Downloader_FB_Activity activity = Robolectric.buildActivity(Downloader_FB_Activity.class).setup().get();
        View root = page(activity, FacebookMainFragment.class).getView();
        Switch loginSwitch = root.findViewById(R.id.SwitchLoginfb);
        root.findViewById(R.id.btn_loginFB).performClick();
        Intent login = shadowOf(activity).getNextStartedActivity();
        MainLoginScreen screen = Robolectric.buildActivity(MainLoginScreen.class, login).setup().get();
        signIn(screen, "1000");
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        shadowOf(activity).receiveResult(login, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        assertTrue(loginSwitch.isChecked());
        assertEquals(View.VISIBLE, root.findViewById(R.id.storyll).getVisibility());
        assertEquals("1000", new Functions(app).getCookie().c_user);

        root.findViewById(R.id.btn_loginFB).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(loginSwitch.isChecked());
        assertEquals(View.GONE, root.findViewById(R.id.storyll).getVisibility());
        assertEquals("", ApplicationDownloader.get_FbCOOKIES());
        assertFalse(new Pref(app).isLoggedIn());
    }

    @Test
    public void aStoryOfTheTrayDownloadsOpensSharesAndDeletes() throws Exception {
        loggedIn();
        Downloader_FB_Activity activity = Robolectric.buildActivity(Downloader_FB_Activity.class).setup().get();
        FacebookMainFragment f = page(activity, FacebookMainFragment.class);
        RecyclerView tray = f.getView().findViewById(R.id.RVStoryList);
        waitFor(() -> tray.getChildCount() == 3);
        tray.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.dp).performClick();
        RecyclerView grid = f.getView().findViewById(R.id.RVUserStories);
        waitFor(() -> grid.getChildCount() == 2);
        View item = grid.findViewHolderForAdapterPosition(0).itemView;
        item.findViewById(R.id.tv_download).performClick();
        File saved = new File(f.filePath, "story_Alice_a1.jpg");
        waitFor(() -> item.findViewById(R.id.ll_download_show).getVisibility() == View.VISIBLE);
        assertEquals(100, saved.length());
        item.performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Downloader_ViewSingleImage_Activity.class.getName(), open.getComponent().getClassName());
        assertEquals(saved, new File(open.getStringExtra("path")));
        item.findViewById(R.id.share).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("story_Alice_a1.jpg"));
        item.findViewById(R.id.delete).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(saved.exists());
    }

    @Test
    public void aTrayRefreshLeavesTheOpenStoryGridAlone() throws Exception {
        loggedIn();
        FacebookMainFragment f = page(Robolectric.buildActivity(Downloader_FB_Activity.class).setup().get(), FacebookMainFragment.class);
        RecyclerView tray = f.getView().findViewById(R.id.RVStoryList);
        waitFor(() -> tray.getChildCount() == 3);
        tray.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.dp).performClick();
        RecyclerView grid = f.getView().findViewById(R.id.RVUserStories);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 1);
        new Pref(app).saveStories(new ArrayList<>());
        f.onActivityResult(100, Activity.RESULT_OK, null);
        waitFor(() -> new Pref(app).getSavedStories().size() == 3);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, grid.getAdapter().getItemCount());
    }

    @Test
    public void aRefreshLoadsTheTrayFromTheStartAgain() throws Exception {
        loggedIn();
        StoryHandeler handler = new StoryHandeler(app, null);
        for (int i = 0; i < 2; i++) {
            new Pref(app).saveStories(new ArrayList<>());
            handler.getStories(true);
            waitFor(() -> new Pref(app).getSavedStories().size() > 0);
            assertEquals(List.of("Alice", "Bob", "Carol"), names(new Pref(app).getSavedStories()));
        }
        // the calls above carried the form token read from the home page; without it both calls are refused
        assertFalse(new Functions(app).getFbDtsg().isEmpty());
        handler.functions = new Functions(app) {
            @Override
            public String getFbDtsg() {
                return "";
            }
        };
        assertTrue(handler.getTrayPage("").startsWith("for (;;);"));
        assertTrue(handler.getBucket("1").startsWith("for (;;);"));
    }
}
