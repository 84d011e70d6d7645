/*
 * Binding with no view fields; its only work is tying itself to the inflated root through
 * LayoutBinding.
 */
package com.app.morfun.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/** Binding of layout/referral_user_list_item.xml. */
public abstract class ReferralUserListItemBinding extends LayoutBinding {
    protected ReferralUserListItemBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
