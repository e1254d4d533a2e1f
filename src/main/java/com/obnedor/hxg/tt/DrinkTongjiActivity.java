/*
 * Shows one month of daily drink records in two horizontal lists that scroll together, and counts
 * the days whose total reached the daily target. requestData shows a LoadingDialog and queries
 * DBHelper on a single-thread executor. The callback posts message 1 on success or 3 on failure to
 * MyHandler, which forwards it to handleMessage on the main thread. The left and right arrows move
 * cal by one month and reload, and onDestroy drops pending messages and stops the executor.
 */
package com.obnedor.hxg.tt;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.obnedor.hxg.adapter.DrinkTongjiAdapter;
import com.obnedor.hxg.adapter.DrinkTongjiDateAdapter;
import com.obnedor.hxg.entity.DrinkModel;
import com.obnedor.hxg.entity.DrinkTongjiModel;
import com.obnedor.hxg.util.DBHelper;
import com.obnedor.hxg.util.GsonUtils;
import com.obnedor.hxg.widget.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DrinkTongjiActivity extends BaseActivity implements View.OnClickListener {
    private RecyclerView rlv_content;
    private RecyclerView rlv_content2;
    private TextView tv_date;
    private TextView tv_db;
    /**
     * Holds the month on screen; add on MONTH also rolls the year, so moving left from month 1
     * gives month 12 of the previous year.
     */
    private Calendar cal;
    private int year;
    private int month;
    private DrinkTongjiAdapter tongjiAdapter;
    private DrinkTongjiDateAdapter dateAdapter;
    private List<DrinkTongjiModel> drinkTongjiList;

    /**
     * A single worker thread, so month requests run in the order they are tapped and never at the
     * same time.
     */
    private ExecutorService executorService = Executors.newSingleThreadExecutor();
    private MyHandler mHandler = new MyHandler(this);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_drink_tongji;
    }

    @Override
    protected void initView() {
        super.initView();
        find(R.id.rl_back).setOnClickListener(this);
        find(R.id.iv_left).setOnClickListener(this);
        find(R.id.iv_right).setOnClickListener(this);
        tv_db = find(R.id.tv_db);
        tv_date = find(R.id.tv_date);
        rlv_content = find(R.id.rlv_content);
        rlv_content2 = find(R.id.rlv_content2);

        cal = Calendar.getInstance();
        year = cal.get(Calendar.YEAR);
        //当前月份
        month = cal.get(Calendar.MONTH) + 1;
        tv_date.setText(year + "年" + month + "月");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlv_content.setLayoutManager(linearLayoutManager);

        tongjiAdapter = new DrinkTongjiAdapter(R.layout.item_tongji_layout);
        LinearLayoutManager dayLayoutManager = new LinearLayoutManager(context);
        dayLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlv_content2.setLayoutManager(dayLayoutManager);
        dateAdapter = new DrinkTongjiDateAdapter(R.layout.item_tongji_date);

        rlv_content.setAdapter(tongjiAdapter);
        rlv_content2.setAdapter(dateAdapter);

        // Keeps the second list in step with the first by applying the same dx; scrolling
        // rlv_content2 directly does not move rlv_content.
        rlv_content.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                rlv_content2.scrollBy(dx, dy);
            }
        });

        requestData(year, month);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.iv_left:
                cal.add(Calendar.MONTH, -1);
                year = cal.get(Calendar.YEAR);
                month = cal.get(Calendar.MONTH) + 1;
                tv_date.setText(year + "年" + month + "月");
                requestData(year, month);
                break;
            case R.id.iv_right:
                cal.add(Calendar.MONTH, 1);
                year = cal.get(Calendar.YEAR);
                month = cal.get(Calendar.MONTH) + 1;
                tv_date.setText(year + "年" + month + "月");
                requestData(year, month);
                break;
        }
    }

    private void requestData(final int year, final int month) {
        // The dialog is closed only in handleMessage, by message 1 or message 3.
        LoadingDialog.getInstance(context).show();
        executorService.submit(new Runnable() {
            @Override
            public void run() {
                // Set in the callback before message 1 is sent, and read on the main thread only
                // after message 1 arrives.
                drinkTongjiList = DBHelper.getInstance().queryDrinkMonth(year, month, new DBHelper.CallBack() {
                    @Override
                    public void success(Object object) {
                        drinkTongjiList = (List<DrinkTongjiModel>) object;
                        Message message = Message.obtain();
                        message.what = 1;
                        mHandler.sendMessage(message);
                    }
                    @Override
                    public void fail() {
                        Message message = Message.obtain();
                        message.what = 3;
                        mHandler.sendMessage(message);
                    }
                });
            }
        });
    }

    /**
     * Static and holding only a WeakReference, so queued messages do not keep a finished activity
     * alive; a message that arrives after the activity is collected is dropped.
     */
    static class MyHandler extends Handler {
        private final WeakReference<DrinkTongjiActivity> mActivity;

        public MyHandler(DrinkTongjiActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            DrinkTongjiActivity activity = mActivity.get();
            if (activity != null) {
                activity.handleMessage(msg);
            }
        }
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                //更新列表
                tongjiAdapter.getData().clear();
                tongjiAdapter.addData(drinkTongjiList);
                dateAdapter.getData().clear();
                dateAdapter.addData(drinkTongjiList);
                // db counts the days whose entries sum to at least that day's getZongliiang value.
                // For example, entries of 300, 400 and 350 give 1050, so a day whose value is 1000
                // counts; a day with a null or empty mList never counts.
                int db = 0;
                for (int i = 0; i < drinkTongjiList.size(); i++) {
                    int zonghou = 0;
                    if (drinkTongjiList.get(i).getMList() != null) {
                        List<DrinkModel> drinkDatas = GsonUtils.fromJsonList(drinkTongjiList.get(i).getMList(), new TypeToken<List<DrinkModel>>() {
                        }.getType());
                        for (int j = 0; j < drinkDatas.size(); j++) {
                            zonghou += drinkDatas.get(j).getBenciheshui();
                            // The comparison runs once per day, after that day's last entry has
                            // been added.
                            if (j == drinkDatas.size() - 1) {
                                //超过每日设置量 达标+1
                                if (zonghou >= drinkTongjiList.get(i).getZongliiang()) {
                                    db++;
                                }
                            }
                        }
                    }
                    if (i == drinkTongjiList.size() - 1) {
                        LoadingDialog.dismissDialog();
                    }
                }
                // Also closes the dialog when the month list is empty, because the dismissal
                // inside the loop only runs at the last index.
                LoadingDialog.dismissDialog();
                tv_db.setText(String.valueOf(db));
                break;
            // On failure both adapters are cleared and notified, so a month with no data shows
            // empty lists.
            case 3:
                //清空列表
                LoadingDialog.dismissDialog();
                tongjiAdapter.getData().clear();
                tongjiAdapter.notifyDataSetChanged();
                dateAdapter.getData().clear();
                dateAdapter.notifyDataSetChanged();
                break;
        }
    }
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("喝水统计");
        MobclickAgent.onPause(this);
    }

    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("喝水统计");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing messages first stops a late result from updating views; shutdownNow then
        // interrupts any query still running.
        if (mHandler != null) mHandler.removeCallbacksAndMessages(null);
        if (executorService != null) executorService.shutdownNow();
    }
}
