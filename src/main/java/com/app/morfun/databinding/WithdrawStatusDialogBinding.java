/*
 * Finds the withdraw-status dialog's close icon, title label and frame container by id beneath the
 * dialog's root.
 */
package com.app.morfun.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.app.morfun.R;

/** Binding of layout/withdraw_status_dialog.xml. */
public abstract class WithdrawStatusDialogBinding extends LayoutBinding {
    public final ImageView ivClose;
    public final TextView txtTitle;
    public final FrameLayout nativeFrame;

    protected WithdrawStatusDialogBinding(DataBindingComponent component, View root) {
        super(component, root);
        // ivClose is an ImageView, so the dialog's close action is attached to an icon.
        ivClose = root.findViewById(R.id.ivClose);
        txtTitle = root.findViewById(R.id.txtTitle);
        // The frame is only looked up; this binding adds nothing to it.
        nativeFrame = root.findViewById(R.id.nativeFrame);
    }
}
