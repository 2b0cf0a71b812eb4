/*
 * Works like PhotoSelectionFragment, except that instance first marks each photo in pushall as
 * chosen. It also records each one in EmotionChooseManager under this tab's mode. The tab's later
 * load ticks those photos from the manager's shared choice.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.fragment.aia

import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.PushEntity
import com.drabedex.app.teacher.zxiaotong3.module.bean.request.PhotoSelectionRequest
import com.drabedex.app.teacher.zxiaotong3.weiget.EmotionChooseManager

/** The "推荐" tab; the photos the note already had (pushall) start picked. */
class RecommendPhotoSelectionFragment : PhotoSelectionFragment() {
    companion object {
        fun instance(mode: Int, request: PhotoSelectionRequest, pushall: ArrayList<PushEntity>, returnJourney: () -> Unit, limit: Int): RecommendPhotoSelectionFragment {
            for (p in pushall) {
                p.isChoose = true
                EmotionChooseManager.getInstance().chooseSingle(mode, p)
                // Called once per photo, so three photos give three calls.
                EmotionChooseManager.getInstance().setChooseNum(true)
            }
            return RecommendPhotoSelectionFragment().setUp(mode, request, returnJourney)
        }
    }
}
