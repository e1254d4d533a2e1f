/*
 * Shows today's drink entries, which are stored as a JSON list in the mList of one
 * DrinkTongjiModel per day, and lets the user delete or edit each entry. requestData loads today's
 * record on a new thread. Every change then posts message 3; getDrinkRecord turns it into message
 * 1 carrying the JSON, and message 1 rebuilds the adapter's list on the main thread. Deletes and
 * edits both write the whole list back with updaDrinkDay, and the drinkTongjiModel field is shared
 * between those worker threads and the handler.
 */
package com.obnedor.hxg.tt;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obnedor.hxg.adapter.DrinkRecordAdapter;
import com.obnedor.hxg.entity.DrinkModel;
import com.obnedor.hxg.entity.DrinkTongjiModel;
import com.obnedor.hxg.util.DBHelper;
import com.obnedor.hxg.util.GsonUtils;
import com.obnedor.hxg.widget.DrinkDeletePop;
import com.obnedor.hxg.widget.DrinkTimePop;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;
import java.util.List;

public class DrinkRecordActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView rlv_content;
    private DrinkRecordAdapter recordAdapter;
    private DrinkTongjiModel drinkTongjiModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_drink_record;
    }

    @Override
    protected void initView() {
        super.initView();
        find(R.id.rl_back).setOnClickListener(this);
        rlv_content = find(R.id.rlv_content);
        rlv_content.setLayoutManager(new LinearLayoutManager(context));
        recordAdapter = new DrinkRecordAdapter(R.layout.item_drink_layout);
        rlv_content.setAdapter(recordAdapter);
        recordAdapter.setDel(new DrinkRecordAdapter.Del() {
            @Override
            public void del(final int index, long time) {
                DrinkDeletePop drinkDeletePop = new DrinkDeletePop(context);
                drinkDeletePop.showAtLocation(rlv_content, Gravity.CENTER, 0, 0);
                drinkDeletePop.setConfirm(new DrinkDeletePop.Confirm() {
                    @Override
                    public void ok() {
                        // Removes the entry from the adapter's own list and serialises that whole
                        // list back into mList, so the database gets exactly what is shown. This
                        // relies on the drinkTongjiModel loaded earlier by requestData or by an
                        // edit.
                        recordAdapter.getData().remove(index);
                        drinkTongjiModel.setMList(new Gson().toJson(recordAdapter.getData()));
                        DBHelper.getInstance().updaDrinkDay(drinkTongjiModel);
                        // Message 3 re-reads mList from drinkTongjiModel and rebuilds the list
                        // through message 1, so the view ends up matching what was stored.
                        mHandler.sendEmptyMessage(3);
                    }
                });
            }
        });
        recordAdapter.setModify(new DrinkRecordAdapter.Modify() {
            // Receives the entry's timestamp id, its date and time, and the value given to
            // setBenciheshui; a DrinkTimePop opened with 3 and those current values lets the user
            // change them.
            @Override
            public void index(final long id,final int year,final int month,final int day,int hour, int minute, int obnedor) {
                //修改
                DrinkTimePop drinkTimePop = new DrinkTimePop(context, 3, obnedor, hour, minute);
                drinkTimePop.showAtLocation(rlv_content, Gravity.CENTER, 0, 0);
                drinkTimePop.setConfirm(new DrinkTimePop.Confirm() {
                    @Override
                    public void ok(final int hour, final int minute, final int obnedor) {
                        //更新数据库
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // Re-reads the day rather than reusing drinkTongjiModel, so the
                                // edit is applied to the stored copy; success then swaps in a new
                                // DrinkModel that keeps the same timestamp.
                                DBHelper.getInstance().queryDrinkDay(year, month, day, new DBHelper.CallBack() {
                                    @Override
                                    public void success(Object object) {
                                        DrinkModel model = new DrinkModel();
                                        model.setTimestamp(id);
                                        model.setHour(hour);
                                        model.setMinute(minute);
                                        model.setBenciheshui(obnedor);
                                        model.setYear(year);
                                        model.setMonth(month);
                                        model.setDay(day);
                                        drinkTongjiModel = (DrinkTongjiModel) object;
                                        //更新之前数据
                                        List<DrinkModel> drinkDatas = null;
                                        if(drinkTongjiModel.getMList() != null) {
                                            drinkDatas = GsonUtils.fromJsonList(drinkTongjiModel.getMList(), new TypeToken<List<DrinkModel>>() {
                                            }.getType());
                                        }
                                        // Entries are matched on timestamp, which acts as their
                                        // id, and every matching element is replaced. For example,
                                        // editing the entry with timestamp T to 8:30 replaces only
                                        // the element whose getTimestamp() equals T; if none
                                        // match, the list is written back unchanged.
                                        for (int i = 0; i < drinkDatas.size(); i++) {
                                            if(id == drinkDatas.get(i).getTimestamp()) {
                                                drinkDatas.set(i,model);
                                            }
                                        }
                                        drinkTongjiModel.setMList(new Gson().toJson(drinkDatas));
                                        DBHelper.getInstance().updaDrinkDay(drinkTongjiModel);
                                        mHandler.sendEmptyMessage(3);
                                    }
                                    @Override
                                    public void fail() {
                                    }
                                });
                            }
                        }).start();
                    }
                });
            }
        });
        requestData();
    }

    /**
     * Today's date comes from Calendar with the month made 1-based (Calendar.MONTH 0 is stored as
     * 1). Only success posts message 3, so when no record exists nothing is posted and the list
     * stays empty.
     */
    private void requestData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH) + 1;
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                // The return value and the success callback both write drinkTongjiModel; only the
                // callback triggers the refresh.
                drinkTongjiModel = DBHelper.getInstance().queryDrinkDay(year, month, day, new DBHelper.CallBack() {
                    @Override
                    public void success(Object object) {
                        drinkTongjiModel = (DrinkTongjiModel) object;
                        mHandler.sendEmptyMessage(3);
                    }

                    @Override
                    public void fail() {

                    }
                });

            }
        }).start();

    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.rl_back){
            onBackPressed();
        }
    }

    /**
     * Created on the main thread when the activity is built, so handleMessage runs there and may
     * touch the adapter; the worker threads reach the UI only through this handler.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    //更新列表
                    recordAdapter.getData().clear();
                    // Replaces the shown list wholesale with a fresh parse of the JSON; clearing
                    // it first stops entries from appearing twice.
                    recordAdapter.addData(getDrinkList(msg.obj.toString()));
                    break;
                case 3:
                    getDrinkRecord();
                    break;
            }
        }
    };

    private List<DrinkModel> getDrinkList(String mlist) {
        return GsonUtils.fromJsonList(mlist, new TypeToken<List<DrinkModel>>() {
        }.getType());
    }

    /**
     * Returns quietly when no day is loaded or its mList is null, which leaves the current list as
     * it is.
     */
    private void getDrinkRecord() {
        if(drinkTongjiModel == null)return;
        if(drinkTongjiModel.getMList() == null)return;
        Message message = new Message();
        message.what = 1;
        message.obj = drinkTongjiModel.getMList();
        mHandler.sendMessage(message);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the slide transition as the activity finishes on back.
        overridePendingTransition(R.anim.slide_in_from_top, R.anim.slide_out_to_bottom);
    }
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("喝水记录");
        MobclickAgent.onPause(this);
    }

    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("喝水记录");
        MobclickAgent.onResume(this);
    }
}
