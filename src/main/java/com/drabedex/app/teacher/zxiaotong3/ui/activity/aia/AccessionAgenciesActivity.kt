/*
 * Two lists share the screen: a menu whose rows come from the presenter through getAdapterData,
 * and the institutions nearby. On start, the location client reports once, its city and
 * coordinates are written into the presenter, and page 1 is loaded. Results come back through
 * getAgenciesData, and load-more asks for the next page. Entering a code goes through
 * EditTextActivity and ends in an H5 page opened from onActivityResult.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.aia

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.v197.adapter.base.BaseQuickAdapter
import com.chad.library.v197.adapter.base.BaseViewHolder
import com.dalbenor.app.ui.activity.other.EditTextActivity
import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.activity.web.MultipurposeWebActivity
import com.drabedex.app.teacher.activity.web.WebActivitySettings
import com.drabedex.app.teacher.campaign.QrCodeScanningActivity
import com.drabedex.app.teacher.http.BaseUrls
import com.drabedex.app.teacher.my.r2_0.SearchSchoolActivity
import com.drabedex.app.teacher.utilitys.utile
import com.drabedex.app.teacher.zxiaotong3.base.BaseActivity
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.EditTextEntity
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.MembersManageEntity
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.SearchNearBySchoolResponse
import com.drabedex.app.teacher.zxiaotong3.presenter.aia.AccessionAgenciesPresenter
import com.drabedex.app.teacher.zxiaotong3.ui.activity.school.OthersSchoolInfoDetailsActivity
import com.drabedex.app.teacher.zxiaotong3.view.aia.AccessionAgenciesView

/** 加入机构: search, institution code, scan, and the institutions near the located place (pages of 50). */
class AccessionAgenciesActivity : BaseActivity<AccessionAgenciesPresenter>(), AccessionAgenciesView {
    companion object {
        const val CODE_REQUEST = 1001
        fun startActivity(context: Context) = context.startActivity(Intent(context, AccessionAgenciesActivity::class.java))
    }

    /**
     * page is the last page shown, and it changes only when data arrives in getAgenciesData.
     */
    private var page = 1
    /**
     * requested is the page asked for last, so getAgenciesData knows whether to replace or append.
     * After a failed request, page still names the last page shown, so load(page + 1) asks again
     * for the page that failed.
     */
    private var requested = 1
    private val menu = object : BaseQuickAdapter<MembersManageEntity>(R.layout.item_members_manage, ArrayList()) {
        override fun convert(h: BaseViewHolder, e: MembersManageEntity) {
            h.getView<ImageView>(R.id.item_icon).setImageResource(e.img)
            h.setText(R.id.item_title, e.title)
        }
    }
    private val schools = object : BaseQuickAdapter<SearchNearBySchoolResponse.DataBean>(R.layout.item_accession_agencies, ArrayList()) {
        override fun convert(h: BaseViewHolder, e: SearchNearBySchoolResponse.DataBean) {
            Glide.with(this@AccessionAgenciesActivity).load(e.mySchoolImage1).into(h.getView<ImageView>(R.id.item_logo))
            h.setText(R.id.item_name, e.mySchoolName).setText(R.id.item_address, e.mySchoolAddress ?: "").setText(R.id.item_distance, e.distance ?: "")
        }
    }

    override fun initView() = R.layout.activity_accession_agencies

    override fun iPresenter() = AccessionAgenciesPresenter(this)

    override fun initializationActivity(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.tv_title).text = "加入机构"
        findViewById<ImageView>(R.id.img_back).setOnClickListener { onBackPressed() }
        findViewById<RecyclerView>(R.id.agencies_menu_list).apply { layoutManager = LinearLayoutManager(context); adapter = menu }
        findViewById<RecyclerView>(R.id.agencies_list).apply { layoutManager = LinearLayoutManager(context); adapter = schools }
        // Row 0 opens the search with the located city. Row 1 opens the code input, whose result
        // returns under CODE_REQUEST. Any other row opens the scanner.
        menu.setOnRecyclerViewItemClickListener { _, position ->
            when (position) {
                0 -> startActivity(Intent(this, SearchSchoolActivity::class.java).putExtra("city", presenter.LOCATION_CITY).putExtra("PUBLISH_CAMPAIGN", false))
                1 -> EditTextActivity.startActivity(this, EditTextEntity("", "请输入机构代码", "机构代码", 20, CODE_REQUEST))
                else -> QrCodeScanningActivity.startActivity(this, -1)
            }
        }
        // The id is passed to the detail screen as a Long.
        schools.setOnRecyclerViewItemClickListener { _, position -> OthersSchoolInfoDetailsActivity.startActivity(this, schools.data[position].mySchoolId.toLong()) }
        // 50 is the page size, the same threshold getAgenciesData uses to decide whether more
        // pages may exist.
        schools.openLoadMore(50, true)
        schools.setOnLoadMoreListener { load(page + 1) }
        val client = utile.getLocationClient(this)
        // Only errorCode 0 writes the location. On error the presenter keeps whatever values it
        // had, and page 1 loads either way.
        client.setLocationListener { l ->
            if (l.errorCode == 0) {
                presenter.LOCATION_CITY = l.city
                presenter.LOCATION_LONGITUDE = l.longitude.toString()
                presenter.LOCATION_DIMENSIONS = l.latitude.toString()
            }
            // The client is destroyed in the first callback, so only one location result is ever
            // used.
            client.onDestroy()
            load(1)
        }
        client.startLocation()
    }

    override fun getAdapterData(list: ArrayList<MembersManageEntity>) = menu.setNewData(list)

    private fun load(p: Int) {
        requested = p
        presenter.getAgenciesData(p)
    }

    /**
     * Null data counts as an empty page. For page 1 the list is replaced by a copy and the empty
     * view is set; later pages are appended.
     */
    override fun getAgenciesData(data: List<SearchNearBySchoolResponse.DataBean>?) {
        val list = data ?: ArrayList()
        if (requested == 1) {
            schools.setEmptyView(TextView(this).apply { text = "附近暂无机构"; gravity = Gravity.CENTER; setPadding(0, 60, 0, 60) })
            schools.setNewData(ArrayList(list))
        } else schools.addData(list)
        page = requested
        // A full page keeps load-more on: 50 rows allow another request, while 37 rows end it.
        schools.notifyDataChangedAfterLoadMore(list.size >= 50)
    }

    override fun onNetSuccess(message: String?) {}

    /**
     * A failed request turns load-more off without touching page or the rows.
     */
    override fun onNetError(message: String?) = schools.notifyDataChangedAfterLoadMore(false)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A trimmed code that is empty, a cancelled input or another request code does nothing.
        // Otherwise the code and the user id go into the H5 query string.
        val code = data?.getStringExtra(EditTextActivity.RESULT_TEXT)?.trim()
        if (requestCode == CODE_REQUEST && resultCode == Activity.RESULT_OK && !code.isNullOrEmpty()) {
            MultipurposeWebActivity.startActivity(this).openNewPage(BaseUrls.WEB_BASIC_H5 + "?status=27&isCode=0&codeData=" + code + "&userId=" + getUserId_2(), WebActivitySettings())
        }
    }
}
