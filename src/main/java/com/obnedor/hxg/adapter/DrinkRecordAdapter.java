/*
 * Binds each DrinkModel to a list row and forwards the row's delete and edit taps to callbacks the
 * host registers through setDel and setModify. The callbacks name the drink by its timestamp.
 * Delete also passes the row's current adapter position, so the host can drop that row.
 */
package com.obnedor.hxg.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnedor.hxg.entity.DrinkModel;
import com.obnedor.hxg.tt.R;

/**
 * One row per drink: its time as HH:mm, its amount, and edit and delete controls.
 */
public class DrinkRecordAdapter extends BaseQuickAdapter<DrinkModel> {
    /**
     * While null, delete taps do nothing.
     */
    private Del del;
    /**
     * While null, edit taps do nothing.
     */
    private Modify modify;

    public DrinkRecordAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setDel(Del del) {
        this.del = del;
    }

    public void setModify(Modify modify) {
        this.modify = modify;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final DrinkModel item) {
        // %02d pads each part to two digits, so hour 7 and minute 5 show as 07:05.
        helper.setText(R.id.tv_time, String.format("%02d:%02d", item.getHour(), item.getMinute()));
        helper.setText(R.id.tv_ml, item.getBenciheshui() + "ml");
        helper.getView(R.id.tv_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so it stays right after earlier rows are removed.
                int position = helper.getAdapterPosition();
                // getAdapterPosition gives -1 once the row is no longer bound, so such taps are
                // dropped.
                if (del != null && position >= 0) del.del(position, item.getTimestamp());
            }
        });
        helper.getView(R.id.tv_modify).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Arguments follow Modify.index: the timestamp as id, then the date, the time and
                // the amount.
                if (modify != null) modify.index(item.getTimestamp(), item.getYear(), item.getMonth(), item.getDay(),
                        item.getHour(), item.getMinute(), item.getBenciheshui());
            }
        });
    }

    public interface Del {
        void del(int index, long time);
    }

    public interface Modify {
        void index(long id, int year, int month, int day, int hour, int minute, int amount);
    }
}
