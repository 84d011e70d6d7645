package com.app.morfun.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Concrete video-row binding; the parent constructor performs all lookups.
 */
public class VideoItemBindingImpl extends VideoItemBinding {

    public VideoItemBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
