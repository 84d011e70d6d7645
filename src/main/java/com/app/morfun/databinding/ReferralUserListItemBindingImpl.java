package com.app.morfun.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Concrete referral-user-row binding; only the parent's root attachment runs when it is built.
 */
public class ReferralUserListItemBindingImpl extends ReferralUserListItemBinding {

    public ReferralUserListItemBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
