/*
 * Feeds the AI home screen. findAiHome runs at start and marks one institution as chosen. The view
 * then pages through an institution's classes, and the first page also loads the first class's
 * details. Requests go through the private go helper instead of call, so all subscriptions sit in
 * one CompositeDisposable that onDestroy clears.
 */
package com.drabedex.app.teacher.zxiaotong3.presenter.aia

import com.drabedex.app.teacher.utilitys.MySPreferences
import com.drabedex.app.teacher.zxiaotong3.base.BaseIPresenter
import com.drabedex.app.teacher.zxiaotong3.event.OpeningAiEvent
import com.drabedex.app.teacher.zxiaotong3.module.api.BaseNetCallBack
import com.drabedex.app.teacher.zxiaotong3.module.api.NetHelper
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.AiSchoolEntity
import com.drabedex.app.teacher.zxiaotong3.presenter.home.HomePresenter
import com.drabedex.app.teacher.zxiaotong3.view.aia.AiHomeView
import de.greenrobot.event.EventBus
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/** Loads the AI home: the teacher's AI institutions (the chosen one is shared), their classes page by page and a class's details. */
class AiHomePresenter(var v: AiHomeView) : BaseIPresenter<AiHomeView>(v) {
    private val disposables = CompositeDisposable()

    override fun initPresenter() {
        findAiHome()
    }

    fun findAiHome() {
        // A logged-out user triggers no request. findSchoolFinish is then called directly;
        // otherwise it runs as the done step after the request completes or fails.
        if (!MySPreferences.getBoolean("login")) {
            v.findSchoolFinish()
            return
        }
        NetHelper.instance().aiApi.findAiHome(MySPreferences.getLong("userId")).go({
            if (it.code != 200) {
                showToast(it.msg)
                return@go
            }
            val list = it.data ?: ArrayList()
            // The chosen institution stays chosen, else the one chosen on the home tab, else the first.
            val id = chooseAiSchool?.mySchoolId ?: HomePresenter.chooseSchoolEntity?.mySchoolId
            val chosen = list.firstOrNull { s -> s.mySchoolId == id } ?: list.firstOrNull()
            // The comparison is by identity, so at most one institution is marked, and exactly one
            // when the list is not empty, even if two share a mySchoolId.
            list.forEach { s -> s.isChoose = s === chosen }
            v.schools(list)
        }, { v.findSchoolFinish() })
    }

    fun findHomeClass(schoolId: Int, page: Int) {
        NetHelper.instance().aiApi.findHomeClass(MySPreferences.getLong("userId"), schoolId, page, ROWS).go({
            if (it.code == 200) {
                val list = it.data ?: ArrayList()
                // A page shorter than ROWS marks the end: with ROWS 10, seven classes pass true
                // and ten pass false.
                v.findClassBean(list, list.size < ROWS)
                // The first card starts open, so its details load with the first page.
                if (page == 1 && list.isNotEmpty()) aiHomeClassDetails(list[0].classId, 0)
            } else {
                showToast(it.msg)
            }
        })
    }

    fun aiHomeClassDetails(classId: Int, pos: Int) {
        NetHelper.instance().aiApi.aiHomeClassDetails(classId).go({
            if (it.code == 200 && it.data != null) v.findAiDetials(it.data, pos) else showToast(it.msg)
        })
    }

    /** Opens the AI experience for a certified institution. */
    fun openExperience(schoolId: Int) {
        // This is the only go call with a loading dialog. The server message is toasted on success
        // and failure alike.
        NetHelper.instance().aiApi.openExperience(MySPreferences.getLong("userId"), schoolId).go({
            showToast(it.msg)
            if (it.code == 200) EventBus.getDefault().post(OpeningAiEvent())
        }, loading = true)
    }

    override fun onDestroy() {
        disposables.clear()
    }

    /**
     * Works like the shared call extension but also adds each subscription to disposables. done
     * runs after completion and after an error. The error path toasts a network error itself, so
     * callers pass no error handler.
     */
    private fun <T> Observable<T>.go(next: (T) -> Unit, done: () -> Unit = {}, loading: Boolean = false) {
        val callBack = object : BaseNetCallBack<T>() {
            override fun onSubscribe(d: Disposable) {
                disposables.add(d)
                super.onSubscribe(d)
            }

            override fun onNext(t: T) = next(t)

            override fun onError(e: Throwable) {
                super.onError(e)
                showToast("网络错误")
                done()
            }

            override fun onComplete() {
                super.onComplete()
                done()
            }
        }
        // The loading dialog is attached only when loading is true, using the current activity.
        subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(if (loading) callBack.openLoadingDialog(activity) else callBack)
    }

    companion object {
        const val ROWS = 10

        /** The AI institution shown on the AI home; null when logged out or none is chosen. */
        @get:JvmName("chooseAiSchool0")
        var chooseAiSchool: AiSchoolEntity? = null

        fun getChooseAiSchool() = chooseAiSchool
    }
}
