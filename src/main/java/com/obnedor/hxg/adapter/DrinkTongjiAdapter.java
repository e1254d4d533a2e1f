package com.obnedor.hxg.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.obnedor.hxg.entity.DrinkModel;
import com.obnedor.hxg.entity.DrinkTongjiModel;
import com.obnedor.hxg.util.GsonUtils;
import com.obnedor.hxg.tt.R;

import java.util.List;

/**
 * One bar per day: its height is the day's total against its target, capped at the full height
 * of 120dp, with the total in ml above it.
 */
public class DrinkTongjiAdapter extends BaseQuickAdapter<DrinkTongjiModel> {
    public DrinkTongjiAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DrinkTongjiModel item) {
        int total = 0;
        List<DrinkModel> list = GsonUtils.fromJsonList(item.getMList(), new TypeToken<List<DrinkModel>>() {
        }.getType());
        for (DrinkModel model : list) {
            total += model.getBenciheshui();
        }
        View v_bar = helper.getView(R.id.v_bar);
        int max = (int) (120 * v_bar.getResources().getDisplayMetrics().density);
        int target = item.getZongliiang();
        ViewGroup.LayoutParams params = v_bar.getLayoutParams();
        params.height = target > 0 ? max * Math.min(total, target) / target : 0;
        v_bar.setLayoutParams(params);
        helper.setText(R.id.tv_num, String.valueOf(total));
    }
}
