/*
 * Uploads camera shots of a school for face recognition. findUploadCount runs at start and stores
 * the quota, the face-library flag and the trial class. The quota later picks the upload address.
 * Per-day shot and upload counts live in one local database row per school, which is reset when
 * its stored day differs from today. Each upload starts a speed timer that stops on an answer, an
 * error or onDestroy.
 */
package com.drabedex.app.teacher.zxiaotong3.presenter.aia

import android.content.Context
import android.net.ConnectivityManager
import com.drabedex.app.teacher.http.Urls2_0
import com.drabedex.app.teacher.utilitys.DateTimeFromatUtil
import com.drabedex.app.teacher.utilitys.DeviceIdUtil
import com.drabedex.app.teacher.utilitys.MySPreferences
import com.drabedex.app.teacher.utils.net.NetSpeedTimer
import com.drabedex.app.teacher.utils.net.ProgressRequestBody
import com.drabedex.app.teacher.zxiaotong3.base.BaseIPresenter
import com.drabedex.app.teacher.zxiaotong3.module.api.NetHelper
import com.drabedex.app.teacher.zxiaotong3.module.bean.db_entity.ShootPicLoggingDBEntity
import com.drabedex.app.teacher.zxiaotong3.module.db.DbController
import com.drabedex.app.teacher.zxiaotong3.module.db.ShootPicLoggingDBEntityDao
import com.drabedex.app.teacher.zxiaotong3.view.aia.CameraSecondView
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File
import java.util.Date

class CameraSecondPresenter(val v: CameraSecondView) : BaseIPresenter<CameraSecondView>(v) {
    /** False once the school's student face library is known to be empty. */
    var ifEnterStudentImg = true
    var trialClassId = 0
    var trialClassName = ""
    /**
     * Stays -1 until findUploadCount succeeds; while it is -1, uploadFile sends to
     * UPLOADTOBAIDUTOW.
     */
    private var quota = -1
    /** Extra CameraSecondActivity.SCHOOL_ID. */
    private val schoolId get() = intent.getIntExtra("SCHOOL_ID", 0)

    /** Whether the phone is online. */
    val netUnobstructed: Boolean
        /**
         * Uses the deprecated activeNetworkInfo. The result is false when there is no activity, no
         * service or no active network.
         */
        @Suppress("DEPRECATION")
        get() = (activity?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.activeNetworkInfo?.isConnected == true

    private val speedTimer = object : NetSpeedTimer(1) {
        // Each tick hands the view the bytes counted for the last second.
        override fun onTimerTicked(bytesInOneSecond: Long) = v.networkSpeed(bytesInOneSecond)
    }

    override fun initPresenter() = findUploadCount()

    /** The school's quota, its uploads so far and its trial class. */
    fun findUploadCount() {
        NetHelper.instance().aiApi.selectSchoolUploadCount(schoolId, MySPreferences.getLong("userId")).call(activity, {
            if (it.code == 200 && it.data != null) {
                quota = it.data.count
                ifEnterStudentImg = it.data.isIfEnterStudentImg
                trialClassId = it.data.classId
                trialClassName = it.data.className ?: ""
                v.findUploadNum(it.data)
            } else showToast(it.msg)
        }, { showToast("网络错误") })
    }

    /** Today's counts of this school on this phone (reset each day). */
    fun getCameraInformation(schoolId: Int): ShootPicLoggingDBEntity {
        val now = DateTimeFromatUtil.toCustomTime(Date(), "yyyy-MM-dd HH:mm:ss")
        // unique() returns null when the school has no row yet.
        var e = DbController.instance().daoSession.queryBuilder(ShootPicLoggingDBEntity::class.java)
            .where(ShootPicLoggingDBEntityDao.Properties.SchoolId.eq(schoolId)).unique()
        // A row from an earlier day is reused and zeroed rather than a new one added. For example,
        // yesterday's row with 30 shots comes back with 0 shots and today's timestamp.
        if (e == null || !DateTimeFromatUtil.equalsYMD(e.dateTime, now)) {
            e = (e ?: ShootPicLoggingDBEntity()).apply {
                this.schoolId = schoolId
                dateTime = now
                startTime = ""
                endTime = ""
                shootNumb = 0
                uploadNumb = 0
            }
            // The row is written back at once, so later calls today find it already reset.
            setCameraInformation(e)
        }
        return e
    }

    fun setCameraInformation(e: ShootPicLoggingDBEntity) {
        // insertOrReplace updates the row when the entity already has a key and inserts a new row
        // otherwise.
        DbController.instance().daoSession.insertOrReplace(e)
    }

    /** Uploads a shot taken on date (yyyy-MM-dd) for face recognition, reporting progress and speed. */
    fun uploadFile(file: File, date: String) {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("file", file.name, RequestBody.create(MediaType.parse("image/jpeg"), file))
            .addFormDataPart("schoolId", schoolId.toString())
            .addFormDataPart("json", "")
            .addFormDataPart("deviceId", DeviceIdUtil.getDeviceId())
            .addFormDataPart("imgTime", date)
            .build()
        val url = if (quota == -1) Urls2_0.UPLOADTOBAIDUTOW else Urls2_0.UPLOADTOBAIDU
        speedTimer.start()
        // Progress is a fraction from 0 to 1: 512 of 2048 bytes gives 0.25. A total of 0 or less
        // reports nothing.
        NetHelper.instance().aiApi.uploadPhoto(url, ProgressRequestBody(body) { up, total -> if (total > 0) v.progress(up.toFloat() / total) })
            .call(null, {
                speedTimer.stop()
                if (it.code == 200) {
                    // On 200 the view gets, in order, the result, the file to save to the album,
                    // and completion true.
                    v.findUoloaditeration(it.data)
                    v.onSavePhotoToAlbum(file)
                    v.onPhotoComplete(true)
                } else {
                    showToast(it.msg)
                    v.onPhotoComplete(false)
                }
            }, {
                speedTimer.stop()
                v.onPhotoComplete(false)
            })
    }

    override fun onDestroy() = speedTimer.stop()
}
