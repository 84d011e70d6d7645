package com.app.morfun.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Concrete video-page binding; the parent's constructor does all twelve lookups.
 */
public class FregmentVideoViewBindingImpl extends FregmentVideoViewBinding {

    public FregmentVideoViewBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
