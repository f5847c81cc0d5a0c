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

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.view.View;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.CymeFen.morefollower.liker.activity.Downloader_WPImageViewed_Activity;
import com.CymeFen.morefollower.liker.adapter.Downloader_WPFiles_Adapter;
import com.CymeFen.morefollower.liker.fragment.DownloadsFragment;
import com.CymeFen.morefollower.liker.fragment.WPImageFragment;
import com.CymeFen.morefollower.liker.fragment.WPVideoFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;

/** The rules the status saver rests on. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = StatusDevice.BundleQuery.class)
public class StatusSaverRulesTest {

    @Before
    public void device() throws Exception {
        StatusDevice.install();
    }

    @Test
    public void aFolderOtherThanTheStatusesIsRefused() {
        MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        WPImageFragment images = tab(screen, WPImageFragment.class);

        StatusDevice.pick(screen, images, "primary:Download");

        assertEquals("You Give Wrong Folder Permission", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, images.requireView().findViewById(R.id.lay_permission).getVisibility());
        assertFalse(screen.getSharedPreferences("whatsapp_pref", 0).contains("whatsapp"));
    }

    @Test
    public void statusesAreListedNewestFirst() throws Exception {
        file(statusFolder(), "b.jpg", 2);
        file(statusFolder(), "c.png", 3);
        file(statusFolder(), "a.jpg", 1);
        file(statusFolder(), "d.jpg", 4);
        StatusDevice.granted(RuntimeEnvironment.getApplication());
        MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();

        RecyclerView images = grid(tab(screen, WPImageFragment.class), 4);

        String order = "";
        for (int i = 0; i < 4; i++) {
            String path = ((Downloader_WPFiles_Adapter) images.getAdapter()).statusModels.get(i).getFull_path();
            order += path.charAt(path.length() - 5);
        }
        assertEquals("dcba", order);
    }

    @Test
    public void anAlreadySavedStatusIsNotSavedAgain() throws Exception {
        file(statusFolder(), "a.jpg", 1);
        File copy = file(savedFolder(), "2Fa.jpg", 5);
        StatusDevice.granted(RuntimeEnvironment.getApplication());
        MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();

        row(grid(tab(screen, WPImageFragment.class), 1), 0, R.id.img_btn_download).performClick();

        assertEquals("Exist", ShadowToast.getTextOfLatestToast());
        assertEquals(5000, copy.lastModified());
    }

    @Test
    public void savedTabLoadsWhenSwipedToAfterResumingOffScreen() throws Exception {
        file(savedFolder(), "x.jpg", 1);
        MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = screen.findViewById(R.id.instavp);
        pager.setCurrentItem(1);
        DownloadsFragment saved = tab(screen, DownloadsFragment.class);
        assertTrue(saved.isResumed());

        pager.setCurrentItem(2);

        assertEquals(1, grid(saved, 1).getAdapter().getItemCount());
    }

    private static String path(RecyclerView grid, int position) {
        return ((Downloader_WPFiles_Adapter) grid.getAdapter()).statusModels.get(position).getFull_path();
    }

    /** The intent a tap on the first row of the grid sends to the viewer. */
    private static Intent openFirst(MainActivity screen, RecyclerView grid) {
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void theLegacyStatusFolderThePickerOpensAtIsAccepted() throws Exception {
        File legacy = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
        file(legacy, "a.jpg", 1);
        file(legacy, "b.mp4", 2);
        MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        WPImageFragment images = tab(screen, WPImageFragment.class);
        StatusDevice.pick(screen, images, "primary:WhatsApp/Media/.Statuses");
        assertTrue(path(grid(images, 1), 0).endsWith("%2Fa.jpg"));

        screen.getSharedPreferences("whatsapp_pref", 0).edit().clear().commit();
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) again.findViewById(R.id.instavp)).setCurrentItem(1);
        WPVideoFragment videos = tab(again, WPVideoFragment.class);
        StatusDevice.pick(again, videos, "primary:WhatsApp/Media/.Statuses");
        assertTrue(path(grid(videos, 1), 0).endsWith("%2Fb.mp4"));
    }

    @Test
    public void aSavedFolderThatCannotBeListedShowsAsEmpty() throws Exception {
        // A file where the folder should be: it exists, and listing it gives null.
        savedFolder().getParentFile().mkdirs();
        assertTrue(savedFolder().createNewFile());
        MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) screen.findViewById(R.id.instavp)).setCurrentItem(2);

        View page = tab(screen, DownloadsFragment.class).requireView();
        StatusDevice.waitFor(() -> page.findViewById(R.id.rv_status).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, page.findViewById(R.id.nodata).getVisibility());
    }

    @Test
    public void theViewerOpenedWithoutAModeShowsTheStatus() throws Exception {
        file(statusFolder(), "a.jpg", 1);
        StatusDevice.granted(RuntimeEnvironment.getApplication());
        MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent open = openFirst(screen, grid(tab(screen, WPImageFragment.class), 1));
        open.removeExtra("del");

        Downloader_WPImageViewed_Activity viewer = Robolectric.buildActivity(Downloader_WPImageViewed_Activity.class, open).setup().get();
        assertEquals(1, ((ViewPager) viewer.findViewById(R.id.viewpager)).getAdapter().getCount());
    }

    /** The viewer's runnables waiting on the main thread. */
    private static int viewerRunnablesQueued() throws ReflectiveOperationException {
        Field head = MessageQueue.class.getDeclaredField("mMessages");
        Field next = Message.class.getDeclaredField("next");
        head.setAccessible(true);
        next.setAccessible(true);
        int count = 0;
        for (Message m = (Message) head.get(Looper.getMainLooper().getQueue()); m != null; m = (Message) next.get(m)) {
            if (m.getCallback() != null && m.getCallback().getClass().getName().startsWith(Downloader_WPImageViewed_Activity.class.getName() + "$")) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void theVideoClockRunsOnceAndStopsWithTheViewer() throws Exception {
        file(statusFolder(), "a.mp4", 1);
        StatusDevice.granted(RuntimeEnvironment.getApplication());
        MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) screen.findViewById(R.id.instavp)).setCurrentItem(1);
        RecyclerView videos = grid(tab(screen, WPVideoFragment.class), 1);
        ActivityController<Downloader_WPImageViewed_Activity> viewer = Robolectric.buildActivity(
                Downloader_WPImageViewed_Activity.class, openFirst(screen, videos)).setup();
        VideoView video = viewer.get().findViewById(R.id.videoview);

        for (int i = 0; i < 2; i++) {
            viewer.get().onItemClick(path(videos, 0));
            shadowOf(video).getOnPreparedListener().onPrepared(null);
        }
        assertEquals(1, viewerRunnablesQueued());
        viewer.pause().stop().destroy();
        assertEquals(0, viewerRunnablesQueued());
    }
}
