/*
 * Turns the intent's class id, class name and time into one server request and passes the returned
 * address to the view to load.
 */
package com.drabedex.app.teacher.zxiaotong3.presenter.aia

import android.text.TextUtils
import com.drabedex.app.teacher.zxiaotong3.base.BaseIPresenter
import com.drabedex.app.teacher.zxiaotong3.module.api.NetHelper
import com.drabedex.app.teacher.zxiaotong3.ui.activity.aia.PreviewExcelWebActivity
import com.drabedex.app.teacher.zxiaotong3.view.aia.PreviewExcelWebView

class PreviewExcelWebPresenter(val v: PreviewExcelWebView) : BaseIPresenter<PreviewExcelWebView>(v) {
    /** Asks for the address of the class's attendance sheet of the month of TIME. */
    override fun initPresenter() {
        NetHelper.instance().aiApi.excelStudentMonthTemperature(intent.getIntExtra(PreviewExcelWebActivity.CLASS_ID, 0),
            intent.getStringExtra(PreviewExcelWebActivity.CLASS_NAME), intent.getStringExtra(PreviewExcelWebActivity.TIME)).call(activity, {
            // A 200 answer with a null or empty address counts as a failure. A missing message
            // falls back to the fixed failure text.
            if (it.code == 200 && !TextUtils.isEmpty(it.data)) v.onLoadUrl(it.data) else showToast(it.msg ?: "加载失败")
        }, { showToast("加载失败") })
    }
}
