package com.app.morfun.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Concrete withdraw-status binding; its constructor only forwards to the parent, which does the
 * lookups.
 */
public class WithdrawStatusDialogBindingImpl extends WithdrawStatusDialogBinding {

    public WithdrawStatusDialogBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
