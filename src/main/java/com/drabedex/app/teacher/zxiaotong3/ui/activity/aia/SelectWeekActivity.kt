/*
 * Shows seven weekday checkboxes, pre-checked from the open entries of the passed period list. It
 * is started with request code 100. "确定" returns result code 101 with a HashMap from day number to
 * its one-character name.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.aia

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.CheckBox
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.GetPushWayResponse.DataBean.AiCheckingInPeriodListBean

/** Picks the attendance weekdays; the result (101) "result" maps each picked day (1 = Monday) to its name ("一"). */
class SelectWeekActivity : AiaSimpleActivity() {
    companion object {
        /**
         * Index d - 1 gives the name for day d, so day 1 is "一" and day 7 is "日".
         */
        private const val DAYS = "一二三四五六日"

        @JvmStatic
        fun startActivityForResult(activity: Activity, list: ArrayList<AiCheckingInPeriodListBean>?) {
            activity.startActivityForResult(Intent(activity, SelectWeekActivity::class.java).putExtra("list", list), 100)
        }
    }

    override fun initializationActivity(savedInstanceState: Bundle?) {
        statusBarMode(true)
        bar.setTitleName("考勤周期")
        // With no list extra, the list is empty and every box starts unchecked.
        val list = intent.getSerializableExtra("list") as? ArrayList<AiCheckingInPeriodListBean> ?: ArrayList()
        // Only entries with isOpen == 1 count, and only their checkingInPeriod values are kept.
        val open = list.filter { it.isOpen == 1 }.map { it.checkingInPeriod }
        // The boxes are created Monday to Sunday, so box index i always stands for day i + 1,
        // which the result loop relies on.
        val boxes = (1..7).map { d ->
            CheckBox(this).apply {
                text = "周" + DAYS[d - 1]
                isChecked = open.contains(d)
                setPadding(30, 30, 30, 30)
                setBackgroundColor(0xFFFFFFFF.toInt())
                addToBody(this)
            }
        }
        button("确定") {
            val result = HashMap<Int, String>()
            // Checking Monday and Wednesday gives {1="一", 3="三"}. If no box is checked, an empty
            // map is still returned.
            boxes.forEachIndexed { i, b -> if (b.isChecked) result[i + 1] = DAYS[i].toString() }
            setResult(101, Intent().putExtra("result", result))
            finish()
        }
    }
}
