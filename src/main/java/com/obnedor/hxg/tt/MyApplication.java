/*
 * Holds the process-wide Application instance and the greenDAO DaoSession used elsewhere. The
 * database is opened in onCreate only when the isPrivate preference is non-empty. Until init() has
 * run, getDaoSession returns null, so database code must not run before init().
 */
package com.obnedor.hxg.tt;

import android.app.Application;

import com.obnedor.hxg.entity.DaoMaster;
import com.obnedor.hxg.entity.DaoSession;
import com.obnedor.hxg.util.DBHelper;
import com.obnedor.hxg.util.PreferencesUtils;

public class MyApplication extends Application {
    private static MyApplication instance;
    private static DaoSession daoSession;

    public static MyApplication getInstance() {
        return instance;
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // 同意隐私政策之前不初始化，之后由 WelcomeActivity 调用 init()
        if (!PreferencesUtils.getString(this, PreferencesUtils.isPrivate, "").isEmpty()) {
            init();
        }
    }

    public void init() {
        // greenDAO's DevOpenHelper drops and recreates every table when the schema version
        // increases, so stored rows do not survive an upgrade.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, DBHelper.DB_DBNAME);
        // getWritableDb opens the database file, creating it if needed, at this point.
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }
}
