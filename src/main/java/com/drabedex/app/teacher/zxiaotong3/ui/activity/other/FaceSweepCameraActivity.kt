/*
 * Hands photo capture to the system camera: it creates the folder of the PATH extra, passes a
 * writable Uri for that file as the capture output and returns the camera's result code to its
 * caller with no data.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.other

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import androidx.appcompat.app.AppCompatActivity
import com.drabedex.app.teacher.utils.wrapper.storage.Storage
import java.io.File

/** Takes a face photo into the file at PATH with the phone's camera; the result code is handed back. */
class FaceSweepCameraActivity : AppCompatActivity() {
    companion object {
        const val PATH = "PATH"

        fun startActivity(activity: Activity, path: String, requestCode: Int) {
            activity.startActivityForResult(Intent(activity, FaceSweepCameraActivity::class.java).putExtra(PATH, path), requestCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated activity has already launched the camera, so it only waits for that result
        // instead of opening a second camera.
        if (savedInstanceState != null) return
        // Without a PATH the page closes at once.
        val file = File(intent.getStringExtra(PATH) ?: return finish())
        file.parentFile?.mkdirs()
        val uri = Storage.compatUri(file).writable()
        val capture = Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri.value())
        startActivityForResult(uri.compatIntent(capture), 1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The photo is already in the file, so the caller gets only the result code, for example
        // RESULT_OK after a shot.
        setResult(resultCode)
        finish()
    }
}
