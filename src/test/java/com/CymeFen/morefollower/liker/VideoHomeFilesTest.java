package com.CymeFen.morefollower.liker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.CymeFen.morefollower.liker.activity.Downloader_Creation_Activity;
import com.CymeFen.morefollower.liker.activity.Downloader_PlayerVideo_Activity;
import com.CymeFen.morefollower.liker.activity.Downloader_ViewMultipleImagePager_Activity;
import com.CymeFen.morefollower.liker.activity.Downloader_ViewSingleImage_Activity;
import com.CymeFen.morefollower.liker.activity.MainActivity;
import com.CymeFen.morefollower.liker.fragment.Downloader_ViewImage_Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/** Creations (albums, album grid, pager), the player and the image viewer. */
@RunWith(RobolectricTestRunner.class)
public class VideoHomeFilesTest {
    File root;

    @Before
    public void setUp() {
        root = new File(Environment.getExternalStorageDirectory(), "Download/All Video Downloader");
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("mp4", "video/mp4");
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg");
        Utils.name = null;
        Utils.module_name = null;
    }

    @After
    public void tearDown() {
        Utils.name = null;
        Utils.module_name = null;
    }

    File file(String path, long modified) throws Exception {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        file.setLastModified(modified);
        return file;
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }

    static void confirm(int which) {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof AlertDialog) {
            ((AlertDialog) dialog).getButton(which).performClick();
        } else {
            ((androidx.appcompat.app.AlertDialog) dialog).getButton(which).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void creationsListNonEmptyAlbumsWithCountDeleteOneAndOpenOne() throws Exception {
        file("Insta_Saver/a.jpg", 1000);
        file("Insta_Saver/b.mp4", 2000);
        File fb = file("Facebook_Saver/c.jpg", 1000);
        new File(root, "Twitter_Saver").mkdirs();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = home.findViewById(R.id.creationgrid);
        waitFor(() -> grid.getAdapter().getCount() == 2);
        View instaRow = grid.getAdapter().getView(0, null, grid);
        View fbRow = grid.getAdapter().getView(1, null, grid);
        if (!((TextView) instaRow.findViewById(R.id.albumTitle)).getText().toString().equals("Insta_Saver")) {
            View swap = instaRow;
            instaRow = fbRow;
            fbRow = swap;
        }
        assertEquals("(2 Items)", ((TextView) instaRow.findViewById(R.id.totalImage)).getText().toString());
        assertEquals("Facebook_Saver", ((TextView) fbRow.findViewById(R.id.albumTitle)).getText().toString());
        fbRow.findViewById(R.id.imgDelete).performClick();
        confirm(DialogInterface.BUTTON_POSITIVE);
        assertFalse(fb.exists());
        assertEquals(1, grid.getAdapter().getCount());

        grid.performItemClick(null, 0, 0);
        Intent album = shadowOf(home).getNextStartedActivity();
        assertEquals(Downloader_Creation_Activity.class.getName(), album.getComponent().getClassName());
        assertEquals("Insta_Saver", album.getStringExtra("Name"));
    }

    @Test
    public void creationsScanPastPlainFilesDeleteWholeAlbumsAndTellTheGridOfEachRescan() throws Exception {
        file("note.txt", 1000);  // a plain file beside the albums
        File nested = file("Insta_Saver/old/a.jpg", 1000);
        file("Facebook_Saver/b.jpg", 1000);
        file("Twitter_Saver/c.jpg", 1000);
        ArrayList<Runnable> background = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        GridView grid = controller.get().findViewById(R.id.creationgrid);
        while (!background.isEmpty()) background.remove(0).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, grid.getCount());

        for (int i = 0; i < grid.getCount(); i++) {
            View row = grid.getAdapter().getView(i, null, grid);
            if (((TextView) row.findViewById(R.id.albumTitle)).getText().toString().equals("Insta_Saver")) {
                row.findViewById(R.id.imgDelete).performClick();
            }
        }
        confirm(DialogInterface.BUTTON_POSITIVE);
        assertFalse(nested.exists());
        assertEquals(2, grid.getCount());

        new File(root, "Facebook_Saver/b.jpg").delete();
        new File(root, "Twitter_Saver/c.jpg").delete();
        controller.pause().stop().restart().resume();  // back on the screen: onStart rescans
        while (!background.isEmpty()) background.remove(0).run();
        assertEquals("the grid's list holds until the grid is told", grid.getCount(), grid.getAdapter().getCount());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, grid.getCount());
    }

    @Test
    public void albumShowsFilesNewestFirstOpensPagerSharesAndDeletesAfterConfirming() throws Exception {
        File older = file("Insta_Saver/a.jpg", 1000);
        File newer = file("Insta_Saver/b.mp4", 2000);
        Intent intent = new Intent().putExtra("Name", "Insta_Saver");
        Downloader_Creation_Activity album = Robolectric.buildActivity(Downloader_Creation_Activity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(Arrays.asList(newer.getAbsolutePath(), older.getAbsolutePath()), album.filePaths);
        GridView grid = album.findViewById(R.id.gridView);

        grid.getAdapter().getView(1, null, grid).findViewById(R.id.imageView).performClick();
        Intent pager = shadowOf(album).getNextStartedActivity();
        assertEquals(Downloader_ViewMultipleImagePager_Activity.class.getName(), pager.getComponent().getClassName());
        assertEquals(album.filePaths, pager.getSerializableExtra("arraylist"));
        assertEquals(1, pager.getIntExtra("pos", -1));

        grid.getAdapter().getView(1, null, grid).findViewById(R.id.imgShare).performClick();
        Intent share = shadowOf(album).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", share.getType());
        assertEquals("content", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());

        grid.getAdapter().getView(1, null, grid).findViewById(R.id.imgDelete).performClick();
        assertTrue(older.exists());
        confirm(DialogInterface.BUTTON_POSITIVE);
        assertFalse(older.exists());
        assertEquals(1, grid.getAdapter().getCount());
    }

    @Test
    public void pagerOpensAtPosAndAVideoPageOpensThePlayer() throws Exception {
        ArrayList<String> paths = new ArrayList<>(Arrays.asList(
                file("Insta_Saver/a.jpg", 1000).getAbsolutePath(), file("Insta_Saver/b.mp4", 2000).getAbsolutePath()));
        Intent intent = new Intent().putExtra("arraylist", paths).putExtra("pos", 1);
        Downloader_ViewMultipleImagePager_Activity pager = Robolectric.buildActivity(Downloader_ViewMultipleImagePager_Activity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewPager) pager.findViewById(R.id.viewpager)).getCurrentItem());
        assertEquals("b.mp4", ((TextView) pager.findViewById(R.id.txtname)).getText().toString());
        for (Fragment page : pager.getSupportFragmentManager().getFragments()) {
            if (page instanceof Downloader_ViewImage_Fragment && paths.get(1).equals(page.getArguments().getString("url"))) {
                page.getView().findViewById(R.id.iv_image).performClick();
            }
        }
        Intent player = shadowOf(pager).getNextStartedActivity();
        assertEquals(Downloader_PlayerVideo_Activity.class.getName(), player.getComponent().getClassName());
        assertEquals(paths.get(1), player.getStringExtra("path"));
    }

    static StandInServer server(File data) throws Exception {
        for (int attempt = 0; ; attempt++) {
            try {
                return new StandInServer(data).start();
            } catch (IllegalStateException busy) {
                if (attempt == 120) throw busy;  // another test run holds the ports
                Thread.sleep(1000);
            }
        }
    }

    @Test
    public void playerSavesARemoteVideoInItsModuleFolderOnceAndHidesSaveForSavedFiles() throws Exception {
        File data = Files.createTempDirectory("standin").toFile();
        File media = new File(data, "facebook/posts/1/sd.mp4");
        media.getParentFile().mkdirs();
        Files.write(media.toPath(), new byte[4096]);
        file("Insta_Saver/clip.mp4", 1000);  // same name in the other module's folder: not this one's
        try (StandInServer ignored = server(data)) {
            Utils.name = "clip.mp4";
            Utils.module_name = "fb";
            Intent intent = new Intent().putExtra("path", "http://video.xx.fbcdn.net/facebook/posts/1/1_sd.mp4");
            ActivityController<Downloader_PlayerVideo_Activity> controller = Robolectric.buildActivity(Downloader_PlayerVideo_Activity.class, intent).setup();
            Downloader_PlayerVideo_Activity player = controller.get();
            View save = player.findViewById(R.id.download);
            assertEquals(View.VISIBLE, save.getVisibility());
            save.performClick();
            File saved = new File(root, "Facebook_Saver/clip.mp4");
            waitFor(() -> "Download Complete".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(4096, saved.length());

            save.performClick();
            assertEquals("Already downloaded", ShadowToast.getTextOfLatestToast());
            controller.pause().stop().destroy();  // leaving releases the player
        }
        Intent local = new Intent().putExtra("path", new File(root, "Facebook_Saver/clip.mp4").getAbsolutePath());
        Downloader_PlayerVideo_Activity player = Robolectric.buildActivity(Downloader_PlayerVideo_Activity.class, local).setup().get();
        assertEquals(View.GONE, player.findViewById(R.id.download).getVisibility());
    }

    @Test
    public void singleImageViewerShowsAnImageAndSavesARemoteOne() throws Exception {
        File data = Files.createTempDirectory("standin").toFile();
        File media = new File(data, "instagram/users/u/stories/1.jpg");
        media.getParentFile().mkdirs();
        Files.write(media.toPath(), new byte[1000]);
        try (StandInServer ignored = server(data)) {
            Utils.name = "story_1.png";
            Utils.module_name = "Insta";
            Intent intent = new Intent().putExtra("path", "http://scontent.cdninstagram.com/instagram/users/u/stories/u_1.jpg").putExtra("check", "insta");
            Downloader_ViewSingleImage_Activity viewer = Robolectric.buildActivity(Downloader_ViewSingleImage_Activity.class, intent).setup().get();
            viewer.findViewById(R.id.download).performClick();
            waitFor(() -> "Download Complete".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(1000, new File(root, "Insta_Saver/story_1.png").length());
        }
        Intent local = new Intent().putExtra("path", new File(root, "Insta_Saver/story_1.png").getAbsolutePath()).putExtra("check", "wp");
        Downloader_ViewSingleImage_Activity viewer = Robolectric.buildActivity(Downloader_ViewSingleImage_Activity.class, local).setup().get();
        assertEquals(View.GONE, viewer.findViewById(R.id.download).getVisibility());
    }
}
