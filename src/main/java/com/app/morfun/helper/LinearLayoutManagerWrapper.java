/*
 * Passes context, orientation and the reverse-layout flag straight to LinearLayoutManager and
 * overrides nothing, so it lays out exactly like its parent.
 */
package com.app.morfun.helper;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * The LinearLayoutManager of the video list.
 */
public class LinearLayoutManagerWrapper extends LinearLayoutManager {

    public LinearLayoutManagerWrapper(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
