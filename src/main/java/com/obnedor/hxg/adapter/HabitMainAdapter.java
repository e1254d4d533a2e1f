/*
 * Binds a HabitMainModel to a home-list row with its icon, name and progress. Each tap on the
 * row's sign button is reported to the host's Sign callback with that row's model.
 */
package com.obnedor.hxg.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnedor.hxg.entity.HabitMainModel;
import com.obnedor.hxg.tt.R;
import com.obnedor.hxg.util.HabitImgRes;

// 首页习惯列表：图标、名称、打卡次数和打卡按钮
public class HabitMainAdapter extends BaseQuickAdapter<HabitMainModel> {
    /**
     * Must be set through setSign before a sign button is tapped, because the click handler calls
     * it without a null check.
     */
    private Sign sign;

    public HabitMainAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setSign(Sign sign) {
        this.sign = sign;
    }

    @Override
    protected void convert(BaseViewHolder helper, final HabitMainModel item) {
        ((ImageView) helper.getView(R.id.iv_bg)).setImageResource(HabitImgRes.getColorRes(item.getColorTag()));
        ((ImageView) helper.getView(R.id.iv_img)).setImageResource(HabitImgRes.getImgRes(item.getImgTag()));
        // Progress is dance over danceAll; for example, 3 and 7 give 3/7.
        helper.setText(R.id.tv_name, item.getText()).setText(R.id.tv_count, item.getDance() + "/" + item.getDanceAll());
        helper.getView(R.id.tv_sign).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sign.sign(item);
            }
        });
    }

    public interface Sign {
        void sign(HabitMainModel model);
    }
}
