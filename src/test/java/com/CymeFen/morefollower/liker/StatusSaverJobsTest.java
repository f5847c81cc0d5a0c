package com.CymeFen.morefollower.liker;

import static com.CymeFen.morefollower.liker.StatusDevice.file;
import static com.CymeFen.morefollower.liker.StatusDevice.grid;
import static com.CymeFen.morefollower.liker.StatusDevice.row;
import static com.CymeFen.morefollower.liker.StatusDevice.savedFolder;
import static com.CymeFen.morefollower.liker.StatusDevice.statusFolder;
import static com.CymeFen.morefollower.liker.StatusDevice.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.CymeFen.morefollower.liker.activity.Downloader_WPImageViewed_Activity;
import com.CymeFen.morefollower.liker.adapter.Downloader_WPFiles_Adapter;
import com.CymeFen.morefollower.liker.adapter.Downloader_WPStatuses_Adapter;
import com.CymeFen.morefollower.liker.fragment.DownloadsFragment;
import com.CymeFen.morefollower.liker.fragment.Downloader_ViewImage_Fragment;
import com.CymeFen.morefollower.liker.fragment.WPImageFragment;
import com.CymeFen.morefollower.liker.fragment.WPVideoFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** The status saver as a user runs it, one test for each thing a user does with it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = StatusDevice.BundleQuery.class)
public class StatusSaverJobsTest {

    @Before
    public void device() throws Exception {
        StatusDevice.install();
    }

    private static MainActivity openGranted() {
        StatusDevice.granted(RuntimeEnvironment.getApplication());
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static String path(RecyclerView grid, int position) {
        return ((Downloader_WPFiles_Adapter) grid.getAdapter()).statusModels.get(position).getFull_path();
    }

    @Test
    public void grantingTheStatusFolderListsTheStatuses() throws Exception {
        file(statusFolder(), "a.jpg", 1);
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        dashboard.findViewById(R.id.btnStatusSaver).performClick();
        MainActivity screen = Robolectric.buildActivity(MainActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup().get();
        WPImageFragment images = tab(screen, WPImageFragment.class);
        View permission = images.requireView().findViewById(R.id.lay_permission);
        assertEquals(View.VISIBLE, permission.getVisibility());

        StatusDevice.pick(screen, images, StatusDevice.STATUS_TREE);

        assertEquals(View.GONE, permission.getVisibility());
        assertTrue(path(grid(images, 1), 0).endsWith("%2Fa.jpg"));
        assertEquals(StatusDevice.tree(StatusDevice.STATUS_TREE), screen.getContentResolver().getPersistedUriPermissions().get(0).getUri());
    }

    @Test
    public void imagesTabListsImagesAndVideosTabListsVideos() throws Exception {
        file(statusFolder(), "a.jpg", 1);
        file(statusFolder(), "b.mp4", 2);
        file(statusFolder(), ".nomedia", 3);
        MainActivity screen = openGranted();

        RecyclerView images = grid(tab(screen, WPImageFragment.class), 1);
        assertTrue(path(images, 0).endsWith("%2Fa.jpg"));
        ((ViewPager) screen.findViewById(R.id.instavp)).setCurrentItem(1);
        RecyclerView videos = grid(tab(screen, WPVideoFragment.class), 1);
        assertTrue(path(videos, 0).endsWith("%2Fb.mp4"));
        assertTrue(path(images, 0).endsWith("%2Fa.jpg"));
    }

    @Test
    public void saveAndShareAStatusThenItShowsAsSaved() throws Exception {
        file(statusFolder(), "a.jpg", 1);
        MainActivity screen = openGranted();
        RecyclerView images = grid(tab(screen, WPImageFragment.class), 1);

        row(images, 0, R.id.img_btn_download).performClick();
        File copy = new File(savedFolder(), "2Fa.jpg");
        assertEquals("a.jpg", new String(Files.readAllBytes(copy.toPath())));
        assertEquals("Status saved", ShadowToast.getTextOfLatestToast());

        row(images, 0, R.id.img_btn_share).performClick();
        Intent send = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).toString().endsWith("2Fa.jpg"));

        MainActivity again = openGranted();
        ImageView saved = (ImageView) row(grid(tab(again, WPImageFragment.class), 1), 0, R.id.img_btn_download);
        assertEquals(R.drawable.correct, shadowOf(saved.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void savedTabListsNewestFirstSharesAndDeletes() throws Exception {
        File older = file(savedFolder(), "old.jpg", 1);
        File newer = file(savedFolder(), "new.mp4", 2);
        MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) screen.findViewById(R.id.instavp)).setCurrentItem(2);

        RecyclerView saved = grid(tab(screen, DownloadsFragment.class), 2);
        Downloader_WPStatuses_Adapter adapter = (Downloader_WPStatuses_Adapter) saved.getAdapter();
        assertEquals(newer.getPath(), adapter.statusModels.get(0).getFull_path());
        assertEquals(older.getPath(), adapter.statusModels.get(1).getFull_path());

        row(saved, 0, R.id.img_btn_share).performClick();
        Intent send = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/mp4", send.getType());

        row(saved, 1, R.id.img_btn_download).performClick();
        assertFalse(older.exists());
        assertEquals(1, adapter.getItemCount());
    }

    @Test
    public void viewerSwipesSavesSharesRepostsPlaysAndDeletes() throws Exception {
        file(statusFolder(), "old.mp4", 1);
        file(statusFolder(), "new.mp4", 2);
        MainActivity screen = openGranted();
        ((ViewPager) screen.findViewById(R.id.instavp)).setCurrentItem(1);
        grid(tab(screen, WPVideoFragment.class), 2).findViewHolderForAdapterPosition(1).itemView.performClick();
        Downloader_WPImageViewed_Activity viewer = Robolectric.buildActivity(Downloader_WPImageViewed_Activity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        ViewPager pager = viewer.findViewById(R.id.viewpager);
        TextView name = viewer.findViewById(R.id.txtname);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2Fold.mp4", name.getText().toString());

        pager.setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2Fnew.mp4", name.getText().toString());

        viewer.findViewById(R.id.download).performClick();
        File copy = new File(savedFolder(), "2Fnew.mp4");
        assertTrue(copy.exists());
        viewer.findViewById(R.id.share).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(viewer).getNextStartedActivity().getAction());

        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        shadowOf(viewer.getPackageManager()).installPackage(whatsapp);
        viewer.findViewById(R.id.re_post).performClick();
        Intent repost = shadowOf(viewer).getNextStartedActivity();
        assertEquals("com.whatsapp", repost.getPackage());
        assertEquals(Intent.ACTION_SEND, repost.getAction());

        for (Fragment page : viewer.getSupportFragmentManager().getFragments()) {
            if (page instanceof Downloader_ViewImage_Fragment && page.requireArguments().getString("url").endsWith("new.mp4")) {
                page.requireView().findViewById(R.id.iv_image).performClick();
            }
        }
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.llvideo).getVisibility());
        assertTrue(shadowOf((VideoView) viewer.findViewById(R.id.videoview)).getVideoURIString().endsWith("new.mp4"));
        viewer.onBackPressed();

        viewer.findViewById(R.id.delete).performClick();
        assertTrue(copy.exists());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(copy.exists());
    }
}
