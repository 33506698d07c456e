/*
 * Creates an Android Dialog around a caller's view and keeps it in one field, so later calls can
 * show, dismiss or query it. Every displayDialog variant goes through build(), which sets no
 * title, a transparent window background, the gravity, full width and either wrap-content or a
 * fixed height. None of them shows the dialog, so showDialog() must follow. Building again
 * replaces the stored dialog, and setKeyBack() needs one to have been built.
 */
package com.zaldevex.reader.view.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Builds a dialog around a content view; showDialog() shows it.
 */
public class DialogUtils {

    private Dialog dialog;

    public void displayDialog(Context context, View view, int gravity, boolean cancelable, boolean touchOutside) {
        build(context, view, gravity, cancelable, touchOutside, 0);
    }

    public void displayDialog(Context context, View view, int gravity, boolean cancelable, boolean touchOutside, int height) {
        build(context, view, gravity, cancelable, touchOutside, height);
    }

    public void displayDialog(Context context, View view, int gravity, DialogInterface.OnDismissListener dismissListener) {
        build(context, view, gravity, true, true, 0);
        // Set after build() because build() creates a new Dialog, and the listener must belong to
        // that one.
        dialog.setOnDismissListener(dismissListener);
    }

    public void displayDialogIsCancel(Context context, View view, int gravity, int height, boolean cancelable, boolean touchOutside) {
        build(context, view, gravity, cancelable, touchOutside, height);
    }

    /**
     * Back does not close it: the screen that shows it closes it.
     */
    public void displayDialogDis(Context context, View view, int gravity, boolean dim, boolean touchOutside) {
        build(context, view, gravity, false, touchOutside, 0);
        if (!dim) {
            // Without the dim flag the screen behind stays fully visible while the dialog is up.
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    private void build(Context context, View view, int gravity, boolean cancelable, boolean touchOutside, int height) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(touchOutside);
        Window window = dialog.getWindow();
        // Colour 0 is fully transparent, so only the content view's own background shows.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setGravity(gravity);
        // A height of 0 or less means wrap the content; for example, 600 gives a window 600 pixels
        // tall.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setKeyBack(DialogInterface.OnKeyListener listener) {
        dialog.setOnKeyListener(listener);
    }

    public void showDialog() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }
}
