/*
 * Binding with no view fields; it only ties itself to the inflated root through LayoutBinding.
 */
package com.app.morfun.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/** Binding of layout/notification_item.xml. */
public abstract class NotificationItemBinding extends LayoutBinding {
    protected NotificationItemBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
