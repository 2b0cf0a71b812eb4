package com.drabedex.app.teacher.ui.curator

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.v197.adapter.base.BaseQuickAdapter
import com.chad.library.v197.adapter.base.BaseViewHolder
import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.data.entity.response.CuratorInfo
import com.drabedex.app.teacher.data.source.utils.ServerConstants
import com.drabedex.app.teacher.utilitys.RegularUtil
import com.drabedex.app.teacher.zxiaotong3.base.BaseActivity
import com.drabedex.app.teacher.zxiaotong3.base.BaseIPresenter
import com.drabedex.app.teacher.zxiaotong3.base.BaseIView
import com.drabedex.app.teacher.zxiaotong3.module.api.NetHelper
import com.drabedex.app.teacher.zxiaotong3.presenter.aia.call
import com.drabedex.app.teacher.zxiaotong3.presenter.aia.textPart
import okhttp3.MediaType
import okhttp3.RequestBody

/** A student's guardians ("监护人"): the list (with delete) and a form to add one (name, relation, phone). */
class AddOrUpdateCuratorActivity : BaseActivity<BaseIPresenter<BaseIView>>() {
    companion object {
        const val STUDENT_ID = "STUDENT_ID"
        const val SCHOOL_ID = "SCHOOL_ID"
        const val TYPE = "TYPE"

        @JvmStatic
        fun start(activity: Activity, studentId: String, schoolId: Int, type: Int) {
            activity.startActivity(Intent(activity, AddOrUpdateCuratorActivity::class.java)
                .putExtra(STUDENT_ID, studentId).putExtra(SCHOOL_ID, schoolId).putExtra(TYPE, type))
        }
    }

    private val studentId get() = intent.getStringExtra(STUDENT_ID)?.toLongOrNull() ?: -1L
    private val adapter = object : BaseQuickAdapter<CuratorInfo>(R.layout.item_a1_curator, ArrayList()) {
        override fun convert(h: BaseViewHolder, c: CuratorInfo) {
            h.setText(R.id.tv_curator_name, "${c.name ?: "--"}（${ServerConstants.CuratorRelationType.desc(c.relationType)}）")
            h.setText(R.id.tv_curator_phone, c.phoneNumber ?: "--")
            h.setOnClickListener(R.id.fl_delete_curator, OnItemChildClickListener())
        }
    }

    override fun iPresenter(): BaseIPresenter<BaseIView>? = null

    override fun initView() = R.layout.activity_add_or_update_curator

    override fun initializationActivity(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.tv_title).text = "监护人信息"
        findViewById<View>(R.id.img_back).setOnClickListener { onBackPressed() }
        val group = findViewById<RadioGroup>(R.id.rg_relation)
        ServerConstants.CuratorRelationType.ALL.forEach { t ->
            group.addView(RadioButton(this).apply { id = View.generateViewId(); tag = t; text = ServerConstants.CuratorRelationType.desc(t) })
        }
        findViewById<RecyclerView>(R.id.rv_curators).apply {
            layoutManager = LinearLayoutManager(this@AddOrUpdateCuratorActivity)
            adapter = this@AddOrUpdateCuratorActivity.adapter
        }
        adapter.setOnRecyclerViewItemChildClickListener { _, _, position ->
            val body = RequestBody.create(MediaType.parse("application/json"), "[${adapter.data[position].id}]")
            NetHelper.instance().aiApi.deleteCurators(body).call(this, {
                showToast(if (it.code == 200) "删除成功" else it.msg)
                if (it.code == 200) load()
            }, { showToast("网络错误") })
        }
        findViewById<View>(R.id.btn_save_curator).setOnClickListener { save(group) }
        load()
    }

    private fun load() {
        NetHelper.instance().aiApi.getCurators(studentId, 1, 50).call(this, {
            if (it.code == 200) adapter.setNewData(it.data?.list ?: ArrayList()) else showToast(it.msg)
        }, { showToast("网络错误") })
    }

    private fun save(group: RadioGroup) {
        val name = findViewById<EditText>(R.id.et_curator_name).text.toString().trim()
        val phone = findViewById<EditText>(R.id.et_curator_phone).text.toString().trim()
        val relation = group.findViewById<View>(group.checkedRadioButtonId)?.tag
        when {
            name.isEmpty() -> showToast("请填写监护人姓名")
            relation == null -> showToast("请选择与学生的关系")
            !RegularUtil.isMobileNoPhone(phone) -> showToast("请填写正确的手机号")
            else -> NetHelper.instance().aiApi.saveOrUpdateCurator(mapOf("childId" to textPart(studentId), "schoolId" to textPart(intent.getIntExtra(SCHOOL_ID, -1)),
                "name" to textPart(name), "phoneNumber" to textPart(phone), "relationType" to textPart(relation)), null).call(this, {
                showToast(if (it.code == 200) "保存成功" else it.msg)
                if (it.code == 200) {
                    findViewById<EditText>(R.id.et_curator_name).setText("")
                    findViewById<EditText>(R.id.et_curator_phone).setText("")
                    load()
                }
            }, { showToast("网络错误") })
        }
    }
}
