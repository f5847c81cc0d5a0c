package com.CymeFen.morefollower.liker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.CymeFen.morefollower.liker.dp_download.activities.Activity_ImageShow_DP;
import com.CymeFen.morefollower.liker.dp_download.activities.Activity_Loading_DP;
import com.CymeFen.morefollower.liker.dp_download.activities.Activity_LowQuality_DP;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import com.squareup.picasso.PicassoProvider;

import java.io.File;

import standin.StandInServer;

/** Profile picture error paths: unknown user, a picture that fails to load and its retry, a failed save. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ProfilePictureErrorsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    StandInServer server;
    File data;

    @Before
    public void setUp() throws Exception {
        data = tmp.newFolder();
        // Android creates the manifest's providers at start; Robolectric does not, so Picasso's is made here.
        Robolectric.setupContentProvider(PicassoProvider.class);
        server = InstagramTestSupport.server(data);
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void unknownUserGetsAMessageAndNoNextScreen() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_Loading_DP.class).putExtra("search", "nobody");
        Activity_Loading_DP loading = Robolectric.buildActivity(Activity_Loading_DP.class, intent).setup().get();
        InstagramTestSupport.waitFor(loading::isFinishing);
        assertEquals(loading.getString(R.string.dp_user_not_found), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(loading).getNextStartedActivity());
    }

    @Test
    public void failedPictureShowsRetryAndRetryLoadsIt() throws Exception {
        // A picture no other test loads, so Picasso's memory cache cannot answer it.
        String carol = "https://scontent.cdninstagram.com/instagram/users/carol/carol_profile.jpg";
        Activity_LowQuality_DP screen = ProfilePictureTest.open(Activity_LowQuality_DP.class, ProfilePictureTest.aliceJson(carol));
        View retry = screen.findViewById(R.id.btnRetry);
        InstagramTestSupport.waitFor(() -> retry.getVisibility() == View.VISIBLE);
        assertEquals("Error on loading image", ((TextView) screen.findViewById(R.id.tvLoading)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.spin_kit).getVisibility());

        InstagramTestSupport.file(data, "instagram/users/carol/profile.jpg", ProfilePictureTest.png());
        retry.performClick();
        assertEquals(View.GONE, retry.getVisibility());
        InstagramTestSupport.waitFor(() -> screen.findViewById(R.id.spin_kit).getVisibility() == View.GONE);
        assertEquals(View.GONE, screen.findViewById(R.id.tvLoading).getVisibility());
        assertNotNull(((ImageView) screen.findViewById(R.id.photo_view)).getDrawable());
    }

    @Test
    public void failedSaveHandsTheUrlToDownloadManagerWithItsMessage() throws Exception {
        String picture = ProfilePictureTest.PICTURE + "?failed";
        Activity_ImageShow_DP screen = ProfilePictureTest.open(Activity_ImageShow_DP.class, ProfilePictureTest.aliceJson(picture));
        screen.findViewById(R.id.button).performClick();
        InstagramTestSupport.waitFor(screen::isFinishing);
        assertEquals(screen.getString(R.string.strImageDownloadedBar), ShadowToast.getTextOfLatestToast());
        DownloadManager manager = (DownloadManager) screen.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(manager).getRequestCount());
        long last = ReflectionHelpers.getStaticField(ShadowDownloadManager.class, "queueCounter");
        DownloadManager.Request request = shadowOf(manager).getRequest(last);
        assertEquals(picture, shadowOf(request).getUri().toString());
        assertTrue(shadowOf(request).getDestination().getPath().contains("All Video Downloader/DP Downloader/alice_I_"));
    }
}
