/*
 * Opens the AI experience at a chosen school for the user id kept in MySPreferences. The server
 * message is toasted whatever the code. On 200 an OpeningAiEvent is posted on EventBus and the
 * activity closes.
 */
package com.drabedex.app.teacher.zxiaotong3.presenter.aia

import com.drabedex.app.teacher.campaign.bean.entity.SchoolEntity
import com.drabedex.app.teacher.utilitys.MySPreferences
import com.drabedex.app.teacher.zxiaotong3.base.BaseIPresenter
import com.drabedex.app.teacher.zxiaotong3.event.OpeningAiEvent
import com.drabedex.app.teacher.zxiaotong3.module.api.NetHelper
import com.drabedex.app.teacher.zxiaotong3.view.aia.AiGuideOpeningView
import de.greenrobot.event.EventBus

class AiGuideOpeningPresenter(v: AiGuideOpeningView) : BaseIPresenter<AiGuideOpeningView>(v) {
    /** Opens the AI experience of a certified institution; on success the guide closes. */
    fun openExperience(school: SchoolEntity) {
        NetHelper.instance().aiApi.openExperience(MySPreferences.getLong("userId"), school.id).call(activity, {
            showToast(it.msg)
            if (it.code == 200) {
                EventBus.getDefault().post(OpeningAiEvent())
                activity?.finish()
            }
        }, { showToast("网络错误") })
    }
}
