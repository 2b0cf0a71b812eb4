/*
 * Lists a class's timetable steps in OneDayTimeLineAdapter and edits them through a dialog. Adding
 * from the title-bar button and modifying from an item icon both go through edit, which sends
 * saveOnedayProcess; the delete icon sends deleteOnedayProcess. Every response goes to changed,
 * which on code 200 sets RESULT_OK and reloads the whole list from the server, so the list is
 * never patched locally.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.aia

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.utilitys.DateTimeFromatUtil
import com.drabedex.app.teacher.zxiaotong3.base.BaseActivity
import com.drabedex.app.teacher.zxiaotong3.base.BaseIPresenter
import com.drabedex.app.teacher.zxiaotong3.base.BaseIView
import com.drabedex.app.teacher.zxiaotong3.module.api.NetHelper
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.SelectAiOnedayProcessByClassIdResponse
import com.drabedex.app.teacher.zxiaotong3.presenter.aia.call
import com.drabedex.app.teacher.zxiaotong3.ui.adapter.OneDayTimeLineAdapter

/** A class's day schedule ("今日作息时间"): add, change or delete a step; any change returns RESULT_OK. */
class AiaOneDayTimeLineActivity : BaseActivity<BaseIPresenter<BaseIView>>() {
    companion object {
        const val CLASS_ID = "CLASS_ID"

        /** Request 1542 when started from an Activity. */
        fun startActivity(context: Context, classId: Int) {
            val i = Intent(context, AiaOneDayTimeLineActivity::class.java).putExtra(CLASS_ID, classId)
            // Only an Activity can receive a result, so other contexts start the screen plainly
            // and get no result back.
            if (context is Activity) context.startActivityForResult(i, 1542) else context.startActivity(i)
        }
    }

    /**
     * Starts with an empty list; load fills it.
     */
    private val adapter by lazy { OneDayTimeLineAdapter(ArrayList(), this) }
    /**
     * A getter, not a stored value: each use reads the extra again and falls back to 0 when it is
     * missing.
     */
    private val classId get() = intent.getIntExtra(CLASS_ID, 0)

    override fun iPresenter(): BaseIPresenter<BaseIView>? = null

    override fun initView() = R.layout.activity_aia_one_day_time_line

    override fun initializationActivity(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.tv_title).text = "今日作息时间"
        findViewById<View>(R.id.img_back).setOnClickListener { onBackPressed() }
        findViewById<TextView>(R.id.tv_compile).apply {
            visibility = View.VISIBLE
            text = "添加"
            setOnClickListener { edit(null) }
        }
        findViewById<RecyclerView>(R.id.timeline_list).apply {
            layoutManager = LinearLayoutManager(this@AiaOneDayTimeLineActivity)
            adapter = this@AiaOneDayTimeLineActivity.adapter
        }
        // Only the modify and delete icons act; taps on other child views are ignored. Delete
        // sends its request at once, with no confirmation.
        adapter.setOnRecyclerViewItemChildClickListener { _, v, position ->
            val b = adapter.data[position]
            if (v.id == R.id.iv_modify) edit(b)
            else if (v.id == R.id.iv_delete) NetHelper.instance().aiApi.deleteOnedayProcess(b.id).call(this, { changed(it.code, it.msg) }, { showToast("网络错误") })
        }
        load()
    }

    private fun load() {
        NetHelper.instance().aiApi.selectAiOnedayProcessByClassId(classId).call(this, {
            // A null data list clears the adapter rather than keeping the old rows.
            if (it.code == 200) adapter.setNewData(it.data ?: ArrayList()) else showToast(it.msg)
        }, { showToast("网络错误") })
    }

    /**
     * Shared by save and delete. A RESULT_OK set by an earlier success stays in place after later
     * failures, since nothing resets it.
     */
    private fun changed(code: Int, msg: String?) {
        showToast(if (code == 200) "保存成功" else msg)
        if (code == 200) {
            setResult(Activity.RESULT_OK)
            load()
        }
    }

    /** Edits a step (null = a new one): name, start and end "HH:mm". */
    private fun edit(b: SelectAiOnedayProcessByClassIdResponse.DataBean?) {
        // Local helper that builds an EditText with a hint and initial text.
        fun field(hint: String, v: String?) = EditText(this).apply { this.hint = hint; setText(v) }
        val name = field("名称", b?.processName)
        // Existing times are shown as HH:mm. For a new step, b is null, so both time fields start
        // blank.
        val start = field("开始时间 HH:mm", b?.startTime?.let { DateTimeFromatUtil.toCustomTime(it, "HH:mm") })
        val end = field("结束时间 HH:mm", b?.endTime?.let { DateTimeFromatUtil.toCustomTime(it, "HH:mm") })
        val box = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(40, 20, 40, 0)
            addView(name)
            addView(start)
            addView(end)
        }
        AlertDialog.Builder(this).setTitle(if (b == null) "添加作息" else "修改作息").setView(box)
            .setNegativeButton("取消", null)
            .setPositiveButton("确定") { _, _ ->
                if (name.text.isBlank() || DateTimeFromatUtil.customTimeToDate(start.text.toString(), "HH:mm") == null
                    || DateTimeFromatUtil.customTimeToDate(end.text.toString(), "HH:mm") == null) {
                    showToast("请填写名称与时间")
                    return@setPositiveButton
                }
                // Id -1 marks a new step; an existing step sends its own id.
                NetHelper.instance().aiApi.saveOnedayProcess(classId, b?.id ?: -1, name.text.toString(), start.text.toString(), end.text.toString())
                    .call(this, { changed(it.code, it.msg) }, { showToast("网络错误") })
            }.show()
    }
}
