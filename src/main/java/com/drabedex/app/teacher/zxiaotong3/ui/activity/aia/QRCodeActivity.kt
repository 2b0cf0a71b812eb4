/*
 * Shows a class's QR picture, with the class name taken from the CLASS_NAME extra and the image
 * source from IMG. If there is no image, it shows a single text row.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.aia

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide

/** A class's QR code picture (e.g. its mini-program code); without one, "暂无二维码". */
class QRCodeActivity : AiaSimpleActivity() {
    companion object {
        fun startActivity(context: Context, className: String?, img: String?) {
            context.startActivity(Intent(context, QRCodeActivity::class.java).putExtra("CLASS_NAME", className).putExtra("IMG", img))
        }
    }

    override fun initializationActivity(savedInstanceState: Bundle?) {
        statusBarMode(true)
        // A null class name leaves only the suffix as the title.
        bar.setTitleName("${intent.getStringExtra("CLASS_NAME") ?: ""}二维码")
        val img = intent.getStringExtra("IMG")
        // TextUtils.isEmpty is true for both null and "". Returning here means no ImageView is
        // ever created.
        if (TextUtils.isEmpty(img)) {
            row("暂无二维码")
            return
        }
        val iv = ImageView(this)
        iv.contentDescription = "二维码"
        addToBody(iv)
        // The size and margins are fixed pixel values, not dp.
        iv.layoutParams = LinearLayout.LayoutParams(600, 600).apply { setMargins(60, 60, 60, 60) }
        // Glide ties the load to this activity's lifecycle and fills iv asynchronously.
        Glide.with(this).load(img).into(iv)
    }
}
