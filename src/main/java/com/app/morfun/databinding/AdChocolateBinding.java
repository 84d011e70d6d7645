/*
 * Binding with no view fields; it only attaches itself to the inflated root, so DataBindingUtil
 * can return it.
 */
package com.app.morfun.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/** Binding of layout/ad_chocolate.xml. */
public abstract class AdChocolateBinding extends LayoutBinding {
    protected AdChocolateBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
