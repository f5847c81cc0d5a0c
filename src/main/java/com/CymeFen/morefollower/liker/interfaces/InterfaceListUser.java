package com.CymeFen.morefollower.liker.interfaces;

import com.CymeFen.morefollower.liker.model.Downloader_Tray_Model;

/** A tap on a user of the story tray. */
public interface InterfaceListUser {
    void userListClick(int position, Downloader_Tray_Model tray);
}
