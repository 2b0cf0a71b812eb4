/*
 * Requests the children of one class and lists each with 已开通 or 未开通. Only userType 1 counts as
 * open; any other value reads as not open. A non-200 code shows the server message and nothing
 * else.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.aia

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.drabedex.app.teacher.zxiaotong3.module.api.NetHelper
import com.drabedex.app.teacher.zxiaotong3.presenter.aia.call

/** The children of a class and whether their parents' VIP service is open. */
class AiaServiceOpenDetailsActivity : AiaSimpleActivity() {
    companion object {
        fun startActivity(context: Context, classId: Int, className: String?) {
            context.startActivity(Intent(context, AiaServiceOpenDetailsActivity::class.java).putExtra("CLASS_ID", classId).putExtra("CLASS_NAME", className))
        }
    }

    override fun initializationActivity(savedInstanceState: Bundle?) {
        statusBarMode(true)
        bar.setTitleName("${intent.getStringExtra("CLASS_NAME") ?: ""}服务开通详情")
        // A missing CLASS_ID extra sends class id 0.
        NetHelper.instance().aiApi.findServiceOpenDetails(intent.getIntExtra("CLASS_ID", 0)).call(this, {
            if (it.code != 200) return@call showToast(it.msg)
            val data = it.data ?: emptyList()
            // An empty list adds a notice row above the empty list.
            if (data.isEmpty()) row("暂无学生")
            textList(data, { s -> s.studentName }, { s -> if (s.userType == 1) "已开通" else "未开通" })
        }, { showToast("网络错误") })
    }
}
