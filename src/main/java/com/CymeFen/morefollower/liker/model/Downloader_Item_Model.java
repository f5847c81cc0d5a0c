package com.CymeFen.morefollower.liker.model;

import java.util.List;

/** One story item; media_type 2 is a video. */
public class Downloader_Item_Model {

    private String id;
    private int media_type;
    private Image_versions2 image_versions2;
    private List<Downloader_VersionVideo_Model> video_versions;

    public String getId() {
        return id;
    }

    public int getMedia_type() {
        return media_type;
    }

    public Image_versions2 getImage_versions2() {
        return image_versions2;
    }

    public List<Downloader_VersionVideo_Model> getVideo_versions() {
        return video_versions;
    }

    public static class Image_versions2 {
        private List<Downloader_Candidates_Model> candidates;

        public List<Downloader_Candidates_Model> getCandidates() {
            return candidates;
        }
    }
}
