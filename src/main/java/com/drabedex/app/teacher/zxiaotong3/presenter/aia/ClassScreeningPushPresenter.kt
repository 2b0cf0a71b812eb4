package com.drabedex.app.teacher.zxiaotong3.presenter.aia

import com.drabedex.app.teacher.utilitys.MySPreferences
import com.drabedex.app.teacher.zxiaotong3.base.BaseIPresenter
import com.drabedex.app.teacher.zxiaotong3.module.api.NetHelper
import com.drabedex.app.teacher.zxiaotong3.view.aia.ClassScreeningPushView

class ClassScreeningPushPresenter(val v: ClassScreeningPushView) : BaseIPresenter<ClassScreeningPushView>(v) {
    /** Nomal = a class of the school; Try_Play = the trial class. */
    enum class Mode { Nomal, Try_Play }

    companion object {
        /** The mode of the screen shown last; the screening screens it opens keep it. */
        var class_mode = Mode.Nomal
    }

    init {
        class_mode = intent?.getSerializableExtra("CLASS_MODE") as? Mode ?: Mode.Nomal
    }

    /** The class's students of the day ("yyyy-MM-dd") with their photo and push state. */
    fun getqueryPhizByClassId(classId: Int, date: String) {
        NetHelper.instance().aiApi.getqueryPhizByClassId(MySPreferences.getLong("userId"), classId, date).call(activity, {
            if (it.code == 200) v.findStudentPushData(ArrayList(it.data ?: emptyList())) else showToast(it.msg)
        }, { showToast("网络错误") })
    }
}
