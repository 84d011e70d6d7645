package com.app.morfun.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Concrete notification-row binding; only the root attachment from LayoutBinding happens.
 */
public class NotificationItemBindingImpl extends NotificationItemBinding {

    public NotificationItemBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
