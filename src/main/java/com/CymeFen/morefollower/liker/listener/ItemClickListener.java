package com.CymeFen.morefollower.liker.listener;

import android.view.View;

/**
 * Told which row of a list was clicked.
 */
public interface ItemClickListener {
    void onItemClick(View view, int position);
}
