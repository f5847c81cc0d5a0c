/*
 * Shows a web page in a WebView, with a back button that acts like the system back. The page
 * address is read with ADSharedPref under the key "PRIVACY". JavaScript is enabled, and load
 * errors are shown as a short toast. Links with an http or https scheme load inside the WebView,
 * and any other scheme is handed to other apps.
 */
package com.CymeFen.morefollower.liker.OtherActivity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.CymeFen.morefollower.liker.R;

public class PrivacyPolicy_Activity extends AppCompatActivity {

    private WebView webPrivacyPolicy;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacypolicy);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrivacyPolicy_Activity.this.onBackPressed();
            }
        });
        this.webPrivacyPolicy = findViewById(R.id.wvPrivacyPolicy);
        WebSettings webSettings = this.webPrivacyPolicy.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        this.webPrivacyPolicy.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // The error description text is shown to the user as it is.
                Toast.makeText(PrivacyPolicy_Activity.this, description, Toast.LENGTH_SHORT).show();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    // Returning false lets the WebView load web links itself instead of leaving
                    // the page.
                    return false;
                }
                // Non-web links are handed to other apps; a link no app handles does nothing.
                try {
                    PrivacyPolicy_Activity.this.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                return true;
            }
        });
        // The address is read on every onCreate, so a newly stored value shows the next time the
        // screen opens.
        this.webPrivacyPolicy.loadUrl(ADSharedPref.getString(this, "PRIVACY", ""));
    }
}
