/*
 * Tracks one school's photo uploads for the current day in a single local database row keyed by
 * schoolId. The row is loaded lazily the first time either update method touches it. Loading
 * creates the row if it is missing, or zeroes its counts and times when its stored date is not
 * today. updateUploadNumbers takes school-wide numbers from the caller, onUploadedOnePhoto adds
 * one to this phone's count, and both write the row back through setCameraInformation. The three
 * public counters stay 0 until one of those methods runs, because they are not read from the row
 * on construction.
 */
package com.drabedex.app.teacher.data.source

import android.text.TextUtils

import com.drabedex.app.teacher.data.source.base.BaseRepository
import com.drabedex.app.teacher.data.source.remote.BaseRemoteDataSource
import com.drabedex.app.teacher.utilitys.DateTimeFromatUtil
import com.drabedex.app.teacher.zxiaotong3.module.bean.db_entity.ShootPicLoggingDBEntity
import com.drabedex.app.teacher.zxiaotong3.module.db.DbController
import com.drabedex.app.teacher.zxiaotong3.module.db.ShootPicLoggingDBEntityDao

import java.util.Date

class UploadPhotoByCameraRepository(val schoolId: Int) : BaseRepository(BaseRemoteDataSource()) {

    /**
     * Loaded on first access only, so the date check in getCameraInformation happens once per
     * repository instance.
     */
    private val shootPicLoggingBeanEntity: ShootPicLoggingDBEntity by lazy {
        getCameraInformation()
    }

    var maxUploadNumForSchool = 0
        private set

    var currentUploadNumForThisPhone = 0
        private set

    var currentUploadNumForSchool = 0
        private set


    /**
     * 更新 maxUploadNumForSchool, currentUploadNumForSchool
     */
    fun updateUploadNumbers(maxUploadNumForSchool: Int, currentUploadNumForSchool: Int) {
        this.maxUploadNumForSchool = maxUploadNumForSchool

        this.currentUploadNumForSchool = currentUploadNumForSchool
        // uploadNumb mirrors the school count, while shootNumb is only read here, so this phone's
        // count is taken from the stored row.
        shootPicLoggingBeanEntity.uploadNumb = currentUploadNumForSchool

        this.currentUploadNumForThisPhone = shootPicLoggingBeanEntity.shootNumb

        setCameraInformation(shootPicLoggingBeanEntity)
    }


    /**
     * 上传一张图片成功
     *
     * 更新 currentUploadNumForSchool
     */
    fun onUploadedOnePhoto(currentUploadNumForSchool: Int) {
        // Example: with shootNumb 3 and a caller count of 10, shootNumb and
        // currentUploadNumForThisPhone become 4 and currentUploadNumForSchool becomes 10.
        shootPicLoggingBeanEntity.shootNumb = shootPicLoggingBeanEntity.shootNumb + 1
        this.currentUploadNumForThisPhone = shootPicLoggingBeanEntity.shootNumb

        shootPicLoggingBeanEntity.uploadNumb = currentUploadNumForSchool
        this.currentUploadNumForSchool = shootPicLoggingBeanEntity.uploadNumb

        // startTime is empty on a new or reset row, so it records the first upload of the day, and
        // later uploads only move endTime.
        if (TextUtils.isEmpty(shootPicLoggingBeanEntity.startTime)) {
            shootPicLoggingBeanEntity.startTime = DateTimeFromatUtil.toCustomTime(Date(), "yyyy-MM-dd HH:mm:ss")
        }
        shootPicLoggingBeanEntity.endTime = DateTimeFromatUtil.toCustomTime(Date(), "yyyy-MM-dd HH:mm:ss")

        setCameraInformation(shootPicLoggingBeanEntity)
    }


    /* 相机拍照上传功能 */

    /**
     * 相机拍照上传，上传信息本地
     */
    private fun getCameraInformation(): ShootPicLoggingDBEntity {
        // The query returns null when no row exists for this schoolId, which leads to the create
        // branch below.
        var shootPicLoggingDBEntity: ShootPicLoggingDBEntity? = DbController.instance().daoSession
            .queryBuilder(ShootPicLoggingDBEntity::class.java)
            .where(ShootPicLoggingDBEntityDao.Properties.SchoolId.eq(schoolId)).unique()

        if (shootPicLoggingDBEntity == null) {
            shootPicLoggingDBEntity = ShootPicLoggingDBEntity()
            shootPicLoggingDBEntity.dateTime = DateTimeFromatUtil.toCustomTime(Date(), "yyyy-MM-dd HH:mm:ss")
            shootPicLoggingDBEntity.schoolId = schoolId
            shootPicLoggingDBEntity.startTime = ""
            shootPicLoggingDBEntity.endTime = ""
            shootPicLoggingDBEntity.shootNumb = 0
            shootPicLoggingDBEntity.uploadNumb = 0

            setCameraInformation(shootPicLoggingDBEntity)
        } else {
            // equalsYMD compares the stored dateTime with now. When the day differs, the same row
            // is reused with today's date and zeroed counts and times, then saved.
            if (!DateTimeFromatUtil.equalsYMD(shootPicLoggingDBEntity.dateTime, DateTimeFromatUtil.toCustomTime(Date(), "yyyy-MM-dd HH:mm:ss"))) {
                shootPicLoggingDBEntity.dateTime = DateTimeFromatUtil.toCustomTime(Date(), "yyyy-MM-dd HH:mm:ss")
                shootPicLoggingDBEntity.schoolId = schoolId
                shootPicLoggingDBEntity.startTime = ""
                shootPicLoggingDBEntity.endTime = ""
                shootPicLoggingDBEntity.shootNumb = 0
                shootPicLoggingDBEntity.uploadNumb = 0

                setCameraInformation(shootPicLoggingDBEntity)
            }
        }

        return shootPicLoggingDBEntity
    }

    private fun setCameraInformation(shootPicLoggingDBEntity: ShootPicLoggingDBEntity) {
        // Looks the row up again by schoolId to choose between inserting a new entity and updating
        // an existing one.
        val dbShootPicLogging: ShootPicLoggingDBEntity? = DbController.instance().daoSession
            .queryBuilder(ShootPicLoggingDBEntity::class.java)
            .where(ShootPicLoggingDBEntityDao.Properties.SchoolId.eq(shootPicLoggingDBEntity.schoolId))
            .unique()

        if (dbShootPicLogging == null) {
            DbController.instance().daoSession.insert(shootPicLoggingDBEntity)
        } else {
            DbController.instance().daoSession.update(shootPicLoggingDBEntity)
        }
    }
}
