package com.CymeFen.morefollower.liker;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final String APPLICATION_ID = "com.CymeFen.morefollower.liker";
    public static final String BUILD_TYPE = "release";
    public static final String VERSION_NAME = "25.3";
    public static final int VERSION_CODE = 27;
}
