package com.CymeFen.morefollower.liker.dp_download.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.CymeFen.morefollower.liker.R;
import com.CymeFen.morefollower.liker.dp_download.utils.LollipopFixedWebView;
import com.CymeFen.morefollower.liker.utils.UtilsPrefsShare;

public class ActivityLoginAuth extends AppCompatActivity {

    public LollipopFixedWebView webView;
    boolean isLogin = true;

    public class AuthWebClient extends WebViewClient {

        public String mSequence = "";

        public AuthWebClient() {
        }

        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            try {
                if (url.contains("instagram.com/accounts/login")) {
                    if (CookieManager.getInstance().getCookie(url) != null && ActivityLoginAuth.this.isLogin) {
                        ActivityLoginAuth.this.getBaseContext();
                        ActivityLoginAuth.this.clearCookies();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (CookieManager.getInstance().getCookie(url) != null) {
                SharedPreferences mSharedPref = PreferenceManager.getDefaultSharedPreferences(ActivityLoginAuth.this.getBaseContext());
                if (!ActivityLoginAuth.this.isLogin) {
                    CookieSyncManager.createInstance(ActivityLoginAuth.this);
                    CookieManager cookieManager = CookieManager.getInstance();
                    cookieManager.removeAllCookie();
                    cookieManager.setAcceptCookie(true);
                    mSharedPref.edit().putString("pull", "").commit();
                    ActivityLoginAuth.this.finish();
                    return;
                }
                try {
                    String session_id = getCookieValue(url, "sessionid");
                    String csrftoken = getCookieValue(url, "csrftoken");
                    String ds_user_id = getCookieValue(url, "ds_user_id");
                    if (session_id != null && csrftoken != null && ds_user_id != null) {
                        UtilsPrefsShare.getInstance(ActivityLoginAuth.this).putString("Cookies", CookieManager.getInstance().getCookie(url));
                        UtilsPrefsShare.getInstance(ActivityLoginAuth.this).putString("csrf", csrftoken);
                        UtilsPrefsShare.getInstance(ActivityLoginAuth.this).putString("session_id", session_id);
                        UtilsPrefsShare.getInstance(ActivityLoginAuth.this).putString("user_id", ds_user_id);
                        UtilsPrefsShare.getInstance(ActivityLoginAuth.this).putBoolean("IsInstaLogin", Boolean.valueOf(true));
                        mSharedPref.edit().putString("pull", "ds_user_id=" + ds_user_id + "; sessionid=" + session_id + ";").commit();
                        Toast.makeText(ActivityLoginAuth.this, "You have logged in instagram now.", Toast.LENGTH_SHORT).show();
                        ActivityLoginAuth.this.webView.destroy();
                        Intent intent = new Intent();
                        intent.putExtra("result", "result");
                        ActivityLoginAuth.this.setResult(RESULT_OK, intent);
                        ActivityLoginAuth.this.finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        public String getCookieValue(String url, String cookieName) {
            String cookies = CookieManager.getInstance().getCookie(url);
            if (cookies != null && !cookies.isEmpty()) {
                for (String token : cookies.split(";")) {
                    if (token.contains(cookieName)) {
                        return token.split("=")[1];
                    }
                }
            }
            return null;
        }
    }

    private void bindIds() {
        this.webView = findViewById(R.id.activity_auth_webview);
        this.isLogin = getIntent().getBooleanExtra("LogIn", true);
    }

    private void config() {
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.setWebViewClient(new AuthWebClient());
        initCookie();
        CookieManager.getInstance().setAcceptThirdPartyCookies(this.webView, true);
        showLoginPage();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        bindIds();
        config();
    }

    public void onDestroy() {
        ((ViewGroup) this.webView.getParent()).removeView(this.webView);
        this.webView.destroy();
        super.onDestroy();
    }

    public void clearCookies() {
        CookieManager.getInstance().removeAllCookies(new ValueCallback() {
            public void onReceiveValue(Object value) {
            }
        });
    }

    public void initCookie() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
            return;
        }
        CookieSyncManager syncManager = CookieSyncManager.createInstance(this);
        syncManager.startSync();
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        cookieManager.removeSessionCookie();
        syncManager.stopSync();
        syncManager.sync();
    }

    public void showLoginPage() {
        this.webView.loadUrl("https://www.instagram.com/accounts/login/");
    }

    public boolean isValid(String cookie) {
        return cookie != null && cookie.contains("sessionid");
    }
}
