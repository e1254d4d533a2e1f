/*
 * Binds an ended habit to a row whose layout also holds count and sign views, resolving its colour
 * and image tags through HabitImgRes.
 */
package com.obnedor.hxg.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnedor.hxg.entity.EndHabitModel;
import com.obnedor.hxg.tt.R;
import com.obnedor.hxg.util.HabitImgRes;

// 已结束的习惯列表：图标和名称
public class HabitEndAdapter extends BaseQuickAdapter<EndHabitModel> {

    public HabitEndAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, EndHabitModel item) {
        ((ImageView) helper.getView(R.id.iv_bg)).setImageResource(HabitImgRes.getColorRes(item.getColorTag()));
        ((ImageView) helper.getView(R.id.iv_img)).setImageResource(HabitImgRes.getImgRes(item.getImgTag()));
        helper.setText(R.id.tv_name, item.getText());
        // Both views are set to GONE on every bind, which also removes their space, so no recycled
        // row shows them.
        helper.getView(R.id.tv_count).setVisibility(View.GONE);
        helper.getView(R.id.tv_sign).setVisibility(View.GONE);
    }
}
