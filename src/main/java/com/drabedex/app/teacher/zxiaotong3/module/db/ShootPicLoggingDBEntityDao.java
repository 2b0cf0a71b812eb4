/*
 * Maps ShootPicLoggingDBEntity to its SQLite table for greenDAO. The static methods create and
 * drop the table. The bindValues pair writes an entity into a prepared statement, and the
 * readEntity pair builds one from a cursor row. The key methods let greenDAO copy the
 * auto-assigned row id back into the entity after insert. Column order is fixed by Properties:
 * bind index = ordinal + 1, and cursor column = offset + ordinal.
 */
package com.drabedex.app.teacher.zxiaotong3.module.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.drabedex.app.teacher.zxiaotong3.module.bean.db_entity.ShootPicLoggingDBEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** greenDAO access to ShootPicLoggingDBEntity (table SHOOT_PIC_LOGGING_DBENTITY). */
public class ShootPicLoggingDBEntityDao extends AbstractDao<ShootPicLoggingDBEntity, Long> {
    public static final String TABLENAME = "SHOOT_PIC_LOGGING_DBENTITY";

    public static class Properties {
        /**
         * The first Property argument is the column's ordinal. bindValues and readEntity depend on
         * this order, so adding or moving a column means changing the indices in all three places.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property SchoolId = new Property(1, int.class, "schoolId", false, "SCHOOL_ID");
        public static final Property DateTime = new Property(2, String.class, "dateTime", false, "DATE_TIME");
        public static final Property StartTime = new Property(3, String.class, "startTime", false, "START_TIME");
        public static final Property EndTime = new Property(4, String.class, "endTime", false, "END_TIME");
        public static final Property ShootNumb = new Property(5, int.class, "shootNumb", false, "SHOOT_NUMB");
        public static final Property UploadNumb = new Property(6, int.class, "uploadNumb", false, "UPLOAD_NUMB");
    }

    public ShootPicLoggingDBEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite never reuses the id of a deleted
        // row. SCHOOL_ID and the two counts are NOT NULL, while the three time strings may be
        // NULL.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"" + TABLENAME + "\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "\"SCHOOL_ID\" INTEGER NOT NULL,\"DATE_TIME\" TEXT,\"START_TIME\" TEXT,\"END_TIME\" TEXT,"
                + "\"SHOOT_NUMB\" INTEGER NOT NULL,\"UPLOAD_NUMB\" INTEGER NOT NULL);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + TABLENAME + "\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ShootPicLoggingDBEntity e) {
        // Clearing first matters because the statement is reused. Without it, a null field that is
        // skipped below would keep the value bound for the previous entity instead of NULL.
        stmt.clearBindings();
        // A null id leaves parameter 1 as NULL, so SQLite assigns the next row id on insert. A set
        // id writes that exact key.
        if (e.getId() != null) stmt.bindLong(1, e.getId());
        // Statement parameters count from 1 while Property ordinals count from 0, so schoolId at
        // ordinal 1 binds at index 2.
        stmt.bindLong(2, e.getSchoolId());
        if (e.getDateTime() != null) stmt.bindString(3, e.getDateTime());
        if (e.getStartTime() != null) stmt.bindString(4, e.getStartTime());
        if (e.getEndTime() != null) stmt.bindString(5, e.getEndTime());
        stmt.bindLong(6, e.getShootNumb());
        stmt.bindLong(7, e.getUploadNumb());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ShootPicLoggingDBEntity e) {
        stmt.clearBindings();
        if (e.getId() != null) stmt.bindLong(1, e.getId());
        stmt.bindLong(2, e.getSchoolId());
        if (e.getDateTime() != null) stmt.bindString(3, e.getDateTime());
        if (e.getStartTime() != null) stmt.bindString(4, e.getStartTime());
        if (e.getEndTime() != null) stmt.bindString(5, e.getEndTime());
        stmt.bindLong(6, e.getShootNumb());
        stmt.bindLong(7, e.getUploadNumb());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column at the given offset. A NULL there yields a null key rather
        // than 0.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public ShootPicLoggingDBEntity readEntity(Cursor cursor, int offset) {
        ShootPicLoggingDBEntity e = new ShootPicLoggingDBEntity();
        readEntity(cursor, e, offset);
        return e;
    }

    @Override
    public void readEntity(Cursor c, ShootPicLoggingDBEntity e, int offset) {
        // Columns are read at offset + ordinal. With offset 0, _id is column 0 and UPLOAD_NUMB is
        // column 6. With offset 7, for a row joined after another seven columns, they are columns
        // 7 and 13.
        e.setId(c.isNull(offset) ? null : c.getLong(offset));
        // getInt is used without a null check because SCHOOL_ID, SHOOT_NUMB and UPLOAD_NUMB are
        // NOT NULL. Only the string columns can come back null.
        e.setSchoolId(c.getInt(offset + 1));
        e.setDateTime(c.isNull(offset + 2) ? null : c.getString(offset + 2));
        e.setStartTime(c.isNull(offset + 3) ? null : c.getString(offset + 3));
        e.setEndTime(c.isNull(offset + 4) ? null : c.getString(offset + 4));
        e.setShootNumb(c.getInt(offset + 5));
        e.setUploadNumb(c.getInt(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(ShootPicLoggingDBEntity e, long rowId) {
        e.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ShootPicLoggingDBEntity e) {
        return e != null ? e.getId() : null;
    }

    @Override
    public boolean hasKey(ShootPicLoggingDBEntity e) {
        // An entity with a null id counts as not yet stored.
        return e.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
