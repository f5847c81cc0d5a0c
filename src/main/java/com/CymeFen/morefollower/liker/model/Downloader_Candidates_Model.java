package com.CymeFen.morefollower.liker.model;

/** One image size of a story item. */
public class Downloader_Candidates_Model {

    private String url;

    public String getUrl() {
        return url;
    }
}
