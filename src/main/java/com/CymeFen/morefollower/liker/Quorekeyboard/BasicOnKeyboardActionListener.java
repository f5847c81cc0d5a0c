package com.CymeFen.morefollower.liker.Quorekeyboard;

import android.app.Activity;
import android.inputmethodservice.KeyboardView;
import android.view.KeyEvent;

/**
 * Sends each key of an in-app keyboard to the activity as a key press (key codes are KeyEvent
 * codes), so the focused field types it.
 */
public class BasicOnKeyboardActionListener implements KeyboardView.OnKeyboardActionListener {

    private final Activity mTargetActivity;

    public BasicOnKeyboardActionListener(Activity targetActivity) {
        mTargetActivity = targetActivity;
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        mTargetActivity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, primaryCode));
        mTargetActivity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, primaryCode));
    }

    @Override
    public void onPress(int primaryCode) {
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void onText(CharSequence text) {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }
}
