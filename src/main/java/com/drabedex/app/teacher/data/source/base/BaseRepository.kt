/*
 * Base for repositories that send Rx Observable requests through a remote data source, each with a
 * BaseNetCallBack. The tagged enqueue and execute variants first dispose whatever request is
 * stored under the same tag, then start the new one and store its Disposable, so at most one
 * request per tag stays tracked. release clears those tracked requests and then releases the
 * remote and local sources.
 */
package com.drabedex.app.teacher.data.source.base

import com.drabedex.app.teacher.data.source.remote.BaseRemoteDataSource
import com.drabedex.app.teacher.utils.net.DisposableManager
import com.drabedex.app.teacher.zxiaotong3.module.api.AiApi
import com.drabedex.app.teacher.zxiaotong3.module.api.BaseNetCallBack
import com.drabedex.app.teacher.zxiaotong3.module.api.NetHelper

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

open class BaseRepository(
    var remoteDataSource: BaseRemoteDataSource? = null
) : DataSource {

    /**
     * Stays null unless the two-argument constructor sets it.
     */
    var localDataSource: DataSource? = null

    private val disposableManager: DisposableManager = DisposableManager()

    // ================================= Call API ==================================
    constructor(localDataSource: DataSource?, remoteDataSource: BaseRemoteDataSource?) : this(remoteDataSource) {
        this.localDataSource = localDataSource
    }

    /**
     * Example: two enqueue calls with tag 5 dispose the first request before the second is stored
     * under 5.
     */
    open fun <R> enqueue(tag: Int, observable: Observable<R>, callback: BaseNetCallBack<R>?) {
        disposableManager.dispose(tag)
        val disposable = enqueue(observable, callback)
        disposableManager.put(tag, disposable)
    }

    open fun <R> enqueue(observable: Observable<R>, callback: BaseNetCallBack<R>?): Disposable {
        // Throws NullPointerException when remoteDataSource is null, which is its default.
        return remoteDataSource!!.enqueue(observable, callback)
    }

    open fun <R> execute(tag: Int, observable: Observable<R>, callback: BaseNetCallBack<R>?) {
        disposableManager.dispose(tag)
        val disposable = execute(observable, callback)
        disposableManager.put(tag, disposable)
    }

    open fun <R> execute(observable: Observable<R>, callback: BaseNetCallBack<R>?): Disposable {
        return remoteDataSource!!.execute(observable, callback)
    }

    open fun cancelRequest(requestDisposable: Disposable?) {
        // Returns early on null or an already disposed request, so dispose runs only on a live
        // one.
        if (!isRequestRunning(requestDisposable)) return

        requestDisposable?.dispose()
    }

    open fun isRequestRunning(requestDisposable: Disposable?): Boolean {
        return requestDisposable != null && !requestDisposable.isDisposed
    }

    open val aiApi: AiApi
        get() {
            // Read from NetHelper on every access. Throws NullPointerException if NetHelper has no
            // aiApi.
            return NetHelper.instance().aiApi!!
        }

    // ================================= End API ===================================

    // ================================= DataSource ==================================
    override fun release() {
        disposableManager.clear()
        if (remoteDataSource != null) {
            remoteDataSource!!.release()
        }
        if (localDataSource != null) {
            localDataSource!!.release()
        }
    }

    // ================================= End DataSource ===================================

    companion object {
        const val NO_TAG = 0
    }
}
