/*
 * Builds the privacy consent dialog on the dialog_default layout, with a fixed message and agree
 * and disagree labels. Unlike DefaultDialog, a button tap does not dismiss it. onClick only
 * forwards the tap to Click.ok or Click.cancel.
 */
package com.obnedor.hxg.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.obnedor.hxg.tt.R;

/**
 * Privacy statement shown on first launch. Neither back nor a tap outside closes it; the caller
 * dismisses it from Click.
 */
public class PrivatePolicyDialog extends Dialog implements View.OnClickListener {
    private Click click;

    public PrivatePolicyDialog(Context context) {
        super(context);
        // This has to come before setContentView, or the dialog throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_default);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setCancelable(false);
        ((TextView) findViewById(R.id.tv_msg)).setText("欢迎使用习惯打卡！\n您的习惯与喝水记录只保存在本机，不会上传。"
                + "经您同意后，我们会使用友盟统计收集匿名的使用情况，用于改进产品。\n点击“同意”即表示您已阅读并同意本隐私政策。");
        ((TextView) findViewById(R.id.tv_cancel)).setText("不同意");
        ((TextView) findViewById(R.id.tv_ok)).setText("同意");
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_ok).setOnClickListener(this);
    }

    public void setClick(Click click) {
        this.click = click;
    }

    @Override
    public void onClick(View v) {
        // With no Click set the buttons do nothing, and because the dialog cannot be cancelled it
        // stays on screen.
        if (click == null) return;
        if (v.getId() == R.id.tv_ok) click.ok();
        else click.cancel();
    }

    public interface Click {
        void ok();

        void cancel();
    }
}
