package com.drabedex.app.teacher.utils.image

import android.graphics.Bitmap

object ImageCompressUtils {

    /**
     * Shrinks the picture so its longer side is at most maxSide px (a smaller one is kept as it is) and hands the
     * result, or the error, to the callback at once. recycleSource drops the original once a copy was made.
     */
    @JvmStatic
    fun compressBitmap(source: Bitmap?, maxSide: Int, recycleSource: Boolean, callback: (Bitmap?, Throwable?) -> Unit) {
        val result: Bitmap
        try {
            requireNotNull(source) { "no picture" }
            val longer = maxOf(source.width, source.height)
            result = if (longer <= maxSide) source else {
                val scale = maxSide.toFloat() / longer
                Bitmap.createScaledBitmap(source, (source.width * scale).toInt().coerceAtLeast(1), (source.height * scale).toInt().coerceAtLeast(1), true)
            }
            if (recycleSource && result !== source) source.recycle()
        } catch (e: Throwable) {
            callback(null, e)
            return
        }
        callback(result, null)
    }
}
