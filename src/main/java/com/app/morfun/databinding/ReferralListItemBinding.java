/*
 * Binding with no view fields; construction just ties it to the inflated root through
 * LayoutBinding.
 */
package com.app.morfun.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/** Binding of layout/referral_list_item.xml. */
public abstract class ReferralListItemBinding extends LayoutBinding {
    protected ReferralListItemBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
