package com.CymeFen.morefollower.liker.dp_download.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.CymeFen.morefollower.liker.R;
import com.CymeFen.morefollower.liker.dp_download.models.InstaUserModel;
import com.CymeFen.morefollower.liker.utils.ClassCommonForAPI;
import com.CymeFen.morefollower.liker.utils.UtilsPrefsShare;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.observers.DisposableObserver;

/**
 * Looks up the Instagram user named by the extra "search" and opens Activity_LowQuality_DP with
 * the user as JSON; an unknown user ends here with a message.
 */
public class Activity_Loading_DP extends AppCompatActivity {

    private final DisposableObserver<JsonObject> userObserver = new DisposableObserver<JsonObject>() {
        @Override
        public void onNext(@NonNull JsonObject jsonObject) {
            try {
                InstaUserModel user = new Gson().fromJson(jsonObject.getAsJsonObject("graphql").getAsJsonObject("user"), InstaUserModel.class);
                Intent intent = new Intent(Activity_Loading_DP.this, Activity_LowQuality_DP.class);
                intent.putExtra("user", new Gson().toJson(user));
                startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(Activity_Loading_DP.this, getString(R.string.dp_user_not_found), Toast.LENGTH_LONG).show();
            }
            finish();
        }

        @Override
        public void onError(@NonNull Throwable e) {
            Toast.makeText(Activity_Loading_DP.this, getString(R.string.dp_user_not_found), Toast.LENGTH_LONG).show();
            finish();
        }

        @Override
        public void onComplete() {
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading_dp);
        String search = getIntent().getStringExtra("search");
        ClassCommonForAPI.getInstance(this).callResult(userObserver, "https://www.instagram.com/" + search + "/?__a=1&__d=dis", "ds_user_id=" + UtilsPrefsShare.getInstance(this).getString("user_id") + "; sessionid=" + UtilsPrefsShare.getInstance(this).getString("session_id"));
    }

    @Override
    protected void onDestroy() {
        userObserver.dispose();
        super.onDestroy();
    }
}
