package com.app.morfun.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Concrete main-screen binding; all view lookup happens in the abstract parent's constructor.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {

    public ActivityMainBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
