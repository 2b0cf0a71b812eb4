/*
 * Requests the safety alerts of one school and shows them in the card inherited from
 * AiaPartFragment. The school id comes from the arguments, and the request starts when the view is
 * created. A reply code other than 200 shows the server message. Otherwise the card's text is set
 * and a list of the alerts is installed through setList, with one row per alert.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.fragment.aia

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.v197.adapter.base.BaseQuickAdapter
import com.chad.library.v197.adapter.base.BaseViewHolder
import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.zxiaotong3.module.api.NetHelper
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.SchoolSafeEntity
import com.drabedex.app.teacher.zxiaotong3.presenter.aia.call
import com.drabedex.app.teacher.zxiaotong3.ui.activity.aia.SafeWarningAllActivity

/** A school's safety alerts; an alert opens all the alert photos of that child. */
class AiaCampusSafetyFragment : AiaPartFragment() {
    companion object {
        /**
         * The id travels in the arguments bundle under "SCHOOL_ID", which the framework restores
         * with the fragment; a missing bundle makes the request use 0.
         */
        fun instance(schoolId: Int) = AiaCampusSafetyFragment().apply { arguments = Bundle().apply { putInt("SCHOOL_ID", schoolId) } }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        NetHelper.instance().aiApi.findSchoolSafe(arguments?.getInt("SCHOOL_ID") ?: 0).call(activity, {
            // Leaves the callback after showing the message, so no list is set up for a failed
            // reply.
            if (it.code != 200) return@call setText(it.msg ?: "")
            val d = it.data ?: ArrayList()
            // The text is cleared when alerts exist, so the card shows only the list.
            setText(if (d.isEmpty()) "暂无安全告警" else "")
            setList { l ->
                l.layoutManager = LinearLayoutManager(l.context)
                l.adapter = object : BaseQuickAdapter<SchoolSafeEntity>(R.layout.item_aia_common, d) {
                    override fun convert(h: BaseViewHolder, s: SchoolSafeEntity) {
                        // Null fields become empty strings, so an alert with no name or class
                        // still reads "（）" followed by its content.
                        h.setText(R.id.common_name_text, "${s.studentName ?: ""}（${s.className ?: ""}）${s.content ?: ""}").setText(R.id.common_value_text, s.createTime)
                        // The class id, face id and student name are read from the tapped alert; a
                        // null face id or name is passed as "".
                        h.convertView.setOnClickListener { SafeWarningAllActivity.startActivity(requireActivity(), s.classId, s.faceId ?: "", s.studentName ?: "") }
                    }
                }
            }
        }, { setText("网络错误") })
    }
}
