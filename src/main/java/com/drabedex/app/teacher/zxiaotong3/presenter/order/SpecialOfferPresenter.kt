/*
 * initPresenter hides the block, then loads the specials. Only with a non-empty list and a
 * positive remaining time does it fill the adapter and start tick. tick runs on the main looper:
 * it shows the time, lowers remaining and posts itself again one second later.
 */
package com.drabedex.app.teacher.zxiaotong3.presenter.order

import android.os.Handler
import android.os.Looper
import com.drabedex.app.teacher.zxiaotong3.base.BaseIPresenter
import com.drabedex.app.teacher.zxiaotong3.module.api.NetHelper
import com.drabedex.app.teacher.zxiaotong3.presenter.aia.call
import com.drabedex.app.teacher.zxiaotong3.ui.adapter.SpecialOfferAdapter
import com.drabedex.app.teacher.zxiaotong3.view.order.SpecialOfferView

/** Loads the timed specials and counts their time down each second; the block hides when none are left or time is up. */
class SpecialOfferPresenter(val v: SpecialOfferView) : BaseIPresenter<SpecialOfferView>(v) {
    val specialOfferAdapter = SpecialOfferAdapter(ArrayList())
    private val handler = Handler(Looper.getMainLooper())
    private var remaining = 0L
    private val tick = object : Runnable {
        override fun run() {
            if (remaining <= 0) {
                v.bodyShowState(false)
                return
            }
            // remaining is in seconds, so 3725 shows as 01, 02, 05. The value is shown before it
            // drops, so the last display is 00:00:01 and the next run hides the block.
            v.implementationTime(two(remaining / 3600), two(remaining % 3600 / 60), two(remaining % 60))
            remaining--
            handler.postDelayed(this, 1000)
        }
    }

    private fun two(n: Long) = if (n < 10) "0$n" else n.toString()

    override fun initPresenter() {
        v.bodyShowState(false)
        NetHelper.instance().shopApi.findSpecialOffer().call(null, {
            val d = it.data
            if (it.code == 200 && d != null && !d.list.isNullOrEmpty() && d.remainingTime > 0) {
                specialOfferAdapter.setNewData(d.list)
                remaining = d.remainingTime
                v.bodyShowState(true)
                // Drops any pending tick so that a second load does not run two countdowns at
                // double speed.
                handler.removeCallbacks(tick)
                tick.run()
            }
        })
    }

    override fun onDestroy() {
        handler.removeCallbacks(tick)
    }
}
