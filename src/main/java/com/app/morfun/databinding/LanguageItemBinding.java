/*
 * Binding with no view fields; constructing it only ties it to the inflated root through
 * LayoutBinding.
 */
package com.app.morfun.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/** Binding of layout/language_item.xml. */
public abstract class LanguageItemBinding extends LayoutBinding {
    protected LanguageItemBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
