/*
 * Robolectric tests for the drink log. Before each test isProject is set to "1"; the tests then
 * drive the home, record and monthly chart screens by taps and compare what they show with today's
 * DrinkTongjiModel read straight from DBHelper. That row's getMList JSON is decoded with Gson into
 * DrinkModel entries. day() from DBHelperTest supplies a date's drink list before a screen opens,
 * and confirmDrink fills in whichever DrinkTimePop is on top.
 */
package com.obnedor.hxg.tt;

import static com.obnedor.hxg.util.DBHelperTest.day;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.obnedor.hxg.entity.DrinkModel;
import com.obnedor.hxg.entity.DrinkTongjiModel;
import com.obnedor.hxg.service.DrinkService;
import com.obnedor.hxg.util.DBHelper;
import com.obnedor.hxg.util.GsonUtils;
import com.obnedor.hxg.util.PreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.Calendar;
import java.util.List;

public class DrinkTest extends AppTest {
    private final Calendar now = Calendar.getInstance();
    /**
     * The fields hold the test's start date; Calendar.MONTH counts from 0, so 1 is added and March
     * gives 3.
     */
    private final int year = now.get(Calendar.YEAR), month = now.get(Calendar.MONTH) + 1, today = now.get(Calendar.DAY_OF_MONTH);

