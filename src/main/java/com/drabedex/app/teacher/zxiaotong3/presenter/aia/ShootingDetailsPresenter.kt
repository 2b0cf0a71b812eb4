/*
 * Builds the shooting record the view shows for one school from the local database, without any
 * network request.
 */
package com.drabedex.app.teacher.zxiaotong3.presenter.aia

import com.drabedex.app.teacher.utilitys.DateTimeFromatUtil
import com.drabedex.app.teacher.zxiaotong3.base.BaseIPresenter
import com.drabedex.app.teacher.zxiaotong3.module.bean.db_entity.ShootPicLoggingDBEntity
import com.drabedex.app.teacher.zxiaotong3.module.db.DbController
import com.drabedex.app.teacher.zxiaotong3.module.db.ShootPicLoggingDBEntityDao
import com.drabedex.app.teacher.zxiaotong3.ui.activity.aia.ShootingDetailsActivity
import com.drabedex.app.teacher.zxiaotong3.view.aia.ShootingDetailsView
import java.util.Date

class ShootingDetailsPresenter(val v: ShootingDetailsView) : BaseIPresenter<ShootingDetailsView>(v) {
    /** Today's shooting record of the school (kept by the camera upload); an empty one when there is none for today. */
    override fun initPresenter() {
        val schoolId = intent.getIntExtra(ShootingDetailsActivity.SCHOOL_ID, 0)
        val now = DateTimeFromatUtil.toCustomTime(Date(), "yyyy-MM-dd HH:mm:ss")
        // The query filters by school alone. greenDAO's unique() fails when the school has more
        // than one row, so at most one row per school is expected.
        var e = DbController.instance().daoSession.queryBuilder(ShootPicLoggingDBEntity::class.java)
            .where(ShootPicLoggingDBEntityDao.Properties.SchoolId.eq(schoolId)).unique()
        // equalsYMD compares dates only, so a row written at 08:00 today is kept while one from
        // yesterday at 23:59 is replaced. The replacement is not written to the database.
        if (e == null || !DateTimeFromatUtil.equalsYMD(e.dateTime, now)) e = ShootPicLoggingDBEntity().apply {
            this.schoolId = schoolId
            dateTime = now
            startTime = ""
            endTime = ""
        }
        v.onAuto(e)
    }
}
