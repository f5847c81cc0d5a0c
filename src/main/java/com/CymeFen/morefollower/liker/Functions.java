package com.CymeFen.morefollower.liker;

import android.content.Context;

import com.CymeFen.morefollower.liker.fragment.SettingFragment;

import org.apache.commons.lang3.StringUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Facebook session helpers: pages fetched with the stored cookie, the session's form token and
 * the cookie pair.
 */
public class Functions {
    Context context;

    public Functions(Context context) {
        this.context = context;
    }

    /** The page's HTML, fetched with the stored cookie and following redirects; "" on failure. */
    public String getSourceCodeWeb(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setInstanceFollowRedirects(true);
            connection.setRequestProperty("User-Agent", getUserAgent());
            connection.setRequestProperty("Cookie", ApplicationDownloader.get_FbCOOKIES());
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
                return out.toString("UTF-8");
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public String humanReadableByteCountBin(long bytes) {
        return SettingFragment.readableFileSize(bytes);
    }

    /** The session's form token, read from the home page fetched with the cookie; "" if none. */
    public String getFbDtsg() {
        return StringUtils.defaultString(StringUtils.substringBetween(
                getSourceCodeWeb("https://www.facebook.com/"), "\"DTSGInitialData\",[],{\"token\":\"", "\""));
    }

    /** c_user and xs of the stored cookie string ("c_user=..; xs=.."); a missing one is "". */
    public User getCookie() {
        String c_user = "", xs = "";
        for (String part : ApplicationDownloader.get_FbCOOKIES().split(";")) {
            String[] pair = part.trim().split("=", 2);
            if (pair.length == 2 && pair[0].equals("c_user")) c_user = pair[1];
            if (pair.length == 2 && pair[0].equals("xs")) xs = pair[1];
        }
        return new User(c_user, xs);
    }

    public String getUserAgent() {
        return "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36";
    }
}
