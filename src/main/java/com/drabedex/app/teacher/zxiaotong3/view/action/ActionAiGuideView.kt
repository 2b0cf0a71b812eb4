/*
 * Callback that gives the screen a video's id and image URL.
 */
package com.drabedex.app.teacher.zxiaotong3.view.action

import com.drabedex.app.teacher.zxiaotong3.base.BaseIView

interface ActionAiGuideView : BaseIView {
    fun videoInfo(videoId: String, videoImgUrl: String)
}
