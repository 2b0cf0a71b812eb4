/*
 * Runs the screen where a teacher files a report on a piece of content. The content type and
 * optional content id arrive as intent extras from start, and the screen closes at once if the
 * type is missing. The user picks reasons from a two-column checkbox grid, writes a required
 * description, and can add images and contact details. The commit button checks the input and
 * passes it to ReportPresenter. The presenter then calls back onCreateReportStart, followed by
 * either onCreateReportSuccess or onCreateReportError, which control the button and the loading
 * HUD.
 */
package com.drabedex.app.teacher.ui.report

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kaopiz.kprogresshud.KProgressHUD
import com.library.app.adapter.base.BaseItemViewBinder
import com.library.app.adapter.core.ItemDataInfo
import com.library.app.adapter.core.ItemSharedInfoProvider
import com.library.app.adapter.impl.BaseItemContract
import com.library.app.adapter.impl.SimpleAdapter
import com.library.app.adapter.impl.SimpleViewHolder
import com.library.app.adapter.utils.ItemClickListeners
import com.library.app.adapter.utils.ItemClickUtils
import com.library.app.adapter.utils.PositionProvider
import com.library.app.click.debounce.DebouncedOnClickListener
import com.library.app.ui.text.DrawableTextView
import com.library.app.utils.ResUtils
import com.library.app.utils.input.TextWatcherAdapter
import com.library.app.wrapper.toast.Toaster
import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.data.entity.ReportContentType
import com.drabedex.app.teacher.data.entity.SelectableString
import com.drabedex.app.teacher.presenter.report.ReportPresenter
import com.drabedex.app.teacher.ui.base.BaseActivity
import com.drabedex.app.teacher.ui.report.iview.CreateReportIView
import com.drabedex.app.teacher.utils.net.ResponseHelper
import com.drabedex.app.teacher.zxiaotong3.weiget.ThemeStatusBarView

class CreateReportActivity : BaseActivity<ReportPresenter>(), CreateReportIView {
    /**
     * HUD shown while a submission is in flight; null until the first submission starts.
     */
    private var loadingDialog: KProgressHUD? = null

    override fun getContentResource(): Int {
        return R.layout.activity_create_report
    }

    /**
     * Shared by the grid's click listener, which writes isSelected, and the commit handler, which
     * reads it.
     */
    private lateinit var reasons: ArrayList<SelectableString>
    private lateinit var addImageHelper: AddImageHelper

