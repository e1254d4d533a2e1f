/*
 * Home screen that shows either today's water total against its target or the list of habits to
 * check in. The choice is made once in initView from the isProject preference. refresh redraws
 * whichever view is active, and it runs on each onResume, after each drink or check-in, and on
 * EventBus event 999. Water intake is stored as one DrinkTongjiModel per day whose mList is a JSON
 * list of DrinkModel, and addDrink decodes that list, appends to it and writes it back. A habit
 * check-in compares the habit's stored date with today through period(), restarts the count when a
 * new period has begun, and appends a SignModel to the sign JSON when the count reaches danceAll.
 */
package com.obnedor.hxg.tt;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obnedor.hxg.adapter.HabitMainAdapter;
import com.obnedor.hxg.entity.DrinkModel;
import com.obnedor.hxg.entity.DrinkTongjiModel;
import com.obnedor.hxg.entity.HabitMainModel;
import com.obnedor.hxg.entity.MessageEvent;
import com.obnedor.hxg.entity.SignModel;
import com.obnedor.hxg.service.DrinkService;
import com.obnedor.hxg.util.DBHelper;
import com.obnedor.hxg.util.GsonUtils;
import com.obnedor.hxg.util.PreferencesUtils;
import com.obnedor.hxg.widget.DateFormatUtils;
import com.obnedor.hxg.widget.DrinkTimePop;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Calendar;
import java.util.List;

// 首页：isProject 为 "1" 显示喝水记录，"2" 显示习惯打卡
public class MainActivity extends BaseActivity implements View.OnClickListener {
    public static MainActivity instance;
    private TextView tv_total, tv_target;
    private HabitMainAdapter habitAdapter;
    /**
     * Read only in initView, so a later change to isProject takes effect only when this activity
     * is created again.
     */
    private boolean isDrink;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        super.initView();
        instance = this;
        // Any value other than "1", including a missing key (which reads as the default ""), shows
        // the habit list.
        isDrink = "1".equals(PreferencesUtils.getString(context, PreferencesUtils.isProject, ""));
        find(R.id.ll_drink).setVisibility(isDrink ? View.VISIBLE : View.GONE);
        find(R.id.ll_habit).setVisibility(isDrink ? View.GONE : View.VISIBLE);
        find(R.id.iv_set).setOnClickListener(this);
        find(R.id.tv_add_drink).setOnClickListener(this);
        find(R.id.tv_record).setOnClickListener(this);
        find(R.id.tv_tongji).setOnClickListener(this);
        find(R.id.tv_add_habit).setOnClickListener(this);
        find(R.id.tv_end).setOnClickListener(this);
        tv_total = find(R.id.tv_total);
        tv_target = find(R.id.tv_target);

