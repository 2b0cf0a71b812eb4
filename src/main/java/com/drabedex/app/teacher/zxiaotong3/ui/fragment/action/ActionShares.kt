/*
 * Holds the share helpers used by the activity fragments. shareListener adapts a UMShareListener
 * so share start goes to a callback and success or error shows a toast. shareImage writes the
 * bitmap to a JPEG temp file before sharing it. saveImage writes the bitmap as JPEG to a public
 * file and reports the result in a toast.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.fragment.action

import android.app.Activity
import android.graphics.Bitmap
import com.drabedex.app.teacher.utilitys.ShareUtile
import com.drabedex.app.teacher.utilitys.ToastUtile
import com.drabedex.app.teacher.utils.wrapper.storage.Storage
import com.library.app.wrapper.io.BitmapWriter
import com.library.app.wrapper.storage.PublicFile
import com.library.app.wrapper.toast.Toaster
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage

/** Toasts the share's outcome; onStart runs when a share starts. */
internal fun shareListener(activity: Activity, onStart: (SHARE_MEDIA?) -> Unit) = object : UMShareListener {
    override fun onStart(platform: SHARE_MEDIA?) = onStart(platform)
    override fun onResult(platform: SHARE_MEDIA?) = ToastUtile.showText(activity, "分享成功")
    // Shows the error's own message when there is one, otherwise 分享失败.
    override fun onError(platform: SHARE_MEDIA?, t: Throwable?) = ToastUtile.showText(activity, t?.message ?: "分享失败")
    // A cancelled share shows no toast.
    override fun onCancel(platform: SHARE_MEDIA?) {}
}

/** Shares a picture (written to the share temp file first). */
internal fun shareImage(activity: Activity, bitmap: Bitmap, onStart: (SHARE_MEDIA?) -> Unit) {
    val file = try {
        // The file must be written before sharing; if writing throws, a toast is shown and nothing
        // is shared.
        BitmapWriter.jpg(bitmap).target(Storage.Private.External.Files.umengShareTempImage(false)).write()
    } catch (e: Exception) {
        Toaster.create("保存失败").error(e).show()
        return
    }
    ShareUtile.shareMedia(activity, UMImage(activity, file), shareListener(activity, onStart))
}

/** Saves a picture to the album, then says so. */
internal fun saveImage(activity: Activity, bitmap: Bitmap, target: PublicFile, done: String) {
    // The outcome is reported only through the onSuccess and onError callbacks, each of which
    // shows a toast.
    BitmapWriter.jpg(bitmap).target(target).onSuccess { Toaster.show(done) }
        .onError { Toaster.create("保存失败").error(it).show() }.write(activity)
}
