package com.drabedex.app.teacher.zxiaotong3.ui.activity.action

import com.drabedex.app.teacher.utilitys.ToastUtile
import com.drabedex.app.teacher.zxiaotong3.module.api.BaseNetCallBack
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.BaseResponse

/**
 * Answer of checkSchoolUser on "next" of the AI publish form: 200 goes on as the parent's next_go does
 * (an activity in progress straight to the next page, else submitted first); 201 (the school has not opened
 * AI) and 202 (the user is linked to no class) open their dialogs; any other answer shows the server's msg.
 */
class OnViewClickedObserver(private val activity: AiPublishActionActivity) : BaseNetCallBack<BaseResponse>() {

    fun openLoadingDialog(): OnViewClickedObserver {
        openLoadingDialog(activity)
        return this
    }

    override fun onNext(t: BaseResponse) {
        if (t.code != 200) {
            when (t.code) {
                201 -> activity.dontOpenAiDialog.show()
                202 -> activity.dontRelationDialog.show()
                else -> ToastUtile.showText(activity, t.msg)
            }
            return
        }
        val intent = activity.intent
        if (intent.getBooleanExtra("HAVE_IN_HAND", false) && !intent.getBooleanExtra("UN_PUBLISH", false)) activity.nextPageGo()
        else activity.nextNetGo()
    }
}
