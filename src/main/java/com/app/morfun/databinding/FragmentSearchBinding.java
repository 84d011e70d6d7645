/*
 * Finds the search screen's back and search icons, query field, refresh container, result list and
 * a linear container by id.
 */
package com.app.morfun.databinding;

import android.databinding.DataBindingComponent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.app.morfun.R;

/** Binding of layout/fragment_search.xml. */
public abstract class FragmentSearchBinding extends LayoutBinding {
    public final ImageView ivBack;
    public final EditText edtSearch;
    public final ImageView ivSearch;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView rvSearchList;
    public final LinearLayout adView;

    protected FragmentSearchBinding(DataBindingComponent component, View root) {
        super(component, root);
        ivBack = root.findViewById(R.id.ivBack);
        // edtSearch is an EditText, so the query is read from its text when a search is started.
        edtSearch = root.findViewById(R.id.edtSearch);
        ivSearch = root.findViewById(R.id.ivSearch);
        swipeRefresh = root.findViewById(R.id.swipeRefresh);
        // The result list needs a layout manager and an adapter from its owner before it shows
        // anything.
        rvSearchList = root.findViewById(R.id.rvSearchList);
        // adView is a plain LinearLayout here; the binding puts nothing into it.
        adView = root.findViewById(R.id.adView);
    }
}
