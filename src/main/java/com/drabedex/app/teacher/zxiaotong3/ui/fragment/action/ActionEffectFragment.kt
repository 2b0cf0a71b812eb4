/*
 * Requests one activity's effect figures, using the activity id and tag taken from its arguments,
 * and shows them through the base fragment's setText. Each item becomes a "name：count" line. An
 * empty list shows 暂无数据, a non-200 reply shows the server message, and a failed request shows
 * 网络错误.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.fragment.action

import android.os.Bundle
import android.view.View
import com.drabedex.app.teacher.zxiaotong3.module.api.NetHelper
import com.drabedex.app.teacher.zxiaotong3.presenter.aia.call
import com.drabedex.app.teacher.zxiaotong3.ui.activity.aia.PopularizationEffectActivity
import com.drabedex.app.teacher.zxiaotong3.ui.fragment.aia.AiaPartFragment

/** An activity's (ACTIVITY_ID) spread (ACTIVITY_TAG 2) or enrolment (1) effect: rows of name and count. */
class ActionEffectFragment : AiaPartFragment() {
    companion object {
        @JvmStatic
        fun instance(extras: Bundle) = ActionEffectFragment().apply { arguments = extras }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments no request is made and the text stays as the base fragment set it.
        val a = arguments ?: return
        NetHelper.instance().actionApi.getActionEffect(a.getInt(PopularizationEffectActivity.ACTIVITY_ID), a.getInt(PopularizationEffectActivity.ACTIVITY_TAG)).call(activity, {
            val d = it.data ?: ArrayList()
            // The code check comes first, so a non-200 reply shows its message, or a blank if it
            // has none, even if it carries data.
            setText(if (it.code != 200) it.msg ?: "" else if (d.isEmpty()) "暂无数据" else d.joinToString("\n") { v -> "${v.name}：${v.value.toInt()}" })
        }, { setText("网络错误") })
    }
}
