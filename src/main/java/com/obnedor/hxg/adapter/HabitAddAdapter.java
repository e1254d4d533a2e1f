/*
 * Fills a habit-template cell from an UnDefaultHabitModel; HabitImgRes turns its colour tag and
 * image tag into drawable resources for the two image views.
 */
package com.obnedor.hxg.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnedor.hxg.entity.UnDefaultHabitModel;
import com.obnedor.hxg.util.HabitImgRes;
import com.obnedor.hxg.tt.R;

/**
 * A habit template: its icon over its colour, and its name.
 */
public class HabitAddAdapter extends BaseQuickAdapter<UnDefaultHabitModel> {
    public HabitAddAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, UnDefaultHabitModel item) {
        ImageView iv_bg = helper.getView(R.id.iv_bg);
        ImageView iv_img = helper.getView(R.id.iv_img);
        // The two tags resolve independently of each other, so any colour can pair with any icon.
        iv_bg.setImageResource(HabitImgRes.getColorRes(item.getColorTag()));
        iv_img.setImageResource(HabitImgRes.getImgRes(item.getImgTag()));
        helper.setText(R.id.tv_text, item.getText());
    }
}
