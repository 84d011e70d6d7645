package com.app.morfun.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Concrete search-row binding; every lookup happens in the parent constructor.
 */
public class SearchItemBindingImpl extends SearchItemBinding {

    public SearchItemBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
