/*
 * Runs a camera screen that takes photos by hand or on a repeating timer, stamps a watermark onto
 * each photo file and uploads it with progress and network speed shown in the view. initialize
 * must be called first: it creates the handler, checks the device against the school, and only
 * then loads the upload counts, closing the activity if either step fails. takePicture checks the
 * quota and then either asks the view to capture once or starts the automatic loop run by
 * MyHandler. startUploadPhoto takes a captured file, and every upload outcome calls
 * prepareNextAutoShoot so the loop schedules its next capture. destroy stops the timers, releases
 * the repository and clears the handler.
 */
package com.drabedex.app.teacher.presenter.photo

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import com.google.gson.Gson
import com.library.app.frame.mvp.base.BasePresenter
import com.library.app.utils.app.network.NetworkUtils
import com.library.app.utils.file.FileUtils
import com.drabedex.app.teacher.MyApplication
import com.drabedex.app.teacher.data.source.UploadPhotoByCameraRepository
import com.drabedex.app.teacher.http.Urls2_0
import com.drabedex.app.teacher.ui.photo.iview.UploadPhotoByCameraIView
import com.drabedex.app.teacher.utilitys.DateTimeFromatUtil
import com.drabedex.app.teacher.utilitys.DeviceIdUtil
import com.drabedex.app.teacher.utilitys.MySPreferences
import com.drabedex.app.teacher.utilitys.WatermarkBitmap
import com.drabedex.app.teacher.utils.camera.toFile
import com.drabedex.app.teacher.utils.net.BusinessException
import com.drabedex.app.teacher.utils.net.CanceledException
import com.drabedex.app.teacher.utils.net.NetSpeedHelper
import com.drabedex.app.teacher.utils.net.NetSpeedTimer
import com.drabedex.app.teacher.utils.net.ProgressRequestBody
import com.drabedex.app.teacher.utils.net.ResponseHelper
import com.drabedex.app.teacher.zxiaotong3.event.OpenCameraSchoolEvent
import com.drabedex.app.teacher.zxiaotong3.module.api.BaseNetCallBack
import com.drabedex.app.teacher.zxiaotong3.module.api.NetHelper
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.ShootPicSettingBeanEntity
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.CheckIsExistDriverResponse
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.SelectSchoolUploadCountResponse
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.UploadToBaiduResponse
import com.drabedex.app.teacher.zxiaotong3.presenter.aia.AiHomePresenter
import de.greenrobot.event.EventBus
import io.reactivex.Observable
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File
import java.io.FileOutputStream
import java.util.Date
import java.util.Locale

/**
 * schoolId goes into every request and into the repository; schoolName is used only for the quota
 * dialog.
 */
class UploadPhotoByCameraPresenter(view: UploadPhotoByCameraIView, val schoolId: Int, val schoolName: String) : BasePresenter<UploadPhotoByCameraIView>(view) {
    companion object {
        /**
         * Shoot modes compared in takePicture; any other value stored by changeShootMode makes
         * takePicture do nothing.
         */
        const val SHOOT_MODE_MANUAL = 1
        const val SHOOT_MODE_AUTO = 2

        private const val MILLIS_PER_SECOND = 1000L

        /**
         * Full scale for upload progress: 300 of 1200 bytes written gives 0.25 * 1000 = 250f.
         */
        const val MAX_UPLOAD_PROGRESS = 1000f

        /**
         * Tags that keep each request kind apart when passed to repository.enqueue.
         */
        private const val REQUEST_TAG_REGISTER_DEVICE = 1
        private const val REQUEST_TAG_FIND_UPLOAD_COUNT = 2
        private const val REQUEST_TAG_UPLOAD_PHOTO = 3

        /**
         * Message what codes handled by MyHandler.
         */
        private const val MSG_AUTO_SHOOT_TAKE_PICTURE = 2
        private const val MSG_AUTO_SHOOT_ELAPSED_TIME_TICKED = 3
    }

    private val repository = UploadPhotoByCameraRepository(schoolId)

