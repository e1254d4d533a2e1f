/*
 * A pop-up that puts a fixed delete question into the dialog_default layout. The owner sets
 * Confirm and shows it, and either button dismisses it before anything else happens.
 */
package com.obnedor.hxg.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obnedor.hxg.tt.R;

/**
 * Asks before a drink entry is deleted. Either button closes it; only confirm calls Confirm.ok().
 */
public class DrinkDeletePop extends PopupWindow implements View.OnClickListener {
    private Confirm confirm;

    public DrinkDeletePop(Context context) {
        // The final true makes the pop-up focusable, so it takes key events such as back.
        super(LayoutInflater.from(context).inflate(R.layout.dialog_default, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A transparent ColorDrawable stands in for the window background, so only the layout's
        // own drawing shows.
        setBackgroundDrawable(new ColorDrawable(0));
        View view = getContentView();
        ((TextView) view.findViewById(R.id.tv_msg)).setText("确定删除这条记录吗？");
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_ok).setOnClickListener(this);
    }

    public void setConfirm(Confirm confirm) {
        this.confirm = confirm;
    }

    @Override
    public void onClick(View v) {
        dismiss();
        // Only the ok button with a Confirm set leads to a delete; cancel just closes.
        if (v.getId() == R.id.tv_ok && confirm != null) confirm.ok();
    }

    public interface Confirm {
        void ok();
    }
}
