package com.CymeFen.morefollower.liker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.CymeFen.morefollower.liker.ApplicationDownloader;
import com.CymeFen.morefollower.liker.Pref;
import com.CymeFen.morefollower.liker.R;

/**
 * Facebook login in a WebView. Once the page has left the session cookies (c_user, xs), the
 * cookie string is stored, the login flag set and the result returned.
 */
public class MainLoginScreen extends AppCompatActivity {

    public WebView webView;

    public class LoginWebClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            String cookies = CookieManager.getInstance().getCookie(url);
            if (cookies != null && cookies.contains("c_user=") && cookies.contains("xs=")) {
                ApplicationDownloader.set_FbCOOKIES(cookies);
                new Pref(MainLoginScreen.this).setLogin(true);
                Toast.makeText(MainLoginScreen.this, "You have logged in facebook now.", Toast.LENGTH_SHORT).show();
                setResult(RESULT_OK, new Intent().putExtra("result", "result"));
                finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_login_screen);
        webView = findViewById(R.id.fb_login_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new LoginWebClient());
        // A new login starts from a clean session.
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        webView.loadUrl("https://www.facebook.com/login/");
    }

    @Override
    public void onDestroy() {
        ((ViewGroup) webView.getParent()).removeView(webView);
        webView.destroy();
        super.onDestroy();
    }
}
