package com.app.morfun.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Concrete ad layout binding; nothing beyond the root attachment done in LayoutBinding.
 */
public class AdChocolateBindingImpl extends AdChocolateBinding {

    public AdChocolateBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
