package com.app.morfun.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Concrete exit-dialog binding; lookups are inherited unchanged from the parent constructor.
 */
public class AppExitDialogBindingImpl extends AppExitDialogBinding {

    public AppExitDialogBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
