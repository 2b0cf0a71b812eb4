package com.drabedex.app.teacher.utils

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.drabedex.app.teacher.ui.common.widget.state.DataErrorView
import com.library.app.state.impl.SimpleStateManager

object StateUtils {

    /**
     * Adds a loading view (from loadingLayoutRes) and an error view (retry calls onRetry) over the root, and gives
     * the manager them with dataView. showLoadingNow shows the loading state at once.
     * @return the error view and the loading view
     */
    @JvmStatic
    fun initStateManager(
        manager: SimpleStateManager,
        root: ViewGroup?,
        onRetry: (View) -> Unit,
        loadingLayoutRes: Int,
        showLoadingNow: Boolean,
        dataView: View?
    ): Pair<DataErrorView, View> {
        val lp = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val parent = root!!
        val loading = LayoutInflater.from(parent.context).inflate(loadingLayoutRes, parent, false)
        val error = DataErrorView(parent.context)
        error.setOnRetryClickListener { v ->
            manager.showLoading()
            onRetry(v)
        }
        parent.addView(loading, lp)
        parent.addView(error, lp)
        manager.setLoadingView(loading).setErrorView(error).setDataView(dataView)
        if (showLoadingNow) manager.showLoading() else manager.showData()
        return Pair(error, loading)
    }
}
