package com.drabedex.app.teacher.zxiaotong3.view.school

import com.drabedex.app.teacher.my.r2_0.bean.SchoolScaleBean
import com.drabedex.app.teacher.zxiaotong3.base.BaseIView
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.SchoolDetailResponse

/** The teacher's own institution profile; the companion keeps the values of the institution shown last. */
interface SchoolInfoDetailsView : BaseIView {
    fun getSchoolSize(sizes: ArrayList<SchoolScaleBean.DataBean>)

    fun getDetailData(data: SchoolDetailResponse.DataBean)

    fun updateIntro(mySchoolContent: String?, mySchoolPhone: String?, mySchoolUnitSize: String?)

    fun joinSchoolSuccess(mySchoolId: String)

    companion object {
        var schoolId = ""
        var photos = ArrayList<String>()
        var schoolGrade: String? = ""
        var schoolCode: String? = ""
        var mySchoolContent: String? = ""
        var mySchoolUnitSize: String? = ""
        var mySchoolPhone: String? = ""
        var industryJoin = 0
        var administrator = 0
        var schoolName: String? = ""
        var address: String? = ""
    }
}
