/*
 * refreshHome fires all home requests at once through the private go extension. Each request runs
 * on the IO thread, calls back on the main thread and keeps its Disposable, so onDestroy can
 * cancel pending ones. Banners, the advert, training and meetings load regardless of login; the
 * rest need the stored userId. The institution list and the chosen id live in the companion,
 * shared by every instance. activityId delegates to a companion field so the activity tab reads
 * the same value.
 */
package com.drabedex.app.teacher.zxiaotong3.presenter.home

import com.drabedex.app.teacher.utilitys.MySPreferences
import com.drabedex.app.teacher.zxiaotong3.base.BaseIPresenter
import com.drabedex.app.teacher.zxiaotong3.module.api.BaseNetCallBack
import com.drabedex.app.teacher.zxiaotong3.module.api.NetHelper
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.HomeSchoolEntity
import com.drabedex.app.teacher.zxiaotong3.view.home.HomeView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Loads the home tab: the teacher's institutions (the chosen one is shared through the companion), its
 * members, notices, calendar, activities, training previews, meetings, banners and the open-screen advert.
 */
class HomePresenter(var v: HomeView) : BaseIPresenter<HomeView>(v) {
    /** Id of the teacher's unpublished activity, -1 when none: publishing continues it. */
    @get:JvmName("activityId0")
    var activityId by Companion::unpublishedActivityId
    /**
     * Number of the teacher's activities in the last answer; reset to 0 when logged out.
     */
    var actionSize = 0
    private val disposables = CompositeDisposable()

    /**
     * The property's JVM getter is renamed activityId0, so this gives Java the plain getActivityId
     * name without a clash.
     */
    fun getActivityId() = activityId

    fun refreshHome() {
        val net = NetHelper.instance()
        // A non-200 or empty answer gives the view an empty list, so old banners are cleared too.
        net.knowledgeWebApi.findHomeBanner().go({ v.onEventHomeBannerEntity(if (it.code == 200 && it.data != null) it.data.abroad else ArrayList()) })
        // Only a 200 answer reaches the view, and its data may still be null.
        net.knowledgeWebApi.findAppBanner().go({ if (it.code == 200) v.findAdvertisement(it.data) })
        net.actionApi.findHomeActivity(1).go({ v.onEventTrain(it.data ?: ArrayList()) })
        net.actionApi.findHomeActivity(2).go({ v.onEventMeeting(it.data ?: ArrayList()) })
        // Logged out: the shared state is reset and every user-bound block gets an empty value,
        // followed by the finish signal.
        if (!MySPreferences.getBoolean("login")) {
            homeSchools.clear()
            actionSize = 0
            activityId = -1
            // Handed over like an answer, so the blocks of the tab exist by then.
            Observable.just(0).go({
                v.onEventHomeSchools(null)
                v.onEventSchoolMessage(ArrayList())
                v.onEventCalendar(ArrayList())
                v.onEventActions(ArrayList())
                v.onEventHomeMessageRedBot(false)
                v.onEventHomeSchoolsFinish()
            })
            return
        }
        val userId = MySPreferences.getLong("userId")
        // A non-200 answer reports its code and message but still completes, so done sends the
        // finish signal in every outcome. A network error reports -1 first.
        net.knowledgeWebApi.findMySchools(userId).go({
            if (it.code != 200) {
                v.onNetState(it.code, it.msg ?: "")
                return@go
            }
            val list = it.data ?: ArrayList()
            // The chosen institution stays chosen; otherwise the first one is.
            val chosen = list.firstOrNull { s -> s.id == chooseSchoolId } ?: list.firstOrNull()
            list.forEach { s -> s.isChoose = s === chosen }
            // For example, ids [3, 7, 9] with chooseSchoolId 7 keep 7; with 5 the first, 3, is
            // chosen; an empty list sets -1.
            chooseSchoolId = chosen?.id ?: -1
            // The shared list is replaced before the view hears of it, so chooseSchoolEntity
            // already answers from the new list.
            homeSchools.clear()
            homeSchools.addAll(list)
            v.onNetState(200, "")
            v.onEventHomeSchools(list)
        }, { v.onNetState(-1, "网络出了点问题，刷新重试") }, { v.onEventHomeSchoolsFinish() })
        net.knowledgeWebApi.findSchoolMessage(userId).go({ v.onEventSchoolMessage(it.data ?: ArrayList()) })
        // The red dot shows only for code 200 with a count above 0, and a null count counts as 0.
        net.knowledgeWebApi.findNoReadMessage(userId).go({ v.onEventHomeMessageRedBot(it.code == 200 && (it.data ?: 0) > 0) })
        net.actionApi.findByYear(userId, java.util.Calendar.getInstance().get(java.util.Calendar.YEAR)).go({ v.onEventCalendar(it.data ?: ArrayList()) })
        net.actionApi.findMyActivity(userId).go({
            val actions = it.data ?: ArrayList()
            actionSize = actions.size
            // The first activity whose activityStatus is 1 sets the shared id; without one, it is
            // reset to -1.
            activityId = actions.firstOrNull { a -> a.activityStatus == 1 }?.id ?: -1
            v.onEventActions(actions)
        })
    }

