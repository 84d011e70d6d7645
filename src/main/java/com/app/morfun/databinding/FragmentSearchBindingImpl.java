package com.app.morfun.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Concrete search-screen binding; the parent constructor does every lookup.
 */
public class FragmentSearchBindingImpl extends FragmentSearchBinding {

    public FragmentSearchBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
