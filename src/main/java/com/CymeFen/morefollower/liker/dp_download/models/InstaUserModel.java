package com.CymeFen.morefollower.liker.dp_download.models;

/**
 * One Instagram user as the profile lookup answers it (graphql.user), read and written with Gson.
 */
public class InstaUserModel {
    public String id;
    public String username;
    public String full_name;
    public String biography;
    public boolean is_private;
    public boolean is_verified;
    public String profile_pic_url;
    public String profile_pic_url_hd;
    // 0 is a plain user row in Adapter_SearchData.
    public int display_type;

    public String getProfile_pic_url() {
        return profile_pic_url;
    }

    public String getProfile_pic_url_hd() {
        return profile_pic_url_hd;
    }

    public String getUsername() {
        return username;
    }

    public String getFull_name() {
        return full_name;
    }

    public boolean isIs_verified() {
        return is_verified;
    }

    public int getDisplay_type() {
        return display_type;
    }
}