    /** 查询机构全部成员 */
    fun queryAllMember(schoolId: Int) {
        NetHelper.instance().knowledgeWebApi.queryAllMember(schoolId).go({
            // Null data gives an empty list; a non-200 answer only toasts.
            if (it.code == 200) v.onEventHomeMembers(if (it.data == null) ArrayList() else it.data.lists as ArrayList) else showToast(it.msg)
        })
    }

    /** Saves the chosen institution's new logo. */
    fun updateSchoolHead(url: String) {
        // Uses the shared chooseSchoolId, so it targets the institution chosen last, or -1 when
        // none.
        NetHelper.instance().knowledgeWebApi.updateSchoolHead(chooseSchoolId, MySPreferences.getLong("userId"), url)
            .go({ if (it.code != 200) showToast(it.msg) })
    }

    override fun onDestroy() {
        // Disposes every request still running while leaving the container usable; answers that
        // arrive later are dropped.
        disposables.clear()
    }

    /**
     * error and done do nothing by default. done runs after either onError or onComplete, so it
     * follows every request whether it failed or not.
     */
    private fun <T> Observable<T>.go(next: (T) -> Unit, error: () -> Unit = {}, done: () -> Unit = {}) {
        subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseNetCallBack<T>() {
            // Added before the base class handles the subscription, so onDestroy can dispose it.
            override fun onSubscribe(d: Disposable) {
                disposables.add(d)
                super.onSubscribe(d)
            }

            override fun onNext(t: T) = next(t)

            override fun onError(e: Throwable) {
                super.onError(e)
                // error runs before done, so a failure state is set before the finish signal.
                error()
                done()
            }

            override fun onComplete() {
                super.onComplete()
                done()
            }
        })
    }

    /**
     * Shared by all presenter instances and reachable without one.
     */
    companion object {
        /** The same id for the activity tab, which has no presenter. */
        var unpublishedActivityId = -1
        /** Id of the chosen institution, -1 = none. */
        @set:JvmName("chooseSchoolId0")
        var chooseSchoolId = -1
        /** tag of the institution shown (4 = certified). */
        var certificationState = 0
        /**
         * Refilled from each 200 answer of findMySchools and cleared on logout.
         * getHomeSchoolsEntity hands out this same list, so outside changes alter it.
         */
        private val homeSchools = ArrayList<HomeSchoolEntity>()

        /**
         * The property's own setter is renamed chooseSchoolId0 for the JVM, so this plain-named
         * setter can exist alongside it.
         */
        fun setChooseSchoolId(id: Int) {
            chooseSchoolId = id
        }

        fun getHomeSchoolsEntity(): ArrayList<HomeSchoolEntity> = homeSchools

        /**
         * The first entry marked isChoose; null when the list is empty or nothing is marked.
         */
        @get:JvmName("chooseSchoolEntity0")
        val chooseSchoolEntity: HomeSchoolEntity?
            get() = homeSchools.firstOrNull { it.isChoose }

        fun getChooseSchoolEntity() = chooseSchoolEntity
    }
}
