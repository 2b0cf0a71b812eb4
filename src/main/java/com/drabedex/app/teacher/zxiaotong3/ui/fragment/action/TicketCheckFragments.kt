/*
 * Lists the teacher's activities of one findByUserId type, with two fixed subclasses for type 2
 * and type 3. onViewCreated sets an adapter over the activities list, then requests the
 * activities; the callback refills the list and shows or hides the empty text. Each row shows the
 * name, time span and sign-up count, plus a button whose label and target screen depend on the
 * type.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.fragment.action

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.campaign.CheckrecordActivity
import com.drabedex.app.teacher.campaign.InspectTicketActivity
import com.drabedex.app.teacher.campaign.bean.RequestErrorBean
import com.drabedex.app.teacher.campaign.bean.entity.CampaignOngingEntity
import com.drabedex.app.teacher.campaign.bean.response.ActivityActivityFindByUserIdResponse
import com.drabedex.app.teacher.campaign.net.NetController
import com.drabedex.app.teacher.campaign.net.NetLocalInterface

/**
 * The teacher's activities of one kind (findByUserId type: 2 in progress, 3 expired). In progress: "验票" opens
 * the ticket scanner; expired: "验票记录" opens the check records.
 */
open class TicketCheckListFragment(private val type: Int) : Fragment() {
    /**
     * Only the request callback fills this list; the adapter reads it.
     */
    private val activities = ArrayList<CampaignOngingEntity>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_ticket_check, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val empty = view.findViewById<TextView>(R.id.tv_ticket_empty)
        val list = view.findViewById<RecyclerView>(R.id.rv_ticket_activities)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_ticket_check_activity, parent, false)) {}

            override fun getItemCount() = activities.size

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val a = activities[position]
                val v = holder.itemView
                v.findViewById<TextView>(R.id.tv_ticket_name).text = a.activityName
                v.findViewById<TextView>(R.id.tv_ticket_time).text = "${a.startTime ?: ""} 至 ${a.endTime ?: ""}"
                v.findViewById<TextView>(R.id.tv_ticket_sign).text = "已报名${a.haveSignNumber}人"
                val btn = v.findViewById<TextView>(R.id.tv_ticket_btn)
                // Any type other than 2 gets the 验票记录 label and opens the check records.
                btn.text = if (type == 2) "验票" else "验票记录"
                btn.setOnClickListener {
                    if (type == 2) InspectTicketActivity.startActivity(context, a.id, "活动_验票_二维码验票")
                    else CheckrecordActivity.startActivity(context, a.id, "活动_验票_验票记录")
                }
            }
        }
        NetController.findByUserId(context, type, object : NetLocalInterface<ActivityActivityFindByUserIdResponse> {
            override fun netSuccess(response: ActivityActivityFindByUserIdResponse) {
                // Cleared on every successful reply, so a non-200 code leaves the list empty with
                // the empty text shown.
                activities.clear()
                // The code is compared as the number 200 here, and a missing activityVoList adds
                // nothing.
                if (response.code == 200) response.data?.activityVoList?.let { activities.addAll(it) }
                list.adapter?.notifyDataSetChanged()
                empty.visibility = if (activities.isEmpty()) View.VISIBLE else View.GONE
            }

            override fun netError(requestErrorBean: RequestErrorBean) {
                // A failed request keeps any earlier rows and only shows the empty text.
                empty.visibility = View.VISIBLE
            }
        }, false)
    }
}

/** 进行中活动 */
class TicketCheckJxzFragment : TicketCheckListFragment(2)

/** 已过期活动 */
class TicketCheckYgqFragment : TicketCheckListFragment(3)
