/*
 * Holds the main screen's pager and menu icon, found by id once LayoutBinding has attached the
 * binding to the root.
 */
package com.app.morfun.databinding;

import android.databinding.DataBindingComponent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import com.app.morfun.R;

/** Binding of layout/activity_main.xml. */
public abstract class ActivityMainBinding extends LayoutBinding {
    public final ViewPager viewPager;
    public final ImageView menu;

    protected ActivityMainBinding(DataBindingComponent component, View root) {
        super(component, root);
        // findViewById returns null when an id is absent from the inflated layout, and the final
        // field then stays null.
        viewPager = root.findViewById(R.id.viewPager);
        menu = root.findViewById(R.id.menu);
    }
}
