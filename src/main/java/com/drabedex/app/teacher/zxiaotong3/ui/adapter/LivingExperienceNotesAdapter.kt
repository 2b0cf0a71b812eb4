/*
 * Lays out pushed records as square image tiles in a three-column grid. Each tile is loaded with
 * its face-box data, and taps on the image are forwarded as child clicks.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import com.chad.library.v197.adapter.base.BaseQuickAdapter
import com.chad.library.v197.adapter.base.BaseViewHolder
import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.utilitys.DpAndPxUtil
import com.drabedex.app.teacher.utils.image.FaceImageUtils
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.PushEntity

class LivingExperienceNotesAdapter(data: List<PushEntity>, context: Context) :
    BaseQuickAdapter<PushEntity>(R.layout.item_living_experience_notes, data) {
    private val context: Context = context

    override fun convert(baseViewHolder: BaseViewHolder, draftsEntity: PushEntity) {
        // Each tile is square, with a side equal to 310dp minus the gaps between columns, divided
        // by the column count. With 3 columns on a device where 1dp is 2px, that is (620 - 2 × 10)
        // / 3 = 200 px.
        baseViewHolder.getView<View>(R.id.image).layoutParams = RelativeLayout.LayoutParams(
            (DpAndPxUtil.dp2px(
                context,
                310f
            ) - (clownNumb(getItemCount()) - 1) * DpAndPxUtil.dp2px(
                context,
                5f
            )) / clownNumb(getItemCount()),
            (DpAndPxUtil.dp2px(
                context,
                310f
            ) - (clownNumb(getItemCount()) - 1) * DpAndPxUtil.dp2px(
                context,
                5f
            )) / clownNumb(getItemCount())
        )
        val view = baseViewHolder.getView<View>(R.id.image)
        view.let {
            // The item is cast to FaceImageUtils.FaceBoxProvider, so every PushEntity passed in
            // must implement it, or binding throws ClassCastException.
            FaceImageUtils.loadImage(
                it as ImageView,
                5f,
                draftsEntity as FaceImageUtils.FaceBoxProvider
            )
        }

        baseViewHolder.setOnClickListener(R.id.image, OnItemChildClickListener())
    }


    /**
     * Returns 3 whatever total is, so tile size does not depend on how many items the list holds.
     */
    private fun clownNumb(total: Int): Int {
        return 3
    }
}
