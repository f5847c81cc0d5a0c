/*
 * Holds two credential strings and the ".mp4" video extension as shared constants.
 */
package com.CymeFen.morefollower.liker.twitter_module.util;

public class Constant {
public static final String TWITTER_KEY = "YOUR_TWITTER_KEY";
    public static final String TWITTER_SECRET = "YOUR_TWITTER_SECRET";
    public static final String VID_EXT = ".mp4";


}
