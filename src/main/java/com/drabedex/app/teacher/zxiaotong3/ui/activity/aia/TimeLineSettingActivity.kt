/*
 * Edits ten "HH:mm" times of a TimeLineBeanEntity in place. Each row opens a TimeChooseHHMMDialog
 * and writes the chosen time both into the entity and into the row. "保存" returns that same mutated
 * entity with resultCode 108; the caller starts this screen with requestCode 107.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.aia

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.TimeLineBeanEntity
import com.drabedex.app.teacher.zxiaotong3.ui.dialog.TimeChooseHHMMDialog

/** Sets the day's timeline ("HH:mm" each); "保存" hands back the TimeLineBeanEntity (RESULT, resultCode). */
class TimeLineSettingActivity : AiaSimpleActivity() {
    companion object {
        val requestCode = 107
        val resultCode = 108
        val RESULT = "RESULT"

        fun startActivityForResult(activity: Activity, entity: TimeLineBeanEntity) {
            activity.startActivityForResult(Intent(activity, TimeLineSettingActivity::class.java).putExtra(RESULT, entity), requestCode)
        }
    }

    override fun initializationActivity(savedInstanceState: Bundle?) {
        statusBarMode(true)
        bar.setTitleName("一日作息时间")
        // Without the extra, a fresh default entity is edited, so every row starts empty.
        val e = intent.getSerializableExtra(RESULT) as? TimeLineBeanEntity ?: TimeLineBeanEntity()
        // The row shows the current value, with null shown as "". Its click lambda receives t, the
        // value view, and each click builds a new dialog.
        fun time(name: String, get: () -> String?, set: (String) -> Unit) = row(name, get() ?: "") { t ->
            TimeChooseHHMMDialog(this).apply {
                setTitleText("请选择$name")
                // get() is read again at each opening, so reopening a row starts from the last
                // chosen time, not the original one. 8 and 0 are passed as they stand.
                setDate(TimeChooseHHMMDialog.DateTime(get(), 8, 0))
                setChooseComplete {
                    set(it.toString())
                    t.text = it.toString()
                }
                show()
            }
        }
        time("到校时间", { e.arriveTime }, { e.arriveTime = it })
        time("早餐开始", { e.breakfastTimeSt }, { e.breakfastTimeSt = it })
        time("早餐结束", { e.breakfastTimeEn }, { e.breakfastTimeEn = it })
        time("午餐开始", { e.lunchTimeSt }, { e.lunchTimeSt = it })
        time("午餐结束", { e.lunchTimeEn }, { e.lunchTimeEn = it })
        time("午睡开始", { e.lunchSleepTimeSt }, { e.lunchSleepTimeSt = it })
        time("午睡结束", { e.lunchSleepTimeEn }, { e.lunchSleepTimeEn = it })
        time("晚餐开始", { e.dinnerTimeSt }, { e.dinnerTimeSt = it })
        time("晚餐结束", { e.dinnerTimeEn }, { e.dinnerTimeEn = it })
        time("离校时间", { e.leaveTime }, { e.leaveTime = it })
        // Every field is returned, edited or not. Leaving by back sends no result of this screen's
        // own.
        button("保存") {
            setResult(resultCode, Intent().putExtra(RESULT, e))
            finish()
        }
    }
}
