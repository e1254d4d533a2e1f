/*
 * A pop-up for entering a drink's time and amount. The constructor loads the given hour into a
 * 0–23 picker, the minute into a 0–59 picker and the amount into the ml field, and the owner sets
 * Confirm before showing it. Cancel only closes the pop-up. Ok checks the amount first; only a
 * positive number reaches Confirm.ok, together with the picked hour and minute, and after that the
 * pop-up closes.
 */
package com.obnedor.hxg.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.obnedor.hxg.tt.R;

/**
 * Picks a drink's hour, minute and amount in ml. type 3 edits an entry, any other type adds one;
 * the type changes only the title.
 */
public class DrinkTimePop extends PopupWindow {
    private Confirm confirm;

    public DrinkTimePop(final Context context, int type, int amount, int hour, int minute) {
        super(LayoutInflater.from(context).inflate(R.layout.pop_drink_time, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setBackgroundDrawable(new ColorDrawable(0));
        View view = getContentView();
        ((TextView) view.findViewById(R.id.tv_title)).setText(type == 3 ? "修改喝水记录" : "添加喝水记录");
        // Both pickers come from the same helper and differ only in their maximum: 23 for hours,
        // 59 for minutes.
        final NumberPicker np_hour = picker(view, R.id.np_hour, 23, hour);
        final NumberPicker np_minute = picker(view, R.id.np_minute, 59, minute);
        final EditText et_ml = view.findViewById(R.id.et_ml);
        et_ml.setText(String.valueOf(amount));
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // maxLength 5 in the layout keeps the number within int range.
                String ml = et_ml.getText().toString().trim();
                // An empty field or one worth 0 shows a toast and leaves the pop-up open for a
                // retry; for example "0" is refused and "300" passes.
                if (ml.isEmpty() || Integer.parseInt(ml) <= 0) {
                    Toast.makeText(context, "请输入喝水量", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Confirm gets the values while the pickers still hold them; with no Confirm set,
                // ok just closes the pop-up.
                if (confirm != null) confirm.ok(np_hour.getValue(), np_minute.getValue(), Integer.parseInt(ml));
                dismiss();
            }
        });
    }

    private static NumberPicker picker(View view, int id, int max, int value) {
        NumberPicker picker = view.findViewById(id);
        // Scrolling only: typing into the picker would need a focus change to commit.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setMinValue(0);
        // The range is set before the value, so setValue is checked against 0..max and not against
        // the picker's defaults.
        picker.setMaxValue(max);
        picker.setValue(value);
        return picker;
    }

    public void setConfirm(Confirm confirm) {
        this.confirm = confirm;
    }

    public interface Confirm {
        void ok(int hour, int minute, int amount);
    }
}
