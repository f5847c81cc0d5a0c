package com.CymeFen.morefollower.liker.model;

import java.util.List;

/** The items of a carousel post. */
public class Downloader_EdgeSidecarToChildren_Model {

    private List<Downloader_Edge_Model> edges;

    public List<Downloader_Edge_Model> getEdges() {
        return edges;
    }
}
