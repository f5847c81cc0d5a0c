/*
 * Mutable holder for one story entry: the user ID, display name, dp value and story ID, each with
 * a getter and setter. The constructor takes userId, name, dp, storyId, which is not the order the
 * fields are declared in. Callers must follow the constructor's order, because all four parameters
 * are Strings and a swap would compile silently.
 */
package com.CymeFen.morefollower.liker;

public class FbStoryModel {
    String dp,name,userId,storyId;

    public FbStoryModel(String userId,String name, String dp,String storyId) {
        this.userId=userId;
        this.name=name;
        this.dp=dp;
        this.storyId=storyId;
    }

    public String getDp() {
        return dp;
    }

    public String getName() {
        return name;
    }

    public String getStoryId() {
        return storyId;
    }

    public String getUserId() {
        return userId;
    }

    public void setDp(String dp) {
        this.dp = dp;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStoryId(String storyId) {
        this.storyId = storyId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
