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

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.CymeFen.morefollower.liker.adapter.Downloader_WPFiles_Adapter;
import com.CymeFen.morefollower.liker.fragment.DownloadsFragment;
import com.CymeFen.morefollower.liker.fragment.WPImageFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Issue 4: the rules the status saver's jobs rest on. */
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
}
