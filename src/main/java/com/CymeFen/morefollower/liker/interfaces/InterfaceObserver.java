package com.CymeFen.morefollower.liker.interfaces;

import android.content.Context;

/**
 * Told the share counter after each share or delete.
 */
public interface InterfaceObserver {
    void update(String sharedCount, Context context);
}
