/*
 * General UI helpers: a package install check, hiding the soft keyboard, and a dialog that shows a
 * message over a Facebook native ad. The dialog loads its ad through AdUtil.loadFacebookNative, so
 * it shares the static native ad with other callers.
 */
package com.app.morfun.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import com.app.morfun.R;
import com.app.morfun.databinding.WithdrawStatusDialogBinding;

public class AppUtil {

    public static boolean isAppInstalled(Context context, String packagename) {
        PackageManager pm = context.getPackageManager();
        boolean appInstalled = false;
        try {
            // Throws NameNotFoundException when the package is absent, which the catch turns into
            // false; flag 0 asks for no extra metadata.
            pm.getApplicationInfo(packagename, 0);
            appInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            appInstalled = false;
        }
        return appInstalled;
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // check if no view has focus:
        View view = activity.getCurrentFocus();
        // With nothing focused, a new View is created only to supply a token. It was never
        // attached to a window, so its token is null.
        if (view == null) view = new View(activity);
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showRewardVideoDialog(final String message, final Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Dims the activity behind to half brightness; the window background itself is
        // transparent.
        dialog.getWindow().getAttributes().dimAmount = 0.5F;
        // Back presses and touches outside do not close it; the close icon is the only way out.
        dialog.setCancelable(false);
        dialog.getWindow().getAttributes().windowAnimations = R.style.spin_dialog_animation;

        View dialogView = LayoutInflater.from(context).inflate(R.layout.withdraw_status_dialog, null);
        WithdrawStatusDialogBinding dialogBinding = DataBindingUtil.bind(dialogView);
        dialogBinding.txtTitle.setText(message);
        dialogBinding.txtTitle.setTextColor(ContextCompat.getColor(context, R.color.white));
        try {
            // The native ad loads asynchronously into nativeFrame. The try covers only exceptions
            // thrown while starting the load, not later load errors.
            AdUtil.loadFacebookNative(dialogBinding.nativeFrame,context);
        } catch (Exception e) {
            e.printStackTrace();
        }

        dialogBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        dialog.setContentView(dialogView);
        // Full screen width, height fitted to the content; set on the window just before showing.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

}
