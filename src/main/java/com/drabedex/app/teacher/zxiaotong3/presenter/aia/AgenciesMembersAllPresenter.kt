/*
 * Loads every member of one institution for the members list screen and lets the user rename a
 * member. Both requests read the school id from the hosting intent's SCHOOL_ID extra, which
 * defaults to -1 when absent, so the activity should be started with that extra. The full list is
 * fetched once at initialisation. A successful rename does not refetch it. Instead it posts a
 * SchoolMemberInfoChangeEvent carrying the member id and new nickname on the default EventBus, and
 * subscribers update themselves.
 */
package com.drabedex.app.teacher.zxiaotong3.presenter.aia

import android.text.TextUtils

import com.drabedex.app.teacher.zxiaotong3.base.BaseIPresenter
import com.drabedex.app.teacher.zxiaotong3.event.SchoolMemberInfoChangeEvent
import com.drabedex.app.teacher.zxiaotong3.module.api.BaseNetCallBack
import com.drabedex.app.teacher.zxiaotong3.module.api.NetHelper
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.HomeMemberEntity
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.BaseResponse
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.QueryAllMemberResponse
import com.drabedex.app.teacher.zxiaotong3.ui.activity.aia.AgenciesMembersAllActivity
import com.drabedex.app.teacher.zxiaotong3.view.aia.AgenciesMembersAllView

import de.greenrobot.event.EventBus

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AgenciesMembersAllPresenter(
    var v: AgenciesMembersAllView
):BaseIPresenter<AgenciesMembersAllView>(v) {
    override fun initPresenter() {
        // A missing extra sends -1 to the server rather than stopping early.
        queryAllMember(intent.getIntExtra(AgenciesMembersAllActivity.SCHOOL_ID,-1))
    }

    /**
     * 查询机构全部成员
     *
     * @param schoolId   学区唯一标示
     */
    fun queryAllMember(schoolId: Int) {
        NetHelper.instance().knowledgeWebApi.queryAllMember(schoolId)
                .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object:BaseNetCallBack<QueryAllMemberResponse>(){
                override fun onNext(e: QueryAllMemberResponse) {
                    // A 200 with null data is treated as an empty member list rather than an
                    // error, so the view always receives a non-null list.
                    if (e.code == 200) {
                        // When data is present, its lists value must be an ArrayList at runtime,
                        // or the cast throws ClassCastException.
                        val lists = if (null == e.data)
                            ArrayList<HomeMemberEntity>()
                        else
                            e.data.lists as java.util.ArrayList<HomeMemberEntity>

                        // Success is reported with an empty message before the list is delivered.
                        v.onNetSuccess("")
                        v.onEventHomeMembers(lists)
                    } else {
                        showToast(e.msg)
                        v.onNetError(e.msg)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // The view gets a fixed message here, not the throwable's text.
                    v.onNetError("网络错误")
                }

            }.openLoadingDialog(getActivity()))
    }

    /**
     * 机构成员修改昵称
     *
     * @param member    被修改用户唯一标示
     * @param nikName   昵称
     */
    fun changeNickname(member: Long, nikName: String) {
        // An empty name is rejected locally with a toast and no request is sent. A name made only
        // of spaces is not empty by this check and is sent.
        if (TextUtils.isEmpty(nikName)) {
            showToast("用户名称不能为空")
            return
        }
        // The member id comes from the caller, while the school id is reread from the intent on
        // every call.
        NetHelper.instance().knowledgeWebApi.changeNickname(member, nikName, intent.getIntExtra(AgenciesMembersAllActivity.SCHOOL_ID,-1))
                .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object:BaseNetCallBack<BaseResponse>(){
                // There is no onError override, so transport failures get only BaseNetCallBack's
                // default handling and the view receives no error callback.
                override fun onNext(e: BaseResponse) {
                    if (e.code == 200) {
                        showToast("修改成功")
                        // The event is posted only on code 200. Nothing here updates the loaded
                        // list, so the new name appears only where the event is handled.
                        EventBus.getDefault().post(SchoolMemberInfoChangeEvent(member, nikName))
                    } else {
                        showToast(e.msg)
                    }
                }
            }.openLoadingDialog(getActivity()))
    }

}
