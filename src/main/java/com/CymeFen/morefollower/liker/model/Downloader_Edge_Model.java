package com.CymeFen.morefollower.liker.model;

import java.util.List;

/** One carousel item: a photo or a video. */
public class Downloader_Edge_Model {

    private Node node;

    public Node getNode() {
        return node;
    }

    public static class Node {
        private boolean is_video;
        private String video_url;
        private List<Downloader_Response_Model.Display_resource> display_resources;

        public boolean isIs_video() {
            return is_video;
        }

        public String getVideo_url() {
            return video_url;
        }

        public List<Downloader_Response_Model.Display_resource> getDisplay_resources() {
            return display_resources;
        }
    }
}
