/*
 * Fills the simple screen with read-only rows: the school name from the extras, the current
 * edition of the AI school chosen in AiHomePresenter, and fixed texts for three editions. The
 * button opens AIUpdataActivity with the school id, the name and a fixed label.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.aia

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.drabedex.app.teacher.zxiaotong3.presenter.aia.AiHomePresenter

/** The AI editions and the one the school (SCHOOL_ID, SCHOOL_NAME) uses; upgrading leaves a contact for the AI team. */
class AiVersionExplainActivity : AiaSimpleActivity() {
    companion object {
        fun startActivity(context: Context, schoolId: Int, schoolName: String) {
            context.startActivity(Intent(context, AiVersionExplainActivity::class.java).putExtra("SCHOOL_ID", schoolId).putExtra("SCHOOL_NAME", schoolName))
        }
    }

    override fun initializationActivity(savedInstanceState: Bundle?) {
        statusBarMode(true)
        bar.setTitleName("版本说明")
        val name = intent.getStringExtra("SCHOOL_NAME") ?: ""
        row("园所", name)
        // Blank when no AI school has been chosen.
        row("当前版本", AiHomePresenter.chooseAiSchool?.schoolTypeText ?: "")
        row("体验版", "每日限量上传照片，体验AI识别、考勤与推送")
        row("正式版", "不限上传，全部班级使用AI考勤、安全告警与成长报告")
        row("企业版", "多园区统一管理，专属服务")
        button("升级版本") { AIUpdataActivity.startActivity(this, intent.getIntExtra("SCHOOL_ID", 0), name, "AI升级") }
    }
}