    override fun initView(savedInstanceState: Bundle?): Boolean {
        // The value is null only when the extra is absent, because getIntExtra always returns an
        // Int once hasExtra passes. The non-null value is captured by the commit lambda below.
        val reportContentType = intent.takeIf {
            it.hasExtra(ARG_REPORT_CONTENT_TYPE)
        }?.getIntExtra(ARG_REPORT_CONTENT_TYPE, -1)
        if (reportContentType == null) {
            Toaster.show("举报的内容类型为空")
            finish()
            return false
        }
        // isRequired defaults to true, so this title gets the red asterisk as well as the
        // multi-choice suffix.
        findViewById<TextView>(R.id.tv_reason_title).text = buildTitleText(
            first = "举报内容问题",
            isMultiChoice = true
        )
        findViewById<TextView>(R.id.tv_desc_title).text = buildTitleText(
            first = "问题描述",
            isRequired = true
        )
        findViewById<TextView>(R.id.tv_images_title).text = buildTitleText(
            first = "问题截图",
            isRequired = false
        )
        findViewById<TextView>(R.id.tv_contact_title).text = buildTitleText(
            first = "联系方式",
            isRequired = false
        )
        // Two columns, so the seven reasons fill four rows with the last row half full.
        findViewById<RecyclerView>(R.id.rv_reasons).layoutManager =
            GridLayoutManager(this, 2)
        val list = ArrayList<SelectableString>()
        reasons = list
        list.add(SelectableString("有害信息"))
        list.add(SelectableString("色情低俗"))
        list.add(SelectableString("引人不适"))
        list.add(SelectableString("谩骂攻击"))
        list.add(SelectableString("违法违规"))
        list.add(SelectableString("侵权"))
        list.add(SelectableString("其他"))
        val adapter = SimpleAdapter(list)
        adapter.setItemContract(object : BaseItemContract<ReasonItemViewBinder>() {
            override fun createViewBinder(viewType: Int): ReasonItemViewBinder {
                return ReasonItemViewBinder()
            }
        })
        // Keeps the model in step with the checkbox on each click; ReasonItemViewBinder.onBind
        // reads the flag back when rows are rebound.
        adapter.setItemSharedInfo(ItemClickListeners.Builder()
            .click { _, checkView, position ->
                reasons[position].isSelected = (checkView as CheckBox).isChecked
            }.build())
        findViewById<RecyclerView>(R.id.rv_reasons).adapter = adapter

        val leftGap = ResUtils.dp2px(this, 32f)
        addImageHelper = AddImageHelper(
            this,
            findViewById(R.id.rv_images),
            leftGap,
            5,
            9
        )
        findViewById<TextView>(R.id.tv_desc_char_count).text = "0/200"
        // Because of this cap the counter below can never pass 200.
        findViewById<EditText>(R.id.et_desc).filters = arrayOf(InputFilter.LengthFilter(200))
        findViewById<EditText>(R.id.et_desc).addTextChangedListener(
            object : TextWatcherAdapter() {
                override fun afterTextChanged(s: Editable?) {
                    super.afterTextChanged(s)
                    // Typing "hello" shows "5/200"; null or empty text falls through to "0/200".
                    s?.takeIf {
                        it.isNotEmpty()
                    }?.run {
                        findViewById<TextView>(R.id.tv_desc_char_count).text = "${length}/200"
                    } ?: run {
                        findViewById<TextView>(R.id.tv_desc_char_count).text = "0/200"
                    }
                }
            })
        findViewById<EditText>(R.id.et_contact).filters = arrayOf(InputFilter.LengthFilter(100))
        findViewById<DrawableTextView>(R.id.tv_commit).setOnClickListener(DebouncedOnClickListener {
            // Only checked reasons whose str is non-null and non-empty are sent.
            val selectedReasons = ArrayList<String>()
            for (reason in reasons) {
                if (reason.isSelected) {
                    reason.str?.takeIf {
                        it.isNotEmpty()
                    }?.run {
                        selectedReasons.add(this)
                    }
                }
            }
            if (selectedReasons.isEmpty()) {
                Toaster.show("还未选择举报内容问题")
                return@DebouncedOnClickListener
            }
            // Trimming rejects a description made only of whitespace.
            val content = findViewById<EditText>(R.id.et_desc).text?.toString()?.trim()
            if (content.isNullOrEmpty()) {
                Toaster.show("还未填写问题描述")
                return@DebouncedOnClickListener
            }
            val images = addImageHelper.images
            val contact = findViewById<EditText>(R.id.et_contact).text?.toString()?.trim()
            // The -1 default and any stored -1 both become null, so the presenter gets either a
            // real id or null.
            val reportContentId = intent?.getIntExtra(ARG_REPORT_CONTENT_ID, -1)
                ?.takeIf {
                    it != -1
                }

            // The safe call means nothing is sent if initData has not yet set the presenter.
            presenter?.createReport(
                reasons = selectedReasons,
                content = content,
                images = images,
                contact = contact,
                reportContentType = reportContentType,
                reportContentId = reportContentId
            )
        })
        findViewById<ThemeStatusBarView>(R.id.title_bar)
            .setRightBtnClickListener(DebouncedOnClickListener {
                ReportRecordsActivity.start(this)
            })
        return true
    }

