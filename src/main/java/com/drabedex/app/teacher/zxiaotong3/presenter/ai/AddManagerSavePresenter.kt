/*
 * Loads a school's teachers for an administrator chooser and creates a class together with its
 * administrators. The server's answer reaches completerAppendClass only on code 200; any other
 * code only toasts the server message.
 */
package com.drabedex.app.teacher.zxiaotong3.presenter.ai

import com.drabedex.app.teacher.zxiaotong3.base.BaseIPresenter
import com.drabedex.app.teacher.zxiaotong3.module.api.NetHelper
import com.drabedex.app.teacher.zxiaotong3.presenter.aia.call
import com.drabedex.app.teacher.zxiaotong3.view.ai.AddManagerSaveView

class AddManagerSavePresenter(val v: AddManagerSaveView) : BaseIPresenter<AddManagerSaveView>(v) {
    /** The school's teachers, for the chooser. */
    fun getUserByschool(schoolId: Int) {
        // Unlike the same request in AddClassManagerPresenter, a non-200 answer is toasted here. A
        // network failure still has no handler and shows no dialog.
        NetHelper.instance().aiApi.getUserByschool(schoolId).call(null, {
            if (it.code == 200) v.teacherFind(it.data ?: ArrayList()) else showToast(it.msg)
        })
    }

    /** Creates the class; json = the administrators, "" when none. */
    fun getClassAddManager(schoolId: Int, className: String, json: String) {
        NetHelper.instance().aiApi.getClassAddManager(schoolId, className, json).call(activity, {
            showToast(if (it.code == 200) "创建成功" else it.msg)
            if (it.code == 200) v.completerAppendClass(it.data)
        }, { showToast("网络错误") })
    }
}
