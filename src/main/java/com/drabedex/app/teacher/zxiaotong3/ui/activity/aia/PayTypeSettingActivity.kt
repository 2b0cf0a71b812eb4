/*
 * Screen for choosing how a school pays for the parent-side VIP feature. On start the presenter is
 * asked for the options, which arrive in onAuto and fill a PayTypeSettingAdapter pre-selected with
 * the current school's payType. The confirm button sends the chosen option's tag back through
 * setPayType. A successful save is announced on EventBus and the screen closes. Two explanatory
 * text blocks carry tappable spans, built with the inner Clickable class, that open a
 * customer-service web page, copy a contact number or open the bill screen.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.aia

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.activity.web.MultipurposeWebActivity
import com.drabedex.app.teacher.activity.web.WebActivitySettings
import com.drabedex.app.teacher.http.BaseUrls
import com.drabedex.app.teacher.utilitys.ToastUtile
import com.drabedex.app.teacher.zxiaotong3.base.BaseActivity
import com.drabedex.app.teacher.zxiaotong3.event.PayTypeSettingEvent
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.PayTypeSettingEntity
import com.drabedex.app.teacher.zxiaotong3.presenter.aia.AiHomePresenter
import com.drabedex.app.teacher.zxiaotong3.presenter.aia.PayTypeSettingPresenter
import com.drabedex.app.teacher.zxiaotong3.ui.adapter.PayTypeSettingAdapter
import com.drabedex.app.teacher.zxiaotong3.view.aia.PayTypeSettingView

import de.greenrobot.event.EventBus

@Deprecated(message = "废弃",
    replaceWith = ReplaceWith("废弃","")
)
class PayTypeSettingActivity : BaseActivity<PayTypeSettingPresenter>(), PayTypeSettingView {
    /**
     * Called by the presenter with the save result. On success, listeners get a
     * PayTypeSettingEvent before the activity finishes; on failure the screen stays open with no
     * message.
     */
    override fun onSetSuccess(success: Boolean) {
        if (success) {
            EventBus.getDefault().post(PayTypeSettingEvent())
            finish()
        }
    }

    override fun initializationActivity(savedInstanceState: Bundle?) {
        statusBarMode(true)
        // Requests the option list. The result arrives in onAuto, which is what installs the
        // adapter that onClick reads.
        presenter.getData()

        val spannableText =
            SpannableString("1、关于家长端VIP付费功能的开通，机构负责人可选择机构统一代付或者家长支付机构分成两种模式，详情请咨询小童客服或联系小童微信13000000000")
        val clickable = Clickable {
            var webActivitySettings = WebActivitySettings()
            webActivitySettings.setTitleText("联系客服")
            MultipurposeWebActivity.startActivity(this)
                .openNewPage(BaseUrls.CONTACT_CUSTOMER_SERVICE, webActivitySettings)
        }
        val clickable1 = Clickable {
            if (copy("13000000000")) {
                ToastUtile.showText(this@PayTypeSettingActivity, "复制成功")
            } else {
                ToastUtile.showText(this@PayTypeSettingActivity, "复制失败")
            }
        }
        // The span end is the start plus the phrase length. The customer-service phrase is 4
        // characters, so exactly those 4 are linked, and tapping them opens the contact page in
        // MultipurposeWebActivity.
        spannableText.setSpan(
            clickable, spannableText.indexOf("小童客服"),
            spannableText.indexOf("小童客服") + 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // 15 is the 4-character WeChat label plus the 11-digit number, so the whole
        // label-and-number run is tappable, yet only the digits are copied.
        spannableText.setSpan(
            clickable1, spannableText.indexOf("小童微信13000000000"),
            spannableText.indexOf("小童微信13000000000") + 15, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        findViewById<TextView>(R.id.tv_one).let {
            // LinkMovementMethod routes taps to the ClickableSpans; without it the spans are only
            // drawn, never clicked.
            it.movementMethod = LinkMovementMethod.getInstance()
            it.highlightColor = Color.parseColor("#48A936")
            it.text = spannableText
        }


        val spannableText2 =
            SpannableString("2、机构统一代付方式为后付费，每月5日生成账单，您可以在我的--账单 中查看上月账单并进行支付")

        val clickable2 = Clickable {
            ObservationalNotesOrderActivity.startACtivity(this)
        }
        // 19 is the length of the bill phrase, which runs to the end of the sentence, so the link
        // covers everything from that phrase to the last character.
        spannableText2.setSpan(
            clickable2, spannableText2.indexOf("我的--账单 中查看上月账单并进行支付"),
            spannableText2.indexOf("我的--账单 中查看上月账单并进行支付") + 19, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        findViewById<TextView>(R.id.tv_two).let {
            it.movementMethod = LinkMovementMethod.getInstance()
            it.highlightColor = Color.parseColor("#48A936")
            it.text = spannableText2
        }

    }

    /**
     * Span that draws its text green and underlined and runs the supplied lambda on tap. Because
     * it is an inner class, the lambdas can reach the activity.
     */
    inner class Clickable(var onClickListener: () -> Unit) : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            ds.color = Color.parseColor("#48A936")
            ds.isUnderlineText = true
        }

        override fun onClick(widget: View) {
            onClickListener()
        }
    }

    //实现文本复制功能
    fun copy(copyStr: String): Boolean {
        // Puts copyStr on the system clipboard as plain text. Returns true once setPrimaryClip
        // returns, and false if any exception is thrown on the way; the caller turns that result
        // into a success or failure toast.
        try {
            //获取剪贴板管理器
            val cm: ClipboardManager =
                getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // 创建普通字符型ClipData
            val mClipData = ClipData.newPlainText("simple text", copyStr)
            // 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData)
            return true
        } catch (e: Exception) {
        }
        return false
    }

    override fun initViewClickListeners() {
        findViewById<TextView>(R.id.sure_btn).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if (v == findViewById<TextView>(R.id.sure_btn)) {
            // The as? cast returns early when onAuto has not installed the adapter yet, so a tap
            // before the data arrives does nothing.
            val adapter: PayTypeSettingAdapter =
                findViewById<RecyclerView>(R.id.recycle_view).adapter as? PayTypeSettingAdapter ?: return
            // Only the first value in the chooses map is sent, identified by its tag. An empty map
            // means nothing is picked, and a prompt toast is shown instead.
            if (adapter.chooses.size > 0) {
                presenter.setPayType(adapter.chooses.values.elementAt(0).tag)
            } else {
                ToastUtile.showText(this, "请选择付费方式")
            }
        }
    }

    override fun iPresenter(): PayTypeSettingPresenter {
        return PayTypeSettingPresenter(this)
    }


    override fun initView(): Int {
        return R.layout.activity_paytype_setting
    }

    /**
     * Builds a new layout manager and adapter each time data arrives. The adapter's initial
     * selection comes from AiHomePresenter.chooseAiSchool, which must be non-null here or the !!
     * throws.
     */
    override fun onAuto(dataBean: ArrayList<PayTypeSettingEntity>) {
        findViewById<RecyclerView>(R.id.recycle_view).run {
            layoutManager = LinearLayoutManager(this@PayTypeSettingActivity)
            adapter =
                PayTypeSettingAdapter(
                    dataBean,
                    this@PayTypeSettingActivity,
                    AiHomePresenter.chooseAiSchool!!.payType
                )
        }

        var adapter: PayTypeSettingAdapter =
            findViewById<RecyclerView>(R.id.recycle_view).adapter as PayTypeSettingAdapter
        //设置Empty视图
        var emptyView: View =
            LayoutInflater.from(this).inflate(R.layout.layout_empty_content, null)
        // The empty view was inflated with no parent, so it carries no layout params of its own;
        // they are set here to fill the list area before the adapter uses it as the empty-state
        // view.
        emptyView.layoutParams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        adapter.setEmptyView(false, emptyView)
    }

    override fun pageId(): Int {
        return 0
    }

    companion object {
        var SCHOOLID: String = "SCHOOLID"
        /**
         * Launches the screen with the school id stored under the SCHOOLID key.
         */
        fun startActivity(context: Activity, schoolId: String) {
            var intent = Intent(context, PayTypeSettingActivity::class.java)
            intent.putExtra(SCHOOLID, schoolId)
            context.startActivity(intent)
        }
    }

}
