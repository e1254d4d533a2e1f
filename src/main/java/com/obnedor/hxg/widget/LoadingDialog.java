package com.obnedor.hxg.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * One loading spinner at a time, kept statically so dismissDialog() can close it from anywhere.
 */
public class LoadingDialog extends Dialog {
    private static LoadingDialog dialog;

    private LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(new ProgressBar(context));
        setCanceledOnTouchOutside(false);
    }

    /**
     * Closes any earlier dialog and makes a new one bound to context; the caller calls show().
     */
    public static LoadingDialog getInstance(Context context) {
        dismissDialog();
        dialog = new LoadingDialog(context);
        return dialog;
    }

    public static void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                // The activity's window is already gone.
            }
        }
        dialog = null;
    }
}
