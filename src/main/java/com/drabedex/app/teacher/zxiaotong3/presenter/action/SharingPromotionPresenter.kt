/*
 * Drives the sharing page of one activity. initPresenter loads the activity and hands it to the
 * view. onStart runs on the first share only and asks for the share reward, and the view's reward
 * dialog opens when the switch and share states allow it.
 */
package com.drabedex.app.teacher.zxiaotong3.presenter.action

import com.drabedex.app.teacher.campaign.bean.RequestErrorBean
import com.drabedex.app.teacher.campaign.bean.response.SelectShareIntegralResponse
import com.drabedex.app.teacher.campaign.net.NetController
import com.drabedex.app.teacher.campaign.net.NetLocalInterface
import com.drabedex.app.teacher.http.BaseUrls
import com.drabedex.app.teacher.zxiaotong3.base.BaseIPresenter
import com.drabedex.app.teacher.zxiaotong3.module.api.NetHelper
import com.drabedex.app.teacher.zxiaotong3.presenter.aia.call
import com.drabedex.app.teacher.zxiaotong3.view.action.SharingPromotionView
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * Activity INTENT_ACTIVITY_ID: loads it (activity/findActivityAction); the first share of the page asks for the
 * share reward (selectShareIntegral), shown when switchState 1 and shareState 2.
 */
class SharingPromotionPresenter(val v: SharingPromotionView) : BaseIPresenter<SharingPromotionView>(v) {
    /**
     * This flag only ever changes from true to false, so each presenter instance makes at most one
     * reward request.
     */
    private var firstShare = true

    /**
     * The value is read from the intent each time. A missing extra or intent gives 0, which is
     * then sent to the server as the activity id.
     */
    val activityId: Int
        get() = intent?.getIntExtra("INTENT_ACTIVITY_ID", 0) ?: 0

    /**
     * For example, activityId 12 replaces "{activityId}" with "12" and removes "{huihua}" by
     * replacing it with an empty string.
     */
    val shareUrl: String
        get() = BaseUrls.SHEAR_SINGUP_H5.replace("{activityId}", activityId.toString()).replace("{huihua}", "")

    override fun initPresenter() {
        NetHelper.instance().actionApi.findActivityAction(activityId).call(activity, {
            val data = it.data
            // A failed answer without its own message falls back to a fixed text, so the toast is
            // never given a null message.
            if (it.code == 200 && data != null) v.onActivityActionResponseEntity(data) else showToast(it.msg ?: "活动加载失败")
        }, { showToast("网络错误") })
    }

    fun onStart(media: SHARE_MEDIA?) {
        // The flag is cleared before the request is sent. A second share during the request, or
        // after a failed one, does not ask again.
        if (!firstShare) return
        firstShare = false
        NetController.selectShareIntegral(activity, activityId, object : NetLocalInterface<SelectShareIntegralResponse> {
            override fun netSuccess(response: SelectShareIntegralResponse) {
                val data = response.data
                // This response's code is a String compared with "200", unlike the Int codes in
                // the other calls. The dialog needs switchState 1 and shareState 2 together.
                if (response.code != "200") showToast(response.msg)
                else if (data != null && data.switchState == 1 && data.shareState == 2) v.showRedEnvelopesDialog(data.integral)
            }

            // An error shows nothing, and because firstShare is already false, the reward is not
            // requested again on this page.
            override fun netError(requestErrorBean: RequestErrorBean) {
            }
        })
    }
}
