/*
 * Maps UserAddGuideDBEntity to its SQLite table for greenDAO, in three columns. The table keeps a
 * nullable user id and a needTip flag stored as 0 or 1. bindValues and readEntity convert that
 * flag between boolean and INTEGER, and the key methods copy the row id back after insert.
 */
package com.drabedex.app.teacher.zxiaotong3.module.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.drabedex.app.teacher.zxiaotong3.module.bean.db_entity.UserAddGuideDBEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** greenDAO access to UserAddGuideDBEntity (table USER_ADD_GUIDE_DBENTITY). */
public class UserAddGuideDBEntityDao extends AbstractDao<UserAddGuideDBEntity, Long> {
    public static final String TABLENAME = "USER_ADD_GUIDE_DBENTITY";

    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * userId is a Long, so it can be absent. Its column has no NOT NULL constraint and is
         * bound or read as NULL.
         */
        public static final Property UserId = new Property(1, Long.class, "userId", false, "USER_ID");
        /**
         * needTip is a primitive boolean stored in an INTEGER NOT NULL column, so it always has a
         * value: 1 for true and 0 for false.
         */
        public static final Property NeedTip = new Property(2, boolean.class, "needTip", false, "NEED_TIP");
    }

    public UserAddGuideDBEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // _id is INTEGER PRIMARY KEY without AUTOINCREMENT. SQLite may therefore give a new row
        // the id of a deleted row that had the largest id.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"" + TABLENAME
                + "\" (\"_id\" INTEGER PRIMARY KEY,\"USER_ID\" INTEGER,\"NEED_TIP\" INTEGER NOT NULL);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + TABLENAME + "\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserAddGuideDBEntity e) {
        // Clearing first stops a skipped null userId from keeping the previous entity's bound
        // value.
        stmt.clearBindings();
        if (e.getId() != null) stmt.bindLong(1, e.getId());
        if (e.getUserId() != null) stmt.bindLong(2, e.getUserId());
        // SQLite has no boolean type, so true is bound as 1 and false as 0.
        stmt.bindLong(3, e.getNeedTip() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserAddGuideDBEntity e) {
        stmt.clearBindings();
        if (e.getId() != null) stmt.bindLong(1, e.getId());
        if (e.getUserId() != null) stmt.bindLong(2, e.getUserId());
        stmt.bindLong(3, e.getNeedTip() ? 1L : 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public UserAddGuideDBEntity readEntity(Cursor cursor, int offset) {
        UserAddGuideDBEntity e = new UserAddGuideDBEntity();
        readEntity(cursor, e, offset);
        return e;
    }

    @Override
    public void readEntity(Cursor c, UserAddGuideDBEntity e, int offset) {
        e.setId(c.isNull(offset) ? null : c.getLong(offset));
        e.setUserId(c.isNull(offset + 1) ? null : c.getLong(offset + 1));
        // Any nonzero stored value reads back as true, so 1, or any other number written
        // elsewhere, gives needTip true.
        e.setNeedTip(c.getShort(offset + 2) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(UserAddGuideDBEntity e, long rowId) {
        e.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserAddGuideDBEntity e) {
        return e != null ? e.getId() : null;
    }

    @Override
    public boolean hasKey(UserAddGuideDBEntity e) {
        // A null id means the entity has not been inserted yet.
        return e.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
