/*
 * Holds one DAO per entity table for a single greenDAO session. The constructor copies each DAO's
 * configuration from the master's map, gives the copy the requested identity scope, builds the DAO
 * on it and registers it under its entity class. The getters then return these same instances for
 * the session's lifetime.
 */
package com.obnedor.hxg.entity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

// In the form greenDAO's generator writes it; its Gradle plugin does not run in this build.
/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig drinkTongjiModelDaoConfig;
    private final DaoConfig endHabitModelDaoConfig;
    private final DaoConfig habitMainModelDaoConfig;

    private final DrinkTongjiModelDao drinkTongjiModelDao;
    private final EndHabitModelDao endHabitModelDao;
    private final HabitMainModelDao habitMainModelDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope apart from the master's shared config and
        // from other sessions. If the class is missing from the map, get returns null and clone
        // throws.
        drinkTongjiModelDaoConfig = daoConfigMap.get(DrinkTongjiModelDao.class).clone();
        drinkTongjiModelDaoConfig.initIdentityScope(type);

        endHabitModelDaoConfig = daoConfigMap.get(EndHabitModelDao.class).clone();
        endHabitModelDaoConfig.initIdentityScope(type);

        habitMainModelDaoConfig = daoConfigMap.get(HabitMainModelDao.class).clone();
        habitMainModelDaoConfig.initIdentityScope(type);

        drinkTongjiModelDao = new DrinkTongjiModelDao(drinkTongjiModelDaoConfig, this);
        endHabitModelDao = new EndHabitModelDao(endHabitModelDaoConfig, this);
        habitMainModelDao = new HabitMainModelDao(habitMainModelDaoConfig, this);

        // Registering maps each entity class to its DAO, so the base session's generic insert,
        // load and delete calls reach the right table.
        registerDao(DrinkTongjiModel.class, drinkTongjiModelDao);
        registerDao(EndHabitModel.class, endHabitModelDao);
        registerDao(HabitMainModel.class, habitMainModelDao);
    }

    public DrinkTongjiModelDao getDrinkTongjiModelDao() {
        return drinkTongjiModelDao;
    }

    public EndHabitModelDao getEndHabitModelDao() {
        return endHabitModelDao;
    }

    public HabitMainModelDao getHabitMainModelDao() {
        return habitMainModelDao;
    }
}
