/*
 * Answers camera questions through a ProcessCameraProvider: whether back and front cameras exist,
 * and which face detect modes a camera with a given lens direction lists. It also picks the nearer
 * of 4:3 and 16:9 for a size and passes a saved picture to the media scanner. The provider-taking
 * methods accept null and then return false or null.
 */
package com.drabedex.app.teacher.utils.camerax

import android.app.Activity
import android.content.Intent
import android.hardware.Camera
import android.hardware.camera2.CameraCharacteristics
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.webkit.MimeTypeMap

import androidx.camera.camera2.interop.Camera2CameraInfo
import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraSelector
import androidx.camera.lifecycle.ProcessCameraProvider

import com.drabedex.app.teacher.utils.camera.toFile

import kotlin.jvm.JvmStatic
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

object CameraXUtils {

    private const val RATIO_4_3_VALUE = 4.0 / 3.0
    private const val RATIO_16_9_VALUE = 16.0 / 9.0

    /**
     * Walks the available cameras in provider order and returns the first whose LENS_FACING
     * characteristic matches. A lensFacing other than the CameraSelector back or front constant,
     * or no match at all, yields null.
     */
    private fun findCameraInfoByLensFacing(cameraProvider: ProcessCameraProvider?, lensFacing: Int): Camera2CameraInfo? {
        cameraProvider?.availableCameraInfos?.forEach {
            val cameraInfo = Camera2CameraInfo.from(it)
            val cameraCharacteristic = cameraInfo.getCameraCharacteristic(CameraCharacteristics.LENS_FACING)
            when (lensFacing) {
                CameraSelector.LENS_FACING_BACK -> {
                    if (cameraCharacteristic == CameraCharacteristics.LENS_FACING_BACK) {
                        return cameraInfo
                    }
                }
                CameraSelector.LENS_FACING_FRONT -> {
                    if (cameraCharacteristic == CameraCharacteristics.LENS_FACING_FRONT) {
                        return cameraInfo
                    }
                }
            }
        }
        return null
    }

    @JvmStatic
    fun getFaceDetectMode(cameraProvider: ProcessCameraProvider?, lensFacing: Int): Int? {
        // Returns the last entry of the matching camera's advertised face detect modes. It is null
        // when no camera matches or the characteristic is absent.
        return findCameraInfoByLensFacing(cameraProvider, lensFacing)
            ?.getCameraCharacteristic(CameraCharacteristics.STATISTICS_INFO_AVAILABLE_FACE_DETECT_MODES)
            ?.run {
                get(size - 1)
            }
    }

    @JvmStatic
    fun hasBackCamera(cameraProvider: ProcessCameraProvider?): Boolean {
        return cameraProvider?.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA) ?: false
    }

    @JvmStatic
    fun hasFrontCamera(cameraProvider: ProcessCameraProvider?): Boolean {
        return cameraProvider?.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA) ?: false
    }

    @JvmStatic
    fun hasMultiCameras(cameraProvider: ProcessCameraProvider?): Boolean {
        return hasBackCamera(cameraProvider) && hasFrontCamera(cameraProvider)
    }

    /** Returns an aspect ratio which corresponds to the one passed as parameter. It can be 4:3 or 16:9 ratio */
    @JvmStatic fun aspectRatio(width: Int, height: Int): Int {
        // Divides the long side by the short side, so orientation does not matter. For example,
        // 1080×1920 gives 1.778, which is 0.444 from 4:3 and 0 from 16:9, so the result is
        // RATIO_16_9. Ties go to 4:3.
        val previewRatio = max(width, height).toDouble() / min(width, height)
        return if (abs(previewRatio - RATIO_4_3_VALUE) <= abs(previewRatio - RATIO_16_9_VALUE)) {
            AspectRatio.RATIO_4_3
        } else {
            AspectRatio.RATIO_16_9
        }
    }

    @JvmStatic fun showPictureInSystemAlbum(activity: Activity, pictureFileUri: Uri) {
        // Only before Android N is the legacy new-picture broadcast also sent. On every version
        // the file is then scanned with a MIME type looked up from its extension, and the scan
        // callback ignores the result.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            activity.sendBroadcast(Intent(Camera.ACTION_NEW_PICTURE, pictureFileUri))
        }
        val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(pictureFileUri.toFile().extension)
        MediaScannerConnection.scanFile(activity, arrayOf(pictureFileUri.toFile().absolutePath), arrayOf(mime)) { _, _ ->
            // Do nothing
        }
    }

}
