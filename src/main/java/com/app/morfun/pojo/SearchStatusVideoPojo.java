package com.app.morfun.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of status video search results (100017). Its items have the JSON names of StatusVideo's items.
 */
public class SearchStatusVideoPojo {

    private List<DataMyNetworkGson> data;

    public List<DataMyNetworkGson> getData() {
        return data;
    }

    public static class DataMyNetworkGson {

        private String id;
        private String title;
        private String media;
        private String thumb;
        private String likes;
        private String share;
        private String views;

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

        public String getLikes() {
            return likes;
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