    /** Title with a red asterisk for required fields and a grey hint suffix. */
    private fun buildTitleText(
        first: String,
        isRequired: Boolean = true,
        isMultiChoice: Boolean = false
    ): CharSequence {
        // Example: first "问题描述" with isRequired true gives the base text, a space, a red "*", and
        // the required-hint suffix in the hint colour.
        val ssb = SpannableStringBuilder()
        ssb.append(first)
        if (isRequired) {
            ssb.append(" ")
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the red span from spreading onto text appended after
            // the asterisk.
            ssb.append(
                "*", ForegroundColorSpan(Color.RED),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // Multi-choice takes priority, so the reasons title shows the multi-choice hint instead of
        // the required or optional one.
        ssb.append(
            if (isMultiChoice) {
                "（多选）"
            } else {
                if (isRequired) {
                    "（必填）"
                } else {
                    "（选填）"
                }
            },
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorTextHint)),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return ssb
    }

    override fun initData() {
        super.initData()
        // This creates the presenter that the commit handler calls through
        // presenter?.createReport.
        initPresenter(ReportPresenter(this))
    }

    /**
     * Renders one reason as a checkbox and routes its clicks to the ItemClickListeners set on the
     * adapter.
     */
    class ReasonItemViewBinder : BaseItemViewBinder<SelectableString, SimpleViewHolder>() {
        override fun onCreate(
            holder: SimpleViewHolder,
            adapter: RecyclerView.Adapter<*>,
            provider: ItemSharedInfoProvider?
        ) {
            super.onCreate(holder, adapter, provider)
            // Connects the row's click to the shared listener, which receives the clicked view and
            // the adapter position.
            ItemClickUtils.bindItemClick(
                holder,
                provider?.itemSharedInfo, adapter, PositionProvider.DEFAULT
            )
        }

        override fun onBind(
            holder: SimpleViewHolder,
            itemDataInfo: ItemDataInfo
        ) {
            val data = castData(itemDataInfo.itemData)
            holder.setText(R.id.cb, data.str)
            // Setting the checked state from the model on every bind stops recycled rows from
            // showing a stale check.
            holder.setChecked(R.id.cb, data.isSelected)
        }

        override fun getLayoutResource(): Int {
            return R.layout.item_report_reason
        }
    }

    override fun onCreateReportStart() {
        // Disabling the button blocks repeat submissions until a success or error callback
        // re-enables it.
        findViewById<DrawableTextView>(R.id.tv_commit).isEnabled = false
        showLoadingDialog()
    }

    private fun showLoadingDialog() {
        // This guard stops a second HUD from stacking over one that is already showing.
        if (loadingDialog?.isShowing == true) return
        // setCancellable(false) stops the user from dismissing the spinner while the request runs.
        loadingDialog = KProgressHUD.create(this)
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setCancellable(false)
            .setAnimationSpeed(2)
            .setDimAmount(0.5f)
        loadingDialog?.show()
    }

    override fun onCreateReportSuccess(msg: String?) {
        // Falls back to a default success text when the server message is null, then closes the
        // screen.
        Toaster.show(msg ?: "提交成功")
        findViewById<DrawableTextView>(R.id.tv_commit).isEnabled = true
        loadingDialog?.dismiss()
        finish()
    }

    override fun onCreateReportError(e: Throwable) {
        // ResponseHelper supplies the error text, with the given default as fallback. The screen
        // stays open so the user can retry.
        Toaster.show(ResponseHelper.getErrorMessage(e, "提交失败"))
        findViewById<DrawableTextView>(R.id.tv_commit).isEnabled = true
        loadingDialog?.dismiss()
    }

    override fun onDestroy() {
        // Dismissed before super so the HUD window does not outlive the activity when it is
        // destroyed mid-request.
        loadingDialog?.dismiss()
        super.onDestroy()
    }

    companion object {
        private const val ARG_REPORT_CONTENT_TYPE = "reportContentType"
        private const val ARG_REPORT_CONTENT_ID = "reportContentId"

        @JvmStatic
        fun start(
            context: Context,
            type: ReportContentType,
            reportContentId: Int?
        ) {
            // The type goes in as its int value, read back in initView with getIntExtra. The id is
            // put even when null, and initView then maps it to null.
            val intent = Intent(context, CreateReportActivity::class.java)
                .putExtra(ARG_REPORT_CONTENT_TYPE, type.value)
                .putExtra(ARG_REPORT_CONTENT_ID, reportContentId)
            context.startActivity(intent)
        }
    }
}
