/*
 * Stamps the date and time in the top corners and a fixed label in the bottom right corner onto a
 * mutable RGB_565 copy of the bitmap, so the input bitmap is left untouched.
 */
package com.drabedex.app.teacher.utilitys

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint

import java.util.Date

class WatermarkBitmap {

    private val watermarkText by lazy {
        Paint()
    }

    fun draw(bitmap: Bitmap, date: Date): Bitmap {

        // Text size scales with the image, so a 1300×1300 bitmap gives 2600 / 65 = 40px. The Paint
        // is shared across calls, so every call sets the size again.
        watermarkText.textSize = (bitmap.width + bitmap.height) / 65.0f

        val watermarked_bitmap = bitmap.copy(Bitmap.Config.RGB_565, true)
        val canvas = Canvas(watermarked_bitmap)
        canvas.drawBitmap(bitmap, 0f, 0f, null)

        canvas.drawText(DateTimeFromatUtil.toCustomTime(date, "yyyy-MM-dd"), 50f, watermarkText.textSize + 50f, watermarkText)
        // The width of the time string is taken as five text sizes rather than measured.
        canvas.drawText(DateTimeFromatUtil.toCustomTime(date, "HH:mm:ss"), bitmap.width - watermarkText.textSize * 5 - 50f, watermarkText.textSize + 50f, watermarkText)
        canvas.drawText("示例相机", bitmap.width - watermarkText.measureText("示例相机") - 50f, bitmap.height - watermarkText.textSize - 50f, watermarkText)

        canvas.save()
        canvas.restore()
        return watermarked_bitmap
    }

}
