/*
 * Inflates a fixed layout into this vertical LinearLayout and wires its two sections. One section
 * is the activity class, with its horizontal admin list. The other is the trial class.
 * setLivingData and setTryData fill the texts and also store the beans, so click handlers can read
 * them back. Admin-row taps go to the item callback, and taps on the six action views go to the
 * view callback. Both callbacks are read at tap time, so they may be set after construction.
 */
package com.drabedex.app.teacher.zxiaotong3.weiget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.v197.adapter.base.BaseQuickAdapter
import com.chad.library.v197.adapter.base.BaseViewHolder
import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.AIClassListResponse.DataBean.ActivityAiClassBean
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.AIClassListResponse.DataBean.PageInfoBean.ListBean

/**
 * Head of the class management list: the activity-experience class (livingView: name, admins, QR code, manage,
 * add admin) and the trial class (tryView: name, manage, timetable, QR code). Taps go to the callbacks.
 */
class ManageCenterHeaderLayoutView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    /**
     * Exposed so callers can reach the root of each section directly.
     */
    val livingView: View
    val tryView: View
    /**
     * The last bean passed to setLivingData; null until then.
     */
    var headerData: ActivityAiClassBean? = null
    /**
     * The last bean passed to setTryData; null until then.
     */
    var headerData_try: ListBean? = null
    /**
     * Null until setRecycleItemClickCallBack is called; taps before then are dropped.
     */
    private var itemClick: ((ManageCenterHeaderLayoutView, View, Int) -> Unit)? = null
    private var viewClick: ((View) -> Unit)? = null
    /**
     * Starts empty; each admin row shows the name and a circle-cropped avatar through
     * GlideUtil.loadHeaderPlaceholder.
     */
    private val admins = object : BaseQuickAdapter<ActivityAiClassBean.AiAdminsBean>(R.layout.item_manage_center_admin, ArrayList()) {
        override fun convert(h: BaseViewHolder, item: ActivityAiClassBean.AiAdminsBean) {
            h.setText(R.id.admin_name_text, item.name)
            GlideUtil.loadHeaderPlaceholder(context, item.headImg, h.getView<ImageView>(R.id.admin_head_img))
        }
    }

    init {
        orientation = VERTICAL
        // Inflating with attachToRoot true puts the layout's views under this view, which the
        // findViewById calls below depend on, so this must come first.
        LayoutInflater.from(context).inflate(R.layout.layout_manage_center_header, this, true)
        // The !! makes construction fail if the layout lacks this id.
        livingView = findViewById(R.id.living_view)!!
        tryView = findViewById(R.id.try_view)!!
        findViewById<RecyclerView>(R.id.living_admins_list)!!.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = admins
        }
        // Passes this header along with the row view and the admin's position in the list.
        admins.setOnRecyclerViewItemClickListener { v, position -> itemClick?.invoke(this, v, position) }
        // All six action views share one click path; the handler tells them apart by the clicked
        // view.
        for (id in intArrayOf(R.id.ll_trial_classes_manage, R.id.ll_add_administrator, R.id.iv_qr_code, R.id.ll_trial_classes_curriculum_setting,
            R.id.ll_experience_qr_code, R.id.ll_experience_manage)) findViewById<View>(id)!!.setOnClickListener { viewClick?.invoke(it) }
    }

    fun setLivingData(data: ActivityAiClassBean) {
        headerData = data
        findViewById<TextView>(R.id.living_class_name)!!.text = data.aiClass?.className
        // A null admin list is replaced by an empty one, so earlier rows are cleared.
        admins.setNewData(data.aiAdmins ?: ArrayList())
    }

    fun setTryData(data: ListBean) {
        headerData_try = data
        findViewById<TextView>(R.id.try_class_name)!!.text = data.className
    }

    fun setRecycleItemClickCallBack(l: (ManageCenterHeaderLayoutView, View, Int) -> Unit) {
        itemClick = l
    }

    fun setViewClickCallBack(l: (View) -> Unit) {
        viewClick = l
    }
}
