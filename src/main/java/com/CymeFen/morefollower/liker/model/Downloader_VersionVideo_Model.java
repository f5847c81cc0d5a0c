package com.CymeFen.morefollower.liker.model;

/** One video version of a story item. */
public class Downloader_VersionVideo_Model {

    private String url;

    public String getUrl() {
        return url;
    }
}
