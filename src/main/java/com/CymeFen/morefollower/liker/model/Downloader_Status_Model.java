package com.CymeFen.morefollower.liker.model;

/**
 * One status or saved file: its path (a file path, or a content URI string for a document), its
 * title and its type.
 */
public class Downloader_Status_Model {
    private final String full_path;
    private final String name;
    private final int type;

    public Downloader_Status_Model(String full_path, String name, int type) {
        this.full_path = full_path;
        this.name = name;
        this.type = type;
    }

    public String getFull_path() {
        return full_path;
    }

    public int getType() {
        return type;
    }
}
