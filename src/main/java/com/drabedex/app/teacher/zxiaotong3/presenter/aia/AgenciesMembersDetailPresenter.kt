/*
 * Fetches one institution member's details for the detail screen and lets the user change that
 * member's nickname. The view must be an AgenciesMembersDetailActivity. Both methods cast it to
 * read MEMBER_ID (Long) and SCHOOL_ID (Int) from its intent, each defaulting to -1, and they
 * reread these on every call. Details load once at initialisation. After a successful rename the
 * view is given the new name through changeName instead of reloading the details.
 */
package com.drabedex.app.teacher.zxiaotong3.presenter.aia

import android.text.TextUtils

import com.drabedex.app.teacher.zxiaotong3.base.BaseIPresenter
import com.drabedex.app.teacher.zxiaotong3.module.api.BaseNetCallBack
import com.drabedex.app.teacher.zxiaotong3.module.api.NetHelper
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.BaseResponse
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.QueryMemberDetailsResponse
import com.drabedex.app.teacher.zxiaotong3.ui.activity.aia.AgenciesMembersDetailActivity
import com.drabedex.app.teacher.zxiaotong3.view.aia.AgenciesMembersDetailView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AgenciesMembersDetailPresenter(
    var v: AgenciesMembersDetailView
):BaseIPresenter<AgenciesMembersDetailView>(v){
    override fun initPresenter() {
        getAdapterData()
    }

    private fun getAdapterData(){
        // If the view is another type, this cast throws ClassCastException. Missing extras yield
        // -1 ids, which are still sent.
        val memberId = (v as AgenciesMembersDetailActivity)
            .intent.getLongExtra(AgenciesMembersDetailView.MEMBER_ID,-1)
        val schoolId = (v as AgenciesMembersDetailActivity)
            .intent.getIntExtra(AgenciesMembersDetailView.SCHOOL_ID,-1)
        NetHelper.instance().knowledgeWebApi.queryMemberDetails(memberId,schoolId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object:BaseNetCallBack<QueryMemberDetailsResponse>(){
                override fun onNext(e: QueryMemberDetailsResponse) {
                    if (e.code == 200) {
                        // A 200 with null data gets an empty DataBean written back into the
                        // response, so getData never receives null.
                        if (null == e.data)
                            e.data = QueryMemberDetailsResponse.DataBean()

                        // Data is handed over before onNetSuccess, so the view can fill its fields
                        // before reacting to success.
                        v.getData(e.data)
                        v.onNetSuccess(e.msg)
                    } else {
                        showToast(e.msg)
                        v.onNetError(e.msg)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // The error text is the throwable's message, which can be null.
                    v.onNetError(e.message)
                }

            }.openLoadingDialog(getActivity()))
    }

    /**
     * 机构成员修改昵称
     *
     * @param nikName 修改数据对象名称
     */
    fun changeNickname(nikName: String) {
        // An empty name stops here with a toast, and no request is made.
        if (TextUtils.isEmpty(nikName)) {
            showToast("用户名称不能为空")
            return
        }
        //唯一标示
        val memberId = (v as AgenciesMembersDetailActivity)
            .intent.getLongExtra(AgenciesMembersDetailView.MEMBER_ID,-1)
        val schoolId = (v as AgenciesMembersDetailActivity)
            .intent.getIntExtra(AgenciesMembersDetailView.SCHOOL_ID,-1)
        // The ids are read the same way as in the details query, so the rename targets the member
        // being shown.
        NetHelper.instance().knowledgeWebApi
            .changeNickname(memberId, nikName, schoolId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseNetCallBack<BaseResponse>() {
                // Transport failures get only the base callback's default onError, because there
                // is no override here.
                override fun onNext(e: BaseResponse) {
                    if (e.code == 200) {
                        showToast("修改成功")
                        // nikName is a non-null String parameter, so !! cannot throw. The view
                        // receives the name that was sent, not a value from the response.
                        v.changeName(nikName!!)
                    } else {
                        showToast(e.msg)
                    }
                }
            }.openLoadingDialog(getActivity()))
    }
}
