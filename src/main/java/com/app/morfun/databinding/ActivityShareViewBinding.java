/*
 * Exposes the share screen's subscribe card, its next label and a frame container, each found by
 * id under the given root.
 */
package com.app.morfun.databinding;

import android.databinding.DataBindingComponent;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.app.morfun.R;

/** Binding of layout/activity_share_view.xml. */
public abstract class ActivityShareViewBinding extends LayoutBinding {
    public final CardView cardSubscribe;
    public final TextView txtNext;
    public final FrameLayout nativeFrame;

    protected ActivityShareViewBinding(DataBindingComponent component, View root) {
        super(component, root);
        // The lookups run after super(), which has already reset the root's tags; findViewById
        // searches by id, not by tag, so that order does not affect them.
        cardSubscribe = root.findViewById(R.id.cardSubscribe);
        txtNext = root.findViewById(R.id.txtNext);
        nativeFrame = root.findViewById(R.id.nativeFrame);
    }
}
