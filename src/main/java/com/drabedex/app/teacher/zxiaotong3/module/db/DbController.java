/*
 * Gives the whole process one DaoSession over the database file "drabedex.db", created the first
 * time instance() is called.
 */
package com.drabedex.app.teacher.zxiaotong3.module.db;

import com.library.app.wrapper.utils.AppContext;

/** The app's database "drabedex.db" (greenDAO), opened on first use. */
public class DbController {
    private static DbController instance;
    private final DaoSession daoSession;

    /**
     * Opening through OpenHelper runs onCreate on a new file, or onUpgrade on an older schema,
     * before the session is built on the writable database.
     */
    private DbController() {
        DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(AppContext.ctx(), "drabedex.db");
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    /**
     * The method is synchronized so that two threads calling it first at the same moment cannot
     * both build a controller and open the database twice.
     */
    public static synchronized DbController instance() {
        if (instance == null) instance = new DbController();
        return instance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
