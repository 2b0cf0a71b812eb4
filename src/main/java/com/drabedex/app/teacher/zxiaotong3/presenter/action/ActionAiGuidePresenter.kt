/*
 * Asks the server for the intro video when the presenter starts. The view gets the video id and
 * cover only when the answer succeeds with a video id.
 */
package com.drabedex.app.teacher.zxiaotong3.presenter.action

import com.drabedex.app.teacher.zxiaotong3.base.BaseIPresenter
import com.drabedex.app.teacher.zxiaotong3.module.api.NetHelper
import com.drabedex.app.teacher.zxiaotong3.presenter.aia.call
import com.drabedex.app.teacher.zxiaotong3.view.action.ActionAiGuideView

/** Loads the guide's intro video (activity/getActionAiGuideVideo) once the page is set up. */
class ActionAiGuidePresenter(val v: ActionAiGuideView) : BaseIPresenter<ActionAiGuideView>(v) {
    override fun initPresenter() {
        // null is passed where the other presenters pass activity, and no error lambda is given.
        // Whatever call does on failure, this code shows nothing for it.
        NetHelper.instance().actionApi.getActionAiGuideVideo().call(null, {
            val data = it.data
            // When videoId is missing, videoInfo is not called at all. videoImg falls back to "",
            // so the view never receives a null image.
            if (it.code == 200 && data?.videoId != null) v.videoInfo(data.videoId, data.videoImg ?: "")
        })
    }
}
