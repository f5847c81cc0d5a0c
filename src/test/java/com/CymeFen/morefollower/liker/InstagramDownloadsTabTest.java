package com.CymeFen.morefollower.liker;

import static com.CymeFen.morefollower.liker.InstagramTestSupport.JPEG;
import static com.CymeFen.morefollower.liker.InstagramTestSupport.MP4;
import static com.CymeFen.morefollower.liker.InstagramTestSupport.file;
import static com.CymeFen.morefollower.liker.InstagramTestSupport.instaSaver;
import static com.CymeFen.morefollower.liker.InstagramTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.CymeFen.morefollower.liker.activity.Downloader_Instagram_Activity;
import com.CymeFen.morefollower.liker.activity.Downloader_ViewMultipleImagePager_Activity;
import com.CymeFen.morefollower.liker.fragment.InstaDownFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The Downloads tab lists Insta_Saver newest first; open, share and delete. */
@RunWith(RobolectricTestRunner.class)
public class InstagramDownloadsTabTest {

    private static void texts(View view, int id, List<String> out) {
        if (view.getId() == id) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), id, out);
        }
    }

    @Test
    public void savedFilesNewestFirstOpenShareAndDelete() throws Exception {
        InstagramTestSupport.freshFileProviderRoots();
        new InstaDownFragment().setUserVisibleHint(true);  // a pager may show the tab before its view is made
        File old = file(instaSaver(), "old.jpg", JPEG);
        File video = file(instaSaver(), "new.mp4", MP4);
        old.setLastModified(System.currentTimeMillis() - 60000);
        ActivityController<Downloader_Instagram_Activity> controller = InstagramTestSupport.hub();
        Downloader_Instagram_Activity hub = controller.get();
        View tab = InstagramTestSupport.fragment(hub, InstaDownFragment.class).getView();
        RecyclerView grid = tab.findViewById(R.id.rvdownload);

        row(grid, 1).performClick();
        Intent pager = shadowOf(hub).getNextStartedActivity();
        assertEquals(Downloader_ViewMultipleImagePager_Activity.class.getName(), pager.getComponent().getClassName());
        assertEquals(Arrays.asList(video.getPath(), old.getPath()), pager.getSerializableExtra("arraylist"));
        assertEquals(1, pager.getIntExtra("pos", -1));

        View first = row(grid, 0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.play).getVisibility());
        first.findViewById(R.id.share).performClick();
        Intent send = shadowOf(hub).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getType().startsWith("video/"));

        first.findViewById(R.id.delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        InstagramTestSupport.settle();
        assertFalse(video.exists());
        assertEquals(1, grid.getAdapter().getItemCount());
        List<String> shown = new ArrayList<>();
        texts(hub.getWindow().getDecorView(), com.google.android.material.R.id.snackbar_text, shown);
        assertEquals(Arrays.asList(hub.getString(R.string.video_delete)), shown);

        // the folder goes away: back on the screen, the tab shows its empty state
        assertTrue(old.delete() && instaSaver().delete());
        controller.pause().resume();
        InstagramTestSupport.settle();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.nodata).getVisibility());
    }
}
