/*
 * Demo screen that shows a layout with a target view and a custom keyboard view, loads a Keyboard
 * from XML into that view, and slides the keyboard in from the bottom when the target is touched.
 * Key presses go to a BasicOnKeyboardActionListener built with this activity.
 */
package com.CymeFen.morefollower.liker.Quorekeyboard;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.CymeFen.morefollower.liker.R;

public class KeyboardWidgetTutorialActivity extends Activity
{
    private View mTargetView;
    private CustomKeyboardView mKeyboardView;
    private Keyboard mKeyboard;

    /**
     * animation functions starts here
     */    
    private void showKeyboardWithAnimation()
    {
        // Only a fully hidden keyboard is animated, so the stream of touch events that follows a
        // first touch starts no new animation while it is showing.
        if(mKeyboardView.getVisibility() == View.GONE)
        {            
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_in_bottom);
            mKeyboardView.showWithAnimation(animation);
        }
    }
    
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
                
        mKeyboard = new Keyboard(this, R.xml.keyboard);
        
        mTargetView = this.findViewById(R.id.target);
        
        // The listener can use mKeyboardView, which is assigned further down, because touch events
        // arrive only after onCreate has returned.
        mTargetView.setOnTouchListener(new View.OnTouchListener()
        {
            public boolean onTouch(View v, MotionEvent event)
            {
                showKeyboardWithAnimation();        
                return true;
            }
        });
        
        mKeyboardView = this.findViewById(R.id.keyboard_view);
        
        mKeyboardView.setKeyboard(mKeyboard);
        mKeyboardView.setOnKeyboardActionListener(new BasicOnKeyboardActionListener(this));
    }
}
