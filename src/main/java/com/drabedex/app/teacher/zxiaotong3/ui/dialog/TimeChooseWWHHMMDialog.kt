/*
 * Adds a weekday wheel, 周一 to 周日, to the hour and minute dialog, using the base class's first
 * picker with values 0 to 6. setWeek picks the starting weekday, which show applies. OK reports
 * the 1-based weekday together with the chosen time to this class's own ChooseComplete.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.dialog

import android.content.Context
import android.view.View

/** Weekday (1 = 一 … 7 = 日) plus hour and minute wheels. */
class TimeChooseWWHHMMDialog(context: Context) : TimeChooseHHMMDialog(context) {
    private var week = 1
    /**
     * A listener passed to the base class's setChooseComplete is not called, because onOk below is
     * overridden without calling super.
     */
    private var complete: ChooseComplete? = null

    interface ChooseComplete {
        fun choose(weekDay: Int, time: DateTime)
    }

    class DateTime(text: String?, hours: Int, minutes: Int) : TimeChooseHHMMDialog.DateTime(text, hours, minutes)

    init {
        first.visibility = View.VISIBLE
        first.minValue = 0
        first.maxValue = 6
        first.displayedValues = Array(7) { "周" + numToCNWeek(it + 1) }
    }

    fun setChooseComplete(complete: ChooseComplete) {
        this.complete = complete
    }

    fun setWeek(week: Int) {
        this.week = week
    }

    override fun show() {
        // Weekday 1 to 7 maps to index 0 to 6; values outside that range are clamped, so 0 gives
        // 周一 and 9 gives 周日.
        first.value = (week - 1).coerceIn(0, 6)
        super.show()
    }

    override fun onOk(time: TimeChooseHHMMDialog.DateTime) {
        // The base time is rewrapped; its "HH:mm" text parses back to the same hours and minutes.
        complete?.choose(first.value + 1, DateTime(time.toString(), time.hours, time.minutes))
    }

    companion object {
        /**
         * Any weekDay outside 1 to 7 gives an empty string.
         */
        fun numToCNWeek(weekDay: Int): String = "一二三四五六日".getOrNull(weekDay - 1)?.toString() ?: ""
    }
}
