package com.CymeFen.morefollower.liker.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The "?__a=1" answer for a post, reel or profile link: graphql.shortcode_media or graphql.user. */
public class Downloader_Response_Model {

    private Graphql graphql;

    public Graphql getGraphql() {
        return graphql;
    }

    public static class Graphql {
        private Shortcode_media shortcode_media;
        @SerializedName("user")
        private User_media user_media;

        public Shortcode_media getShortcode_media() {
            return shortcode_media;
        }

        public User_media getUser_media() {
            return user_media;
        }
    }

    public static class Shortcode_media {
        private boolean is_video;
        private String video_url;
        private List<Display_resource> display_resources;
        private Downloader_EdgeSidecarToChildren_Model edge_sidecar_to_children;

        public boolean isIs_video() {
            return is_video;
        }

        public String getVideo_url() {
            return video_url;
        }

        public List<Display_resource> getDisplay_resources() {
            return display_resources;
        }

        public Downloader_EdgeSidecarToChildren_Model getEdge_sidecar_to_children() {
            return edge_sidecar_to_children;
        }
    }

    public static class Display_resource {
        private String src;

        public String getSrc() {
            return src;
        }
    }

    public static class User_media {
        @SerializedName("profile_pic_url_hd")
        private String profile_url;

        public String getProfile_url() {
            return profile_url;
        }
    }
}
