/*
 * Reads one push record from the extras and shows its date. It then requests the photos already
 * sent for that class, child and day. The result fills a three-column grid without ticks, and a
 * tap opens SafeWarningPictureLookActivity at that photo's position. A non-200 code shows the
 * server message instead.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.aia

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.drabedex.app.teacher.zxiaotong3.module.api.NetHelper
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.PushDetailResponse
import com.drabedex.app.teacher.zxiaotong3.presenter.aia.call

/** The photos already sent to a child's parents on a day (PUSH_DATA: class, child id and name, day); a photo opens the viewer. */
class AiaHasBeenSentActivity : AiaSimpleActivity() {
    companion object {
        @JvmStatic
        fun startActivity(context: Context, pushData: PushDetailResponse.DataBean.PageInfoBean.ListBean) {
            context.startActivity(Intent(context, AiaHasBeenSentActivity::class.java).putExtra("PUSH_DATA", pushData))
        }
    }

    override fun initializationActivity(savedInstanceState: Bundle?) {
        statusBarMode(true)
        // Unchecked cast: the PUSH_DATA extra must be present and of this type, or this line
        // throws.
        val p = intent.getSerializableExtra("PUSH_DATA") as PushDetailResponse.DataBean.PageInfoBean.ListBean
        bar.setTitleName("${p.childName ?: ""}已发送照片")
        row("日期", p.viewDate ?: "")
        NetHelper.instance().aiApi.findHasBeenSent(p.classId, p.id, p.viewDate).call(this, {
            if (it.code != 200) return@call showToast(it.msg)
            val data = it.data ?: ArrayList()
            // An empty result adds a notice row and still sets an empty grid.
            if (data.isEmpty()) row("暂无照片")
            photoGrid(data, false) { i -> SafeWarningPictureLookActivity.startActivity(this, data, i, false, p.childName ?: "") }
        }, { showToast("网络错误") })
    }
}
