/*
 * Drives a class's administrator screen. At start it loads the class with its administrators and,
 * separately, the school's teachers. Each add or remove of administrators reloads the class, so
 * the view always shows the server's list. Deleting the whole class posts DeleteClassManageEvent
 * on EventBus and closes the screen with RESULT_OK.
 */
package com.drabedex.app.teacher.zxiaotong3.presenter.ai

import android.app.Activity
import com.google.gson.Gson
import com.drabedex.app.teacher.zxiaotong3.base.BaseIPresenter
import com.drabedex.app.teacher.zxiaotong3.event.DeleteClassManageEvent
import com.drabedex.app.teacher.zxiaotong3.module.api.NetHelper
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.AdminMsgEntity
import com.drabedex.app.teacher.zxiaotong3.presenter.aia.call
import com.drabedex.app.teacher.zxiaotong3.ui.activity.aia.AiaClassManagerActivity
import com.drabedex.app.teacher.zxiaotong3.view.ai.AddClassManagerView
import de.greenrobot.event.EventBus

class AddClassManagerPresenter(val v: AddClassManagerView) : BaseIPresenter<AddClassManagerView>(v) {
    /** A plain nested object, so that Java reaches AddClassManagerPresenter.Companion.DeleteMode as a type. */
    object Companion {
        /** UN_DELETE: the class itself may not be edited here. */
        enum class DeleteMode { DELETE, UN_DELETE }
    }

    /**
     * These are getters, not stored values, so each request rereads the intent; both give -1 when
     * the extra is missing.
     */
    private val classId get() = intent.getIntExtra(AiaClassManagerActivity.CLASS_ID, -1)
    private val schoolId get() = intent.getIntExtra(AiaClassManagerActivity.SCHOOL_ID, -1)

    override fun initPresenter() {
        getclassAdmin()
        getUserByschool()
    }

    /** The class and its administrators. */
    fun getclassAdmin() {
        // A 200 answer with no data falls to the toast branch. A null administrator list reaches
        // the view as an empty list.
        NetHelper.instance().aiApi.getclassAdmin(classId).call(activity, {
            if (it.code == 200 && it.data != null) {
                v.classAndAnima(it.data.list ?: ArrayList())
                v.classInfo(it.data)
            } else showToast(it.msg)
        }, { showToast("网络错误") })
    }

    /** The school's teachers, for the chooser. */
    fun getUserByschool() {
        // No context is passed, so no loading dialog appears, and there is no error handler. A
        // non-200 answer or a network failure leaves the chooser unchanged with nothing shown.
        NetHelper.instance().aiApi.getUserByschool(schoolId).call(null, {
            if (it.code == 200) v.teacherFind(it.data ?: ArrayList())
        })
    }

    fun getAddManager(list: List<AdminMsgEntity>) {
        // The chosen administrators are sent as a single Gson JSON array string.
        NetHelper.instance().aiApi.getAddManager(classId, schoolId, Gson().toJson(list)).call(activity, {
            showToast(if (it.code == 200) "添加成功" else it.msg)
            if (it.code == 200) getclassAdmin()
        }, { showToast("网络错误") })
    }

    /** Deletes the class; the screen closes with RESULT_OK. */
    fun delClass(classId: Int) {
        NetHelper.instance().aiApi.delClass(classId).call(activity, {
            showToast(if (it.code == 200) "删除成功" else it.msg)
            if (it.code == 200) {
                EventBus.getDefault().post(DeleteClassManageEvent())
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
            }
        }, { showToast("网络错误") })
    }

    fun deleteManage(ids: List<Int>) {
        // Ids are sent comma-joined: [3, 7] becomes "3,7", and an empty list sends an empty
        // string.
        NetHelper.instance().aiApi.deleteManage(classId, ids.joinToString(",")).call(activity, {
            showToast(if (it.code == 200) "删除成功" else it.msg)
            if (it.code == 200) getclassAdmin()
        }, { showToast("网络错误") })
    }
}
