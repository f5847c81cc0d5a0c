package com.CymeFen.morefollower.liker;

import static com.CymeFen.morefollower.liker.InstagramTestSupport.JPEG;
import static com.CymeFen.morefollower.liker.InstagramTestSupport.MP4;
import static com.CymeFen.morefollower.liker.InstagramTestSupport.file;
import static com.CymeFen.morefollower.liker.InstagramTestSupport.instaSaver;
import static com.CymeFen.morefollower.liker.InstagramTestSupport.row;
import static com.CymeFen.morefollower.liker.InstagramTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.CymeFen.morefollower.liker.activity.Activity_Instagram_Stories;
import com.CymeFen.morefollower.liker.activity.Downloader_PlayerVideo_Activity;
import com.CymeFen.morefollower.liker.activity.Downloader_ViewSingleImage_Activity;
import com.CymeFen.morefollower.liker.dp_download.activities.ActivityLoginAuth;
import com.CymeFen.morefollower.liker.fragment.InstaMainFragment;
import com.CymeFen.morefollower.liker.utils.UtilsPrefsShare;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import standin.StandInServer;

/** Login and logout, the story tray, a user's items and their buttons. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class InstagramStoriesTest {
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        File data = tmp.getRoot();
        file(data, "instagram/users/alice/profile.jpg", JPEG);
        file(data, "instagram/users/alice/full_name.txt", "Alice A".getBytes());
        file(data, "instagram/users/alice/stories/s1.jpg", JPEG);
        file(data, "instagram/users/alice/stories/s2.mp4", MP4);
        file(data, "instagram/users/bob/profile.jpg", JPEG);
        new File(data, "instagram/users/bob/stories").mkdirs();
        server = InstagramTestSupport.server(data);
    }

    @AfterClass
    public static void stopServer() {
        server.close();
    }

    @Before
    public void setUp() {
        InstagramTestSupport.freshFileProviderRoots();
    }

    private static void loggedIn() {
        UtilsPrefsShare prefs = UtilsPrefsShare.getInstance(RuntimeEnvironment.getApplication());
        prefs.putBoolean("IsInstaLogin", true);
        prefs.putString("user_id", "42");
        prefs.putString("session_id", "s42");
    }

    /** Taps the host's login entry, signs in on ActivityLoginAuth and hands its result back. */
    private static void logIn(Activity host, View loginEntry) {
        loginEntry.performClick();
        Intent request = shadowOf(host).getNextStartedActivity();
        ActivityLoginAuth login = Robolectric.buildActivity(ActivityLoginAuth.class, request).setup().get();
        InstagramTestSupport.signIn(login, "42", "s42");
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        shadowOf(host).receiveResult(request, Activity.RESULT_OK, shadowOf(login).getResultIntent());
    }

    private static void confirmLogout(View entry) {
        entry.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        InstagramTestSupport.settle();
    }

    private static RecyclerView list(View root, int id, int count) throws Exception {
        RecyclerView list = root.findViewById(id);
        waitFor(() -> list.getVisibility() == View.VISIBLE && list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        return list;
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        InstagramTestSupport.settle();
    }

    @Test
    public void loginStoresTheSessionAndLogoutClearsIt() throws Exception {
        View main = InstagramTestSupport.fragment(InstagramTestSupport.hub().get(), InstaMainFragment.class).getView();
        logIn((Activity) main.getContext(), main.findViewById(R.id.tvLogin));
        UtilsPrefsShare prefs = UtilsPrefsShare.getInstance(main.getContext());
        assertTrue(prefs.getBoolean("IsInstaLogin"));
        assertEquals("s42", prefs.getString("session_id"));
        assertEquals("42", prefs.getString("user_id"));
        list(main, R.id.RVUserList, 2);
        assertEquals(View.GONE, main.findViewById(R.id.tvLogin).getVisibility());
        ImageView toggle = main.findViewById(R.id.SwitchLogin);
        assertEquals(R.drawable.ic_toggle_button_on_01, shadowOf(toggle.getDrawable()).getCreatedFromResId());

        confirmLogout(main.findViewById(R.id.RLLoginInstagram));
        assertFalse(prefs.getBoolean("IsInstaLogin"));
        assertEquals("", prefs.getString("session_id"));
        assertEquals(View.GONE, main.findViewById(R.id.RVUserList).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tvLogin).getVisibility());
    }

    @Test
    public void storyItemIsDownloadedSharedOpenedAndDeleted() throws Exception {
        loggedIn();
        View main = InstagramTestSupport.fragment(InstagramTestSupport.hub().get(), InstaMainFragment.class).getView();
        Activity hub = (Activity) main.getContext();
        row(list(main, R.id.RVUserList, 2), 0).performClick();
        View photo = row(list(main, R.id.RVStories, 2), 0);

        photo.findViewById(R.id.tv_download).performClick();
        File saved = new File(instaSaver(), "story_1001.png");
        waitFor(() -> saved.exists() && photo.findViewById(R.id.ll_download_show).getVisibility() == View.VISIBLE);
        assertEquals(JPEG.length, saved.length());

        photo.findViewById(R.id.share).performClick();
        Intent send = shadowOf(hub).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getType().startsWith("image/"));

        photo.performClick();
        Intent open = shadowOf(hub).getNextStartedActivity();
        assertEquals(Downloader_ViewSingleImage_Activity.class.getName(), open.getComponent().getClassName());
        assertEquals(saved.getCanonicalPath(), new File(open.getStringExtra("path")).getCanonicalPath());

        photo.findViewById(R.id.delete).performClick();
        confirm();
        assertFalse(saved.exists());
    }

    @Test
    public void storiesGridShowsAfterLogoutAndNewLogin() throws Exception {
        loggedIn();
        View main = InstagramTestSupport.fragment(InstagramTestSupport.hub().get(), InstaMainFragment.class).getView();
        list(main, R.id.RVUserList, 2);
        confirmLogout(main.findViewById(R.id.RLLoginInstagram));
        logIn((Activity) main.getContext(), main.findViewById(R.id.tvLogin));
        row(list(main, R.id.RVUserList, 2), 0).performClick();
        list(main, R.id.RVStories, 2);
    }

    @Test
    public void emptyStoryFeedShowsNoData() throws Exception {
        loggedIn();
        View main = InstagramTestSupport.fragment(InstagramTestSupport.hub().get(), InstaMainFragment.class).getView();
        row(list(main, R.id.RVUserList, 2), 1).performClick();
        list(main, R.id.RVStories, 0);
        assertEquals(View.VISIBLE, main.findViewById(R.id.txt_nodata).getVisibility());
    }

    @Test
    public void storiesScreenLogsInListsDownloadsAndLogsOut() throws Exception {
        Activity_Instagram_Stories screen = Robolectric.buildActivity(Activity_Instagram_Stories.class).setup().get();
        View root = screen.getWindow().getDecorView();
        logIn(screen, root.findViewById(R.id.tvLogin));
        assertTrue(((Switch) root.findViewById(R.id.SwitchLogin)).isChecked());
        row(list(root, R.id.RVUserList, 2), 0).performClick();
        RecyclerView grid = list(root, R.id.RVStories, 2);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());

        View video = row(grid, 1);
        video.findViewById(R.id.tv_download).performClick();
        File saved = new File(instaSaver(), "story_1002.mp4");
        waitFor(saved::exists);
        video.performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(Downloader_PlayerVideo_Activity.class.getName(), open.getComponent().getClassName());

        confirmLogout(root.findViewById(R.id.RLLoginInstagram));
        assertFalse(((Switch) root.findViewById(R.id.SwitchLogin)).isChecked());
        assertFalse(UtilsPrefsShare.getInstance(screen).getBoolean("IsInstaLogin"));
    }
}
