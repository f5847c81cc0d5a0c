package com.CymeFen.morefollower.liker;

import static com.CymeFen.morefollower.liker.InstagramTestSupport.JPEG;
import static com.CymeFen.morefollower.liker.InstagramTestSupport.MP4;
import static com.CymeFen.morefollower.liker.InstagramTestSupport.file;
import static com.CymeFen.morefollower.liker.InstagramTestSupport.instaSaver;
import static com.CymeFen.morefollower.liker.InstagramTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.CymeFen.morefollower.liker.activity.Downloader_Instagram_Activity;
import com.CymeFen.morefollower.liker.activity.Downloader_PlayerVideo_Activity;
import com.CymeFen.morefollower.liker.activity.Downloader_ViewSingleImage_Activity;
import com.CymeFen.morefollower.liker.fragment.InstaMainFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Arrays;

import standin.StandInServer;

/** Post, reel, carousel and profile links saved into Insta_Saver; the result card. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class InstagramDownloadTest {
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();
    private static StandInServer server;
    private ActivityController<Downloader_Instagram_Activity> controller;
    private Downloader_Instagram_Activity hub;
    private View main;

    @BeforeClass
    public static void startServer() throws Exception {
        File data = tmp.getRoot();
        file(data, "instagram/posts/PHOTO1/a1.jpg", JPEG);
        file(data, "instagram/posts/VID1/v1.mp4", MP4);
        file(data, "instagram/posts/CAR1/c1.jpg", JPEG);
        file(data, "instagram/posts/CAR1/c2.mp4", MP4);
        file(data, "instagram/posts/P2/p2.jpg", JPEG);
        file(data, "instagram/users/alice/profile.jpg", JPEG);
        file(data, "instagram/users/bob/profile.jpg", Arrays.copyOf(JPEG, 20));
        file(data, "instagram/posts/GONE1/g2.jpg", JPEG);
        file(data, "instagram/posts/GONE2/g1.jpg", JPEG);
        file(data, "instagram/posts/GONE2/g2.jpg", JPEG);
        server = InstagramTestSupport.server(data);
    }

    @AfterClass
    public static void stopServer() {
        server.close();
    }

    @Before
    public void setUp() {
        InstagramTestSupport.freshFileProviderRoots();
        controller = InstagramTestSupport.hub();
        hub = controller.get();
        main = InstagramTestSupport.fragment(hub, InstaMainFragment.class).getView();
    }

    private void enter(String link) {
        ((EditText) main.findViewById(R.id.et_text)).setText(link);
        main.findViewById(R.id.login_btn1).performClick();
    }

    /** Types the link, taps Download and waits until the result card names the file. */
    private void download(String link, String shown) throws Exception {
        enter(link);
        TextView name = main.findViewById(R.id.txtname);
        waitFor(() -> shown.contentEquals(name.getText()) && main.findViewById(R.id.dialog).getVisibility() == View.VISIBLE);
    }

    @Test
    public void photoVideoAndCarouselLinksAreSavedAndShown() throws Exception {
        String copied = "https://www.instagram.com/p/PHOTO1/?igshid=abc";
        ClipboardManager clipboard = (ClipboardManager) hub.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("link", copied));
        controller.pause().resume();  // a copied Instagram link is fetched on return to the screen
        TextView name = main.findViewById(R.id.txtname);
        waitFor(() -> "PHOTO1_a1.jpg".contentEquals(name.getText()));
        assertTrue(new File(instaSaver(), "PHOTO1_a1.jpg").exists());
        main.findViewById(R.id.tv_paste).performClick();
        assertEquals(copied, ((EditText) main.findViewById(R.id.et_text)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.play).getVisibility());

        download("https://www.instagram.com/reel/VID1/", "VID1_v1.mp4");
        assertTrue(new File(instaSaver(), "VID1_v1.mp4").exists());
        assertEquals(View.VISIBLE, main.findViewById(R.id.play).getVisibility());

        download("https://www.instagram.com/p/CAR1/", "CAR1_c2.mp4");
        assertTrue(new File(instaSaver(), "CAR1_c1.jpg").exists());
        assertTrue(new File(instaSaver(), "CAR1_c2.mp4").exists());
    }

    @Test
    public void profileLinkSavesTheProfilePicture() throws Exception {
        download("https://instagram.com/alice/", "alice_profile.jpg");
        assertEquals(JPEG.length, new File(instaSaver(), "alice_profile.jpg").length());
        // a second user's picture has its own name: it is saved, and the first one stays
        download("https://instagram.com/bob/", "bob_profile.jpg");
        assertEquals(20, new File(instaSaver(), "bob_profile.jpg").length());
        assertEquals(JPEG.length, new File(instaSaver(), "alice_profile.jpg").length());
    }

    @Test
    public void resultCardOpensAndSharesTheLastDownload() throws Exception {
        download("https://www.instagram.com/reel/VID1/", "VID1_v1.mp4");
        main.findViewById(R.id.dialog).performClick();
        Intent open = shadowOf(hub).getNextStartedActivity();
        assertEquals(Downloader_PlayerVideo_Activity.class.getName(), open.getComponent().getClassName());
        assertEquals(new File(instaSaver(), "VID1_v1.mp4").getPath(), open.getStringExtra("path"));

        main.findViewById(R.id.shareimg).performClick();
        Intent send = shadowOf(hub).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getType().startsWith("video/"));
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(hub.getPackageName() + ".provider", stream.getAuthority());

        download("https://www.instagram.com/p/PHOTO1/", "PHOTO1_a1.jpg");
        main.findViewById(R.id.dialog).performClick();
        open = shadowOf(hub).getNextStartedActivity();
        assertEquals(Downloader_ViewSingleImage_Activity.class.getName(), open.getComponent().getClassName());
        assertEquals("wp", open.getStringExtra("check"));
    }

    @Test
    public void sameLinkAgainIsAlreadyDownloadedAndLeavesNothingQueued() throws Exception {
        download("https://instagram.com/alice/", "alice_profile.jpg");
        enter("https://instagram.com/alice/");
        waitFor(() -> "Already downloaded".equals(ShadowToast.getTextOfLatestToast()));

        // the next link saves its own file, not the one queued by the request above
        download("https://www.instagram.com/p/P2/", "P2_p2.jpg");
        assertTrue(new File(instaSaver(), "P2_p2.jpg").exists());

        ShadowToast.reset();
        enter("https://www.instagram.com/p/P2/");
        waitFor(() -> "Already downloaded".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void failedProfileLinkDoesNotTurnLaterPostLinksIntoProfiles() throws Exception {
        enter("https://instagram.com/nobody/");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        // a post link without "www." is looked up as a profile: no user comes back, and the spinner stops
        enter("https://instagram.com/p/PHOTO1/");
        waitFor(() -> main.findViewById(R.id.animationView).getVisibility() == View.GONE);

        download("https://www.instagram.com/p/PHOTO1/", "PHOTO1_a1.jpg");
    }

    @Test
    public void failedDownloadsAreReportedAndKeepTheLink() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());  // the lookup ends within the tap
        try {
            // a photo, then a carousel: the file g2.jpg goes away between the lookup and its download
            for (String code : new String[]{"GONE1", "GONE2"}) {
                String link = "https://www.instagram.com/p/" + code + "/";
                enter(link);
                new File(tmp.getRoot(), "instagram/posts/" + code + "/g2.jpg").delete();
                waitFor(() -> "Download Failed".equals(ShadowToast.getTextOfLatestToast()));
                assertEquals(link, ((EditText) main.findViewById(R.id.et_text)).getText().toString());
                ShadowToast.reset();
            }
            assertTrue(new File(instaSaver(), "GONE2_g1.jpg").exists());
        } finally {
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void emptyInvalidOtherSiteAndOfflineLinksGetTheirMessages() throws Exception {
        enter("");
        assertEquals(hub.getString(R.string.enter_url), ShadowToast.getTextOfLatestToast());
        enter("not a link");
        assertEquals(hub.getString(R.string.enter_valid_url), ShadowToast.getTextOfLatestToast());

        enter("https://www.example.com/p/PHOTO1/");
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) alert.findViewById(R.id.text1)).getText().toString().startsWith("Please enter valid URL"));
        alert.dismiss();

        ConnectivityManager cm = (ConnectivityManager) hub.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        enter("https://www.instagram.com/p/PHOTO1/");
        Dialog offline = ShadowDialog.getLatestDialog();
        assertTrue(offline.isShowing());
        assertNotNull(offline.findViewById(R.id.tryagain));
        assertFalse(new File(instaSaver(), "PHOTO1_a1.jpg").exists());
    }
}
