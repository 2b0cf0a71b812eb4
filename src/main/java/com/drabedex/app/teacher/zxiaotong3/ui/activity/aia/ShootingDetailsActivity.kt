/*
 * Shows the details of one shooting record: a title with today's date, the start and end times,
 * the shot count and the upload limit, plus two actions. Callers enter through startActivity,
 * which stores the release flag, school id and school name as extras. onAuto receives a
 * ShootPicLoggingDBEntity, fills the views, and uses the release extra to decide whether the tip
 * row shows. Both buttons share one onClick: one opens AIUpdataActivity with the school extras,
 * the other opens the phone dialer.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.aia

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.utilitys.DateTimeFromatUtil
import com.drabedex.app.teacher.zxiaotong3.base.BaseActivity
import com.drabedex.app.teacher.zxiaotong3.module.bean.db_entity.ShootPicLoggingDBEntity
import com.drabedex.app.teacher.zxiaotong3.presenter.aia.ShootingDetailsPresenter
import com.drabedex.app.teacher.zxiaotong3.view.aia.ShootingDetailsView
import kotlinx.android.synthetic.main.activity_shooting_detail.*

import java.util.Date

/**
 * @Description: 拍摄详情
 */

class ShootingDetailsActivity : BaseActivity<ShootingDetailsPresenter>(), ShootingDetailsView {
  override fun iPresenter(): ShootingDetailsPresenter = ShootingDetailsPresenter(this)

  companion object {

    // These keys are written by startActivity and read back by onAuto and onClick.
    var RELEASE= "RELEASE"
    var SCHOOL_ID= "SCHOOL_ID"
    var SCHOOLNAME= "SCHOOLNAME"

    fun startActivity(context: Activity, isRelease: Int, schoolId: Int, schoolName: String) {
      context.startActivity(Intent(context, ShootingDetailsActivity::class.java).apply {
        putExtra(RELEASE, isRelease)
        putExtra(SCHOOL_ID, schoolId)
        putExtra(SCHOOLNAME, schoolName)
      })
    }
  }

  override fun initializationActivity(savedInstanceState: Bundle?) {
    statusBarMode(true)
    // The title uses the device's current date, not a date from the record.
    status_bar.setTitleName("${DateTimeFromatUtil.toCustomTime(Date(), "yyyy-MM-dd")}拍摄详情")

  }

  override fun onAuto(dataBean: ShootPicLoggingDBEntity) {
    time_start.text = DateTimeFromatUtil.toCustomTime(dataBean.startTime, "yyyy-MM-dd HH:mm")
    time_end.text = DateTimeFromatUtil.toCustomTime(dataBean.endTime, "yyyy-MM-dd HH:mm")
    shoot_numb.text = "${dataBean.shootNumb}张"
    // An uploadNumb of -1 means no limit. For example, -1 shows 不限 and 20 shows 20张.
    upload_numb.text = if (dataBean.uploadNumb == -1) "不限" else "${dataBean.uploadNumb}张"

    // A missing RELEASE extra defaults to 1, so the tip shows by default. A caller passing
    // isRelease 0 hides it.
    ll_tip.visibility = if (intent.getIntExtra(RELEASE, 1) == 1) View.VISIBLE else View.GONE
  }

  override fun initViewClickListeners() {
    // Both listeners are this activity, so onClick tells the buttons apart by comparing view
    // references.
    let_xt_call.setOnClickListener(this)
    call_phone.setOnClickListener(this)
  }

  override fun onClick(v: View?) {
    if (v == let_xt_call) {
      // SCHOOL_ID falls back to 0 if absent. The !! relies on SCHOOLNAME being present, which
      // startActivity always supplies.
      AIUpdataActivity.startActivity(this, intent.getIntExtra(SCHOOL_ID, 0), intent.getStringExtra(SCHOOLNAME)!!, "AI咨询")
    } else if (v == call_phone) {
      // This local intent shadows the activity's own intent inside this branch. ACTION_DIAL only
      // opens the dialer with the number filled in, so the user still places the call.
      val intent = Intent(Intent.ACTION_DIAL)
      val data = Uri.parse("tel:4000000000")
      intent.data = data
      startActivity(intent)
    }
  }

  override fun initView(): Int = R.layout.activity_shooting_detail

  override fun pageId(): Int = 0

}