    /**
     * Started at the start of each upload and stopped on success, on failure and in destroy.
     */
    private val netSpeedTimer: NetSpeedTimer by lazy {
        object : NetSpeedTimer(2) {
            /**
             * Null until the first tick after a start, so that tick always counts as a quality
             * change.
             */
            private var lastQuality: Int? = null
            private val delayReset by lazy {
                Runnable {
                    view?.onNetSpeedChanged(true, 0, 0L)
                }
            }

            override fun onTimerStart() {
                handler?.removeCallbacks(delayReset)
                lastQuality = null
                view?.onNetSpeedChanged(true, 0, 0L)
            }

            /**
             * The raw byte count reaches the view on every tick; the flag is true only when the
             * computed quality differs from the last one.
             */
            override fun onTimerTicked(bytesInOneSecond: Long) {
                val quality = NetSpeedHelper.calcQuality(bytesInOneSecond)
                val qualityChanged = lastQuality == null || quality != lastQuality
                if (qualityChanged) {
                    lastQuality = quality
                }
                view?.onNetSpeedChanged(qualityChanged, quality, bytesInOneSecond)
            }

            /**
             * The reset runs 300 ms later, so the last reading stays visible briefly; a new start
             * within that time cancels it. After destroy the handler is null and nothing is
             * posted.
             */
            override fun onTimerStop() {
                handler?.removeCallbacks(delayReset)
                handler?.postDelayed(delayReset, 300L)
            }
        }
    }
    /**
     * Created in initialize and set to null in destroy; every use is null-safe, so timer calls
     * before initialize or after destroy do nothing.
     */
    var handler: MyHandler? = null

    /**
     * Changed only through changeShootMode.
     */
    var shootMode = SHOOT_MODE_MANUAL
        private set
    /**
     * True from startAutoShoot until stopAutoShoot.
     */
    var isAutoShooting = false
        private set

    /**
     * Cache filled by getCameraSetting and reloaded by updateCameraSetting.
     */
    private var cameraSettingEntity: ShootPicSettingBeanEntity? = null

    /**
     * An existing handler is reused; the upload counts are requested only after the device check
     * succeeds.
     */
    fun initialize(context: Activity) {
        if (null == handler) {
            handler = MyHandler(this)
        }
        checkIsExistDriver(context) {
            findUploadCount(context)
        }
    }

