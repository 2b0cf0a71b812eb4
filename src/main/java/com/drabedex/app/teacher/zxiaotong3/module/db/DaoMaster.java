/*
 * Defines the greenDAO schema of the local database. Two tables are created or dropped through
 * their Dao's static helpers, and two Dao classes are registered so each session can find their
 * configs. A caller opens the file through OpenHelper, wraps the database in a DaoMaster and calls
 * newSession to get the Daos. Each session builds its own identity scope from the shared config
 * map.
 */
package com.drabedex.app.teacher.zxiaotong3.module.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/** Schema of the app's database (version 1) and the entry to sessions. */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * This number goes both to AbstractDaoMaster and to OpenHelper. Raising it makes onUpgrade run
     * on devices holding the older number.
     */
    public static final int SCHEMA_VERSION = 1;

    /**
     * With ifNotExists false, CREATE TABLE fails if the table already exists. onCreate passes
     * false because it runs only for a new database.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        ShootPicLoggingDBEntityDao.createTable(db, ifNotExists);
        UserAddGuideDBEntityDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        ShootPicLoggingDBEntityDao.dropTable(db, ifExists);
        UserAddGuideDBEntityDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    /**
     * A Dao class left out here has no entry in daoConfigMap. DaoSession would then get null from
     * the map and fail when it clones that entry.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(ShootPicLoggingDBEntityDao.class);
        registerDaoClass(UserAddGuideDBEntityDao.class);
    }

    @Override
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /** Creates the tables on first open; a newer schema drops and recreates them. */
    public static class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            createAllTables(db, false);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Every upgrade, whatever the two versions are, drops both tables with IF EXISTS and
            // then recreates them, so all stored rows are lost.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
