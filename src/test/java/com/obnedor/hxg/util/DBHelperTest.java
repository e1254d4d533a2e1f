/*
 * Tests DBHelper's saving, updating, deleting and querying against the app's database set up
 * through AppTest. Query results also reach a CallBack that stores them in result[0], with "fail"
 * standing for fail(). The day() helper saves one dated DrinkTongjiModel.
 * MyApplication.getInstance().init() runs between writes and reads, so the values checked after it
 * come from a fresh start rather than from objects the test still holds.
 */
package com.obnedor.hxg.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.obnedor.hxg.entity.DrinkTongjiModel;
import com.obnedor.hxg.entity.EndHabitModel;
import com.obnedor.hxg.entity.HabitMainModel;
import com.obnedor.hxg.tt.AppTest;
import com.obnedor.hxg.tt.MyApplication;

import org.junit.Test;

import java.util.List;

public class DBHelperTest extends AppTest {
    private final DBHelper db = DBHelper.getInstance();
    /**
     * One slot holding the last value passed to success, or "fail" after fail().
     */
    private final Object[] result = new Object[1];
    private final DBHelper.CallBack call = new DBHelper.CallBack() {
        @Override
        public void success(Object value) {
            result[0] = value;
        }

        @Override
        public void fail() {
            result[0] = "fail";
        }
    };

    /**
     * Static and public so that other tests can seed drink days; every row gets a total of 1000
     * and is saved straight away.
     */
    public static DrinkTongjiModel day(int year, int month, int day, String mList) {
        DrinkTongjiModel model = new DrinkTongjiModel();
        model.setYear(year);
        model.setMonth(month);
        model.setDay(day);
        model.setZongliiang(1000);
        model.setMList(mList);
        DBHelper.getInstance().addDrinkDay(model);
        return model;
    }

    @Test
    public void habitsAndEndedHabitsAreSavedUpdatedAndDeleted() {
        HabitMainModel habit = new HabitMainModel();
        habit.setText("看书");
        habit.setSign("[]");
        habit.setDanceAll(3);
        habit.setAddtime(123L);
        db.addHabit(habit);
        habit.setType("2");
        // Changes are made after adding and saved with the upda methods, so the reads below check
        // that updates persist.
        db.updaHabit(habit);
        EndHabitModel ended = new EndHabitModel();
        ended.setText("早起");
        db.addEndHabit(ended);
        ended.setDance(2);
        db.updaEndHabit(ended);

        MyApplication.getInstance().init();
        HabitMainModel read = db.queryHabitSign().get(0);
        assertEquals("看书", read.getText());
        assertEquals("2", read.getType());
        assertEquals(3, read.getDanceAll());
        assertEquals(123L, read.getAddtime());
        assertEquals(2, db.queryHabitEnd().get(0).getDance());
        // read is the object returned by the query, so the delete is done with a loaded instance.
        db.delHabit(read);
        db.delEndHabit(db.queryHabitEnd().get(0));
        assertTrue(db.queryHabitSign().isEmpty());
        assertTrue(db.queryHabitEnd().isEmpty());
    }

    @Test
    public void drinkDayIsFoundByItsDateOrFails() {
        // With no row yet, the query returns null and calls fail().
        assertNull(db.queryDrinkDay(2026, 5, 1, call));
        assertEquals("fail", result[0]);
        DrinkTongjiModel saved = day(2026, 5, 1, "[]");
        // A second row on the next day makes sure the lookup matches the day and not only the
        // month.
        day(2026, 5, 2, null);
        // Before init the query hands back the very instance that was saved, not a copy.
        assertSame(saved, db.queryDrinkDay(2026, 5, 1, call));
        assertSame(saved, result[0]);
        saved.setMList("[{\"benciheshui\":300}]");
        db.updaDrinkDay(saved);
        MyApplication.getInstance().init();
        // After init the updated mList is still there, so updaDrinkDay wrote it to the database.
        assertEquals("[{\"benciheshui\":300}]", db.queryDrinkDay(2026, 5, 1, call).getMList());
    }

    @Test
    public void drinkMonthKeepsOnlyThatMonth() {
        // 30 April 2026 and 3 May 2025 lie outside May 2026, so only days 3 and 9 are kept,
        // returned in that order.
        day(2026, 4, 30, null);
        day(2026, 5, 3, null);
        day(2025, 5, 3, null);
        day(2026, 5, 9, null);
        List<DrinkTongjiModel> month = db.queryDrinkMonth(2026, 5, call);
        assertEquals(2, month.size());
        assertEquals(3, month.get(0).getDay());
        assertEquals(9, month.get(1).getDay());
        // The callback receives the same list object that the method returns.
        assertSame(month, result[0]);
        // A month with no rows gives an empty list rather than null.
        assertTrue(db.queryDrinkMonth(2026, 6, call).isEmpty());
    }
}
