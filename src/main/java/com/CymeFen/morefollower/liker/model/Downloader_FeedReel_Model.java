package com.CymeFen.morefollower.liker.model;

import java.util.ArrayList;

/** One user's story items. */
public class Downloader_FeedReel_Model {

    private ArrayList<Downloader_Item_Model> items;

    public ArrayList<Downloader_Item_Model> getItems() {
        return items;
    }
}
