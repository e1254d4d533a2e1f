/*
 * Maps HabitMainModel objects to rows of the "habit" SQLite table for greenDAO's AbstractDao,
 * keyed by the Long id in column "_id". Each entry in Properties gives a field's ordinal, and the
 * ordinals must agree with the other methods: bindValues uses ordinal + 1 as the 1-based statement
 * parameter, readEntity reads cursor column offset + ordinal, and createTable lists the columns in
 * the same order. After an insert, updateKeyAfterInsert copies the new row id into the entity, so
 * later updates and deletes of that object find its row.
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
 * DAO for table "habit".
*/
public class HabitMainModelDao extends AbstractDao<HabitMainModel, Long> {

    /**
     * The literal "habit" is written again inside createTable and dropTable, so a rename has to
     * change all three together.
     */
    public static final String TABLENAME = "habit";

    /**
     * Properties of entity HabitMainModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks this as the primary key. It lives in column "_id", and its ordinal 0
         * is the column that readKey reads.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Text = new Property(1, String.class, "text", false, "TEXT");
        public final static Property ImgTag = new Property(2, String.class, "imgTag", false, "IMG_TAG");
        public final static Property ColorTag = new Property(3, String.class, "colorTag", false, "COLOR_TAG");
        public final static Property Type = new Property(4, String.class, "type", false, "TYPE");
        public final static Property Sign = new Property(5, String.class, "sign", false, "SIGN");
        /**
         * Dance through Day are primitive fields, so their columns are declared NOT NULL and are
         * read without a null check.
         */
        public final static Property Dance = new Property(6, int.class, "dance", false, "DANCE");
        public final static Property DanceAll = new Property(7, int.class, "danceAll", false, "DANCE_ALL");
        public final static Property Addtime = new Property(8, long.class, "addtime", false, "ADDTIME");
        public final static Property Year = new Property(9, int.class, "year", false, "YEAR");
        public final static Property Month = new Property(10, int.class, "month", false, "MONTH");
        public final static Property Day = new Property(11, int.class, "day", false, "DAY");
    }


    public HabitMainModelDao(DaoConfig config) {
        super(config);
    }

    /**
     * This form also hands the session to AbstractDao. The single-argument form above leaves it
     * out.
     */
    public HabitMainModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement starts "CREATE TABLE IF NOT EXISTS", so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here must match the Property ordinals. AUTOINCREMENT makes SQLite hand
        // out ids above any it has used before, so ids of deleted habits are not reused.
        db.execSQL("CREATE TABLE " + constraint + "\"habit\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TEXT\" TEXT ," + // 1: text
                "\"IMG_TAG\" TEXT ," + // 2: imgTag
                "\"COLOR_TAG\" TEXT ," + // 3: colorTag
                "\"TYPE\" TEXT ," + // 4: type
                "\"SIGN\" TEXT ," + // 5: sign
                "\"DANCE\" INTEGER NOT NULL ," + // 6: dance
                "\"DANCE_ALL\" INTEGER NOT NULL ," + // 7: danceAll
                "\"ADDTIME\" INTEGER NOT NULL ," + // 8: addtime
                "\"YEAR\" INTEGER NOT NULL ," + // 9: year
                "\"MONTH\" INTEGER NOT NULL ," + // 10: month
                "\"DAY\" INTEGER NOT NULL);"); // 11: day
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false this runs DROP TABLE "habit" with no guard, which fails if the table
        // is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"habit\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HabitMainModel entity) {
        // A statement can be reused for many entities, and a null field below skips its bind.
        // Clearing first makes that slot NULL instead of keeping the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, so on insert SQLite assigns the next row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String text = entity.getText();
        if (text != null) {
            stmt.bindString(2, text);
        }

        String imgTag = entity.getImgTag();
        if (imgTag != null) {
            stmt.bindString(3, imgTag);
        }

        String colorTag = entity.getColorTag();
        if (colorTag != null) {
            stmt.bindString(4, colorTag);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(5, type);
        }

        String sign = entity.getSign();
        if (sign != null) {
            stmt.bindString(6, sign);
        }
        // The six primitive fields are bound every time, so the NOT NULL columns always get a
        // value.
        stmt.bindLong(7, entity.getDance());
        stmt.bindLong(8, entity.getDanceAll());
        stmt.bindLong(9, entity.getAddtime());
        stmt.bindLong(10, entity.getYear());
        stmt.bindLong(11, entity.getMonth());
        stmt.bindLong(12, entity.getDay());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HabitMainModel entity) {
        // Does the same work as the DatabaseStatement overload above, but for Android's own
        // SQLiteStatement. Any change to the binding order has to be made in both.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String text = entity.getText();
        if (text != null) {
            stmt.bindString(2, text);
        }

        String imgTag = entity.getImgTag();
        if (imgTag != null) {
            stmt.bindString(3, imgTag);
        }

        String colorTag = entity.getColorTag();
        if (colorTag != null) {
            stmt.bindString(4, colorTag);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(5, type);
        }

        String sign = entity.getSign();
        if (sign != null) {
            stmt.bindString(6, sign);
        }
        stmt.bindLong(7, entity.getDance());
        stmt.bindLong(8, entity.getDanceAll());
        stmt.bindLong(9, entity.getAddtime());
        stmt.bindLong(10, entity.getYear());
        stmt.bindLong(11, entity.getMonth());
        stmt.bindLong(12, entity.getDay());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets this entity's columns start partway through a cursor row. Column offset
        // + 0 holds _id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public HabitMainModel readEntity(Cursor cursor, int offset) {
        // The arguments follow the constructor order, which matches the ordinals. The text columns
        // return null when the column is NULL, and the numeric columns are read directly.
        HabitMainModel entity = new HabitMainModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // text
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // imgTag
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // colorTag
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // type
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // sign
            cursor.getInt(offset + 6), // dance
            cursor.getInt(offset + 7), // danceAll
            cursor.getLong(offset + 8), // addtime
            cursor.getInt(offset + 9), // year
            cursor.getInt(offset + 10), // month
            cursor.getInt(offset + 11) // day
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HabitMainModel entity, int offset) {
        // Fills an existing object in place, in the same column order as the method above, instead
        // of creating a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setText(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setImgTag(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setColorTag(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSign(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDance(cursor.getInt(offset + 6));
        entity.setDanceAll(cursor.getInt(offset + 7));
        entity.setAddtime(cursor.getLong(offset + 8));
        entity.setYear(cursor.getInt(offset + 9));
        entity.setMonth(cursor.getInt(offset + 10));
        entity.setDay(cursor.getInt(offset + 11));
     }

    @Override
    protected final Long updateKeyAfterInsert(HabitMainModel entity, long rowId) {
        // For an INTEGER PRIMARY KEY column the SQLite rowid is the _id value, so it can be stored
        // as the entity's id.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HabitMainModel entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HabitMainModel entity) {
        // Unlike getKey there is no null check here, so the entity passed in must not be null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run UPDATE statements for this entity.
        return true;
    }

}
