/*
 * Builds a fixed list of MembersManageEntity items, each pairing the ic_search_agencies drawable
 * with a title and an empty third field, and hands it to the view as soon as the presenter is
 * initialised. No network or storage is used. The only input is the hosting fragment's arguments
 * bundle, which picks one of two ten-entry lists.
 */
package com.drabedex.app.teacher.zxiaotong3.presenter.ai

import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.zxiaotong3.base.BaseIPresenter
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.MembersManageEntity
import com.drabedex.app.teacher.zxiaotong3.ui.fragment.ai.TeachClassyFragment
import com.drabedex.app.teacher.zxiaotong3.view.ai.TeachFragmentClassyView

class TeachFragmentClassyPresenter(
    var v: TeachFragmentClassyView
):BaseIPresenter<TeachFragmentClassyView>(v){

    /**
     * The base initialisation runs first, so it is complete before the list is pushed to the view.
     */
    override fun initPresenter() {
        super.initPresenter()
        getAdapterData()
    }

    private fun getAdapterData(){
        // The list is a var because it may be replaced by the second ten-entry list below. Only
        // the final reference reaches the view.
        var list= arrayListOf(
            MembersManageEntity(R.drawable.ic_search_agencies,"搜索机构",""),
            MembersManageEntity(R.drawable.ic_search_agencies,"搜索机构",""),
            MembersManageEntity(R.drawable.ic_search_agencies,"搜索机构",""),
            MembersManageEntity(R.drawable.ic_search_agencies,"搜索机构",""),
            MembersManageEntity(R.drawable.ic_search_agencies,"搜索机构",""),
            MembersManageEntity(R.drawable.ic_search_agencies,"搜索机构",""),
            MembersManageEntity(R.drawable.ic_search_agencies,"搜索机构",""),
            MembersManageEntity(R.drawable.ic_search_agencies,"搜索机构",""),
            MembersManageEntity(R.drawable.ic_search_agencies,"搜索机构",""),
            MembersManageEntity(R.drawable.ic_search_agencies,"搜索机构","")
        )

        // The view must be a TeachClassyFragment, or this cast throws ClassCastException.
        // arguments?.get yields null when there is no bundle or no "Tag" key, and null never
        // equals 1, so the default list is kept. A "Tag" stored as Int 1 selects the replacement
        // list, while a Long 1 does not compare equal and keeps the default.
        if ((v as TeachClassyFragment).arguments?.get("Tag")==1){
            list= arrayListOf(
                MembersManageEntity(R.drawable.ic_search_agencies,"搜索机构",""),
                MembersManageEntity(R.drawable.ic_search_agencies,"搜索机构",""),
                MembersManageEntity(R.drawable.ic_search_agencies,"搜索机构",""),
                MembersManageEntity(R.drawable.ic_search_agencies,"搜索机构",""),
                MembersManageEntity(R.drawable.ic_search_agencies,"搜索机构",""),
                MembersManageEntity(R.drawable.ic_search_agencies,"搜索机构",""),
                MembersManageEntity(R.drawable.ic_search_agencies,"搜索机构",""),
                MembersManageEntity(R.drawable.ic_search_agencies,"搜索机构",""),
                MembersManageEntity(R.drawable.ic_search_agencies,"搜索机构",""),
                MembersManageEntity(R.drawable.ic_search_agencies,"搜索机构","")
            )
        }

        // Called once per initialisation with whichever list was chosen above.
        v.getAdapterData(list)
    }
}
