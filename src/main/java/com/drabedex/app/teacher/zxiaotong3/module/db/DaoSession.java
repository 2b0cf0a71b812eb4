/*
 * Gives one greenDAO session over the database, with one Dao for each of the two entities. The
 * constructor clones each registered config, sets its identity scope, builds the Dao on it and
 * registers the Dao under its entity class. The session's generic calls reach the right Dao this
 * way, and clear empties both caches.
 */
package com.drabedex.app.teacher.zxiaotong3.module.db;

import com.drabedex.app.teacher.zxiaotong3.module.bean.db_entity.ShootPicLoggingDBEntity;
import com.drabedex.app.teacher.zxiaotong3.module.bean.db_entity.UserAddGuideDBEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/** The app's greenDAO session: one Dao per entity. */
public class DaoSession extends AbstractDaoSession {
    private final DaoConfig shootPicConfig, userAddGuideConfig;
    private final ShootPicLoggingDBEntityDao shootPicLoggingDBEntityDao;
    private final UserAddGuideDBEntityDao userAddGuideDBEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // Cloning gives this session its own config, so initIdentityScope creates a cache for this
        // session only. The map shared by DaoMaster is left untouched.
        shootPicConfig = daoConfigMap.get(ShootPicLoggingDBEntityDao.class).clone();
        shootPicConfig.initIdentityScope(type);
        userAddGuideConfig = daoConfigMap.get(UserAddGuideDBEntityDao.class).clone();
        userAddGuideConfig.initIdentityScope(type);
        // The Daos are built after their configs have a scope, because each Dao uses that config's
        // identity scope.
        shootPicLoggingDBEntityDao = new ShootPicLoggingDBEntityDao(shootPicConfig, this);
        userAddGuideDBEntityDao = new UserAddGuideDBEntityDao(userAddGuideConfig, this);
        // Registering by entity class lets the session's generic methods, such as insert or load
        // with an entity, find the matching Dao.
        registerDao(ShootPicLoggingDBEntity.class, shootPicLoggingDBEntityDao);
        registerDao(UserAddGuideDBEntity.class, userAddGuideDBEntityDao);
    }

    /**
     * After this call, rows loaded earlier are no longer cached, and a later load builds new
     * objects instead of returning the old instances.
     */
    public void clear() {
        shootPicConfig.clearIdentityScope();
        userAddGuideConfig.clearIdentityScope();
    }

    public ShootPicLoggingDBEntityDao getShootPicLoggingDBEntityDao() {
        return shootPicLoggingDBEntityDao;
    }

    public UserAddGuideDBEntityDao getUserAddGuideDBEntityDao() {
        return userAddGuideDBEntityDao;
    }
}
