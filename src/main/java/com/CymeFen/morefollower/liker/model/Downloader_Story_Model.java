package com.CymeFen.morefollower.liker.model;

import java.util.List;

/** The story tray: one entry per followed user with stories. */
public class Downloader_Story_Model {

    private List<Downloader_Tray_Model> tray;

    public List<Downloader_Tray_Model> getTray() {
        return tray;
    }
}
