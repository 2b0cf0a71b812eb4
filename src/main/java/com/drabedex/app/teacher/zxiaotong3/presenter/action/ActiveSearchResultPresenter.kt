/*
 * Supplies the search-result view with a fixed list. When initPresenter runs, getAdapterData
 * builds four identical MembersManageEntity items with the same icon, label and empty third field,
 * and passes them to the view.
 */
package com.drabedex.app.teacher.zxiaotong3.presenter.action

import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.zxiaotong3.base.BaseIPresenter
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.MembersManageEntity
import com.drabedex.app.teacher.zxiaotong3.view.action.ActiveSearchResultView

class ActiveSearchResultPresenter (var v:ActiveSearchResultView):BaseIPresenter<ActiveSearchResultView>(v) {
    override fun initPresenter() {
        getAdapterData()
    }

    private fun getAdapterData(){
        val list = arrayListOf(
                MembersManageEntity(R.drawable.ic_search_agencies,"搜索机构",""),
                MembersManageEntity(R.drawable.ic_search_agencies,"搜索机构",""),
                MembersManageEntity(R.drawable.ic_search_agencies,"搜索机构",""),
                MembersManageEntity(R.drawable.ic_search_agencies,"搜索机构",""),
                )
        // Each call builds a new list and hands it over, and the presenter keeps no copy.
        v.getAdapterData(list)
    }
}
