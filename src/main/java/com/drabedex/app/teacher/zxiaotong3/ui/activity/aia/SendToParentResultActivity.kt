/*
 * Shows a success screen whose one action is a green tappable sentence that logs an analytics
 * event and opens the multipurpose web page in its share mode. The overrides hand the base class
 * its presenter, layout id and page id. initializationActivity builds a SpannableString covered by
 * one Clickable span and installs it on sure_btn. Clickable stores the click lambda and paints the
 * link colours.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.aia

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View

import com.umeng.analytics.MobclickAgent
import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.activity.web.MultipurposeWebActivity
import com.drabedex.app.teacher.zxiaotong3.base.BaseActivity
import com.drabedex.app.teacher.zxiaotong3.presenter.aia.SendToParentResultPresenter
import com.drabedex.app.teacher.zxiaotong3.view.aia.SendToParentResultView
import kotlinx.android.synthetic.main.activity_send_to_parent_result.*

/**
 * @Description: 开启成功，请小童家长下载地址转发给家长
 */

class SendToParentResultActivity : BaseActivity<SendToParentResultPresenter>(), SendToParentResultView {


  override fun iPresenter(): SendToParentResultPresenter = SendToParentResultPresenter(this)

  companion object {

    // Passes no extras, because this screen reads none.
    fun startActivity(context: Activity) {
      context.startActivity(Intent(context, SendToParentResultActivity::class.java))
    }
  }

  override fun initializationActivity(savedInstanceState: Bundle?) {
    statusBarMode(true)
    status_bar.setTitleName("开启成功")

    // The span runs from 0 to the string's length, so a tap anywhere on the sentence fires the
    // click.
    val string = SpannableString("点此查看小童家长端下载地址并转发给家长")
    string.setSpan(Clickable {
      MobclickAgent.onEvent(this@SendToParentResultActivity, "CLICK_8")
      MultipurposeWebActivity.startActivity(this@SendToParentResultActivity).openAiShare()
      return@Clickable
    }, 0, string.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    //使其可以响应点击事件 必须添加
    sure_btn.movementMethod = LinkMovementMethod.getInstance()
    //设置点击后的高亮颜色
    sure_btn.highlightColor = Color.parseColor("#48A936")
    sure_btn.text = string

  }


  override fun initViewClickListeners() {}

  override fun initView(): Int = R.layout.activity_send_to_parent_result

  override fun pageId(): Int = 0


  /**
   * 设置点击事件
   */
  inner class Clickable(var onClickListener: () -> Unit) : ClickableSpan() {

    /**
     * Does not call super, so the default underline and link colour are not applied. The text is
     * drawn green on a white background instead.
     */
    override fun updateDrawState(ds: TextPaint) {
      //设置文字颜色
      ds.color = Color.parseColor("#48A936")
      ds.bgColor = Color.parseColor("#FFFFFF")
    }

    /**
     * Runs the lambda given to the constructor, which here is the analytics event plus opening the
     * web page.
     */
    override fun onClick(widget: View) {
      onClickListener()
    }
  }

}
