/*
 * Binds each safety alert bean into an item_safe_warning row. A tap on a row opens
 * SafeWarningAllActivity for that alert's face id and student name, within the adapter's classId.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.aia

import android.app.Activity
import android.content.Context
import com.chad.library.v197.adapter.base.BaseQuickAdapter
import com.chad.library.v197.adapter.base.BaseViewHolder
import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.HomeClassEntity
import com.drabedex.app.teacher.zxiaotong3.weiget.GlideUtil

/** The safety alerts of an AI home class card; a row opens all alerts of that child. */
class SafeWarningAdapter(var context: Context, val classId: Int, var data: ArrayList<HomeClassEntity.SecurityAlertDtoListBean>) :
    BaseQuickAdapter<HomeClassEntity.SecurityAlertDtoListBean>(R.layout.item_safe_warning, data) {

    init {
        // The position i indexes the same data list the rows were built from. The context is cast
        // to Activity, so the adapter must be created with an Activity.
        setOnRecyclerViewItemClickListener { _, i ->
            SafeWarningAllActivity.startActivity(context as Activity, classId, data[i].faceId, data[i].studentName)
        }
    }

    /**
     * The avatar goes through GlideUtil's placeholder loader. The name, content and createTime
     * strings are shown exactly as received.
     */
    override fun convert(h: BaseViewHolder, s: HomeClassEntity.SecurityAlertDtoListBean) {
        GlideUtil.loadHeaderPlaceholder(context, s.imgUrl, h.getView(R.id.safe_head_img))
        h.setText(R.id.safe_name_text, s.studentName)
        h.setText(R.id.safe_content_text, s.content)
        h.setText(R.id.safe_time_text, s.createTime)
    }
}
