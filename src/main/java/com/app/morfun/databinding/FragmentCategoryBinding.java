/*
 * Finds the category screen's tab strip and pager, which CategoryFragment wires together once its
 * data arrives.
 */
package com.app.morfun.databinding;

import android.databinding.DataBindingComponent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import com.app.morfun.R;

/** Binding of layout/fragment_category.xml. */
public abstract class FragmentCategoryBinding extends LayoutBinding {
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    protected FragmentCategoryBinding(DataBindingComponent component, View root) {
        super(component, root);
        tabLayout = root.findViewById(R.id.tabLayout);
        // The pager starts with no adapter; the tabs stay empty until CategoryFragment sets one
        // and calls setupWithViewPager.
        viewPager = root.findViewById(R.id.viewPager);
    }
}
