package com.CymeFen.morefollower.liker;

import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieManager;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.CymeFen.morefollower.liker.activity.Downloader_Instagram_Activity;
import com.CymeFen.morefollower.liker.dp_download.activities.ActivityLoginAuth;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.Callable;

import standin.StandInServer;

/** Shared steps of the Instagram tests: data folder, stand-in server, sign-in stand-in, waiting. */
final class InstagramTestSupport {
    static final byte[] JPEG = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 0, 16, 'J', 'F', 'I', 'F', 0};
    static final byte[] MP4 = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2', 0, 0, 0, 0};

    private InstagramTestSupport() {
    }

    static File file(File dir, String path, byte[] bytes) throws IOException {
        File f = new File(dir, path);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(bytes);
        }
        return f;
    }

    /** Starts the stand-in, waiting while another test run holds its ports. */
    static StandInServer server(File dataDir) throws InterruptedException {
        for (int i = 0; ; i++) {
            try {
                return new StandInServer(dataDir).start();
            } catch (IllegalStateException e) {
                if (i > 600) throw e;
                Thread.sleep(500);
            }
        }
    }

    /** FileProvider caches its roots statically, but each test has its own external folder. */
    static void freshFileProviderRoots() {
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    static File instaSaver() {
        return new File(Environment.getExternalStorageDirectory(), "Download/All Video Downloader/Insta_Saver");
    }

    /** Runs the main looper (frames and delayed posts too) until the condition holds. */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.call()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(20);
        }
    }

    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** The Instagram hub as DownloaderFragment opens it, with both tabs created. */
    static ActivityController<Downloader_Instagram_Activity> hub() {
        ActivityController<Downloader_Instagram_Activity> hub = Robolectric.buildActivity(Downloader_Instagram_Activity.class).setup();
        settle();
        return hub;
    }

    static <T extends Fragment> T fragment(Downloader_Instagram_Activity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The sign-in stand-in: leaves the cookies a successful sign-in leaves and ends the page load. */
    static void signIn(ActivityLoginAuth login, String userId, String session) {
        String site = "https://www.instagram.com";
        CookieManager.getInstance().setCookie(site, "sessionid=" + session);
        CookieManager.getInstance().setCookie(site, "csrftoken=csrf" + userId);
        CookieManager.getInstance().setCookie(site, "ds_user_id=" + userId);
        shadowOf(login.webView).getWebViewClient().onPageFinished(login.webView, site + "/accounts/login/");
    }

    static View row(RecyclerView list, int position) throws Exception {
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
