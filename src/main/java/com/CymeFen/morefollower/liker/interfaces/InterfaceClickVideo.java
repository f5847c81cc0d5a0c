package com.CymeFen.morefollower.liker.interfaces;

/**
 * A host that plays a video when one of its pages is tapped.
 */
public interface InterfaceClickVideo {
    void onItemClick(String path);
}
