/*
 * Shows an activity as a link card, built from the serialized entity and share URL in its
 * arguments: name, time span, place (or 线上活动 for online activities) and the URL. The share button
 * removes HTML tags and &nbsp; from the description and falls back to a fixed slogan when nothing
 * is left. It then shares through ShareUtile.shareNew with shareListener, which passes share start
 * to the presenter.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.fragment.action

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.campaign.bean.entity.ActivityActionResponseEntity
import com.drabedex.app.teacher.zxiaotong3.presenter.action.SharingPromotionPresenter
import com.drabedex.app.teacher.utilitys.ShareUtile

/** 活动链接: the activity as a web link card (name, time, place), shared to QQ / WeChat. */
class ActionLinkFragment : Fragment() {
    /**
     * Kept only in memory, not in arguments, so a fragment the system recreates has none and the
     * presenter call is skipped.
     */
    private var presenter: SharingPromotionPresenter? = null

    companion object {
        @JvmStatic
        fun instance(entity: ActivityActionResponseEntity, shareUrl: String, presenter: SharingPromotionPresenter) = ActionLinkFragment().apply {
            this.presenter = presenter
            arguments = Bundle().apply {
                putSerializable("ENTITY", entity)
                putString("SHARE_URL", shareUrl)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_action_link, container, false).apply {
            // The cast needs ENTITY to be present; instance always puts it.
            val entity = arguments?.getSerializable("ENTITY") as ActivityActionResponseEntity
            val url = arguments?.getString("SHARE_URL") ?: ""
            findViewById<TextView>(R.id.tv_link_name).text = entity.activityName
            findViewById<TextView>(R.id.tv_link_time).text = "时间：${entity.startTime ?: ""} 至 ${entity.endTime ?: ""}"
            findViewById<TextView>(R.id.tv_link_address).text =
                "地点：" + if (entity.isOnlineActivity == 1) "线上活动" else (entity.activityAddress ?: "")
            findViewById<TextView>(R.id.tv_link_url).text = url
            findViewById<View>(R.id.tv_share_link).setOnClickListener {
                // Removes anything from a '<' to the next '>', then the entity:
                // "<p>Hi&nbsp;all</p>" becomes "Hiall".
                val description = (entity.activityDescription ?: "").replace(Regex("</?[^>]+>"), "").replace("&nbsp;", "")
                val activity = requireActivity()
                ShareUtile.shareNew(activity, entity.activityName, entity.activityImg,
                    if (description.isEmpty()) "免费、优质 幼教领域专属活动平台" else description, url, shareListener(activity) { presenter?.onStart(it) })
            }
        }
}
