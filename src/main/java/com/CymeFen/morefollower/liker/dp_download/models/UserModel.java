package com.CymeFen.morefollower.liker.dp_download.models;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A row of the User table: one looked-up user whose picture was opened.
 */
@Entity(tableName = "User")
public class UserModel {
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String createdDate;
    private String description;
    private String dp;
    private String hd_dp;
    private String hd_dp2;
    private boolean is_private;
    private boolean is_verified;
    private String name;
    private String user_id;
    private String username;

    public UserModel() {
    }

    public static UserModel convert(InstaUserModel instaUserModel) {
        UserModel userModel = new UserModel();
        userModel.setCreatedDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        userModel.setDescription(instaUserModel.biography);
        userModel.setDp(instaUserModel.profile_pic_url);
        userModel.setHd_dp(instaUserModel.profile_pic_url_hd);
        userModel.setIs_private(instaUserModel.is_private);
        userModel.setIs_verified(instaUserModel.is_verified);
        userModel.setName(instaUserModel.full_name);
        userModel.setUser_id(instaUserModel.id);
        userModel.setUsername(instaUserModel.username);
        return userModel;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDp() {
        return dp;
    }

    public void setDp(String dp) {
        this.dp = dp;
    }

    public String getHd_dp() {
        return hd_dp;
    }

    public void setHd_dp(String hd_dp) {
        this.hd_dp = hd_dp;
    }

    public String getHd_dp2() {
        return hd_dp2;
    }

    public void setHd_dp2(String hd_dp2) {
        this.hd_dp2 = hd_dp2;
    }

    public boolean isIs_private() {
        return is_private;
    }

    public void setIs_private(boolean is_private) {
        this.is_private = is_private;
    }

    public boolean isIs_verified() {
        return is_verified;
    }

    public void setIs_verified(boolean is_verified) {
        this.is_verified = is_verified;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
