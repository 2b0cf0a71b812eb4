/*
 * Builds a member page in two phases. Three rows come straight from the intent extras. Then one
 * member request for the school fills a total row and a list, and each tapped member opens its
 * details with the same school id.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.aia

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.drabedex.app.teacher.zxiaotong3.module.api.NetHelper
import com.drabedex.app.teacher.zxiaotong3.presenter.aia.call

/**
 * 成员管理 of the school (SCHOOL_ID): its certification (CERTIFICATION, 4 = certified), AI (AI_OPEN 1 = opened),
 * the applications waiting (NOT_AUDIT) and the members, each opening its details.
 */
class MembersManageActivity : AiaSimpleActivity() {
    companion object {
        fun startActivity(context: Context, schoolId: String, certificationState: Int, aiOpen: Int, notAudit: Int) {
            context.startActivity(Intent(context, MembersManageActivity::class.java).putExtra("SCHOOL_ID", schoolId)
                .putExtra("CERTIFICATION", certificationState).putExtra("AI_OPEN", aiOpen).putExtra("NOT_AUDIT", notAudit))
        }
    }

    override fun initializationActivity(savedInstanceState: Bundle?) {
        statusBarMode(true)
        bar.setTitleName("成员管理")
        // SCHOOL_ID is a String extra, so null or text like "x1" gives -1, which is still sent to
        // the request and the details screen.
        val schoolId = intent.getStringExtra("SCHOOL_ID")?.toIntOrNull() ?: -1
        row("机构认证", if (intent.getIntExtra("CERTIFICATION", 0) == 4) "已认证" else "未认证")
        row("AI", if (intent.getIntExtra("AI_OPEN", 0) == 1) "已开通" else "未开通")
        row("待审核申请", "${intent.getIntExtra("NOT_AUDIT", 0)}人")
        NetHelper.instance().knowledgeWebApi.queryAllMember(schoolId).call(this, {
            if (it.code != 200) return@call showToast(it.msg)
            val members = it.data?.lists ?: emptyList()
            // The total counts the list received: 12 members shows 12人, and a null lists field
            // shows 0人.
            row("全部成员", "${members.size}人")
            textList(members, { m -> m.userName }, { m -> m.userPhone }) { m -> AgenciesMembersDetailActivity.startActivity(this, m.userId, schoolId) }
        }, { showToast("网络错误") })
    }
}
