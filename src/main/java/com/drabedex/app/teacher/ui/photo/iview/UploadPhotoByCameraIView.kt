/*
 * Declares the view side of an MVP screen (it extends IView): the callbacks a presenter can invoke
 * to report shoot mode, network speed, camera settings, auto-shoot timing and upload counts and
 * progress, and to show toasts, dialogs or close the activity.
 */
package com.drabedex.app.teacher.ui.photo.iview

import com.library.app.frame.mvp.core.IView

interface UploadPhotoByCameraIView : IView {
    fun onShootModeChanged(shootMode: Int)
    fun onNetSpeedChanged(isQualityChanged: Boolean, quality: Int, bytesInOneSecond: Long)
    fun onCameraSettingChanged(faceDetectEnabled: Boolean)
    fun realTakePicture()
    fun toast(msg: String)
    fun finishActivity()
    fun onAutoShootStarted()
    fun onAutoShootElapsedTimeTicked(elapsedTimeMillis: Long)
    fun onAutoShootStopped()
    fun updateUploadNumbers(currentUploadNumForThisPhone: Int, maxUploadNumForSchool: Int)
    fun updateUploadProgress(uploadProgress: Float)

    fun showQuotaTipsDialog(schoolTypeText: String, schoolType: Int, schoolId: Int, schoolName: String)
    fun onCheckHasStudentResult(hasStudent: Boolean, schoolId: Int, trialClassId: Int, trialClassName: String)
}
