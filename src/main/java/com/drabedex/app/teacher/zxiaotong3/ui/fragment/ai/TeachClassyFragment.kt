/*
 * Shows a teaching category page as a list of rows, each with an icon and a title. The presenter
 * created by iPresenter delivers rows through getAdapterData, which replaces the adapter's whole
 * list. initializationActivity attaches the adapter to classy_list. instance stores the category
 * under the "Tag" argument.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.fragment.ai

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.v197.adapter.base.BaseQuickAdapter
import com.chad.library.v197.adapter.base.BaseViewHolder
import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.zxiaotong3.base.BaseFragment
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.MembersManageEntity
import com.drabedex.app.teacher.zxiaotong3.presenter.ai.TeachFragmentClassyPresenter
import com.drabedex.app.teacher.zxiaotong3.view.ai.TeachFragmentClassyView

/** A teaching category page (argument "Tag"): its entries, icon and title. */
class TeachClassyFragment : BaseFragment<TeachFragmentClassyPresenter>(), TeachFragmentClassyView {
    /**
     * The adapter is created with the fragment, so rows delivered before the list is attached are
     * kept and appear once it is.
     */
    private val adapter = object : BaseQuickAdapter<MembersManageEntity>(R.layout.item_members_manage, ArrayList()) {
        override fun convert(h: BaseViewHolder, e: MembersManageEntity) {
            // img is used as a drawable resource id.
            h.getView<android.widget.ImageView>(R.id.item_icon).setImageResource(e.img)
            h.setText(R.id.item_title, e.title)
        }
    }

    companion object {
        fun instance(tag: Int) = TeachClassyFragment().apply { arguments = Bundle().apply { putInt("Tag", tag) } }
    }

    override fun initView() = R.layout.fragment_teach_classy

    override fun iPresenter() = TeachFragmentClassyPresenter(this)

    override fun initializationActivity(savedInstanceState: Bundle?) {
        // Does nothing if the fragment has no view yet.
        view?.findViewById<RecyclerView>(R.id.classy_list)?.let {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = adapter
        }
    }

    /**
     * setNewData replaces the rows rather than appending to them.
     */
    override fun getAdapterData(list: ArrayList<MembersManageEntity>) = adapter.setNewData(list)
}
