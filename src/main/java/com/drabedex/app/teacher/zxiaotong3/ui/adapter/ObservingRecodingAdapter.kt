/*
 * Binds photo entities into image cells. An entity whose face image URL is null clears its cell,
 * and any other entity is loaded through FaceImageUtils. All cells share the student name from
 * setStudentName as their content description. Setting the name does not redraw, so set it before
 * binding or notify afterwards.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.adapter

import android.content.Context
import android.widget.ImageView
import com.chad.library.v197.adapter.base.BaseQuickAdapter
import com.chad.library.v197.adapter.base.BaseViewHolder
import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.utils.image.FaceImageUtils
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.PushEntity

/** The best-moment photos of an observation record; a blank PushEntity is an empty cell. */
class ObservingRecodingAdapter(var context: Context, data: MutableList<PushEntity>) :
    BaseQuickAdapter<PushEntity>(R.layout.item_observing_recoding, data) {
    private var name = ""

    fun setStudentName(studentName: String) {
        name = studentName
    }

    override fun convert(h: BaseViewHolder, p: PushEntity) {
        val image = h.getView<ImageView>(R.id.image)
        image.contentDescription = name
        // Clearing the drawable matters for recycled views, which would otherwise keep the
        // previous cell's picture.
        if (p.faceImageUrl == null) image.setImageDrawable(null) else FaceImageUtils.loadImage(image, 5f, p)
    }
}
