package com.drabedex.app.teacher.zxiaotong3.ui.fragment.home

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.zxiaotong3.base.BaseFragment
import com.drabedex.app.teacher.zxiaotong3.base.BaseIPresenter
import com.drabedex.app.teacher.zxiaotong3.base.BaseIView

/**
 * A block of the home tab: a title, an "all" button and a list (vertical unless the host changes it). The
 * host fills it in its LifeCycleListener once the view exists.
 */
class HomeListBlockFragment : BaseFragment<BaseIPresenter<BaseIView>>() {
    private var lifeCycleListener: LifeCycleListener? = null

    override fun iPresenter(): BaseIPresenter<BaseIView>? = null

    override fun initView(): Int = R.layout.fragment_home_list_block

    override fun initializationActivity(savedInstanceState: Bundle?) {
        requireView().findViewById<RecyclerView>(R.id.data_list)?.apply {
            layoutManager = LinearLayoutManager(context)
            isNestedScrollingEnabled = false
        }
        lifeCycleListener?.initialization(this)
    }

    interface LifeCycleListener {
        fun initialization(f: HomeListBlockFragment)
    }

    companion object {
        fun instance(listener: LifeCycleListener) = HomeListBlockFragment().apply { lifeCycleListener = listener }
    }
}
