package com.app.morfun.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Concrete referral-row binding; it does nothing beyond the root attachment done in the parent.
 */
public class ReferralListItemBindingImpl extends ReferralListItemBinding {

    public ReferralListItemBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
