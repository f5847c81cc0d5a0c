package com.CymeFen.morefollower.liker.dp_download.activities;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;

import com.CymeFen.morefollower.liker.AdsPreference;
import com.CymeFen.morefollower.liker.GetStartedActivity;
import com.CymeFen.morefollower.liker.R;
import com.CymeFen.morefollower.liker.dp_download.database.DatabaseApp;
import com.CymeFen.morefollower.liker.dp_download.models.InstaUserModel;
import com.CymeFen.morefollower.liker.dp_download.models.UserModel;
import com.CymeFen.morefollower.liker.game.CustomTabActivityHelper;
import com.CymeFen.morefollower.liker.game.WebviewFallback;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.PhotoView;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.gson.Gson;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class Activity_LowQuality_DP extends AppCompatActivity {
    public InstaUserModel modelInstaUser;
    public DatabaseApp app;
    public static Activity_LowQuality_DP quality_dp;
    private String qurekaLink;

    private void FindData() {
        if (getIntent().getExtras() != null)
            this.modelInstaUser = (new Gson()).fromJson(getIntent().getExtras().getString("user"), InstaUserModel.class);
        app = DatabaseApp.getDatabase(this);
        SpinKitView spinKit = findViewById(R.id.spin_kit);
        PhotoView photoView = findViewById(R.id.photo_view);
        TextView tvLoading = findViewById(R.id.tvLoading);
        Button btnRetry = findViewById(R.id.btnRetry);

        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());

        try {
            Picasso.get().load(this.modelInstaUser.getProfile_pic_url()).into(photoView, new Callback() {
                @Override
                public void onSuccess() {
                    spinKit.setVisibility(View.GONE);
                    tvLoading.setVisibility(View.GONE);
                }

                @Override
                public void onError(Exception e) {
                    spinKit.setVisibility(View.GONE);
                    tvLoading.setText("Error on loading image");
                    btnRetry.setVisibility(View.VISIBLE);
                }

            });
        } catch (Exception ignored) {
        }

        btnRetry.setOnClickListener(v -> {
            try {
                btnRetry.setVisibility(View.GONE);
                tvLoading.setText(R.string.dp_loading);
                spinKit.setVisibility(View.VISIBLE);
                tvLoading.setVisibility(View.VISIBLE);

                Picasso.get().load(Activity_LowQuality_DP.this.modelInstaUser.getProfile_pic_url()).into(photoView, new Callback() {
                    @Override
                    public void onSuccess() {
                        spinKit.setVisibility(View.GONE);
                        tvLoading.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Exception e) {
                        spinKit.setVisibility(View.GONE);
                        tvLoading.setText("Error on loading image");
                        btnRetry.setVisibility(View.VISIBLE);
                    }

                });
            } catch (Exception ignored) {
            }
        });
        ((TextView) findViewById(R.id.a1)).setText(String.format("@%s\n%s", this.modelInstaUser.username, this.modelInstaUser.full_name));
        findViewById(R.id.button).setOnClickListener(v -> Activity_LowQuality_DP.this.openImageShow());
    }

    public void openImageShow() {
        Intent intent = new Intent(this, Activity_ImageShow_DP.class);
        intent.putExtra("user", (new Gson()).toJson(modelInstaUser));
        app.userDao().insert(UserModel.convert(modelInstaUser));
        startActivity(intent);
        finish();
    }

    public void onBackPressed() {
        finishActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (quality_dp == this) quality_dp = null;
    }

    static void finishActivity(Activity_LowQuality_DP activityLowQualityDp) {
        activityLowQualityDp.finish();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mediumqulityimage);
        GetStartedActivity.pizza.Pre_Interstial_Show(this);
        GetStartedActivity.pizza.Native(this, findViewById(R.id.bannerAds), 1);
        quality_dp = this;
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        FindData();
        if (new AdsPreference(this).get_Qureka_Flag().equalsIgnoreCase("ON")) {
            qurekaLink = new AdsPreference(this).get_Qureka_Link();
            (findViewById(R.id.qureka)).setVisibility(View.VISIBLE);
            Glide.with(this).load(R.drawable.qureka_gif).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    return false;
                }
            }).into((ImageView) findViewById(R.id.img));
        } else
            (findViewById(R.id.qureka)).setVisibility(View.GONE);
        findViewById(R.id.qureka).setOnClickListener(v -> {
            if (!qurekaLink.equals(""))
                try {
                    if (Build.VERSION.SDK_INT > 23) {
                        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();

                        CustomTabActivityHelper.openCustomTab(this, customTabsIntent, Uri.parse(qurekaLink), new WebviewFallback());

                    } else {
                        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(qurekaLink)));
                    }
                } catch (Exception exception) {

                    Toast.makeText(this, "Something went wrong...", Toast.LENGTH_SHORT).show();
                }
        });
    }
}
