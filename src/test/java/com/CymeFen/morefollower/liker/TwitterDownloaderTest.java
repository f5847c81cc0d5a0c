package com.CymeFen.morefollower.liker;

import static com.CymeFen.morefollower.liker.FacebookDownloaderTest.file;
import static com.CymeFen.morefollower.liker.FacebookDownloaderTest.server;
import static com.CymeFen.morefollower.liker.FacebookDownloaderTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.CymeFen.morefollower.liker.activity.Downloader_PlayerVideo_Activity;
import com.CymeFen.morefollower.liker.activity.Downloader_ViewMultipleImagePager_Activity;
import com.CymeFen.morefollower.liker.twitter_module.ui.Activity_Twitter;
import com.CymeFen.morefollower.liker.twitter_module.ui.Fragment_Twitter;
import com.CymeFen.morefollower.liker.twitter_module.ui.Fragment_TwitterDownloader;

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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import standin.StandInServer;

/** A tweet's video by link, the downloads tab, and the host screen's buttons. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class TwitterDownloaderTest {
    @ClassRule
    public static TemporaryFolder shared = new TemporaryFolder();
    static StandInServer server;
    final Application app = RuntimeEnvironment.getApplication();

    /** One stand-in for the class (other test runs share its ports): a tweet with three mp4s, one with a photo. */
    @BeforeClass
    public static void startServer() throws Exception {
        File data = shared.newFolder("data");
        file(new File(data, "twitter/555"), "256000.mp4", 300);
        file(new File(data, "twitter/555"), "2176000.mp4", 1500);
        file(new File(data, "twitter/555"), "832000.mp4", 800);
        file(new File(data, "twitter/777"), "photo.jpg", 100);
        server = server(data);
    }

    @AfterClass
    public static void stopServer() {
        server.close();
    }

    @Before
    public void freshFileProviderRoots() {
        new FacebookDownloaderTest().freshFileProviderRoots();
    }

    static <T extends Fragment> T page(Activity_Twitter activity, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type);
    }

    static void tap(Fragment_Twitter f, String link) {
        ((TextView) f.getView().findViewById(R.id.et_text)).setText(link);
        f.getView().findViewById(R.id.login_btn1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aPastedTweetLinkSavesTheBestVideoToOpenAndShare() throws Exception {
        Activity_Twitter activity = Robolectric.buildActivity(Activity_Twitter.class).setup().get();
        Fragment_Twitter f = page(activity, Fragment_Twitter.class);
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("link", "https://twitter.com/someone/status/555?s=20"));
        f.getView().findViewById(R.id.tv_paste).performClick();
        tap(f, ((TextView) f.getView().findViewById(R.id.et_text)).getText().toString());
        View card = f.getView().findViewById(R.id.dialog);
        waitFor(() -> card.getVisibility() == View.VISIBLE);
        File saved = new File(f.filePath, "555.mp4");
        assertEquals(1500, saved.length());
        assertEquals("555.mp4", ((TextView) f.getView().findViewById(R.id.txtname)).getText().toString());
        card.performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Downloader_PlayerVideo_Activity.class.getName(), open.getComponent().getClassName());
        assertEquals(saved.getPath(), open.getStringExtra("path"));
        f.getView().findViewById(R.id.shareimg).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("555.mp4"));
    }

    @Test
    public void emptyAndInvalidLinksAndATweetWithoutVideoGetAMessage() throws Exception {
        Fragment_Twitter f = page(Robolectric.buildActivity(Activity_Twitter.class).setup().get(), Fragment_Twitter.class);
        tap(f, "");
        assertEquals(app.getString(R.string.enter_url), ShadowToast.getTextOfLatestToast());
        tap(f, "https://twitter.com/someone");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Please enter valid URL"));
        tap(f, "https://twitter.com/someone/status/777");
        waitFor(() -> "This tweet has no video.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(new File(f.filePath).exists() && new File(f.filePath).list().length > 0);
    }

    @Test
    public void downloadsTabListsSavedVideosNewestFirstAndOpensSharesDeletes() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "Download/All Video Downloader/Twitter_Saver");
        file(folder, "1.mp4", 10).setLastModified(1000000);
        file(folder, "3.mp4", 10).setLastModified(3000000);
        Activity_Twitter activity = Robolectric.buildActivity(Activity_Twitter.class).setup().get();
        ((ViewPager) activity.findViewById(R.id.instavp)).setCurrentItem(1);
        RecyclerView grid = page(activity, Fragment_TwitterDownloader.class).getView().findViewById(R.id.rvfb);
        waitFor(() -> grid.getChildCount() == 2);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Downloader_ViewMultipleImagePager_Activity.class.getName(), open.getComponent().getClassName());
        assertEquals(Arrays.asList(new File(folder, "3.mp4").getPath(), new File(folder, "1.mp4").getPath()),
                (ArrayList<?>) open.getSerializableExtra("arraylist"));
        assertEquals(1, open.getIntExtra("pos", -1));
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.share).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("3.mp4"));
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new File(folder, "3.mp4").exists());
        assertEquals(1, grid.getAdapter().getItemCount());
    }

    @Test
    public void backClosesAndOpenTwitterSendsTheAppIntentOrSaysItIsMissing() {
        Activity_Twitter activity = Robolectric.buildActivity(Activity_Twitter.class).setup().get();
        shadowOf(app).checkActivities(true);
        activity.findViewById(R.id.LLOpenInstagram).performClick();
        assertEquals("App not found", ShadowToast.getTextOfLatestToast());
        shadowOf(app).checkActivities(false);
        activity.findViewById(R.id.LLOpenInstagram).performClick();
        assertEquals("android-app://com.twitter.android", shadowOf(activity).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.btn_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
