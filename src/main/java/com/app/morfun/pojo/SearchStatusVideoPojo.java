/*
 * Status search results inherit the status item's fields, so their items read likes in the plural,
 * not the like of plain video items.
 */
package com.app.morfun.pojo;

import java.util.List;

/**
 * A page of status video search results (100017). Its items have the JSON names of StatusVideo's items.
 */
public class SearchStatusVideoPojo {

    private List<DataMyNetworkGson> data;

    public List<DataMyNetworkGson> getData() {
        return data;
    }

    public static class DataMyNetworkGson extends StatusVideo.DataMyNetworkGson {
    }
}
