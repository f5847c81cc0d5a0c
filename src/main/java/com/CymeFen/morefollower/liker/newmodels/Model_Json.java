/*
 * Holds a Gson-parsed media response: a list of items, each carrying a list of carousel elements
 * or its own image candidates and video versions, and each carousel element repeats that same
 * image-candidate and video-version shape. Every class only exposes getters over fields that Gson
 * fills by reflection, so reading code walks from getItems down to a url string.
 */
package com.CymeFen.morefollower.liker.newmodels;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Model_Json {

    public ArrayList<Items> getItems() {
        return items;
    }

    /**
     * Bound to the JSON key "items"; every other field relies on Gson matching the field name
     * exactly, so renaming one of them leaves it unfilled rather than failing.
     */
    @SerializedName("items")
    ArrayList<Items> items;

    public class Items {

        public ArrayList<Carousel_media> getCarousel_media() {
            return carousel_media;
        }

        /**
         * Stays null, not empty, when the JSON lacks this key, so callers must null-check before
         * iterating.
         */
        public ArrayList<Carousel_media> carousel_media;

        public ImageVersion2 getImage_versions2() {
            return image_versions2;
        }

        public ImageVersion2 image_versions2;

        public ArrayList<Videos> getVideo_versions() {
            return video_versions;
        }

        public ArrayList<Videos> video_versions;

        public class ImageVersion2 {
            public ArrayList<Candidates> getCandidates() {
                return candidates;
            }

            ArrayList<Candidates> candidates;

            public class Candidates {
                String url;

                public String getUrl() {
                    return url;
                }
            }
        }

        public class Videos {
            public String getUrl() {
                return url;
            }

            public String url;
        }


        public class Carousel_media {
            public ImageVersionMulti getImage_versions2() {
                return image_versions2;
            }

            ImageVersionMulti image_versions2;

            public ArrayList<VideoVersion> getVideo_versions() {
                return video_versions;
            }

            public ArrayList<VideoVersion> video_versions;

            public class ImageVersionMulti {
                public ArrayList<Candidates2> getCandidates() {
                    return candidates;
                }

                ArrayList<Candidates2> candidates;

                public class Candidates2 {
                    String url;

                    public String getUrl() {
                        return url;
                    }
                }
            }

            public class VideoVersion {
                public String getUrl() {
                    return url;
                }

                public String url;
            }

        }


    }

}
