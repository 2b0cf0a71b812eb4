/*
 * Loads the bills of the signed-in user, whose id is read from MySPreferences, and lists each
 * bill's name with its amount.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.aia

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.drabedex.app.teacher.utilitys.MySPreferences
import com.drabedex.app.teacher.zxiaotong3.module.api.NetHelper
import com.drabedex.app.teacher.zxiaotong3.presenter.aia.call

/** The teacher's observation-note bills: month and amount. */
class ObservationalNotesOrderActivity : AiaSimpleActivity() {
    companion object {
        fun startACtivity(context: Context) {
            context.startActivity(Intent(context, ObservationalNotesOrderActivity::class.java))
        }
    }

    override fun initializationActivity(savedInstanceState: Bundle?) {
        statusBarMode(true)
        bar.setTitleName("账单")
        NetHelper.instance().aiApi.findObservationalNotesOrder(MySPreferences.getLong("userId")).call(this, {
            // A non-200 code shows the server message and adds no rows.
            if (it.code != 200) return@call showToast(it.msg)
            val data = it.data ?: ArrayList()
            if (data.isEmpty()) row("暂无账单")
            // Amounts are formatted to two decimals after ￥, so 12.5 shows ￥12.50. An empty reply
            // adds 暂无账单 before the empty list.
            textList(data, { b -> b.name }, { b -> String.format("￥%.2f", b.value) })
        }, { showToast("网络错误") })
    }
}
