/*
 * Asks the server which years a child has photos in and passes the result to the moonlight box
 * view.
 */
package com.dalbenor.app.presenter.growth

import com.dalbenor.app.view.home.MoonlightBoxView
import com.drabedex.app.teacher.zxiaotong3.base.BaseIPresenter
import com.drabedex.app.teacher.zxiaotong3.module.api.NetHelper
import com.drabedex.app.teacher.zxiaotong3.presenter.aia.call

class HomepageGrowthPresenter(val v: MoonlightBoxView) : BaseIPresenter<MoonlightBoxView>(v) {
    /** Which years the child has photos in (moonbox/selectImgIsHave). */
    fun selectImagesHave(studentId: Int) {
        NetHelper.instance().aiApi.selectImgIsHave(studentId.toLong()).call(null, {
            // Only code 200 reaches the view, with data that may be null; any other code shows the
            // server's msg instead.
            if (it.code == 200) v.onEvent(it.data) else showToast(it.msg)
        })
    }
}
