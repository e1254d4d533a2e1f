/*
 * Robolectric tests for the habit side of the app. Before each test isProject is set to "2"; each
 * test creates habits through DBHelper, then taps through the add, details, edit, ended-list and
 * settings screens as a user would. Results are checked both on screen and in the database.
 * Between a tap and a query, the tests call MyApplication.getInstance().init() again, the same
 * set-up call the base class makes before each test. habit() and ended() store current and ended
 * habits with fixed values, and details() opens HabitDetailsActivity with a type and a model
 * extra.
 */
package com.obnedor.hxg.tt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obnedor.hxg.adapter.CalendarAdapter;
import com.obnedor.hxg.entity.CalendarModel;
import com.obnedor.hxg.entity.EndHabitModel;
import com.obnedor.hxg.entity.HabitMainModel;
import com.obnedor.hxg.util.DBHelper;
import com.obnedor.hxg.util.PreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.util.Calendar;
import java.util.List;

public class HabitTest extends AppTest {
    private final DBHelper db = DBHelper.getInstance();

    @Before
    public void chooseHabits() {
        // isProject "2" is the value chooseProjectLandsOnHome expects the chooser to store when
        // boy is picked.
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), PreferencesUtils.isProject, "2");
    }

    private HabitMainModel habit(String type) {
        HabitMainModel habit = new HabitMainModel();
        habit.setText("喝水");
        habit.setImgTag("2");
        habit.setColorTag("2");
        habit.setType(type);
        habit.setSign("");
        // Although dance is 5 and the date is 2020-1-1, checkInShowsInDetails expects home to show
        // 0/2 for a type "1" habit, so a count stored on an old date does not carry over.
        habit.setDance(5);
        habit.setDanceAll(2);
        habit.setYear(2020);
        habit.setMonth(1);
        habit.setDay(1);
        db.addHabit(habit);
        return habit;
    }

    private EndHabitModel ended(String text) {
        EndHabitModel habit = new EndHabitModel();
        habit.setText(text);
        habit.setImgTag("3");
        habit.setColorTag("3");
        habit.setType("1");
        habit.setSign("");
        db.addEndHabit(habit);
        return habit;
    }

    private static Activity details(int type, Serializable model) {
        // type 1 opens a current habit and type 2 an ended one; backfillThenCancel reads the
        // stored sign back from queryHabitSign or queryHabitEnd to match.
        return open(HabitDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(), HabitDetailsActivity.class).putExtra("type", type).putExtra("model", model));
    }

    private static List<CalendarModel> cells(Activity details) {
        RecyclerView list = details.findViewById(R.id.rlv_content);
        // The cells are read from the adapter, so the test sees every calendar cell and not only
        // those laid out.
        return ((CalendarAdapter) list.getAdapter()).getData();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static void assertToast(String text) {
        // ShadowToast keeps only the latest toast text, so each check has to come right after the
        // tap it belongs to.
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void chooseProjectLandsOnHome() throws Exception {
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), PreferencesUtils.isProject, "");
        Activity xm = open(ChooseXmActivity.class);
        assertEquals(View.GONE, xm.findViewById(R.id.iv_back).getVisibility());
        // With no project picked, next must only show a toast.
        click(xm.findViewById(R.id.tv_next));
        assertToast("请选择一个项目");
        // Tapping boy after girl must leave only boy selected.
        click(xm.findViewById(R.id.ll_girl));
        click(xm.findViewById(R.id.ll_boy));
        assertTrue(xm.findViewById(R.id.ll_boy).isSelected());
        assertFalse(xm.findViewById(R.id.ll_girl).isSelected());
        click(xm.findViewById(R.id.tv_next));
        // Boy stores "2", and the home opened next shows the habit section and hides the drink
        // section.
        assertEquals("2", PreferencesUtils.getString(xm, PreferencesUtils.isProject, ""));
        Activity home = next();
        assertTrue(home instanceof MainActivity);
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_habit).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.ll_drink).getVisibility());
        // The chooser finishes itself once home is started.
        assertTrue(xm.isFinishing());
    }

    @Test
    public void addHabitFromTemplateAndCustom() throws Exception {
        Activity home = open(MainActivity.class);
        click(home.findViewById(R.id.tv_add_habit));
        Activity add = next();
        // With no habits stored, the add page lists 10 entries; after the first template is added
        // it lists 9.
        assertEquals(10, count(add, R.id.rlv_content));
        click(item(add, R.id.rlv_content, 0));
        Activity confirm = next();
        // A template hides ll_center and fills in its name.
        assertEquals(View.GONE, confirm.findViewById(R.id.ll_center).getVisibility());
        assertEquals("吃水果", text(confirm, R.id.et_text));
        // An empty count and a count of 0 both only show a toast, and the confirm button stays
        // enabled for a retry.
        type(confirm, R.id.et_day, "");
        click(confirm.findViewById(R.id.tv_confirm));
        assertToast("添加一个打卡次数吧");
        type(confirm, R.id.et_day, "0");
        click(confirm.findViewById(R.id.tv_confirm));
        assertToast("添加一个打卡次数吧");
        assertTrue(confirm.findViewById(R.id.tv_confirm).isEnabled());
        type(confirm, R.id.et_day, "2");
        click(confirm.findViewById(R.id.tv_confirm));
        assertToast("添加成功");
        // A successful add closes both the confirm screen and the add screen.
        assertTrue(confirm.isFinishing());
        assertTrue(add.isFinishing());

        add = open(HabitAddActivity.class);
        assertEquals(9, count(add, R.id.rlv_content));
        // Of 9 entries, position 8 is the last one; it opens the custom form with ll_center shown.
        click(item(add, R.id.rlv_content, 8));
        confirm = next();
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.ll_center).getVisibility());
        // A name of a single space is refused, so the name is checked after trimming.
        type(confirm, R.id.et_text, " ");
        click(confirm.findViewById(R.id.tv_confirm));
        assertToast("给习惯添加一个名称吧");
        type(confirm, R.id.et_text, "读书");
        // Icon 3, colour 5 and tab 2 must be saved as imgTag "12", colorTag "5" and type "2", as
        // the checks below show.
        click(confirm.findViewById(R.id.iv_icon3));
        click(confirm.findViewById(R.id.fl_color5));
        click(confirm.findViewById(R.id.tv_tab2));
        assertTrue(confirm.findViewById(R.id.tv_tab2).isSelected());
        assertFalse(confirm.findViewById(R.id.tv_tab1).isSelected());
        type(confirm, R.id.et_day, "3");
        click(confirm.findViewById(R.id.tv_confirm));

        MyApplication.getInstance().init();
        List<HabitMainModel> habits = db.queryHabitSign();
        assertEquals(2, habits.size());
        // The template habit is stored with imgTag "1", type "1", danceAll 2 and today's day of
        // the month.
        assertEquals("1", habits.get(0).getImgTag());
        assertEquals("1", habits.get(0).getType());
        assertEquals(2, habits.get(0).getDanceAll());
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_MONTH), habits.get(0).getDay());
        assertEquals("读书", habits.get(1).getText());
        assertEquals("12", habits.get(1).getImgTag());
        assertEquals("5", habits.get(1).getColorTag());
        assertEquals("2", habits.get(1).getType());
        assertEquals(3, habits.get(1).getDanceAll());
        home = open(MainActivity.class);
        assertEquals(2, count(home, R.id.rlv_content));
        // Home lists the habits in the order they were added.
        assertEquals("读书", ((TextView) item(home, R.id.rlv_content, 1).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void addPageLeavesOutATemplateAddedTwice() {
        habit("1");
        habit("1");
        Activity add = open(HabitAddActivity.class);
        // Two habits from the same template still drop the list only from 10 to 9, and 吃水果 stays
        // first, so the template left out is not the first one.
        assertEquals(9, count(add, R.id.rlv_content));
        assertEquals("吃水果", ((TextView) item(add, R.id.rlv_content, 0).findViewById(R.id.tv_text)).getText().toString());
    }

    @Test
    public void checkInShowsInDetails() throws Exception {
        habit("1");
        Activity home = open(MainActivity.class);
        assertEquals("0/2", countText(home, 0));
        // Each tap on tv_sign adds one to the count.
        click(item(home, R.id.rlv_content, 0).findViewById(R.id.tv_sign));
        assertEquals("1/2", countText(home, 0));
        // The first check-in moves the count but leaves sign as it was created.
        assertEquals("", db.queryHabitSign().get(0).getSign());
        click(item(home, R.id.rlv_content, 0).findViewById(R.id.tv_sign));
        click(item(home, R.id.rlv_content, 0).findViewById(R.id.tv_sign));
        // The count can go past danceAll: three taps show 3/2, and dance is stored as 3.
        assertEquals("3/2", countText(home, 0));
        MyApplication.getInstance().init();
        assertEquals(3, db.queryHabitSign().get(0).getDance());

        click(item(home, R.id.rlv_content, 0));
        Activity details = next();
        assertEquals("喝水", text(details, R.id.tv_title));
        // Three check-ins on a single day count as 1 in both tv_day and tv_days.
        assertEquals("1", text(details, R.id.tv_day));
        assertEquals("1", text(details, R.id.tv_days));
        // Only today's cell is marked signed; the check compares isSign with isToday cell by cell.
        for (CalendarModel cell : cells(details)) {
            assertEquals(cell.getIsToday(), cell.getIsSign());
        }
    }

    private static String countText(Activity home, int position) {
        return ((TextView) item(home, R.id.rlv_content, position).findViewById(R.id.tv_count)).getText().toString();
    }

    private HabitMainModel weekly(int dance, Calendar date) {
        HabitMainModel habit = habit("2");
        habit.setDance(dance);
        habit.setYear(date.get(Calendar.YEAR));
        habit.setMonth(date.get(Calendar.MONTH) + 1);
        habit.setDay(date.get(Calendar.DAY_OF_MONTH));
        db.updaHabit(habit);
        return habit;
    }

    @Test
    public void weeklyCountGoesOnInTheWeekAndRestartsAfterIt() {
        Calendar weekStart = Calendar.getInstance();
        // This steps back to the first day of the week in the default locale: a Thursday (5) with
        // Sunday first (1) goes back (5 - 1 + 7) % 7 = 4 days, and the + 7 keeps a Sunday in a
        // Monday-first week at (1 - 2 + 7) % 7 = 6 instead of a negative number.
        weekStart.add(Calendar.DAY_OF_MONTH, -((weekStart.get(Calendar.DAY_OF_WEEK) - weekStart.getFirstDayOfWeek() + 7) % 7));
        Calendar weekBefore = Calendar.getInstance();
        // Seven days back always lands in the previous week.
        weekBefore.add(Calendar.DAY_OF_MONTH, -7);
        weekly(1, weekStart);
        weekly(1, weekBefore);
        Activity home = open(MainActivity.class);
        // The habit dated inside this week keeps its count of 1/2, while the one dated last week
        // restarts at 0/2.
        assertEquals("1/2", countText(home, 0));
        assertEquals("0/2", countText(home, 1));
        click(item(home, R.id.rlv_content, 0).findViewById(R.id.tv_sign));
        click(item(home, R.id.rlv_content, 1).findViewById(R.id.tv_sign));
        assertEquals("2/2", countText(home, 0));
        assertEquals("1/2", countText(home, 1));
        MyApplication.getInstance().init();
        // The in-week habit records today's day in sign; the restarted habit moves its date to
        // today and keeps sign as it was created.
        assertTrue(db.queryHabitSign().get(0).getSign().contains("\"day\":" + Calendar.getInstance().get(Calendar.DAY_OF_MONTH) + ","));
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_MONTH), db.queryHabitSign().get(1).getDay());
        assertEquals("", db.queryHabitSign().get(1).getSign());
    }

    /** Backfills the first day of last month's grid, then cancels it, on a habit of the given mode. */
    private void backfillThenCancel(int type, Serializable model) {
        Activity details = details(type, model);
        // Moving to last month makes cell 0 a past day that can be backfilled.
        click(details.findViewById(R.id.iv_left));
        // Cell 0's day is read before the tap so the test can look for it in the stored sign
        // afterwards.
        int day = cells(details).get(0).getDay();
        click(item(details, R.id.rlv_content, 0));
        assertEquals("确定要补打卡吗？", ((TextView) top(R.id.tv_msg)).getText().toString());
        click(top(R.id.tv_ok));
        assertEquals(1, cells(details).get(0).getIsSign());
        // tv_day counts signed days and now shows 1.
        assertEquals("1", text(details, R.id.tv_day));
        MyApplication.getInstance().init();
        String sign = type == 1 ? db.queryHabitSign().get(0).getSign() : db.queryHabitEnd().get(0).getSign();
        // The trailing comma keeps the match exact: "day":1, does not match the text stored for
        // day 10 or 11.
        assertTrue(sign, sign.contains("\"day\":" + day + ","));

        // A second tap on the same cell offers to cancel; confirming must clear the cell, set
        // tv_day back to 0 and leave sign as [].
        click(item(details, R.id.rlv_content, 0));
        assertEquals("确定要取消打卡吗？", ((TextView) top(R.id.tv_msg)).getText().toString());
        click(top(R.id.tv_ok));
        assertEquals(0, cells(details).get(0).getIsSign());
        assertEquals("0", text(details, R.id.tv_day));
        MyApplication.getInstance().init();
        sign = type == 1 ? db.queryHabitSign().get(0).getSign() : db.queryHabitEnd().get(0).getSign();
        assertEquals("[]", sign);
    }

    @Test
    public void calendarBackfillsAndCancelsOnCurrentAndEndedHabits() {
        // The same steps run on a current habit and then on an ended one, and each call reads
        // get(0) from its own table.
        backfillThenCancel(1, habit("1"));
        backfillThenCancel(2, ended("早起"));
    }

    @Test
    public void weeklyHabitIgnoresTapsOnPastDays() {
        Activity details = details(1, habit("2"));
        click(details.findViewById(R.id.iv_left));
        // On a weekly habit, a tap on a past cell must open no dialog and leave the cell's
        // isselect at 1.
        click(item(details, R.id.rlv_content, 0));
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(1, cells(details).get(0).getIsselect());
    }

    @Test
    public void editHabitFromDetails() throws Exception {
        Activity details = details(1, habit("1"));
        // Editing from details opens the custom form with ll_center shown and the name filled in;
        // saving returns result 101.
        click(details.findViewById(R.id.tv_bj));
        Activity edit = next();
        assertEquals(View.VISIBLE, edit.findViewById(R.id.ll_center).getVisibility());
        assertEquals("喝水", text(edit, R.id.et_text));
        type(edit, R.id.et_text, "跑步");
        click(edit.findViewById(R.id.tv_tab3));
        click(edit.findViewById(R.id.tv_confirm));
        assertToast("编辑成功");
        assertEquals(101, shadowOf(edit).getResultCode());
        MyApplication.getInstance().init();
        HabitMainModel saved = db.queryHabitSign().get(0);
        assertEquals("跑步", saved.getText());
        // Tab 3 is saved as type "3", and dance is saved as 0 even though habit() set it to 5.
        assertEquals("3", saved.getType());
        assertEquals(0, saved.getDance());

        // type 3 with isCustom and an ended habit under habitModel opens the same form to edit
        // that ended habit; saving returns 102.
        edit = open(HabitAddConfirmActivity.class, new Intent(RuntimeEnvironment.getApplication(), HabitAddConfirmActivity.class).putExtra("type", 3).putExtra("isCustom", true).putExtra("habitModel", ended("早起")));
        // Icon 2 and colour 4 must be saved as imgTag "11" and colorTag "4".
        click(edit.findViewById(R.id.iv_icon2));
        click(edit.findViewById(R.id.fl_color4));
        click(edit.findViewById(R.id.tv_confirm));
        assertEquals(102, shadowOf(edit).getResultCode());
        MyApplication.getInstance().init();
        assertEquals("11", db.queryHabitEnd().get(0).getImgTag());
        assertEquals("4", db.queryHabitEnd().get(0).getColorTag());
    }

    @Test
    public void endHabitAndFindItAmongEnded() throws Exception {
        Activity details = details(1, habit("1"));
        // Ending a habit removes it from the current table right away and opens the ended list.
        click(details.findViewById(R.id.tv_js));
        assertToast("已结束");
        assertTrue(db.queryHabitSign().isEmpty());
        Activity list = next();
        assertTrue(list instanceof HabitEndActivity);
        assertEquals(1, count(list, R.id.rlv_content));
        assertEquals("喝水", ((TextView) item(list, R.id.rlv_content, 0).findViewById(R.id.tv_name)).getText().toString());
        click(item(list, R.id.rlv_content, 0));
        Activity ended = next();
        // An ended habit's details show tv_jh and tv_del and hide tv_js and tv_bj.
        assertEquals(View.VISIBLE, ended.findViewById(R.id.tv_jh).getVisibility());
        assertEquals(View.VISIBLE, ended.findViewById(R.id.tv_del).getVisibility());
        assertEquals(View.GONE, ended.findViewById(R.id.tv_js).getVisibility());
        assertEquals(View.GONE, ended.findViewById(R.id.tv_bj).getVisibility());
    }

    @Test
    public void reactivateOrDeleteAnEndedHabit() throws Exception {
        ended("早起");
        ended("早睡");
        Activity list = open(HabitEndActivity.class);
        click(item(list, R.id.rlv_content, 0));
        // tv_jh on the first ended habit must move 早起 back to the current table, leave one ended
        // habit and finish the list screen.
        click(next().findViewById(R.id.tv_jh));
        assertToast("已激活");
        assertTrue(list.isFinishing());
        assertEquals("早起", db.queryHabitSign().get(0).getText());
        assertEquals(1, db.queryHabitEnd().size());

        list = open(HabitEndActivity.class);
        assertEquals(1, count(list, R.id.rlv_content));
        click(item(list, R.id.rlv_content, 0));
        // tv_del on the remaining ended habit must remove it and leave the reactivated habit
        // alone.
        click(next().findViewById(R.id.tv_del));
        assertToast("已删除");
        assertTrue(db.queryHabitEnd().isEmpty());
        assertEquals(1, db.queryHabitSign().size());
    }

    @Test
    public void settingsChangeProjectAndSex() throws Exception {
        // The test starts on project "1", so the chooser must open with girl selected.
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), PreferencesUtils.isProject, "1");
        Activity home = open(MainActivity.class);
        click(home.findViewById(R.id.iv_set));
        Activity set = next();
        click(set.findViewById(R.id.tv_project));
        Activity xm = next();
        // When the chooser is reached from settings it shows a back button, which is hidden on
        // first launch.
        assertEquals(View.VISIBLE, xm.findViewById(R.id.iv_back).getVisibility());
        assertTrue(xm.findViewById(R.id.ll_girl).isSelected());
        click(xm.findViewById(R.id.ll_boy));
        click(xm.findViewById(R.id.tv_next));
        // Changing the project must finish home and settings and open a new home with the habit
        // section shown.
        assertTrue(home.isFinishing());
        assertTrue(set.isFinishing());
        assertEquals(View.VISIBLE, next().findViewById(R.id.ll_habit).getVisibility());

        set = open(SetActivity.class);
        click(set.findViewById(R.id.tv_sex));
        Activity sex = next();
        // The sex screen refuses next until a choice is made; girl stores isSex "1", and the
        // project chooser opens next.
        click(sex.findViewById(R.id.tv_next));
        assertToast("请选择性别");
        click(sex.findViewById(R.id.ll_girl));
        click(sex.findViewById(R.id.tv_next));
        assertEquals("1", PreferencesUtils.getString(sex, PreferencesUtils.isSex, ""));
        assertTrue(next() instanceof ChooseXmActivity);
    }
}
