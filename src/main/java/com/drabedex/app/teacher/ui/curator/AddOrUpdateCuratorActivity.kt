/*
 * Shows one student's guardians, lets the teacher add one, and deletes one on a row's child click.
 * Setup wires a three-column, single-select grid of relation choices and the guardian list, then
 * loads the list. load() runs again after each successful delete or save. save() checks the form
 * in the order name, relation, phone before sending. Every request goes through call(this,
 * onResult, onError): code 200 means success, any other code toasts the server's msg, and the
 * error callback toasts a network error.
 */
package com.drabedex.app.teacher.ui.curator

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.data.entity.SelectableInt
import com.drabedex.app.teacher.data.entity.response.CuratorInfo
import com.drabedex.app.teacher.data.source.utils.ServerConstants
import com.drabedex.app.teacher.ui.curator.item.CuratorInfoViewBinder
import com.drabedex.app.teacher.ui.curator.item.CuratorRelationTypeViewBinder
import com.drabedex.app.teacher.utilitys.RegularUtil
import com.drabedex.app.teacher.zxiaotong3.base.BaseActivity
import com.drabedex.app.teacher.zxiaotong3.base.BaseIPresenter
import com.drabedex.app.teacher.zxiaotong3.base.BaseIView
import com.drabedex.app.teacher.zxiaotong3.module.api.NetHelper
import com.drabedex.app.teacher.zxiaotong3.presenter.aia.call
import com.drabedex.app.teacher.zxiaotong3.presenter.aia.textPart
import com.library.app.adapter.ext.BaseBrvahItemContract
import com.library.app.adapter.ext.BrvahLoadMoreAdapter
import com.library.app.adapter.impl.BaseItemContract
import com.library.app.adapter.impl.SimpleAdapter
import com.library.app.adapter.utils.ItemClickListeners
import okhttp3.MediaType
import okhttp3.RequestBody

/** A student's guardians ("监护人"): the list (with delete) and a form to add one (name, relation, phone). */
class AddOrUpdateCuratorActivity : BaseActivity<BaseIPresenter<BaseIView>>() {
    companion object {
        const val STUDENT_ID = "STUDENT_ID"
        const val SCHOOL_ID = "SCHOOL_ID"
        const val TYPE = "TYPE"

        /**
         * The student id travels as text, while the school id and type travel as ints.
         */
        @JvmStatic
        fun start(activity: Activity, studentId: String, schoolId: Int, type: Int) {
            activity.startActivity(Intent(activity, AddOrUpdateCuratorActivity::class.java)
                .putExtra(STUDENT_ID, studentId).putExtra(SCHOOL_ID, schoolId).putExtra(TYPE, type))
        }
    }

    /**
     * Read again on every use. A missing or non-numeric id becomes -1, and that -1 is then used in
     * requests.
     */
    private val studentId get() = intent.getStringExtra(STUDENT_ID)?.toLongOrNull() ?: -1L
    private val adapter = BrvahLoadMoreAdapter<CuratorInfo>()
    /**
     * One SelectableInt per relation code, in the order of ALL. Their isSelected flags are the
     * form's relation choice.
     */
    private val relations = ServerConstants.CuratorRelationType.ALL.map { SelectableInt(it) }
    private val relationAdapter = SimpleAdapter(relations)

    /**
     * No presenter is used; requests go straight through NetHelper.
     */
    override fun iPresenter(): BaseIPresenter<BaseIView>? = null

    override fun initView() = R.layout.activity_add_or_update_curator

    override fun initializationActivity(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.tv_title).text = "监护人信息"
        findViewById<View>(R.id.img_back).setOnClickListener { onBackPressed() }
        relationAdapter.setItemContract(object : BaseItemContract<CuratorRelationTypeViewBinder>() {
            override fun createViewBinder(viewType: Int) = CuratorRelationTypeViewBinder()
        })
        // A tap marks the tapped item selected and clears every other one, so at most one relation
        // is selected at a time.
        relationAdapter.setItemSharedInfo(ItemClickListeners.Builder().click { _, _, position ->
            relations.forEachIndexed { i, r -> r.isSelected = i == position }
            relationAdapter.notifyDataSetChanged()
        }.build())
        findViewById<RecyclerView>(R.id.rv_relation).apply {
            layoutManager = GridLayoutManager(this@AddOrUpdateCuratorActivity, 3)
            adapter = relationAdapter
        }
        findViewById<RecyclerView>(R.id.rv_curators).apply {
            layoutManager = LinearLayoutManager(this@AddOrUpdateCuratorActivity)
            adapter = this@AddOrUpdateCuratorActivity.adapter
        }
        adapter.setItemContract(object : BaseBrvahItemContract<CuratorInfoViewBinder>() {
            override fun createViewBinder(viewType: Int) = CuratorInfoViewBinder()
        })
        // A child click in a row deletes that row's guardian. The body is a JSON array with one
        // id; for example, id 42 is sent as [42].
        adapter.setItemSharedInfo(ItemClickListeners.Builder().childClick { _, _, position ->
            val body = RequestBody.create(MediaType.parse("application/json"), "[${adapter.data[position].id}]")
            NetHelper.instance().aiApi.deleteCurators(body).call(this, {
                showToast(if (it.code == 200) "删除成功" else it.msg)
                // Reloads only on success so the deleted row disappears; on failure the list is
                // left as it is.
                if (it.code == 200) load()
            }, { showToast("网络错误") })
        }.build())
        findViewById<View>(R.id.btn_save_curator).setOnClickListener { save() }
        // First fetch, made after both adapters and all listeners are in place.
        load()
    }

    private fun load() {
        // Fetches a single page, page 1 with 50 rows. No further pages are requested here.
        NetHelper.instance().aiApi.getCurators(studentId, 1, 50).call(this, {
            if (it.code == 200) adapter.setList(it.data?.list) else showToast(it.msg)
        }, { showToast("网络错误") })
    }

    private fun save() {
        val name = findViewById<EditText>(R.id.et_curator_name).text.toString().trim()
        val phone = findViewById<EditText>(R.id.et_curator_phone).text.toString().trim()
        // The code of the selected relation, or null when none has been tapped.
        val relation = relations.firstOrNull { it.isSelected }?.i
        // Checks stop at the first failure, so only one hint appears; an empty name with no
        // relation shows only the name hint. When all checks pass, each field is sent as a text
        // part, and schoolId is -1 when the extra is absent.
        when {
            name.isEmpty() -> showToast("请填写监护人姓名")
            relation == null -> showToast("请选择与学生的关系")
            !RegularUtil.isMobileNoPhone(phone) -> showToast("请填写正确的手机号")
            else -> NetHelper.instance().aiApi.saveOrUpdateCurator(mapOf("childId" to textPart(studentId), "schoolId" to textPart(intent.getIntExtra(SCHOOL_ID, -1)),
                "name" to textPart(name), "phoneNumber" to textPart(phone), "relationType" to textPart(relation)), null).call(this, {
                showToast(if (it.code == 200) "保存成功" else it.msg)
                // After a save the name and phone inputs are emptied but the relation choice is
                // kept, then the list reloads to include the new entry.
                if (it.code == 200) {
                    findViewById<EditText>(R.id.et_curator_name).setText("")
                    findViewById<EditText>(R.id.et_curator_phone).setText("")
                    load()
                }
            }, { showToast("网络错误") })
        }
    }
}
