/*
 * Holds a list of categories, each a string id and a display name; one shape serves both category
 * lists.
 */
package com.app.morfun.pojo;

import java.util.List;

/**
 * The video categories (10004) or the status categories (100026).
 */
public class VideoCategoryPojo {

    private List<DataMyNetworkGson> data;

    public List<DataMyNetworkGson> getData() {
        return data;
    }

    public static class DataMyNetworkGson {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
