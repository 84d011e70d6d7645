/*
 * Finds the settings page's two tappable rows, both TextViews, which SettingFragment gives click
 * listeners.
 */
package com.app.morfun.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.TextView;
import com.app.morfun.R;

/** Binding of layout/fragment_setting.xml. */
public abstract class FragmentSettingBinding extends LayoutBinding {
    public final TextView llShare;
    public final TextView llHowItWork;

    protected FragmentSettingBinding(DataBindingComponent component, View root) {
        super(component, root);
        llShare = root.findViewById(R.id.llShare);
        // Both fields are TextViews, so click listeners go on the text views themselves.
        llHowItWork = root.findViewById(R.id.llHowItWork);
    }
}
