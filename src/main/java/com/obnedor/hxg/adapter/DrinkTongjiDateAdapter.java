package com.obnedor.hxg.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnedor.hxg.entity.DrinkTongjiModel;
import com.obnedor.hxg.tt.R;

/**
 * The date under each bar of DrinkTongjiAdapter; both item layouts are 40dp wide so they line up.
 */
public class DrinkTongjiDateAdapter extends BaseQuickAdapter<DrinkTongjiModel> {
    public DrinkTongjiDateAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DrinkTongjiModel item) {
        helper.setText(R.id.tv_date, item.getMonth() + "/" + item.getDay());
    }
}
