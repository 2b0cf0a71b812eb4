/*
 * Supplies the agency-joining screen with a fixed three-entry menu at start-up and, on request,
 * one page of nearby schools fetched from the web API. The three location fields are shared state.
 * Callers must fill them before calling getAgenciesData, because each request reads them at call
 * time and sends whatever strings they hold, which are empty by default. Results arrive on the
 * main thread and reach the view as data plus a success or error callback.
 */
package com.drabedex.app.teacher.zxiaotong3.presenter.aia

import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.zxiaotong3.base.BaseIPresenter
import com.drabedex.app.teacher.zxiaotong3.module.api.BaseNetCallBack
import com.drabedex.app.teacher.zxiaotong3.module.api.NetHelper
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.MembersManageEntity
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.SearchNearBySchoolResponse
import com.drabedex.app.teacher.zxiaotong3.view.aia.AccessionAgenciesView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AccessionAgenciesPresenter(
    var v: AccessionAgenciesView
):BaseIPresenter<AccessionAgenciesView>(v){
    /**
     * These fields are set from outside this class. They are read once per request, so a later
     * change affects only the next page fetched.
     */
    var LOCATION_CITY = ""//城市
    var LOCATION_LONGITUDE = ""//经度
    var LOCATION_DIMENSIONS = ""//纬度

    override fun initPresenter() {
        // Only the static menu loads at start. The nearby list waits for an explicit
        // getAgenciesData call.
        getAdapterData()
    }

    private fun getAdapterData(){
        var list= arrayListOf(
            MembersManageEntity(R.drawable.ic_search_agencies,"搜索机构",""),
            MembersManageEntity(R.drawable.ic_agencies_code,"机构代码",""),
            MembersManageEntity(R.drawable.ic_agencies_scan,"扫一扫","")
        )
        v.getAdapterData(list)
    }

    /**
     * The page is sent as a string with a fixed page size of "50". For example, page 2 sends
     * (city, "2", "50", longitude, latitude).
     */
    fun getAgenciesData(page:Int){
        val longitude = LOCATION_LONGITUDE
        val dimensions = LOCATION_DIMENSIONS
        val city = LOCATION_CITY
        NetHelper.instance().knowledgeWebApi.searchNearbySchool(city,page.toString(),"50",longitude,dimensions)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object:BaseNetCallBack<SearchNearBySchoolResponse>(){
                override fun onNext(e: SearchNearBySchoolResponse) {
                    // Only code 200 counts as success, and the data is delivered before
                    // onNetSuccess. Any other code shows the server message as a toast and also
                    // reports it as an error.
                    if (e.code==200){
                        v.getAgenciesData(e.data)
                        v.onNetSuccess(e.msg)
                    }else{
                        showToast(e.msg)
                        v.onNetError(e.msg)
                    }
                }

                // Base error handling runs first. The view then gets the throwable's message,
                // which may be null.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    v.onNetError(e.message)
                }
            }.openLoadingDialog(getActivity()))
    }
}