        RecyclerView rlv_content = find(R.id.rlv_content);
        rlv_content.setLayoutManager(new LinearLayoutManager(context));
        habitAdapter = new HabitMainAdapter(R.layout.item_habit_main);
        rlv_content.setAdapter(habitAdapter);
        habitAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(context, HabitDetailsActivity.class).putExtra("type", 1).putExtra("model", habitAdapter.getData().get(position)));
            }
        });
        habitAdapter.setSign(new HabitMainAdapter.Sign() {
            @Override
            public void sign(HabitMainModel model) {
                signHabit(model);
            }
        });

        if (isDrink) {
            // The drink service is started only in water mode.
            startService(new Intent(context, DrinkService.class).putExtra("SERVICE_KEY", 1));
        }
        // Registered here and unregistered in onDestroy. The two calls have to stay paired,
        // because EventBus refuses a second registration of the same subscriber.
        EventBus.getDefault().register(this);
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, so refresh can touch views even when
     * the event is posted from another thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // DrinkService 在日期变化时发出 999
        if (event.getEvent() == 999) {
            refresh();
        }
    }

    private void refresh() {
        if (!isDrink) {
            List<HabitMainModel> habits = DBHelper.getInstance().queryHabitSign();
            // 周期已过的习惯显示 0 次
            for (HabitMainModel habit : habits) {
                // The count is reset only on the displayed copy and is not saved. The stored dance
                // stays unchanged until signHabit writes the habit.
                if (periodOver(habit)) {
                    habit.setDance(0);
                }
            }
            habitAdapter.getData().clear();
            habitAdapter.addData(habits);
            return;
        }
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is 0-based, so adding 1 gives the 1..12 month used in stored records.
        DrinkTongjiModel model = today(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        int total = 0;
        // Adds up each entry's benciheshui. For example, entries of 250 and 300 show "550ml".
        for (DrinkModel drink : getDrinkList(model)) {
            total += drink.getBenciheshui();
        }
        tv_total.setText(total + "ml");
        tv_target.setText(model.getZongliiang() + "ml");
    }

    private List<DrinkModel> getDrinkList(DrinkTongjiModel model) {
        // A null or empty mList gives an empty, modifiable list, so callers can append without a
        // null check.
        return GsonUtils.fromJsonList(model.getMList(), new TypeToken<List<DrinkModel>>() {
        }.getType());
    }

    // 今天的记录；还没有时像 DrinkService.MyTask 一样新建
    private DrinkTongjiModel today(int year, int month, int day) {
        // Both callbacks are empty, and the result is taken from the return value instead.
        DrinkTongjiModel today = DBHelper.getInstance().queryDrinkDay(year, month, day, new DBHelper.CallBack() {
            @Override
            public void success(Object value) {
            }

            @Override
            public void fail() {
            }
        });
        // When there is no row for today, a new one is saved with target 1000 and dabiao "0", so
        // the next call finds it instead of creating another.
        if (today == null) {
            today = new DrinkTongjiModel();
            today.setZongliiang(1000);
            today.setYear(year);
            today.setMonth(month);
            today.setDay(day);
            today.setDabiao("0");
            DBHelper.getInstance().addDrinkDay(today);
        }
        return today;
    }

    /**
     * hour, minute and obnedor come from the DrinkTimePop confirm callback. The year, month and
     * day are always today's.
     */
    private void addDrink(int hour, int minute, int obnedor) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        DrinkTongjiModel today = today(year, month, day);
        DrinkModel model = new DrinkModel();
        model.setTimestamp(System.currentTimeMillis());
        model.setHour(hour);
        model.setMinute(minute);
        model.setBenciheshui(obnedor);
        model.setYear(year);
        model.setMonth(month);
        model.setDay(day);
        List<DrinkModel> list = getDrinkList(today);
        list.add(model);
        // The whole list is encoded again and replaces mList. updaDrinkDay then writes the day
        // row.
        today.setMList(new Gson().toJson(list));
        DBHelper.getInstance().updaDrinkDay(today);
        refresh();
    }

    // 习惯的周期：type "1" 每日，"2" 每周（按 Calendar 的周，跨年也算），"3" 每月
    private static int period(String type, Calendar date) {
        if ("2".equals(type)) {
            return date.getWeekYear() * 100 + date.get(Calendar.WEEK_OF_YEAR);
        }
        int month = date.get(Calendar.YEAR) * 100 + date.get(Calendar.MONTH) + 1;
        return "3".equals(type) ? month : month * 100 + date.get(Calendar.DAY_OF_MONTH);
    }

    // 习惯记下的日期是否在比今天更早的周期
    private static boolean periodOver(HabitMainModel model) {
        Calendar date = Calendar.getInstance();
        // The stored month is 1-based, hence the -1. The time of day stays at the current time,
        // which period() ignores.
        date.set(model.getYear(), model.getMonth() - 1, model.getDay());
        // True only when today's key is strictly greater. A stored date in the same period, or a
        // later one, gives false.
        return period(model.getType(), Calendar.getInstance()) > period(model.getType(), date);
    }

    // 打卡：新的周期从 0 开始计数，达到 danceAll 时记下今天
    private void signHabit(HabitMainModel model) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // When a new period has begun, the count goes back to 0 and the stored date moves to today
        // before this tap is counted.
        if (periodOver(model)) {
            model.setDance(0);
            model.setYear(year);
            model.setMonth(month);
            model.setDay(day);
        }
        model.setDance(model.getDance() + 1);
        // Only the tap that makes dance equal to danceAll records a sign. For example, with
        // danceAll 3, taps 1 and 2 only count, tap 3 records today, and tap 4 goes past 3 without
        // recording again.
        if (model.getDance() == model.getDanceAll()) {
            List<SignModel> list = GsonUtils.fromJsonList(model.getSign(), new TypeToken<List<SignModel>>() {
            }.getType());
            boolean signed = false;
            for (SignModel item : list) {
                // The |= keeps the flag true once any entry matches today's year, month and day,
                // so today is never added twice.
                signed |= item.getYear() == year && item.getMonth() == month && item.getDay() == day;
            }
            if (!signed) {
                SignModel signModel = new SignModel();
                signModel.setYear(year);
                signModel.setMonth(month);
                signModel.setDay(day);
                // The date string has no zero padding; month 3, day 5 gives "year-3-5".
                signModel.setMill(DateFormatUtils.str2Long(year + "-" + month + "-" + day, false));
                list.add(signModel);
                model.setSign(new Gson().toJson(list));
            }
        }
        // The habit is saved even when sign is unchanged, because dance and the stored date may
        // have changed.
        DBHelper.getInstance().updaHabit(model);
        refresh();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_set:
                startActivity(new Intent(context, SetActivity.class));
                break;
            case R.id.tv_add_drink:
                Calendar calendar = Calendar.getInstance();
                // The popup opens with the current hour and minute.
                DrinkTimePop drinkTimePop = new DrinkTimePop(context, 1, 250, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
                drinkTimePop.showAtLocation(view, Gravity.CENTER, 0, 0);
                // The confirm listener is attached after the popup is shown. Confirming records
                // the drink through addDrink.
                drinkTimePop.setConfirm(new DrinkTimePop.Confirm() {
                    @Override
                    public void ok(int hour, int minute, int obnedor) {
                        addDrink(hour, minute, obnedor);
                    }
                });
                break;
            case R.id.tv_record:
                startActivity(new Intent(context, DrinkRecordActivity.class));
                break;
            case R.id.tv_tongji:
                startActivity(new Intent(context, DrinkTongjiActivity.class));
                break;
            case R.id.tv_add_habit:
                startActivity(new Intent(context, HabitAddActivity.class));
                break;
            case R.id.tv_end:
                startActivity(new Intent(context, HabitEndActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("首页");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so changes made on the add, detail or settings
        // screens are shown.
        refresh();
        MobclickAgent.onPageStart("首页");
        MobclickAgent.onResume(this);
    }
}
