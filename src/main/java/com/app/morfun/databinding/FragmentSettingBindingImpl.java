package com.app.morfun.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Concrete settings binding; it adds nothing to the parent's two lookups.
 */
public class FragmentSettingBindingImpl extends FragmentSettingBinding {

    public FragmentSettingBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
