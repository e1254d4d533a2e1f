/*
 * Lists finished habits, as returned by DBHelper.queryHabitEnd, in a RecyclerView. Tapping a row
 * opens HabitDetailsActivity with the tapped HabitMainModel, which can go into the Intent because
 * it is Serializable. The list is reloaded on every onResume, so changes made on other screens
 * appear when the user comes back.
 */
package com.obnedor.hxg.tt;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnedor.hxg.adapter.HabitEndAdapter;
import com.obnedor.hxg.util.DBHelper;
import com.umeng.analytics.MobclickAgent;

// 已结束的习惯
public class HabitEndActivity extends BaseActivity {
    /**
     * Set in initView. Nothing in this class resets it.
     */
    public static HabitEndActivity instance;
    private HabitEndAdapter endAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_habit_end;
    }

    @Override
    protected void initView() {
        super.initView();
        instance = this;
        find(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        RecyclerView rlv_content = find(R.id.rlv_content);
        rlv_content.setLayoutManager(new LinearLayoutManager(context));
        endAdapter = new HabitEndAdapter(R.layout.item_habit_main);
        rlv_content.setAdapter(endAdapter);
        endAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Type 2 marks this as an ended habit. MainActivity opens the same screen with
                // type 1.
                startActivity(new Intent(context, HabitDetailsActivity.class).putExtra("type", 2).putExtra("model", endAdapter.getData().get(position)));
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("结束的习惯");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The old rows are cleared before adding, so repeated resumes replace the list instead of
        // appending duplicates.
        endAdapter.getData().clear();
        endAdapter.addData(DBHelper.getInstance().queryHabitEnd());
        MobclickAgent.onPageStart("结束的习惯");
        MobclickAgent.onResume(this);
    }
}
