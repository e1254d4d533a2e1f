/*
 * Maps DrinkTongjiModel to the SQLite table drink for greenDAO. Properties describes each column,
 * and createTable and dropTable issue the DDL. The bindValues pair writes an entity into a
 * prepared statement, and readKey and readEntity rebuild it from a cursor row. Column n in
 * Properties and in the CREATE TABLE is SQL parameter n + 1 and cursor column offset + n, so a new
 * field must go at the same position in all of them.
 */
package com.obnedor.hxg.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

// In the form greenDAO's generator writes it; its Gradle plugin does not run in this build.
/**
 * DAO for table "drink".
*/
public class DrinkTongjiModelDao extends AbstractDao<DrinkTongjiModel, Long> {

    /**
     * createTable and dropTable repeat this name as a literal instead of reading it, so a rename
     * must touch all three.
     */
    public static final String TABLENAME = "drink";

    /**
     * Properties of entity DrinkTongjiModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only Id is flagged as the primary key, and its column is _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Year = new Property(1, int.class, "year", false, "YEAR");
        public final static Property Month = new Property(2, int.class, "month", false, "MONTH");
        public final static Property Day = new Property(3, int.class, "day", false, "DAY");
        public final static Property Zongliiang = new Property(4, int.class, "zongliiang", false, "ZONGLIIANG");
        public final static Property Dabiao = new Property(5, String.class, "dabiao", false, "DABIAO");
        public final static Property MList = new Property(6, String.class, "mList", false, "M_LIST");
    }


    public DrinkTongjiModelDao(DaoConfig config) {
        super(config);
    }

    public DrinkTongjiModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the DDL reads CREATE TABLE IF NOT EXISTS "drink", so running it
        // against an existing table is a no-op instead of an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The int fields are NOT NULL since a primitive has no null, while id, dabiao and mList
        // stay nullable. AUTOINCREMENT lets SQLite pick _id when none is bound.
        db.execSQL("CREATE TABLE " + constraint + "\"drink\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"YEAR\" INTEGER NOT NULL ," + // 1: year
                "\"MONTH\" INTEGER NOT NULL ," + // 2: month
                "\"DAY\" INTEGER NOT NULL ," + // 3: day
                "\"ZONGLIIANG\" INTEGER NOT NULL ," + // 4: zongliiang
                "\"DABIAO\" TEXT ," + // 5: dabiao
                "\"M_LIST\" TEXT);"); // 6: mList
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true this gives DROP TABLE IF EXISTS, which does not fail on a missing
        // table; DaoMaster.DevOpenHelper calls it that way before recreating the tables.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"drink\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DrinkTongjiModel entity) {
        // Null fields are skipped below, so clearing first makes their slots NULL instead of
        // keeping a previous entity's value on a reused statement.
        stmt.clearBindings();

        Long id = entity.getId();
        // With no id, parameter 1 stays NULL and SQLite assigns the next _id, which
        // updateKeyAfterInsert then copies back.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getYear());
        stmt.bindLong(3, entity.getMonth());
        stmt.bindLong(4, entity.getDay());
        stmt.bindLong(5, entity.getZongliiang());

        String dabiao = entity.getDabiao();
        if (dabiao != null) {
            stmt.bindString(6, dabiao);
        }

        String mList = entity.getMList();
        if (mList != null) {
            stmt.bindString(7, mList);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DrinkTongjiModel entity) {
        // Makes the same bindings as the DatabaseStatement overload, but for a plain
        // SQLiteStatement; the two must stay identical.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getYear());
        stmt.bindLong(3, entity.getMonth());
        stmt.bindLong(4, entity.getDay());
        stmt.bindLong(5, entity.getZongliiang());

        String dabiao = entity.getDabiao();
        if (dabiao != null) {
            stmt.bindString(6, dabiao);
        }

        String mList = entity.getMList();
        if (mList != null) {
            stmt.bindString(7, mList);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DrinkTongjiModel readEntity(Cursor cursor, int offset) {
        // Key and text columns go through isNull, so NULL comes back as null; the NOT NULL integer
        // columns are read directly.
        DrinkTongjiModel entity = new DrinkTongjiModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // year
            cursor.getInt(offset + 2), // month
            cursor.getInt(offset + 3), // day
            cursor.getInt(offset + 4), // zongliiang
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // dabiao
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // mList
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DrinkTongjiModel entity, int offset) {
        // Refills an existing entity in place, using the same column positions as the constructor
        // form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setYear(cursor.getInt(offset + 1));
        entity.setMonth(cursor.getInt(offset + 2));
        entity.setDay(cursor.getInt(offset + 3));
        entity.setZongliiang(cursor.getInt(offset + 4));
        entity.setDabiao(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMList(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }

    @Override
    protected final Long updateKeyAfterInsert(DrinkTongjiModel entity, long rowId) {
        // Stores the row id SQLite assigned, so the entity has its key once insert returns.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DrinkTongjiModel entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DrinkTongjiModel entity) {
        // An entity counts as keyed once id is set, for example by insert or readEntity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
