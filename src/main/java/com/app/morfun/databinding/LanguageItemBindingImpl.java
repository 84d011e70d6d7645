package com.app.morfun.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Concrete language-row binding; nothing beyond the root attachment done in the parent.
 */
public class LanguageItemBindingImpl extends LanguageItemBinding {

    public LanguageItemBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
