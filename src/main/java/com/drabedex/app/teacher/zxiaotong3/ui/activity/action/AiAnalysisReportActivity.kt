/*
 * Adds only a launcher: the web screen it extends receives the report URL and a settings object
 * with the title as extras.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.action

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.drabedex.app.teacher.activity.web.MultipurposeWebActivity
import com.drabedex.app.teacher.activity.web.WebActivitySettings
import com.drabedex.app.teacher.http.BaseUrls

/** AI分析报告 of a template activity: the H5 report page (BaseUrls.WEB_AI) of that activity. */
class AiAnalysisReportActivity : MultipurposeWebActivity() {
    companion object {
        fun startActivity(context: Context, activityName: String?, activityId: Int) {
            val settings = WebActivitySettings()
            settings.setTitleText("AI分析报告")
            // With id 12 and name A B, the URL ends in
            // #/aiAnalysisReport?activityId=12&activityName=A%20B. Encoding keeps spaces or &
            // inside the one parameter, and a null name becomes empty.
            context.startActivity(Intent(context, AiAnalysisReportActivity::class.java)
                .putExtra(MultipurposeWebActivity.URL, BaseUrls.WEB_AI + "#/aiAnalysisReport?activityId=" + activityId
                        + "&activityName=" + Uri.encode(activityName ?: ""))
                .putExtra(MultipurposeWebActivity.WEB_ACTIVITY_SETTINGS, settings))
        }
    }
}
