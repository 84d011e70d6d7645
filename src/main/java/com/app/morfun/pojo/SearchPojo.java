/*
 * Search results reuse the category video item: the empty subclass inherits every field, so the
 * same JSON names bind to it.
 */
package com.app.morfun.pojo;

import java.util.List;

/**
 * A page of video search results (10008). Its items have the JSON names of VIdeoListPojo's items.
 */
public class SearchPojo {

    private List<DataMyNetworkGson> data;

    public List<DataMyNetworkGson> getData() {
        return data;
    }

    public static class DataMyNetworkGson extends VIdeoListPojo.DataMyNetworkGson {
    }
}
