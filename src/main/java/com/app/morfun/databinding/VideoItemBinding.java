/*
 * Finds a video row's thumbnail, title, like and view labels, share row, share label and option
 * icon. These are the same ids and types as the search row.
 */
package com.app.morfun.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.app.morfun.R;

/** Binding of layout/video_item.xml. */
public abstract class VideoItemBinding extends LayoutBinding {
    public final ImageView ivVideoThumb;
    public final TextView txtTitle;
    public final TextView txtLike;
    public final TextView txtView;
    public final LinearLayout llWpShare;
    public final TextView txtShare;
    public final ImageView llOption;

    protected VideoItemBinding(DataBindingComponent component, View root) {
        super(component, root);
        // The lookups search only beneath this row's root, so a recycled row holds its own views.
        ivVideoThumb = root.findViewById(R.id.ivVideoThumb);
        txtTitle = root.findViewById(R.id.txtTitle);
        txtLike = root.findViewById(R.id.txtLike);
        txtView = root.findViewById(R.id.txtView);
        // The share row is a LinearLayout and the share label a TextView; they are separate click
        // targets.
        llWpShare = root.findViewById(R.id.llWpShare);
        txtShare = root.findViewById(R.id.txtShare);
        llOption = root.findViewById(R.id.llOption);
    }
}