    @Before
    public void chooseDrinkLog() {
        // With isProject "1", addDrinkShowsTodaysTotal expects home to hide the habit section.
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), PreferencesUtils.isProject, "1");
    }

    private DrinkTongjiModel today() {
        // The row is read from the return value, so both callbacks are left empty.
        return DBHelper.getInstance().queryDrinkDay(year, month, today, new DBHelper.CallBack() {
            @Override
            public void success(Object value) {
            }

            @Override
            public void fail() {
            }
        });
    }

    /**
     * The anonymous TypeToken subclass keeps the generic List<DrinkModel> type for Gson at run
     * time.
     */
    private List<DrinkModel> drinks() {
        return GsonUtils.fromJsonList(today().getMList(), new TypeToken<List<DrinkModel>>() {
        }.getType());
    }

    private static void confirmDrink(String title, String ml) {
        // Checking the title first tells an add pop-up from an edit pop-up before the amount is
        // typed.
        assertEquals(title, ((TextView) top(R.id.tv_title)).getText().toString());
        ((EditText) top(R.id.et_ml)).setText(ml);
        // click settles the looper, so the save and the screen refresh have run by the time it
        // returns.
        click(top(R.id.tv_ok));
    }

    @Test
    public void addDrinkShowsTodaysTotal() {
        Activity home = open(MainActivity.class);
        assertEquals(View.GONE, home.findViewById(R.id.ll_habit).getVisibility());
        // Opening home must start DrinkService with a SERVICE_KEY extra; Robolectric only records
        // started services, so the test runs that service itself below.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DrinkService.class.getName(), service.getComponent().getClassName());
        assertTrue(service.hasExtra("SERVICE_KEY"));
        assertEquals("0ml", text(home, R.id.tv_total));
        assertEquals("1000ml", text(home, R.id.tv_target));
        Robolectric.buildService(DrinkService.class, service).create().startCommand(0, 1);
        settle();
        // After the service has run, exactly one drink row exists.
        assertEquals(1, DBHelper.getInstance().queryDrinkSign().size());

        click(home.findViewById(R.id.tv_add_drink));
        // The add pop-up opens at 250 ml.
        assertEquals("250", ((EditText) top(R.id.et_ml)).getText().toString());
        confirmDrink("添加喝水记录", "300");
        click(home.findViewById(R.id.tv_add_drink));
        confirmDrink("添加喝水记录", "200");
        // 300 + 200 = 500 ml, shown against an unchanged 1000 ml target.
        assertEquals("500ml", text(home, R.id.tv_total));
        assertEquals("1000ml", text(home, R.id.tv_target));
        assertEquals(2, drinks().size());
        // The pickers were never moved, so the first entry keeps the hour the pop-up opened with,
        // which is the current hour.
        assertEquals(now.get(Calendar.HOUR_OF_DAY), drinks().get(0).getHour());
        assertEquals(today, drinks().get(1).getDay());
    }

    @Test
    public void serviceMakesTodayAndDateChangeRefreshesHome() {
        // The service alone, with no screen open, makes today's row with Zongliiang 1000 and
        // Dabiao "0".
        ServiceController<DrinkService> service = Robolectric.buildService(DrinkService.class).create();
        settle();
        assertEquals(1000, today().getZongliiang());
        assertEquals("0", today().getDabiao());
        Activity home = open(MainActivity.class);
        today().setMList("[{\"benciheshui\":700}]");
        DBHelper.getInstance().updaDrinkDay(today());
        // After the date-change broadcast, home must show the stored 700 ml instead of the 0 it
        // opened with.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_DATE_CHANGED));
        settle();
        assertEquals("700ml", text(home, R.id.tv_total));
        service.destroy();
        // Destroying the service must leave no receiver for the date-change action.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(new Intent(Intent.ACTION_DATE_CHANGED)));
    }

    @Test
    public void deleteAndEditADrink() {
        // This is the shared tail of both entries' JSON, so both fall on today; timestamps 1 and 2
        // tell them apart after the delete.
        String date = ",\"year\":" + year + ",\"month\":" + month + ",\"day\":" + today + "}";
        day(year, month, today, "[{\"timestamp\":1,\"benciheshui\":100,\"hour\":7" + date + ",{\"timestamp\":2,\"benciheshui\":200,\"hour\":9" + date + "]");
        Activity record = open(DrinkRecordActivity.class);
        assertEquals(2, count(record, R.id.rlv_content));
        // Deleting position 0 followed by ok in the pop-up must remove the timestamp 1 entry and
        // keep timestamp 2.
        click(item(record, R.id.rlv_content, 0).findViewById(R.id.tv_del));
        click(top(R.id.tv_ok));
        assertEquals(1, count(record, R.id.rlv_content));
        assertEquals(2L, drinks().get(0).getTimestamp());

        // Editing must change only the amount to 450 and keep the entry's timestamp 2 and hour 9,
        // in storage and on the list row.
        click(item(record, R.id.rlv_content, 0).findViewById(R.id.tv_modify));
        confirmDrink("修改喝水记录", "450");
        assertEquals(450, drinks().get(0).getBenciheshui());
        assertEquals(2L, drinks().get(0).getTimestamp());
        assertEquals(9, drinks().get(0).getHour());
        assertEquals("450ml", ((TextView) item(record, R.id.rlv_content, 0).findViewById(R.id.tv_ml)).getText().toString());
    }

    @Test
    public void monthChartCountsDaysThatReachedTheTarget() {
        // Day 1 adds up to 300 + 400 + 300 = 1000, which reaches the 1000 ml target; day 2 holds
        // 900, which does not; day 3 has no entries.
        day(year, month, 1, "[{\"benciheshui\":300},{\"benciheshui\":400},{\"benciheshui\":300}]");
        day(year, month, 2, "[{\"benciheshui\":900}]");
        day(year, month, 3, null);
        Calendar last = Calendar.getInstance();
        last.add(Calendar.MONTH, -1);
        // Last month gets 1200 and 1000, both at or over the target.
        day(last.get(Calendar.YEAR), last.get(Calendar.MONTH) + 1, 5, "[{\"benciheshui\":1200}]");
        day(last.get(Calendar.YEAR), last.get(Calendar.MONTH) + 1, 6, "[{\"benciheshui\":1000}]");
        Activity chart = open(DrinkTongjiActivity.class);
        assertEquals(year + "年" + month + "月", text(chart, R.id.tv_date));
        // Each list holds one item per day given for the month shown.
        assertEquals(3, count(chart, R.id.rlv_content));
        assertEquals(3, count(chart, R.id.rlv_content2));
        // Of this month's days only day 1 reached the target, so tv_db shows 1, and the first item
        // shows its 1000.
        assertEquals("1", text(chart, R.id.tv_db));
        assertEquals("1000", ((TextView) item(chart, R.id.rlv_content, 0).findViewById(R.id.tv_num)).getText().toString());

        // Moving to last month must show its 2 days, both counted in tv_db.
        click(chart.findViewById(R.id.iv_left));
        assertEquals(last.get(Calendar.YEAR) + "年" + (last.get(Calendar.MONTH) + 1) + "月", text(chart, R.id.tv_date));
        assertEquals(2, count(chart, R.id.rlv_content));
        assertEquals("2", text(chart, R.id.tv_db));
    }
}
