package com.app.morfun.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Concrete check-app binding; its constructor only forwards to the parent, which does the lookups.
 */
public class ActivityVidmaniCheckappBindingImpl extends ActivityVidmaniCheckappBinding {

    public ActivityVidmaniCheckappBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
