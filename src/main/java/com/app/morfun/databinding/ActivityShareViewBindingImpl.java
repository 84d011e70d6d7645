package com.app.morfun.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Concrete share-screen binding, adding nothing to the lookups done in its parent.
 */
public class ActivityShareViewBindingImpl extends ActivityShareViewBinding {

    public ActivityShareViewBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
