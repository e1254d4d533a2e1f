/*
 * Singleton access to the DAO session held by MyApplication for three entity tables:
 * DrinkTongjiModel records, HabitMainModel entries and EndHabitModel entries. The add, update and
 * delete methods forward a single entity to the DAO's insert, update or delete. The query methods
 * load the whole table with loadAll and filter in memory. queryDrinkDay and queryDrinkMonth report
 * their outcome through the CallBack and also return it.
 */
package com.obnedor.hxg.util;

import com.obnedor.hxg.entity.DrinkTongjiModel;
import com.obnedor.hxg.entity.EndHabitModel;
import com.obnedor.hxg.entity.HabitMainModel;
import com.obnedor.hxg.tt.MyApplication;

import java.util.ArrayList;
import java.util.List;

public class DBHelper {

    /**
     * Created lazily on the first getInstance call. The instance has no fields of its own, and
     * every method reads the session afresh.
     */
    private static DBHelper instance;
    public static final String DB_DBNAME = "drinkWater";
    public static final String DB_TABLENAME_DRINK = "drink";
    public static final String DB_TABLENAME_HABIT = "habit";

    public static DBHelper getInstance() {
        if (instance == null) {
            instance = new DBHelper();
        }
        return instance;
    }

    //打卡数据
    public void addDrinkDay(DrinkTongjiModel info) {
        MyApplication.getDaoSession().getDrinkTongjiModelDao().insert(info);
    }


    public void updaDrinkDay(DrinkTongjiModel info) {
        MyApplication.getDaoSession().getDrinkTongjiModelDao().update(info);
    }

    /**
     * Scans the whole table, calling loadAll again on each access. The first row whose year, month
     * and day all match goes to call.success and is returned. If nothing matches, call.fail runs
     * and null is returned. Example: with rows for days 4 and 5 of one month, asking for day 6
     * calls fail. The call argument must be non-null, because it is always invoked.
     */
    public DrinkTongjiModel queryDrinkDay(int year,int month,int day, CallBack call) {
        if (MyApplication.getDaoSession().getDrinkTongjiModelDao() != null && MyApplication.getDaoSession().getDrinkTongjiModelDao().loadAll() != null) {
            for (int i = 0; i < MyApplication.getDaoSession().getDrinkTongjiModelDao().loadAll().size(); i++) {
                if (year==MyApplication.getDaoSession().getDrinkTongjiModelDao().loadAll().get(i).getYear()
                        && month==MyApplication.getDaoSession().getDrinkTongjiModelDao().loadAll().get(i).getMonth()
                        && day== MyApplication.getDaoSession().getDrinkTongjiModelDao().loadAll().get(i).getDay()){
                    DrinkTongjiModel model=MyApplication.getDaoSession().getDrinkTongjiModelDao().loadAll().get(i);
                    call.success(model);
                    return model;
                }
            }
            call.fail();
            return null;
        } else {
            call.fail();
            return null;
        }

    }

    /**
     * Collects every row whose year and month match. The row is taken at the same index from a
     * separate loadAll, so the loads are expected to list rows in the same order. When no row
     * matches, success still receives an empty list; fail runs only when loadAll returns null.
     */
    public List<DrinkTongjiModel> queryDrinkMonth( int year,int month,CallBack call) {
        if (queryDrinkSign() != null) {
            List<DrinkTongjiModel> list=new ArrayList<>();
            for (int i = 0; i < queryDrinkSign().size(); i++) {
                if (year==queryDrinkSign().get(i).getYear() && month==queryDrinkSign().get(i).getMonth()){
                    list.add(MyApplication.getDaoSession().getDrinkTongjiModelDao().loadAll().get(i));
                }
            }
            call.success(list);
            return list;
        } else {
            call.fail();
        }
        return null;
    }


    /**
     * Returns every drink record. queryDrinkMonth calls this once per loop step and once per
     * comparison.
     */
    public List<DrinkTongjiModel> queryDrinkSign() {
        return MyApplication.getDaoSession().getDrinkTongjiModelDao().loadAll();
    }



    //打卡记录

    public void addHabit(HabitMainModel info) {
        MyApplication.getDaoSession().getHabitMainModelDao().insert(info);
    }

    public void delHabit(HabitMainModel info) {
        MyApplication.getDaoSession().getHabitMainModelDao().delete(info);
    }

    public void updaHabit(HabitMainModel info) {
        MyApplication.getDaoSession().getHabitMainModelDao().update(info);
    }
    /**
     * Returns all HabitMainModel rows with no filtering.
     */
    public List<HabitMainModel> queryHabitSign() {
        return MyApplication.getDaoSession().getHabitMainModelDao().loadAll();
    }

    //完成后的打卡  列表数据


    public void addEndHabit(EndHabitModel info) {
        MyApplication.getDaoSession().getEndHabitModelDao().insert(info);
    }

    public void delEndHabit(EndHabitModel info) {
        MyApplication.getDaoSession().getEndHabitModelDao().delete(info);
    }

    public void updaEndHabit(EndHabitModel info) {
        MyApplication.getDaoSession().getEndHabitModelDao().update(info);
    }

    /**
     * Returns all EndHabitModel rows with no filtering.
     */
    public List<EndHabitModel> queryHabitEnd() {
        return MyApplication.getDaoSession().getEndHabitModelDao().loadAll();
    }






    /**
     * success receives a DrinkTongjiModel from queryDrinkDay or a List from queryDrinkMonth, so
     * the receiver must cast according to which query it passed to.
     */
    public interface CallBack {
        void success(Object value);

        void fail();
    }







}
