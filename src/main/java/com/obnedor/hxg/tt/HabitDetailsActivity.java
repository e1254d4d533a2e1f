/*
 * Shows one habit's check-ins as a month calendar. It lets the user add or remove check-ins on
 * past days, edit the habit, end it, reactivate an ended one or delete it. The intent's type extra
 * picks the mode: 1 works on an active HabitMainModel, and any other value works on an
 * EndHabitModel. Check-ins are kept on the habit as a JSON list of SignModel, read through
 * GsonUtils, written with Gson and saved through DBHelper. initData builds the 42 cells for year
 * and month; requestData then parses the records on a worker thread and posts them to mHandler,
 * which marks signed cells and sets both counters on the main thread.
 */
package com.obnedor.hxg.tt;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obnedor.hxg.adapter.CalendarAdapter;
import com.obnedor.hxg.entity.CalendarModel;
import com.obnedor.hxg.entity.EndHabitModel;
import com.obnedor.hxg.entity.HabitMainModel;
import com.obnedor.hxg.entity.SignModel;
import com.obnedor.hxg.util.CalendarUtils;
import com.obnedor.hxg.util.DBHelper;
import com.obnedor.hxg.util.GsonUtils;
import com.obnedor.hxg.util.ToastUtils;
import com.obnedor.hxg.widget.DateFormatUtils;
import com.obnedor.hxg.widget.DefaultDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

