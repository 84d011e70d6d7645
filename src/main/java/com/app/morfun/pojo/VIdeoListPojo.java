/*
 * Holds one page of category videos; SearchPojo's items extend this item class, so any change to
 * these fields changes search results too.
 */
package com.app.morfun.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of videos of one category (10003).
 */
public class VIdeoListPojo {

    private List<DataMyNetworkGson> data;

    public List<DataMyNetworkGson> getData() {
        return data;
    }

    public static class DataMyNetworkGson {

        private String id;
        private String title;
        private String media;
        private String thumb;
        /**
         * Singular like, unlike StatusVideo's likes; renaming the field would stop the reply's
         * value from binding.
         */
        private String like;
        private String share;
        private String views;

        /**
         * Gson binds the snake_case key to this field through the annotation.
         */
        @SerializedName("you_liked")
        private String youLiked;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getMedia() {
            return media;
        }

        public String getThumb() {
            return thumb;
        }

        public String getLike() {
            return like;
        }

        public String getShare() {
            return share;
        }

        public String getViews() {
            return views;
        }

        public String getYouLiked() {
            return youLiked;
        }
    }
}
