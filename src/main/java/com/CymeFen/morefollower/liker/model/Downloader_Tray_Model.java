package com.CymeFen.morefollower.liker.model;

/** One tray entry; its user's pk is the key for that user's story items. */
public class Downloader_Tray_Model {

    private User user;

    public User getUser() {
        return user;
    }

    public static class User {
        private long pk;
        private String full_name;
        private String profile_pic_url;

        public long getPk() {
            return pk;
        }

        public String getFull_name() {
            return full_name;
        }

        public String getProfile_pic_url() {
            return profile_pic_url;
        }
    }
}
