package com.drabedex.app.teacher.utils.camerax

import android.util.Size
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.drabedex.app.teacher.utils.camera.ICameraManager

/** CameraX camera: preview into a PreviewView, pictures through ImageCapture. */
class CameraXManager(
    private val previewView: PreviewView,
    private val aspectRatio: Int,
    private val targetResolution: Size,
    private var faceDetectEnabled: Boolean,
    private val lifecycleOwner: LifecycleOwner
) : ICameraManager {
    private var listener: ICameraManager.CameraManagerListener? = null
    private var zoomAndFocusHelper: CameraXZoomAndFocusHelper? = null
    private var cameraProvider: ProcessCameraProvider? = null
    private var camera: Camera? = null
    private var preview: Preview? = null
    private var imageCapture: ImageCapture? = null
    private var cameraId = CameraSelector.LENS_FACING_BACK
    private val executor = ContextCompat.getMainExecutor(previewView.context)

    fun setCameraManagerListener(listener: ICameraManager.CameraManagerListener?) {
        this.listener = listener
    }

    fun setZoomAndFocusHelper(helper: CameraXZoomAndFocusHelper?) {
        zoomAndFocusHelper = helper
        helper?.attach(previewView)
    }

    fun setFaceDetectEnabled(enabled: Boolean) {
        faceDetectEnabled = enabled
    }

    fun isFaceDetectEnabled() = faceDetectEnabled

    override fun init() {
        val future = ProcessCameraProvider.getInstance(previewView.context)
        future.addListener({
            cameraProvider = future.get()
            listener?.onPrepared(CameraXUtils.hasMultiCameras(cameraProvider))
        }, executor)
    }

    override fun isInitialized() = cameraProvider != null

    override fun openCamera(cameraId: Int) {
        val provider = cameraProvider ?: return
        try {
            provider.unbindAll()
            val p = Preview.Builder().setTargetAspectRatio(aspectRatio).build()
            val capture = ImageCapture.Builder().setTargetResolution(targetResolution)
                .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY).build()
            val selector = CameraSelector.Builder().requireLensFacing(cameraId).build()
            camera = provider.bindToLifecycle(lifecycleOwner, selector, p, capture)
            p.setSurfaceProvider(previewView.surfaceProvider)
            preview = p
            imageCapture = capture
            this.cameraId = cameraId
            zoomAndFocusHelper?.bindCamera(camera)
            listener?.onCameraStateChanged(ICameraManager.STATE_OPENED, "相机已打开")
        } catch (e: Exception) {
            camera = null
            listener?.onCameraError(ICameraManager.ERROR_OPEN_FAILED, "相机打开失败")
        }
    }

    override fun isCameraOpened() = camera != null

    override fun getCameraId() = cameraId

    /** Call when the screen turns; the camera is bound again. */
    fun onConfigurationChanged() {
        if (isCameraOpened()) openCamera(cameraId)
    }

    override fun takePicture(outputFileProvider: ICameraManager.OutputFileProvider, listener: ICameraManager.TakePictureListener) {
        val capture = imageCapture
        if (capture == null) {
            listener.onTakePictureFailed(ICameraManager.ERROR_TAKE_PICTURE, "相机还未打开")
            return
        }
        val file = outputFileProvider.outputFile()
        capture.takePicture(ImageCapture.OutputFileOptions.Builder(file).build(), executor, object : ImageCapture.OnImageSavedCallback {
            override fun onImageSaved(results: ImageCapture.OutputFileResults) {
                listener.onTakePictureSucceeded(results.savedUri ?: android.net.Uri.fromFile(file))
            }

            override fun onError(exception: ImageCaptureException) {
                listener.onTakePictureFailed(exception.imageCaptureError, "拍照失败：" + (exception.message ?: ""))
            }
        })
    }

    override fun destroy() {
        cameraProvider?.unbindAll()
        camera = null
        imageCapture = null
        preview = null
        zoomAndFocusHelper?.bindCamera(null)
        listener?.onCameraStateChanged(ICameraManager.STATE_CLOSED, "相机已关闭")
        listener = null
    }

    companion object {
        /** The other lens: front after back, back otherwise. */
        @JvmStatic
        fun switchCameraId(manager: ICameraManager?): Int =
            if (manager?.getCameraId() == CameraSelector.LENS_FACING_BACK) CameraSelector.LENS_FACING_FRONT else CameraSelector.LENS_FACING_BACK
    }
}
