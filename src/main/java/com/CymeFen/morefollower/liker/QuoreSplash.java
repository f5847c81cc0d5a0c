package com.CymeFen.morefollower.liker;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;


public class QuoreSplash extends BaseActivity {

    /**
     * After 3000 ms (3 s) opens GetStartedActivity and finishes, so Back does not return to the
     * splash.
     */
    public void next(){
        new Handler().postDelayed(() -> {
            Intent intent = new Intent(this, GetStartedActivity.class);
            startActivity(intent);
            finish();
        },3000);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quore_splash);
        next();
    }
}
