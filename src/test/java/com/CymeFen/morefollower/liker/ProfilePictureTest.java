package com.CymeFen.morefollower.liker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.CymeFen.morefollower.liker.activity.Downloader_Main_Activity;
import com.CymeFen.morefollower.liker.dp_download.activities.Activity_ImageShow_DP;
import com.CymeFen.morefollower.liker.dp_download.activities.Activity_Loading_DP;
import com.CymeFen.morefollower.liker.dp_download.activities.Activity_LowQuality_DP;
import com.CymeFen.morefollower.liker.dp_download.database.DatabaseApp;
import com.CymeFen.morefollower.liker.dp_download.models.InstaUserModel;
import com.CymeFen.morefollower.liker.dp_download.models.UserModel;
import com.google.gson.Gson;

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
import org.robolectric.shadows.ShadowToast;
import com.squareup.picasso.PicassoProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import standin.StandInServer;

/** Profile picture: search a user, see the picture, store the user, save the picture, read the users back. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ProfilePictureTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    StandInServer server;
    File data;
    byte[] picture;

    @Before
    public void setUp() throws Exception {
        DatabaseApp.destroyInstance();
        data = tmp.newFolder();
        // Android creates the manifest's providers at start; Robolectric does not, so Picasso's is made here.
        Robolectric.setupContentProvider(PicassoProvider.class);
        picture = png();
        InstagramTestSupport.file(data, "instagram/users/alice/profile.jpg", picture);
        InstagramTestSupport.file(data, "instagram/users/alice/full_name.txt", "Alice Liddell".getBytes());
        server = InstagramTestSupport.server(data);
    }

    @After
    public void tearDown() {
        server.close();
        if (DatabaseApp.databaseApp != null) DatabaseApp.databaseApp.close();
        DatabaseApp.destroyInstance();
    }

    /** What Activity_Loading_DP hands on for "alice", as the stand-in answers it. */
    static String aliceJson(String picture) {
        InstaUserModel user = new InstaUserModel();
        user.username = "alice";
        user.full_name = "Alice Liddell";
        user.profile_pic_url = picture;
        user.profile_pic_url_hd = picture;
        return new Gson().toJson(user);
    }

    /** A real picture (Picasso must decode it). */
    static byte[] png() {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * Alice's picture. Picasso is one for the whole run, and a test's end can drop its dispatcher's next
     * message: a load still under way then never ends, and holds every later load of its address. So
     * each test that opens a picture screen loads an address of its own (the stand-in serves alice's
     * picture whatever the query).
     */
    static final String PICTURE = "https://scontent.cdninstagram.com/instagram/users/alice/alice_profile.jpg";

    static <T extends Activity> T open(Class<T> type, String user) {
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type).putExtra("user", user)).setup().get();
    }

    @Test
    public void searchFromDownloaderOpensThePictureScreenWithTheUser() throws Exception {
        Downloader_Main_Activity main = Robolectric.buildActivity(Downloader_Main_Activity.class).setup().get();
        ((EditText) main.findViewById(R.id.dp_edittext)).setText("alice");
        main.findViewById(R.id.search).performClick();
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(Activity_Loading_DP.class.getName(), search.getComponent().getClassName());

        Activity_Loading_DP loading = Robolectric.buildActivity(Activity_Loading_DP.class, search).setup().get();
        InstagramTestSupport.waitFor(() -> shadowOf(loading).peekNextStartedActivity() != null);
        Intent next = shadowOf(loading).getNextStartedActivity();
        assertEquals(Activity_LowQuality_DP.class.getName(), next.getComponent().getClassName());
        InstaUserModel user = new Gson().fromJson(next.getStringExtra("user"), InstaUserModel.class);
        assertEquals("alice", user.getUsername());
        assertEquals("Alice Liddell", user.getFull_name());
        assertTrue(user.getProfile_pic_url().endsWith("/instagram/users/alice/alice_profile.jpg"));
        assertTrue(loading.isFinishing());
    }

    @Test
    public void pictureScreenShowsUserAndItsButtonStoresUserAndOpensImageShow() throws Exception {
        Activity_LowQuality_DP screen = open(Activity_LowQuality_DP.class, aliceJson(PICTURE));
        InstagramTestSupport.waitFor(() -> screen.findViewById(R.id.spin_kit).getVisibility() == View.GONE);
        assertNotNull(((ImageView) screen.findViewById(R.id.photo_view)).getDrawable());
        assertEquals(View.GONE, screen.findViewById(R.id.tvLoading).getVisibility());
        assertEquals("@alice\nAlice Liddell", ((TextView) screen.findViewById(R.id.a1)).getText().toString());

        screen.findViewById(R.id.button).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(Activity_ImageShow_DP.class.getName(), next.getComponent().getClassName());
        assertEquals("alice", new Gson().fromJson(next.getStringExtra("user"), InstaUserModel.class).getUsername());
        List<UserModel> rows = DatabaseApp.getDatabase(screen).userDao().getAll();
        assertEquals(1, rows.size());
        assertEquals("alice", rows.get(0).getUsername());
        assertEquals(PICTURE, rows.get(0).getDp());
    }

    @Test
    public void imageShowSavesThePictureInDpDownloader() throws Exception {
        Activity_ImageShow_DP screen = open(Activity_ImageShow_DP.class, aliceJson(PICTURE + "?saved"));
        assertEquals("@alice\nAlice Liddell", ((TextView) screen.findViewById(R.id.a1)).getText().toString());
        screen.findViewById(R.id.button).performClick();
        InstagramTestSupport.waitFor(screen::isFinishing);
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "All Video Downloader/DP Downloader");
        File[] saved = folder.listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().startsWith("alice_I_"));
        assertArrayEquals(picture, Files.readAllBytes(saved[0].toPath()));
        assertEquals(screen.getString(R.string.strImageDownloaded), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void storedUsersAreReadBackThroughBothDaosAfterReopening() {
        Context context = RuntimeEnvironment.getApplication();
        InstaUserModel bob = new Gson().fromJson("{\"id\":\"7\",\"username\":\"bob\",\"full_name\":\"Bob B\",\"biography\":\"hi\",\"is_private\":true,\"is_verified\":true,\"profile_pic_url\":\"p\",\"profile_pic_url_hd\":\"hd\"}", InstaUserModel.class);
        DatabaseApp.getDatabase(context).userDao().insert(UserModel.convert(bob));
        DatabaseApp.getDatabase(context).userDao().insertAll(UserModel.convert(new Gson().fromJson(aliceJson(PICTURE), InstaUserModel.class)));
        DatabaseApp.getDatabase(context).close();
        DatabaseApp.destroyInstance();

        List<UserModel> rows = DatabaseApp.getDatabase(context).savedUserDao().getAll();
        assertEquals(2, rows.size());
        UserModel row = rows.get(0);
        assertEquals(1, row.getId());
        assertEquals("7", row.getUser_id());
        assertEquals("bob", row.getUsername());
        assertEquals("Bob B", row.getName());
        assertEquals("hi", row.getDescription());
        assertEquals("p", row.getDp());
        assertEquals("hd", row.getHd_dp());
        assertTrue(row.isIs_private() && row.isIs_verified());
        assertNotNull(row.getCreatedDate());
        assertEquals("alice", rows.get(1).getUsername());

        DatabaseApp.getDatabase(context).userDao().delete(row);
        assertEquals("alice", DatabaseApp.getDatabase(context).userDao().getAll().get(0).getUsername());
        DatabaseApp.getDatabase(context).savedUserDao().deleteAll();
        assertEquals(0, DatabaseApp.getDatabase(context).userDao().getAll().size());
    }
}