// 习惯详情
public class HabitDetailsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * tv_day shows the total number of stored check-ins and tv_days the run of consecutive signed
     * days ending today; the other text views are the action buttons handled in onClick.
     */
    private TextView tv_title, tv_bj, tv_date, tv_day, tv_days, tv_js, tv_jh, tv_del;
    private RecyclerView rlv_content;
    /**
     * The shown month, with month 1 to 12 rather than Calendar's 0-based value; the arrow buttons
     * change both, and requestData reads them when its thread runs.
     */
    private int year, month;
    private CalendarAdapter calendarAdapter;
    /**
     * Only the habit matching type is read from the intent; the other one stays null for the life
     * of the screen.
     */
    private HabitMainModel model;//主习惯数据
    private EndHabitModel endHabitModel;//结束的习惯数据
    private Calendar cal;
    /**
     * Everything except the activate button treats any value other than 1 as the ended mode;
     * activation itself requires exactly 2.
     */
    private int type = 1;// 1主界面，2结束习惯

    @Override
    protected int getLayoutId() {
        return R.layout.activity_habit_details;
    }

    @Override
    protected void initView() {
        super.initView();
        // Defaults to 1 when the caller passes no type extra.
        type = getIntent().getIntExtra("type", 1);
        tv_title = find(R.id.tv_title);
        tv_bj = find(R.id.tv_bj);
        tv_del = find(R.id.tv_del);
        tv_del.setOnClickListener(this);
        // The title comes from whichever habit the mode carries; the edit button is shown only for
        // an active habit, and the delete button is made visible only for an ended one.
        if (type == 1) {
            model = (HabitMainModel) getIntent().getSerializableExtra("model");
            tv_title.setText(model.getText());
            tv_bj.setVisibility(View.VISIBLE);
        } else {
            endHabitModel = (EndHabitModel) getIntent().getSerializableExtra("model");
            tv_title.setText(endHabitModel.getText());
            tv_bj.setVisibility(View.GONE);
            tv_del.setVisibility(View.VISIBLE);
        }
        tv_date = find(R.id.tv_date);
        tv_day = find(R.id.tv_day);
        tv_days = find(R.id.tv_days);
        tv_js = find(R.id.tv_js);
        tv_jh = find(R.id.tv_jh);
        find(R.id.rl_back).setOnClickListener(this);
        find(R.id.iv_left).setOnClickListener(this);
        find(R.id.iv_right).setOnClickListener(this);
        // Active habits get the end button and ended ones the activate button; both listeners are
        // set either way, but a hidden view receives no taps.
        if (type == 1) {
            tv_js.setVisibility(View.VISIBLE);
            tv_jh.setVisibility(View.GONE);
        } else {
            tv_js.setVisibility(View.GONE);
            tv_jh.setVisibility(View.VISIBLE);
        }
        tv_js.setOnClickListener(this);
        tv_jh.setOnClickListener(this);
        tv_bj.setOnClickListener(this);

        rlv_content = find(R.id.rlv_content);
        // Seven columns give one week per row; initData always supplies 6 rows, so 42 cells.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 7);
        rlv_content.setLayoutManager(gridLayoutManager);
        calendarAdapter = new CalendarAdapter(R.layout.item_calendar_layout);
        rlv_content.setAdapter(calendarAdapter);

        // A tap always moves the highlight; only a day before today goes further, to add or remove
        // a check-in after a confirmation dialog.
        calendarAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: every cell is cleared before the tapped one is marked.
                for (int i = 0; i < calendarAdapter.getData().size(); i++) {
                    calendarAdapter.getData().get(i).setIsselect(0);
                }
                calendarAdapter.getData().get(position).setIsselect(1);
                calendarAdapter.notifyDataSetChanged();
                Calendar cal = Calendar.getInstance();
                int curYear = cal.get(Calendar.YEAR);
                int curMonth = cal.get(Calendar.MONTH);
                curMonth++;
                int curDate = cal.get(Calendar.DATE);
                // Both dates pass through the same str2Long conversion of a year-month-day string,
                // so the strict less-than admits only days before today; a tap on today or later
                // stops after the highlight.
                long mill = DateFormatUtils.str2Long(calendarAdapter.getData().get(position).getYear() + "-" + calendarAdapter.getData().get(position).getMonth() + "-"
                        + calendarAdapter.getData().get(position).getDay(), false);
                long mill1 = DateFormatUtils.str2Long(curYear + "-" + curMonth + "-" + curDate, false);
                if (mill < mill1) {
                    if (type == 1) {
                        // Habits whose type is "2" or "3" cannot have check-ins added or removed;
                        // the tap ends here for them.
                        if (model.getType().equals("2") || model.getType().equals("3")) {
                            return;
                        }
                    } else {
                        if (endHabitModel.getType().equals("2") || endHabitModel.getType().equals("3")) {
                            return;
                        }
                    }
                    // An unsigned cell offers to add a back-dated check-in, and a signed one
                    // offers to remove it.
                    if (calendarAdapter.getData().get(position).getIsSign() != 1) {
                        DefaultDialog.getInstance(context, false, "确定要补打卡吗？", "取消", "确定", new DefaultDialog.Click() {
                            @Override
                            public void ok() {
                                // Reads the habit of this screen's mode: model for 1, endHabitModel for 2.
                                if (type == 1 ? model != null : endHabitModel != null) {
                                    // With no stored sign JSON, confirming does nothing.
                                    if ((type == 1 ? model.getSign() : endHabitModel.getSign()) != null) {
                                        if (type == 1) {
                                            // Parses the stored list, then appends a record for
                                            // the tapped cell, its mill built by the same date
                                            // conversion as the comparison. The list is written
                                            // back as JSON and the habit saved. Only unsigned
                                            // cells reach this dialog, so the day is not already
                                            // in the list.
                                            List<SignModel> list = GsonUtils.fromJsonList(model.getSign(), new TypeToken<List<SignModel>>() {
                                            }.getType());
                                            SignModel signModel = new SignModel();
                                            signModel.setYear(calendarAdapter.getData().get(position).getYear());
                                            signModel.setMonth(calendarAdapter.getData().get(position).getMonth());
                                            signModel.setDay(calendarAdapter.getData().get(position).getDay());
                                            signModel.setMill(DateFormatUtils.str2Long(calendarAdapter.getData().get(position).getYear() + "-"
                                                    + calendarAdapter.getData().get(position).getMonth() + "-"
                                                    + calendarAdapter.getData().get(position).getDay(), false));
                                            list.add(signModel);
                                            model.setSign(new Gson().toJson(list));
                                            DBHelper.getInstance().updaHabit(model);
                                        } else {
                                            List<SignModel> list = GsonUtils.fromJsonList(endHabitModel.getSign(), new TypeToken<List<SignModel>>() {
                                            }.getType());
                                            SignModel signModel = new SignModel();
                                            signModel.setYear(calendarAdapter.getData().get(position).getYear());
                                            signModel.setMonth(calendarAdapter.getData().get(position).getMonth());
                                            signModel.setDay(calendarAdapter.getData().get(position).getDay());
                                            signModel.setMill(DateFormatUtils.str2Long(calendarAdapter.getData().get(position).getYear() + "-"
                                                    + calendarAdapter.getData().get(position).getMonth() + "-"
                                                    + calendarAdapter.getData().get(position).getDay(), false));
                                            list.add(signModel);
                                            endHabitModel.setSign(new Gson().toJson(list));
                                            DBHelper.getInstance().updaEndHabit(endHabitModel);
                                        }
                                        // requestData alone is enough here because adding only
                                        // sets a flag; the existing grid and its selection are
                                        // kept.
                                        requestData();
                                    }
                                }
                            }

                            @Override
                            public void cancel() {

                            }
                        }).show();
                    } else {
                        DefaultDialog.getInstance(context, false, "确定要取消打卡吗？", "取消", "确定", new DefaultDialog.Click() {
                            @Override
                            public void ok() {
                                if (type == 1) {
                                    // Removes the first record matching the cell's year, month and
                                    // day; the break right after remove stops the for-each before
                                    // it would continue over the changed list and throw
                                    // ConcurrentModificationException.
                                    List<SignModel> list = GsonUtils.fromJsonList(model.getSign(), new TypeToken<List<SignModel>>() {
                                    }.getType());
                                    for (SignModel item : list) {
                                        if (item.getYear() == calendarAdapter.getData().get(position).getYear() && item.getMonth() == calendarAdapter.getData().get(position).getMonth()
                                                && item.getDay() == calendarAdapter.getData().get(position).getDay()) {
                                            list.remove(item);
                                            break;
                                        }
                                    }
                                    model.setSign(new Gson().toJson(list));
                                    DBHelper.getInstance().updaHabit(model);
                                } else {
                                    List<SignModel> list = GsonUtils.fromJsonList(endHabitModel.getSign(), new TypeToken<List<SignModel>>() {
                                    }.getType());
                                    for (SignModel item : list) {
                                        if (item.getYear() == calendarAdapter.getData().get(position).getYear() && item.getMonth() == calendarAdapter.getData().get(position).getMonth()
                                                && item.getDay() == calendarAdapter.getData().get(position).getDay()) {
                                            list.remove(item);
                                            break;
                                        }
                                    }
                                    endHabitModel.setSign(new Gson().toJson(list));
                                    DBHelper.getInstance().updaEndHabit(endHabitModel);
                                }
                                // Rebuilds the cells rather than only calling requestData, because
                                // mHandler only ever sets isSign to 1; fresh cells start at 0, so
                                // the removed day shows as unsigned.
                                initData(year, month);
                            }

                            @Override
                            public void cancel() {

                            }
                        }).show();
                    }
                }
            }
        });
        // Starts on today's month; month is shifted to 1-based before the heading and initData,
        // which both expect that.
        cal = Calendar.getInstance();
        year = cal.get(Calendar.YEAR);
        month = cal.get(Calendar.MONTH);
        month++;
        tv_date.setText(year + "年" + month + "月");
        initData(year, month);
    }

    /**
     * Fills the adapter with a fixed 6 by 7 grid for a 1-based month: previous-month days up to
     * the weekday of the 1st, then the month's own days, then next-month days to reach 42 cells.
     * It then requests the check-ins so mHandler can mark them.
     */
    private void initData(int year, int month) {
        calendarAdapter.getData().clear();
        Calendar cal = Calendar.getInstance();
        cal.set(year, month - 1, 1);
        // DAY_OF_WEEK is 1 for Sunday, so this value minus one is the number of leading cells;
        // this local type hides the mode field inside the method.
        int type = cal.get(Calendar.DAY_OF_WEEK);
        int[][] array = new int[6][7];
        int days = CalendarUtils.getDaysOfMonth(year, month);
        int LastMonthCount = CalendarUtils.getLastDaysOfMonth(year, month);
        int randerDays = 1;
        int NextMonthCount = 1;
        for (int i = 0; i < array.length; i++) {
            for (int j = 0; j < array[i].length; j++) {
                //不是本月的日期
                if (i == 0 && j < type - 1) {
                    // Counts up to LastMonthCount: with the 1st on a Wednesday (type 4) and
                    // LastMonthCount 30, j from 0 to 2 gives 28, 29 and 30.
                    array[i][j] = LastMonthCount - type + 2 + j;
                    CalendarModel int_item = new CalendarModel();
                    // January's leading cells belong to December of the previous year.
                    int curYear = month == 1 ? year - 1 : year;
                    int curMonth = month == 1 ? 12 : month - 1;
                    // The id is the plain concatenation of year, month and day, with no padding.
                    int_item.setId(curYear + "" + curMonth + array[i][j]);
                    int_item.setIsCurMonth(0);
                    int_item.setIsToday(0);
                    int_item.setIsselect(0);
                    int_item.setIsSign(0);
                    int_item.setYear(curYear);
                    int_item.setMonth(curMonth);
                    int_item.setDay(array[i][j]);
                    calendarAdapter.addData(int_item);
                }
                //本月日期
                else if (randerDays <= days) {
                    // randerDays runs from 1 to days, placing the month's days in reading order
                    // right after the leading cells.
                    array[i][j] = randerDays++;
                    CalendarModel int_item = new CalendarModel();
                    int_item.setId(year + "" + month + array[i][j]);
                    int_item.setIsCurMonth(1);
                    // Only current-month cells can be flagged as today; leading and trailing cells
                    // always get 0.
                    if (Calendar.getInstance().get(Calendar.YEAR) == year && (Calendar.getInstance().get(Calendar.MONTH) + 1) == month && Calendar.getInstance().get(Calendar.DAY_OF_MONTH) == array[i][j]) {
                        int_item.setIsToday(1);
                    } else {
                        int_item.setIsToday(0);
                    }
                    int_item.setIsselect(0);
                    int_item.setIsSign(0);
                    int_item.setYear(year);
                    int_item.setMonth(month);
                    int_item.setDay(array[i][j]);
                    calendarAdapter.addData(int_item);
                }
                //不是本月日期
                else {
                    // Once the month is used up, NextMonthCount numbers the remaining cells from
                    // 1, and December rolls over to January of the next year. A 31-day month
                    // starting on a Saturday uses 6 leading cells and 31 days, leaving 5 trailing
                    // cells numbered 1 to 5.
                    array[i][j] = NextMonthCount++;
                    CalendarModel int_item = new CalendarModel();
                    int curYear = month == 12 ? year + 1 : year;
                    int curMonth = month == 12 ? 1 : month + 1;
                    int_item.setId(curYear + "" + curMonth + array[i][j]);
                    int_item.setIsCurMonth(0);
                    int_item.setIsToday(0);
                    int_item.setIsselect(0);
                    int_item.setIsSign(0);
                    int_item.setYear(curYear);
                    int_item.setMonth(curMonth);
                    int_item.setDay(array[i][j]);
                    calendarAdapter.addData(int_item);
                }
            }
        }
        // The cells exist before requestData runs, so mHandler has something to mark.
        requestData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.iv_left:
                // Months wrap: back from 1 gives 12 of the previous year, and forward from 12
                // gives 1 of the next; each step rebuilds the grid and updates the heading.
                if (month == 1) {
                    month = 12;
                    year -= 1;
                } else {
                    month -= 1;
                }
                initData(year, month);
                tv_date.setText(year + "年" + month + "月");
                break;
            case R.id.iv_right:
                if (month == 12) {
                    month = 1;
                    year += 1;
                } else {
                    month += 1;
                }
                initData(year, month);
                tv_date.setText(year + "年" + month + "月");
                break;
            case R.id.tv_bj:
                // Opens HabitAddConfirmActivity on the current habit: type 2 with request code 101
                // for an active habit, type 3 with 102 for an ended one. onActivityResult picks up
                // the returned habit by result code.
                if (type == 1) {
                    startActivityForResult(new Intent().
                            putExtra("type", 2).
                            putExtra("habitModel", model).
                            putExtra("isCustom", true).
                            setClass(context, HabitAddConfirmActivity.class), 101);
                } else {
                    startActivityForResult(new Intent().
                            putExtra("type", 3).
                            putExtra("isCustom", true).
                            putExtra("habitModel", endHabitModel).
                            setClass(context, HabitAddConfirmActivity.class), 102);
                }
                break;
            case R.id.tv_del:
                // Deletes the ended habit from storage and closes the screen without asking for
                // confirmation.
                DBHelper.getInstance().delEndHabit(endHabitModel);
                ToastUtils.show(context, "已删除");
                finish();
                break;
            case R.id.tv_jh://激活
                if (type == 2) {
                    // Copies the listed fields, sign JSON included, into a new HabitMainModel,
                    // adds it and deletes the ended row; getId is not copied. HabitEndActivity is
                    // closed too when its static instance is set.
                    HabitMainModel habitMainModel = new HabitMainModel();
                    habitMainModel.setAddtime(endHabitModel.getAddtime());
                    habitMainModel.setColorTag(endHabitModel.getColorTag());
                    habitMainModel.setDance(endHabitModel.getDance());
                    habitMainModel.setDanceAll(endHabitModel.getDanceAll());
                    habitMainModel.setDay(endHabitModel.getDay());
                    habitMainModel.setImgTag(endHabitModel.getImgTag());
                    habitMainModel.setMonth(endHabitModel.getMonth());
                    habitMainModel.setSign(endHabitModel.getSign());
                    habitMainModel.setText(endHabitModel.getText());
                    habitMainModel.setType(endHabitModel.getType());
                    habitMainModel.setYear(endHabitModel.getYear());

                    DBHelper.getInstance().addHabit(habitMainModel);
                    DBHelper.getInstance().delEndHabit(endHabitModel);
                    ToastUtils.show(context, "已激活");
                    finish();
                    if (HabitEndActivity.instance != null) {
                        HabitEndActivity.instance.finish();
                    }
                }
                break;
            case R.id.tv_js://结束
                // This local endHabitModel hides the field, which stays null in the active mode.
                // Ending copies the same fields the other way, swaps the rows through DBHelper,
                // opens HabitEndActivity and closes this screen, plus HabitAddActivity when its
                // static instance is set.
                EndHabitModel endHabitModel = new EndHabitModel();
                endHabitModel.setAddtime(model.getAddtime());
                endHabitModel.setColorTag(model.getColorTag());
                endHabitModel.setDance(model.getDance());
                endHabitModel.setDanceAll(model.getDanceAll());
                endHabitModel.setDay(model.getDay());
                endHabitModel.setImgTag(model.getImgTag());
                endHabitModel.setMonth(model.getMonth());
                endHabitModel.setSign(model.getSign());
                endHabitModel.setText(model.getText());
                endHabitModel.setType(model.getType());
                endHabitModel.setYear(model.getYear());

                DBHelper.getInstance().addEndHabit(endHabitModel);
                DBHelper.getInstance().delHabit(model);
                ToastUtils.show(context, "已结束");
                startActivity(new Intent().setClass(context, HabitEndActivity.class));
                finish();
                if (HabitAddActivity.instance != null) {
                    HabitAddActivity.instance.finish();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on resultCode, not requestCode: the habitMainModel extra replaces model for 101
        // and endHabitModel for 102. Other codes or a null intent leave the habit unchanged, and
        // the calendar is not re-queried here.
        if (resultCode == 101) {
            if (data != null) {
                model = (HabitMainModel) data.getSerializableExtra("habitMainModel");
            }
        } else if (resultCode == 102) {
            if (data != null) {
                endHabitModel = (EndHabitModel) data.getSerializableExtra("habitMainModel");
            }
        }
    }

    /**
     * Runs the parse off the main thread; queryHabitMonth never touches views and hands its result
     * to mHandler.
     */
    private void requestData() {
        //查询该习惯所有记录
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (type == 1) {
                    queryHabitMonth(year + "", month + "", model.getId());
                } else {
                    queryHabitMonth(year + "", month + "", endHabitModel.getId());
                }
            }
        }).start();
    }

    //查询习惯
    public void queryHabitMonth(String currentyear, String currentMonth, long id) {
        // Posts what 2 when there is nothing to parse; otherwise it posts what 1 with every stored
        // record copied into a new list. Records are not narrowed to the shown month, since
        // mHandler matches them against the visible cells. The active mode also checks for a null
        // sign string, the ended mode only for a null habit.
        if (type == 1) {
            if (model == null || model.getSign() == null) {
                mHandler.sendEmptyMessage(2);
            } else {
                List<SignModel> listmonth = new ArrayList<>();
                List<SignModel> list = GsonUtils.fromJsonList(model.getSign(), new TypeToken<List<SignModel>>() {
                }.getType());
                for (int j = 0; j < list.size(); j++) {
                    listmonth.add(list.get(j));
                }
                Message message = new Message();
                message.what = 1;
                message.obj = listmonth;
                mHandler.sendMessage(message);
            }
        } else {
            if (endHabitModel == null) {
                mHandler.sendEmptyMessage(2);
            } else {
                List<SignModel> listmonth = new ArrayList<>();
                List<SignModel> list = GsonUtils.fromJsonList(endHabitModel.getSign(), new TypeToken<List<SignModel>>() {
                }.getType());
                for (int j = 0; j < list.size(); j++) {
                    listmonth.add(list.get(j));
                }
                Message message = new Message();
                message.what = 1;
                message.obj = listmonth;
                mHandler.sendMessage(message);
            }
        }
    }

    /**
     * Built with the no-argument constructor during activity construction on the main thread, so
     * its messages are handled on the main looper, where views may be changed.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    List<SignModel> list = (List<SignModel>) msg.obj;
                    // An empty or missing list zeroes both counters; cells keep the flags they
                    // already had.
                    if (list == null || list.size() == 0) {
                        tv_day.setText("0");
                        tv_days.setText("0");
                    } else {
                        //标识日历
                        for (int i = 0; i < calendarAdapter.getData().size(); i++) {
                            for (int j = 0; j < list.size(); j++) {
                                if (list.get(j).getYear() == calendarAdapter.getData().get(i).getYear()
                                        && list.get(j).getMonth() == calendarAdapter.getData().get(i).getMonth()
                                        && list.get(j).getDay() == calendarAdapter.getData().get(i).getDay()) {
                                    calendarAdapter.getData().get(i).setIsSign(1);
                                }
                            }
                        }
                        // The total is the size of the whole list, covering every month and not
                        // only the shown one.
                        tv_day.setText("" + list.size());
                        Calendar cal = Calendar.getInstance();
                        int todayYear = cal.get(Calendar.YEAR);
                        int todayMonth = cal.get(Calendar.MONTH);
                        todayMonth++;
                        int todayDate = cal.get(Calendar.DATE);

                        //从今天往前数连续打卡天数
                        int count = 0;
                        // Finds today's cell and, only if it is signed, counts back through
                        // consecutive signed cells. The result is 0 when today is not in the grid
                        // or not signed, and counting stops at the grid's first cell. With today
                        // and the two days before signed and the third unsigned, count is 3.
                        for (int i = calendarAdapter.getData().size() - 1; i > -1; i--) {
                            if (calendarAdapter.getData().get(i).getIsSign() == 1 && todayYear == calendarAdapter.getData().get(i).getYear() && todayMonth == calendarAdapter.getData().get(i).getMonth() && todayDate == calendarAdapter.getData().get(i).getDay()) {
                                for (int j = i; j > -1; j--) {
                                    if (calendarAdapter.getData().get(j).getIsSign() == 1) {
                                        count++;
                                    } else {
                                        break;
                                    }
                                }
                                break;
                            }
                        }
                        tv_days.setText("" + count);
                    }
                    calendarAdapter.notifyDataSetChanged();
                    break;
                case 2:
                    // Redraws and zeroes both counters when the habit or its sign data is missing.
                    calendarAdapter.notifyDataSetChanged();
                    tv_day.setText("0");
                    tv_days.setText("0");
                    break;
            }
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the analytics page view opened in onResume; the page name must match the one given
        // to onPageStart.
        MobclickAgent.onPageEnd("习惯详情");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the analytics page view for this screen each time it comes to the front.
        MobclickAgent.onPageStart("习惯详情");
        MobclickAgent.onResume(this);
    }
}
