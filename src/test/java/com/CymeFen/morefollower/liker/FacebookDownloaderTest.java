package com.CymeFen.morefollower.liker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.CymeFen.morefollower.liker.activity.Downloader_FB_Activity;
import com.CymeFen.morefollower.liker.activity.Downloader_PlayerVideo_Activity;
import com.CymeFen.morefollower.liker.activity.Downloader_ViewMultipleImagePager_Activity;
import com.CymeFen.morefollower.liker.activity.Downloader_ViewSingleImage_Activity;
import com.CymeFen.morefollower.liker.activity.MainLoginScreen;
import com.CymeFen.morefollower.liker.fragment.FacebookMainFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/** Facebook links, the result card and the downloads tab. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class FacebookDownloaderTest {
    @ClassRule
    public static TemporaryFolder shared = new TemporaryFolder();
    static StandInServer server;

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Starts the stand-in, waiting while another test run holds its ports. */
    static StandInServer server(File data) throws InterruptedException {
        for (int i = 0; ; i++) {
            try {
                return new StandInServer(data).start();
            } catch (IllegalStateException e) {
                if (i > 1200) throw e;
                Thread.sleep(500);
            }
        }
    }

    /** FileProvider keeps its roots in a static cache, but each test has its own external folder. */
    @Before
    public void freshFileProviderRoots() {
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    static File file(File dir, String name, int size) throws Exception {
        dir.mkdirs();
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[size]);
        }
        return f;
    }

    static <T extends Fragment> T page(Downloader_FB_Activity activity, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type);
    }

    static FacebookMainFragment openMain() {
        return page(Robolectric.buildActivity(Downloader_FB_Activity.class).setup().get(), FacebookMainFragment.class);
    }

    static void tap(FacebookMainFragment f, String link) {
        f.editText.setText(link);
        f.getView().findViewById(R.id.login_btn1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    static Intent next(FacebookMainFragment f) {
        return shadowOf(f.requireActivity()).getNextStartedActivity();
    }

    /** One stand-in for the class (other test runs share its ports): a video, a photo and an empty post. */
    @BeforeClass
    public static void startServer() throws Exception {
        File data = shared.newFolder("data");
        file(new File(data, "facebook/posts/123"), "sd.mp4", 3000);
        file(new File(data, "facebook/posts/123"), "hd.mp4", 9000);
        file(new File(data, "facebook/posts/124"), "hd.mp4", 7000);
        file(new File(data, "facebook/posts/777"), "photo.jpg", 500);
        new File(data, "facebook/posts/555").mkdirs();
        server = server(data);
    }

    @AfterClass
    public static void stopServer() {
        server.close();
    }

    @Test
    public void videoLinkOffersSdAndHdWithTheirSizesAndSavesTheChosenOne() throws Exception {
        FacebookMainFragment f = openMain();
        tap(f, "https://m.facebook.com/page/videos/123/");
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog chooser = ShadowDialog.getLatestDialog();
        assertEquals("2.9 kB", text(chooser, R.id.txt_sddetails));
        assertEquals("8.8 kB", text(chooser, R.id.txt_hddetails));
        assertTrue(text(chooser, R.id.txt_sdtitle).startsWith("123_sd"));
        assertTrue(text(chooser, R.id.txt_hdtitle).startsWith("123_hd"));
        chooser.findViewById(R.id.btn_hddownload).performClick();
        View card = f.getView().findViewById(R.id.dialog);
        waitFor(() -> card.getVisibility() == View.VISIBLE);
        File saved = new File(f.filePath, text(chooser, R.id.txt_hdtitle));
        assertEquals(9000, saved.length());
        assertEquals(saved.getName(), text(f.getView(), R.id.txtname));
        List<Intent> sent = shadowOf(f.requireActivity().getApplication()).getBroadcastIntents();
        assertEquals(saved.getAbsolutePath(), sent.get(sent.size() - 1).getData().getPath());
        card.performClick();
        Intent open = next(f);
        assertEquals(Downloader_PlayerVideo_Activity.class.getName(), open.getComponent().getClassName());
        assertEquals(saved.getPath(), open.getStringExtra("path"));

        // a second post's video of the same quality has its own name: it is saved, and the first one stays
        tap(f, "https://www.facebook.com/watch/?v=124");
        waitFor(() -> ShadowDialog.getLatestDialog() != chooser
                && ShadowDialog.getLatestDialog().findViewById(R.id.txt_hdtitle) != null);
        Dialog second = ShadowDialog.getLatestDialog();
        assertTrue(text(second, R.id.txt_hdtitle).startsWith("124_hd"));
        second.findViewById(R.id.btn_hddownload).performClick();
        waitFor(() -> text(second, R.id.txt_hdtitle).equals(text(f.getView(), R.id.txtname)));
        assertEquals(7000, new File(f.filePath, text(second, R.id.txt_hdtitle)).length());
        assertEquals(9000, saved.length());
    }

    @Test
    public void photoLinkSavesThePhotoAndAPageWithoutMediaAsksToLogIn() throws Exception {
        FacebookMainFragment f = openMain();
        tap(f, "https://www.facebook.com/photo/777");
        waitFor(() -> new File(f.filePath, "777_photo.jpg").length() == 500
                && f.getView().findViewById(R.id.dialog).getVisibility() == View.VISIBLE);
        tap(f, "https://www.facebook.com/posts/555");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_loginFacebook).performClick();
        assertEquals(MainLoginScreen.class.getName(), next(f).getComponent().getClassName());
    }

    @Test
    public void emptyInvalidAndForeignLinksGetTheirMessages() {
        FacebookMainFragment f = openMain();
        tap(f, "");
        assertEquals(f.getString(R.string.enter_url), ShadowToast.getTextOfLatestToast());
        tap(f, "not a link");
        assertEquals(f.getString(R.string.enter_valid_url), ShadowToast.getTextOfLatestToast());
        tap(f, "https://example.com/videos/1");
        assertTrue(text(ShadowDialog.getLatestDialog(), R.id.text1).startsWith("Please enter valid URL"));
    }

    @Test
    public void aKeyMissingFromThePageGivesNoUrl() throws Exception {
        FacebookMainFragment f = openMain();
        f.editText.setText("https://www.facebook.com/photo/777");
        FacebookMainFragment.FetchFacebookPage task = f.new FetchFacebookPage();
        Thread t = new Thread(() -> task.doInBackground());
        t.start();
        t.join(20000);
        assertEquals("", ReflectionHelpers.getField(task, "sdUrl"));
        assertEquals("", ReflectionHelpers.getField(task, "hdUrl"));
        assertTrue(((String) ReflectionHelpers.getField(task, "imageUrl")).endsWith("/777_photo.jpg"));
    }

    @Test
    public void aFetchOrADownloadThatEndsAfterTheUserLeftDoesNotCrash() throws Exception {
        // the page of a photo saved before comes back after the screen was closed
        ActivityController<Downloader_FB_Activity> screen = Robolectric.buildActivity(Downloader_FB_Activity.class).setup();
        FacebookMainFragment f = page(screen.get(), FacebookMainFragment.class);
        file(new File(f.filePath), "777_photo.jpg", 500);
        Utils.checkFBAlreaydDownload = false;
        f.editText.setText("https://www.facebook.com/photo/777");
        FacebookMainFragment.FetchFacebookPage task = f.new FetchFacebookPage();
        Thread t = new Thread(() -> task.doInBackground());
        t.start();
        t.join(20000);
        screen.pause().stop().destroy();
        task.onPostExecute(null);

        // a download that fails after the screen was closed still says so
        ActivityController<Downloader_FB_Activity> second = Robolectric.buildActivity(Downloader_FB_Activity.class).setup();
        page(second.get(), FacebookMainFragment.class).Download_ImageORVideo("https://www.facebook.com/posts/999", "999.jpg", "Image");
        second.pause().stop().destroy();
        waitFor(() -> "Something went wrong....".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void resultCardOpensTheImageViewerAndShares() throws Exception {
        FacebookMainFragment f = openMain();
        tap(f, "https://www.facebook.com/photo/777");
        View card = f.getView().findViewById(R.id.dialog);
        waitFor(() -> card.getVisibility() == View.VISIBLE);
        card.performClick();
        Intent open = next(f);
        assertEquals(Downloader_ViewSingleImage_Activity.class.getName(), open.getComponent().getClassName());
        assertEquals(f.filePath + "777_photo.jpg", open.getStringExtra("path"));
        assertEquals("wp", open.getStringExtra("check"));
        f.getView().findViewById(R.id.shareimg).performClick();
        Intent share = next(f).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("777_photo.jpg"));
    }

    @Test
    public void downloadsTabListsSavedFilesNewestFirstAndOpensSharesDeletes() throws Exception {
        Downloader_FB_Activity activity = Robolectric.buildActivity(Downloader_FB_Activity.class).setup().get();
        File folder = new File(page(activity, FacebookMainFragment.class).filePath);
        file(folder, "old.jpg", 10).setLastModified(1000000);
        file(folder, "new.mp4", 10).setLastModified(3000000);
        file(folder, "mid.jpg", 10).setLastModified(2000000);
        ((androidx.viewpager.widget.ViewPager) activity.findViewById(R.id.instavp)).setCurrentItem(1);
        RecyclerView grid = page(activity, com.CymeFen.morefollower.liker.fragment.FacebookDownFragment.class)
                .getView().findViewById(R.id.rvfb);
        waitFor(() -> grid.getChildCount() == 3);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Downloader_ViewMultipleImagePager_Activity.class.getName(), open.getComponent().getClassName());
        assertEquals(Arrays.asList(new File(folder, "new.mp4").getPath(), new File(folder, "mid.jpg").getPath(),
                new File(folder, "old.jpg").getPath()), (ArrayList<?>) open.getSerializableExtra("arraylist"));
        assertEquals(0, open.getIntExtra("pos", -1));
        grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.share).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("old.jpg"));
        grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.delete).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!new File(folder, "old.jpg").exists());
        assertEquals(2, grid.getAdapter().getItemCount());
    }
}
