/*
 * Bridges a reactive request to a presenter's view. On subscribe the view hears onLoadStart under
 * this tag. Each response is checked by one shared ResponseHelper and goes to onLoadSuccess or to
 * this class's onError, which reports onLoadError with the same tag. After onError or onComplete
 * the presenter is cleared, so getView returns null and no more view callbacks happen.
 */
package com.drabedex.app.teacher.utils.net

import com.library.app.frame.mvp.core.IPresenter
import com.drabedex.app.teacher.ui.base.BaseIView
import com.drabedex.app.teacher.zxiaotong3.module.api.BaseNetCallBack
import io.reactivex.disposables.Disposable

/**
 * 通用请求结果回调器。内部进行错误分析，并回调UI接口
 *
 * @param R  请求结果
 */
abstract class CommonCallback<R : ServerResponse<*>> : BaseNetCallBack<R> {

    /**
     * 请求的标记。参考：[BaseIView.onLoadStart]
     */
    private val tag: Int
    /**
     * Nullable so the reference can be dropped once the request ends.
     */
    private var presenter: IPresenter<out BaseIView>?

    constructor(tag: Int, presenter: IPresenter<out BaseIView>) : super() {
        this.tag = tag
        this.presenter = presenter
    }

    override fun onSubscribe(d: Disposable) {
        super.onSubscribe(d)
        val view = getView()
        if (view != null) {
            view.onLoadStart(tag)
        }
    }

    override fun onNext(response: R) {
        val e = responseHelper.checkSuccess(response)
        if (e != null) {
            // A null or non-200 response takes the same error path as a failed stream, so the view
            // still gets its error callback.
            onError(e)
        } else {
            onLoadSuccess(response)
        }
    }

    /**
     * 请求成功回调
     *
     * @param response 响应内容
     */
    abstract fun onLoadSuccess(response: R)

    override fun onError(cause: Throwable) {
        super.onError(cause)
        val view = getView()
        if (view != null) {
            view.onLoadError(tag, cause)
        }
        presenter = null
    }

    override fun onComplete() {
        super.onComplete()
        presenter = null
    }

    /**
     * 获得当前P关联的V
     *
     * @return view
     */
    fun getView(): BaseIView? {
        return if (presenter == null) null else presenter!!.view
    }

    companion object {

        private val responseHelper = ResponseHelper()
    }
}