    /**
     * A code of 200 posts the school event and runs onSuccess; any other code, or an error, shows
     * a message and closes the activity. The loading dialog cannot be cancelled, so the user waits
     * for the answer.
     */
    private fun checkIsExistDriver(context: Activity, onSuccess: () -> Unit) {
        val callback = object : BaseNetCallBack<CheckIsExistDriverResponse>() {
            override fun onNext(response: CheckIsExistDriverResponse) {
                if (response.code == 200) {
                    EventBus.getDefault().post(OpenCameraSchoolEvent(schoolId))
                    onSuccess()
                } else {
                    view?.toast(response.msg)
                    view?.finishActivity()
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                // The error message depends on whether the device is online at that moment.
                if (NetworkUtils.isConnected(MyApplication.getAppContext())) {
                    view?.toast("注册设备失败")
                } else {
                    view?.toast("请检查网络连接情况")
                }
                view?.finishActivity()
            }
        }.openLoadingDialog(context).apply {
            netloadingDialog?.setCancellable(false)
        }

        val observable = NetHelper.instance().aiApi.checkIsExistDriver(schoolId, DeviceIdUtil.getDeviceId())
        repository.enqueue(REQUEST_TAG_REGISTER_DEVICE, observable, callback)
    }

    /**
     * On code 200 it stores the counts in the repository, shows the per-phone count against the
     * school maximum, and passes the recognition flag and class to the view.
     */
    private fun findUploadCount(context: Activity) {
        val callback = object : BaseNetCallBack<SelectSchoolUploadCountResponse>() {
            override fun onNext(response: SelectSchoolUploadCountResponse) {
                if (response.code == 200) {
                    repository.updateUploadNumbers(response.data.count, response.data.uploadCount)
                    view?.updateUploadNumbers(repository.currentUploadNumForThisPhone, repository.maxUploadNumForSchool)

                    val useRecognition = response.data.isIfEnterStudentImg
                    val classId = response.data.classId
                    val className = response.data.className
                    view?.onCheckHasStudentResult(useRecognition, schoolId, classId, className)
                } else {
                    view?.toast(response.msg)
                    view?.finishActivity()
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view?.toast("检查上传数量失败")
                view?.finishActivity()
            }
        }.openLoadingDialog(context).apply {
            netloadingDialog?.setCancellable(false)
        }

        val userId = MySPreferences.getLong("userId")
        val observable = NetHelper.instance().aiApi.selectSchoolUploadCount(schoolId, userId)
        repository.enqueue(REQUEST_TAG_FIND_UPLOAD_COUNT, observable, callback)
    }

    /**
     * A maximum of -1 means no limit. With a maximum of 500 and 500 uploads it returns false and
     * opens the quota dialog, which happens on every failed check, including each auto-shoot tick.
     */
    private fun checkAvailableQuota(): Boolean {
        var hasQuota = true

        // 判断上传数量是否已达上限
        if (repository.maxUploadNumForSchool != -1 && repository.currentUploadNumForSchool >= repository.maxUploadNumForSchool) {
            hasQuota = false
            // A null school type falls back to 1.
            view?.showQuotaTipsDialog(AiHomePresenter.chooseAiSchool!!.schoolTypeText, AiHomePresenter.chooseAiSchool!!.schoolType
                    ?: 1, schoolId, schoolName)
        }

        return hasQuota
    }

    /**
     * Quota is checked before either mode acts.
     */
    fun takePicture() {
        // 是否还有上传额度
        if (!checkAvailableQuota()) {
            return
        }

        when (shootMode) {
            SHOOT_MODE_MANUAL -> {
                view?.realTakePicture()
            }
            SHOOT_MODE_AUTO -> {
                // 是否正在自动拍摄
                if (isAutoShooting) {
                    return
                }
                startAutoShoot()
            }
        }
    }

    /**
     * Both timers start with reset, so the last capture time becomes now and the first automatic
     * photo comes one full interval later, for example 15 s after start.
     */
    private fun startAutoShoot() {
        if (shootMode != SHOOT_MODE_AUTO || isAutoShooting) {
            return
        }
        isAutoShooting = true
        view?.onAutoShootStarted()
        handler?.tickAutoShootElapsedTimer(true)
        handler?.tickAutoShootTakePictureTimer(true)
    }

    /**
     * Returns true only when a running loop was actually stopped; destroy calls it without
     * checking.
     */
    fun stopAutoShoot(): Boolean {
        if (shootMode != SHOOT_MODE_AUTO || !isAutoShooting) {
            return false
        }
        handler?.stopAutoShootTakePictureTimer()
        handler?.stopAutoShootElapsedTimer()
        isAutoShooting = false
        view?.onAutoShootStopped()
        return true
    }

    /**
     * A file that parseUri rejects is never uploaded. The watermark is written back over the same
     * file before the upload step, and the upload waits for that step through concatMap.
     */
    fun startUploadPhoto(pictureFileUri: Uri) {
        val file = parseUri(pictureFileUri)
        if (null == file) {
            return
        }
        val observable = Observable.create<Unit> {
            try {
                // 先解码为Bitmap，绘制水印后写回原文件
                val sourceBitmap = BitmapFactory.decodeFile(file.absolutePath)
                        ?: throw Exception("图片解码失败")
                // The stream is flushed and closed, and the source bitmap recycled, even when
                // watermarking or compressing throws.
                var fos: FileOutputStream? = null
                val result: Boolean
                try {
                    val newBitmap = WatermarkBitmap().draw(sourceBitmap, Date())
                    fos = FileOutputStream(file)
                    result = newBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                    newBitmap.recycle()
                } finally {
                    try {
                        fos?.flush()
                        fos?.close()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    sourceBitmap.recycle()
                }
                if (!result) {
                    throw Exception("照片写入文件失败")
                }
                it.onNext(Unit)
                it.onComplete()
            } catch (e: Exception) {
                e.printStackTrace()
                // Any failure above, including a failed decode, becomes one BusinessException with
                // code 300, which RxJava passes to the callback's onError.
                throw BusinessException(300, "无法添加水印")
            }
        }.concatMap {
            // With no school limit (-1) the upload goes to UPLOADTOBAIDUTOW, otherwise to
            // UPLOADTOBAIDU.
            val url = if (repository.maxUploadNumForSchool == -1) {
                Urls2_0.UPLOADTOBAIDUTOW
            } else {
                Urls2_0.UPLOADTOBAIDU
            }
            // The lower-cased name is used only to look up the MIME type; the form part keeps the
            // original file name.
            val fileName = file.name.toLowerCase(Locale.getDefault())
            val requestBody = MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("file", file.name, RequestBody.create(MediaType.parse(FileUtils.getMimeTypeByFileName(fileName)), file))
                    .addFormDataPart("schoolId", schoolId.toString())
                    .addFormDataPart("json", "")
                    .addFormDataPart("deviceId", DeviceIdUtil.getDeviceId())
                    .addFormDataPart("imgTime", DateTimeFromatUtil.toCustomTime(Date(), "yyyy-MM-dd HH:mm:ss"))
                    .build()

            // Updates are posted through the handler. An unknown length (zero or less) shows half
            // progress; otherwise bytes written are scaled to MAX_UPLOAD_PROGRESS.
            val progressRequestBody = ProgressRequestBody(requestBody) { bytesWritten, contentLength ->
                handler?.post {
                    if (contentLength <= 0L) {
                        view?.updateUploadProgress(MAX_UPLOAD_PROGRESS / 2)
                    } else {
                        val percent = bytesWritten * 1f / contentLength * MAX_UPLOAD_PROGRESS
                        view?.updateUploadProgress(percent)
                    }
                }
            }
            repository.aiApi.uploadPhoto(url, progressRequestBody)
        }

        // 启动网速监控
        netSpeedTimer.start()

        repository.enqueue(REQUEST_TAG_UPLOAD_PHOTO, observable, object : BaseNetCallBack<UploadToBaiduResponse>() {
            // A reply code other than 200 takes the same path as a network error.
            override fun onNext(resp: UploadToBaiduResponse) {
                if (resp.code != 200) {
                    handleError(resp.msg ?: "照片上传失败")
                } else {
                    // 停止网速监控
                    netSpeedTimer.stop()

                    // 成功后删除文件
                    view?.updateUploadProgress(MAX_UPLOAD_PROGRESS)
                    deletePhotoFileIfNecessary(file.absolutePath)
                    view?.updateUploadProgress(0f)

                    // The repository counts the upload before the view is shown the new numbers.
                    repository.onUploadedOnePhoto(resp.data)
                    view?.updateUploadNumbers(repository.currentUploadNumForThisPhone, repository.maxUploadNumForSchool)

                    prepareNextAutoShoot()
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                var errorMsg: String? = null
                // A cancelled request gets its own message; any other error adds the helper's text
                // when that text is not empty.
                if (e is CanceledException) {
                    errorMsg = "照片上传失败：请求被取消了"
                } else {
                    val errorTxt = ResponseHelper.getErrorMessage(e, "")
                    if (errorTxt.isNullOrEmpty()) {
                        errorMsg = "照片上传失败"
                    } else {
                        errorMsg = "照片上传失败：$errorTxt"
                    }
                }
                handleError(errorMsg)
            }

            // Shared failure path: stops the speed timer, deletes the file and resets progress,
            // then still schedules the next automatic shot, so one failed upload does not end the
            // loop.
            private fun handleError(errorMsg: String) {
                netSpeedTimer.stop()
                view?.toast(errorMsg)
                deletePhotoFileIfNecessary(file.absolutePath)
                view?.updateUploadProgress(0f)

                prepareNextAutoShoot()
            }
        })
    }

    /**
     * Returns null after showing a message when the Uri cannot become a File or the extension is
     * not an image. The check uses contains on the lower-cased extension, so "JPG" and "jpeg" both
     * pass.
     */
    private fun parseUri(pictureFileUri: Uri): File? {
        val file: File
        try {
            file = pictureFileUri.toFile()
        } catch (e: Exception) {
            view?.toast("无法获取照片文件")
            return null
        }

        val fileExtension = file.extension.toLowerCase(Locale.getDefault())
        val isImageFile = fileExtension.contains("jpg") || fileExtension.contains("jpeg") || fileExtension.contains("png")
        if (!isImageFile) {
            view?.toast("照片格式不正确")
            return null
        }

        return file
    }

    /**
     * An empty path is skipped; the result of delete is ignored and exceptions are only printed.
     */
    private fun deletePhotoFileIfNecessary(photoPath: String) {
        if (photoPath.isNotEmpty()) {
            try {
                File(photoPath).delete()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Does not reset the last capture time, so the wait counts from the previous photo. With a 15
     * s interval, an upload that ends at 20 s triggers a capture at once, and one that ends at 5 s
     * waits another 10000 ms.
     */
    fun prepareNextAutoShoot() {
        if (shootMode != SHOOT_MODE_AUTO || !isAutoShooting) {
            return
        }
        handler?.tickAutoShootTakePictureTimer(false)
    }

    /**
     * Switching to the current mode does nothing, and switching is refused while the loop runs.
     */
    fun changeShootMode(shootMode: Int) {
        if (shootMode == this.shootMode) {
            return
        }
        if (isAutoShooting) {
            view?.toast("请停止拍摄后再进行切换")
            return
        }
        this.shootMode = shootMode
        view?.onShootModeChanged(shootMode)
    }

    /**
     * Returns the cached settings unless forceReload is true. With no saved JSON it builds
     * defaults of a 15 s interval, a 120 * 60 = 7200 s duration, face check on and no file saving,
     * then saves them so later reads return the same values. Both times are in seconds.
     */
    fun getCameraSetting(forceReload: Boolean = false): ShootPicSettingBeanEntity {
        if (!forceReload && null != cameraSettingEntity) {
            return cameraSettingEntity!!
        }
        val json = MySPreferences.getStringData("SP_SHOOTING_PIC_SETTING")
        val entity = if (!TextUtils.isEmpty(json))
            Gson().fromJson(json, ShootPicSettingBeanEntity::class.java)
        else {
            val settingEntity = ShootPicSettingBeanEntity()
            settingEntity.shootInterval = 15
            settingEntity.shootDuration = 120 * 60
            settingEntity.checkFace = true
            settingEntity.savePhotoFile = false
            MySPreferences.setStringData("SP_SHOOTING_PIC_SETTING", Gson().toJson(settingEntity))
            settingEntity
        }
        cameraSettingEntity = entity
        return entity
    }

    /**
     * Reloads from preferences and tells the view only when checkFace differs from the previous
     * value, or when there was no previous value.
     */
    fun updateCameraSetting() {
        val oldSettingEntity = cameraSettingEntity
        val newSettingEntity = getCameraSetting(true)
        val checkFaceChanged = null == oldSettingEntity || oldSettingEntity.checkFace != newSettingEntity.checkFace
        if (checkFaceChanged) {
            view?.onCameraSettingChanged(newSettingEntity.checkFace)
        }
        cameraSettingEntity = newSettingEntity
    }

    /**
     * The speed timer stops before the handler is cleared, so its delayed reset is posted and then
     * removed by handler.destroy.
     */
    override fun destroy() {
        netSpeedTimer.stop()
        stopAutoShoot()
        repository.release()
        handler?.destroy()
        handler = null
        super.destroy()
    }

    /**
     * Runs the two auto-shoot timers as delayed messages on the looper of the thread that created
     * it. The presenter reference is cleared in destroy so later calls do nothing.
     */
    class MyHandler(private var presenter: UploadPhotoByCameraPresenter?) : Handler() {
        /** 自动拍摄的时间点位（最新的拍摄时间） */
        private var autoShootLatestTakePictureTimeMillis = 0L
        /** 自动拍摄的时间点位（自动拍摄开始） */
        private var autoShootElapsedTimerStartTimeMillis = 0L

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                MSG_AUTO_SHOOT_TAKE_PICTURE -> {
                    tickAutoShootTakePictureTimer(false)
                }
                MSG_AUTO_SHOOT_ELAPSED_TIME_TICKED -> {
                    tickAutoShootElapsedTimer(false)
                }
            }
        }

        /**
         * Each tick checks the quota again and ends the loop when it runs out. With a reset, any
         * pending capture message is removed and the interval counts from now. The hasMessages
         * guard keeps only one capture pending.
         */
        fun tickAutoShootTakePictureTimer(resetLatestTakePictureTime: Boolean) {
            if (null == presenter || !presenter!!.checkAvailableQuota()) {
                presenter?.stopAutoShoot()
                return
            }
            if (resetLatestTakePictureTime) {
                stopAutoShootTakePictureTimer()
                autoShootLatestTakePictureTimeMillis = System.currentTimeMillis()
            }
            if (hasMessages(MSG_AUTO_SHOOT_TAKE_PICTURE)) {
                return
            }
            val cameraSetting = presenter?.getCameraSetting() ?: return
            // An interval of zero or less schedules nothing, so no automatic photos are taken.
            if (cameraSetting.shootInterval <= 0) {
                return
            }
            // Example: a 15 s interval gives 15000 ms; if 9000 ms have passed since the last
            // capture, the next message is sent in 6000 ms.
            val takePictureIntervalMillis = cameraSetting.shootInterval * MILLIS_PER_SECOND
            val curTime = System.currentTimeMillis()
            val elapsedMillis = curTime - autoShootLatestTakePictureTimeMillis
            if (elapsedMillis >= takePictureIntervalMillis) {
                autoShootLatestTakePictureTimeMillis = curTime
                presenter?.view?.realTakePicture()
            } else {
                sendEmptyMessageDelayed(MSG_AUTO_SHOOT_TAKE_PICTURE, takePictureIntervalMillis - elapsedMillis)
            }
        }

        fun stopAutoShootTakePictureTimer() {
            removeMessages(MSG_AUTO_SHOOT_TAKE_PICTURE)
        }

        /**
         * Reports the elapsed time once a second until it reaches shootDuration, then stops the
         * loop. It stops rescheduling once isAutoShooting is false; a restart removes the pending
         * tick and restarts timing from now.
         */
        fun tickAutoShootElapsedTimer(restartTiming: Boolean) {
            if (null == presenter || !presenter!!.isAutoShooting) {
                return
            }
            val curTime = System.currentTimeMillis()
            if (restartTiming) {
                stopAutoShootElapsedTimer()
                autoShootElapsedTimerStartTimeMillis = curTime
            }
            val elapsedMillis = curTime - autoShootElapsedTimerStartTimeMillis
            presenter?.view?.onAutoShootElapsedTimeTicked(elapsedMillis)

            val cameraSetting = presenter?.getCameraSetting() ?: return
            // With the default 7200 s duration, the loop stops at the first tick where at least
            // 7200000 ms have passed.
            if (elapsedMillis >= cameraSetting.shootDuration * MILLIS_PER_SECOND) {
                presenter?.stopAutoShoot()
            } else {
                sendEmptyMessageDelayed(MSG_AUTO_SHOOT_ELAPSED_TIME_TICKED, MILLIS_PER_SECOND)
            }
        }

        fun stopAutoShootElapsedTimer() {
            removeMessages(MSG_AUTO_SHOOT_ELAPSED_TIME_TICKED)
        }

        /**
         * Clears both timestamps and the presenter, and removes every pending message and posted
         * runnable, including progress updates and the speed reset.
         */
        fun destroy() {
            autoShootElapsedTimerStartTimeMillis = 0
            autoShootLatestTakePictureTimeMillis = 0
            presenter = null
            removeCallbacksAndMessages(null)
        }
    }
}
