package com.CymeFen.morefollower.liker;

public class User {

    public String c_user;
    public String xs;

    public User(String c_user, String xs) {
        this.c_user = c_user;
        this.xs = xs;
    }

    @Override
    public String toString() {
        return  c_user + " + " + xs;
    }

}
