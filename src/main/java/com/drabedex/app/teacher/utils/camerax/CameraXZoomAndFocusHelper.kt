package com.drabedex.app.teacher.utils.camerax

import android.annotation.SuppressLint
import android.content.Context
import android.view.ScaleGestureDetector
import androidx.camera.core.Camera
import androidx.camera.view.PreviewView

/** Pinch on the preview to zoom the bound camera (ratio 1x to 8x). */
class CameraXZoomAndFocusHelper(context: Context) {
    private var camera: Camera? = null
    private var zoom = 1f
    private val detector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            zoom = (zoom * detector.scaleFactor).coerceIn(1f, 8f)
            camera?.cameraControl?.setZoomRatio(zoom)
            return true
        }
    })

    @SuppressLint("ClickableViewAccessibility")
    fun attach(previewView: PreviewView) {
        previewView.setOnTouchListener { _, event -> detector.onTouchEvent(event) }
    }

    fun bindCamera(camera: Camera?) {
        this.camera = camera
        zoom = 1f
    }
}
