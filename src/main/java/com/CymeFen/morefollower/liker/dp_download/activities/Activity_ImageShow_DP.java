package com.CymeFen.morefollower.liker.dp_download.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.CymeFen.morefollower.liker.R;
import com.CymeFen.morefollower.liker.dp_download.models.InstaUserModel;
import com.CymeFen.morefollower.liker.dp_download.utils.AsyncDPDownload;
import com.CymeFen.morefollower.liker.dp_download.utils.UtilsDP;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

/**
 * Shows the full-size picture of the user in the extra "user" (InstaUserModel as JSON); its
 * button saves the picture to the "DP Downloader" folder and ends the screen.
 */
public class Activity_ImageShow_DP extends AppCompatActivity {
    public InstaUserModel modelInstaUser;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_show_dp);
        modelInstaUser = new Gson().fromJson(getIntent().getStringExtra("user"), InstaUserModel.class);
        PhotoView photoView = findViewById(R.id.photo_view);
        Picasso.get().load(modelInstaUser.getProfile_pic_url_hd()).placeholder(R.drawable.placeholder).error(R.drawable.placeholder).into(photoView);
        ((TextView) findViewById(R.id.a1)).setText(String.format("@%s\n%s", modelInstaUser.username, modelInstaUser.full_name));
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.button).setOnClickListener(v -> new AsyncDPDownload(this, UtilsDP.getDownloadDirectory(this), UtilsDP.getImageFileName(modelInstaUser.getUsername())).execute(modelInstaUser.getProfile_pic_url_hd()));
    }
}
