package com.app.morfun.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Concrete category-screen binding; all view lookup sits in the parent constructor.
 */
public class FragmentCategoryBindingImpl extends FragmentCategoryBinding {

    public FragmentCategoryBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
