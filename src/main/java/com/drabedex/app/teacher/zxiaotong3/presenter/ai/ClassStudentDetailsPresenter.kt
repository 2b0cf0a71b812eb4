/*
 * Loads a class's students, then asks in a second request whether the school has a turnstile, and
 * hands both to the view in one onEvent call. The add-student tip flags are exposed as a DAO from
 * the shared DbController session.
 */
package com.drabedex.app.teacher.zxiaotong3.presenter.ai

import com.drabedex.app.teacher.zxiaotong3.base.BaseIPresenter
import com.drabedex.app.teacher.zxiaotong3.module.api.NetHelper
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.ClassManagerShouResponse
import com.drabedex.app.teacher.zxiaotong3.module.db.DbController
import com.drabedex.app.teacher.zxiaotong3.module.db.UserAddGuideDBEntityDao
import com.drabedex.app.teacher.zxiaotong3.presenter.aia.call
import com.drabedex.app.teacher.zxiaotong3.presenter.home.HomePresenter
import com.drabedex.app.teacher.zxiaotong3.view.ai.ClassStudentDetailsView

class ClassStudentDetailsPresenter(val v: ClassStudentDetailsView) : BaseIPresenter<ClassStudentDetailsView>(v) {
    /** The per-user "don't show the add-student tip" flags. */
    @JvmField
    val userAddGuideDBEntityDao: UserAddGuideDBEntityDao = DbController.instance().daoSession.userAddGuideDBEntityDao

    /** The class, extra AiaClassStudentDetailsActivity.CLASSMANAGERSHOU_INTENT. */
    private val listBean get() = intent.getSerializableExtra("CLASSMANAGERSHOU_INTENT") as ClassManagerShouResponse.DataBean.ListBean

    /** The class's students, with whether the school uses a turnstile. */
    fun getStudents() {
        // The class is read once into a local, because the getter would reread the intent at every
        // use.
        val bean = listBean
        NetHelper.instance().aiApi.getStudents(bean.id).call(activity, {
            if (it.code != 200) {
                showToast(it.msg)
                return@call
            }
            val list = it.data ?: ArrayList()
            val schoolId = if (bean.schoolId > 0) bean.schoolId else HomePresenter.chooseSchoolId
            // The students are still shown when the turnstile lookup fails, with the flag false.
            // True, 1 or 1.0 as text count as a turnstile.
            NetHelper.instance().aiApi.hasTurnstile(schoolId.toLong()).call(null,
                { t -> v.onEvent(list, t.code == 200 && t.data?.toString() in setOf("true", "1", "1.0")) },
                { v.onEvent(list, false) })
        }, { showToast("网络错误") })
    }
}
