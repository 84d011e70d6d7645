/*
 * Finds the home screen's banner row, search icon, two recycler lists and the swipe-refresh
 * container by id under root.
 */
package com.app.morfun.databinding;

import android.databinding.DataBindingComponent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.app.morfun.R;

/** Binding of layout/fragment_home.xml. */
public abstract class FragmentHomeBinding extends LayoutBinding {
    public final RelativeLayout rlPlanBanner;
    public final ImageView ivSearch;
    public final RecyclerView listLanguage;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView rvVideoList;

    protected FragmentHomeBinding(DataBindingComponent component, View root) {
        super(component, root);
        rlPlanBanner = root.findViewById(R.id.rlPlanBanner);
        ivSearch = root.findViewById(R.id.ivSearch);
        // listLanguage and rvVideoList are both RecyclerViews; each needs its own layout manager
        // and adapter before it shows anything.
        listLanguage = root.findViewById(R.id.listLanguage);
        // swipeRefresh is looked up separately from the list it wraps, so refresh handling and
        // list contents are set independently.
        swipeRefresh = root.findViewById(R.id.swipeRefresh);
        rvVideoList = root.findViewById(R.id.rvVideoList);
    }
}
