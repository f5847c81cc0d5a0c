package com.CymeFen.morefollower.liker.interfaces;

/** A tap on a downloaded file in a downloads grid. */
public interface Interface_InstagramItemClick {
    void onClick(int position);
}
