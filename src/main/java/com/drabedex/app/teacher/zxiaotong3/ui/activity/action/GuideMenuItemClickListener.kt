/*
 * A listener for the drop-down menu: whatever value is clicked, it builds one guide page on the
 * given activity and shows it.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.action

import android.app.Activity
import android.view.View
import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.campaign.dialog.DownMenuDialogManager
import com.drabedex.app.teacher.zxiaotong3.weiget.guide.NewbieGuide
import com.drabedex.app.teacher.zxiaotong3.weiget.guide.model.GuidePage
import com.drabedex.app.teacher.zxiaotong3.weiget.guide.model.HighLight
import com.drabedex.app.teacher.zxiaotong3.weiget.guide.model.RelativeGuide

/** "获取新手指引": shows the publish page's guide again (the template button, with its tip). */
class GuideMenuItemClickListener(private val activity: Activity) : DownMenuDialogManager.OnMenuItemClickListener() {
    override fun onClick(value: String) {
        val page = GuidePage.newInstance()
        // template_btn is looked up at click time, so it must be in the activity's current layout.
        // A fresh page is built on every click.
        page.addHighLight(activity.findViewById<View>(R.id.template_btn), HighLight.Shape.CIRCLE_DASH, 10,
            RelativeGuide(R.layout.layout_guide_action_publish, 3, 0))
        NewbieGuide.with(activity).addGuidePage(page).show()
    }
}
