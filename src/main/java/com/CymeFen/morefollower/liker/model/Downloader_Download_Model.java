package com.CymeFen.morefollower.liker.model;

/** One file queued for download: its remote URL (path), the file name and "photo" or "video". */
public class Downloader_Download_Model {

    private String path;
    private String name;
    private String type;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }
}
