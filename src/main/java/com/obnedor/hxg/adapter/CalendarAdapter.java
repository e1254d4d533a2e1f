package com.obnedor.hxg.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnedor.hxg.entity.CalendarModel;
import com.obnedor.hxg.tt.R;

/**
 * One calendar cell. Signed days are filled green with white text, the selected cell gets an
 * orange ring, today is bold orange, and days of other months are grey.
 */
public class CalendarAdapter extends BaseQuickAdapter<CalendarModel> {
    public CalendarAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CalendarModel item) {
        TextView tv_day = helper.getView(R.id.tv_day);
        tv_day.setText(String.valueOf(item.getDay()));
        boolean sign = item.getIsSign() == 1;
        boolean today = item.getIsToday() == 1;
        tv_day.setBackgroundColor(sign ? 0xFF4CAF50 : 0);
        tv_day.setTextColor(sign ? 0xFFFFFFFF : today ? 0xFFFF5722 : item.getIsCurMonth() == 0 ? 0xFFBBBBBB : 0xFF333333);
        tv_day.setTypeface(null, today ? Typeface.BOLD : Typeface.NORMAL);
        helper.itemView.setBackgroundColor(item.getIsselect() == 1 ? 0xFFFF9800 : 0);
    }
}
