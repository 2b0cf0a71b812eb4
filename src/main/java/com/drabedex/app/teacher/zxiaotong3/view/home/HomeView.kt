package com.drabedex.app.teacher.zxiaotong3.view.home

import com.drabedex.app.teacher.campaign.bean.entity.CampaignOngingEntity
import com.drabedex.app.teacher.campaign.bean.entity.FindByYearEntity
import com.drabedex.app.teacher.fragment.home.HomeBean
import com.drabedex.app.teacher.zxiaotong3.base.BaseIView
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.HomeActionEntity
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.HomeMemberEntity
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.HomeMessageFormEntity
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.HomeSchoolEntity
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.FindAppBannerResponse

/** What HomePresenter hands the home tab. */
interface HomeView : BaseIView {
    fun onEventHomeSchools(schools: ArrayList<HomeSchoolEntity>?)
    fun onEventHomeSchoolsFinish()
    fun onEventHomeMembers(members: ArrayList<HomeMemberEntity>)
    fun onEventSchoolLevel(level: ArrayList<Int>)
    fun onEventSchoolMessage(messages: ArrayList<HomeMessageFormEntity>)
    fun onEventCalendar(c: ArrayList<FindByYearEntity>)
    fun onEventTrain(homeActionEntitys: List<HomeActionEntity>)
    fun onEventMeeting(homeActionEntitys: List<HomeActionEntity>)
    fun onEventActions(actions: ArrayList<CampaignOngingEntity>)
    fun onEventHomeBannerEntity(homeBannerEntitys: List<HomeBean.DataBean.AbroadBean>)
    fun onEventHomeMessageRedBot(show: Boolean)
    /** 200 = loaded; else the page shows "加载失败" and message (state -1: characters 8-10 are a refresh link). */
    fun onNetState(state: Int, message: String)
    fun findAdvertisement(data: FindAppBannerResponse.DataBean?)
}
