package com.drabedex.app.teacher.utils.camera

import android.net.Uri
import java.io.File

/** A camera that previews and takes pictures into files. */
interface ICameraManager {

    interface CameraManagerListener {
        /** The cameras are known; the manager can open one. */
        fun onPrepared(hasMultiCameras: Boolean)

        fun onCameraError(code: Int, msg: String)

        fun onCameraStateChanged(state: Int, msg: String)
    }

    interface TakePictureListener {
        fun onTakePictureSucceeded(pictureFileUri: Uri)

        fun onTakePictureFailed(failureType: Int, msg: String)
    }

    /** Names the file each picture is written to. */
    interface OutputFileProvider {
        fun outputFile(): File
    }

    fun init()

    fun isInitialized(): Boolean

    /** @param cameraId the lens facing, CameraSelector.LENS_FACING_BACK or _FRONT */
    fun openCamera(cameraId: Int)

    fun isCameraOpened(): Boolean

    fun getCameraId(): Int

    fun takePicture(outputFileProvider: OutputFileProvider, listener: TakePictureListener)

    fun destroy()

    companion object {
        const val STATE_CLOSED = 0
        const val STATE_OPENED = 1
        const val ERROR_OPEN_FAILED = 1
        const val ERROR_TAKE_PICTURE = 2
    }
}
