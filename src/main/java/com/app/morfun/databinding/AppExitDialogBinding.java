/*
 * Finds the exit dialog's title, frame container and its two buttons by id beneath the dialog's
 * root view.
 */
package com.app.morfun.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.app.morfun.R;

/** Binding of layout/app_exit_dialog.xml. */
public abstract class AppExitDialogBinding extends LayoutBinding {
    public final TextView txtTitle;
    public final FrameLayout nativeFrame;
    public final Button btnCancel;
    public final Button btnExit;

    protected AppExitDialogBinding(DataBindingComponent component, View root) {
        super(component, root);
        txtTitle = root.findViewById(R.id.txtTitle);
        // The frame is only looked up here; nothing in this binding adds children to it.
        nativeFrame = root.findViewById(R.id.nativeFrame);
        btnCancel = root.findViewById(R.id.btnCancel);
        // Cancel and exit are separate Button fields, so each can get its own click listener.
        btnExit = root.findViewById(R.id.btnExit);
    }
}
