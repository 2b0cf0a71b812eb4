package com.drabedex.app.teacher.zxiaotong3.view.aia

import com.drabedex.app.teacher.zxiaotong3.base.BaseIView
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.AiSchoolEntity
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.HomeAiClassEntity
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.HomeClassEntity

/** What AiHomePresenter hands the AI home tab. */
interface AiHomeView : BaseIView {
    fun schools(schools: ArrayList<AiSchoolEntity>)
    fun findSchoolFinish()
    /** loadOK: this page is the last one. */
    fun findClassBean(datas: ArrayList<HomeAiClassEntity>, loadOK: Boolean)
    fun findAiDetials(data: HomeClassEntity, index: Int)
}
