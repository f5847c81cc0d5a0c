/*
 * Activity that only sets the quore_keyboard layout as its screen when created; it keeps no state
 * and handles no input.
 */
package com.CymeFen.morefollower.liker.Quorekeyboard;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.CymeFen.morefollower.liker.R;

public class KeyboardActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quore_keyboard);
    }
}
