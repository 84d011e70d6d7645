/*
 * Finds the check-app screen's version and description labels, app image, skip label and update
 * button under the root view.
 */
package com.app.morfun.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import com.app.morfun.R;

/** Binding of layout/activity_vidmani_checkapp.xml. */
public abstract class ActivityVidmaniCheckappBinding extends LayoutBinding {
    public final TextView txtVersion;
    public final TextView txtDesc;
    public final ImageView ivAppImage;
    public final TextView txtSkip;
    public final Button btnUpdate;

    protected ActivityVidmaniCheckappBinding(DataBindingComponent component, View root) {
        super(component, root);
        // All five lookups search only below root, so an id that sits in another layout leaves its
        // field null.
        txtVersion = root.findViewById(R.id.txtVersion);
        txtDesc = root.findViewById(R.id.txtDesc);
        ivAppImage = root.findViewById(R.id.ivAppImage);
        txtSkip = root.findViewById(R.id.txtSkip);
        // btnUpdate is a Button, while txtSkip is a TextView; callers attach their click handling
        // to each.
        btnUpdate = root.findViewById(R.id.btnUpdate);
    }
}
