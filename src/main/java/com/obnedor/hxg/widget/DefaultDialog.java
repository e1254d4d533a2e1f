/*
 * Builds a ready-to-show confirm dialog on the dialog_default layout, the same layout
 * DrinkDeletePop and PrivatePolicyDialog fill. getInstance sets the message, both button labels
 * and whether the dialog can be cancelled, then wires one listener to both buttons. That listener
 * closes the dialog before it calls Click, so a callback that opens another dialog or finishes the
 * activity finds this one already gone.
 */
package com.obnedor.hxg.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.obnedor.hxg.tt.R;

/**
 * Confirm dialog: a message and two buttons. Either button dismisses it and then reports to Click.
 */
public class DefaultDialog extends Dialog {
    private DefaultDialog(Context context) {
        super(context);
    }

    /**
     * cancelable says whether back or a tap outside may close it; the caller calls show().
     */
    public static DefaultDialog getInstance(Context context, boolean cancelable, String message, String cancelText, String okText, final Click click) {
        final DefaultDialog dialog = new DefaultDialog(context);
        // The no-title feature must be requested before setContentView, or the dialog throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_default);
        // A transparent window background removes the default dialog frame, so only the layout's
        // own drawing shows.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        ((TextView) dialog.findViewById(R.id.tv_msg)).setText(message);
        TextView tv_cancel = dialog.findViewById(R.id.tv_cancel);
        TextView tv_ok = dialog.findViewById(R.id.tv_ok);
        tv_cancel.setText(cancelText);
        tv_ok.setText(okText);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // With a null Click the tap still closes the dialog, because dismiss runs first.
                if (click == null) return;
                if (v.getId() == R.id.tv_ok) click.ok();
                else click.cancel();
            }
        };
        tv_cancel.setOnClickListener(listener);
        tv_ok.setOnClickListener(listener);
        return dialog;
    }

    public interface Click {
        void ok();

        void cancel();
    }
}
