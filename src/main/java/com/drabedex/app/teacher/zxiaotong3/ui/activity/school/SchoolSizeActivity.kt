/*
 * Picks an institution size for a caller waiting on REQUESTCODE. The list starts empty and fills
 * from a Urls2_0.SCHOOL_SCALE request parsed with Gson. The row whose unitsize equals the SIZE
 * extra is marked, and a tap returns that row's unitsize under RESULT with RESULT_OK.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.school

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.v197.adapter.base.BaseQuickAdapter
import com.chad.library.v197.adapter.base.BaseViewHolder
import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.http.Urls2_0
import com.drabedex.app.teacher.my.r2_0.bean.SchoolScaleBean
import com.drabedex.app.teacher.zxiaotong3.base.BaseActivity
import com.drabedex.app.teacher.zxiaotong3.base.BaseIPresenter
import com.drabedex.app.teacher.zxiaotong3.base.BaseIView
import com.drabedex.app.teacher.zxiaotong3.weiget.ThemeStatusBarView
import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response

/** 机构规模: the sizes from Urls2_0.SCHOOL_SCALE, the current one (extra SIZE) marked; a tap returns it as RESULT. */
class SchoolSizeActivity : BaseActivity<BaseIPresenter<BaseIView>>() {
    companion object {
        /**
         * Callers compare this in onActivityResult; leaving with back sets no result, so they get
         * RESULT_CANCELED.
         */
        const val REQUESTCODE = 1003
        const val RESULT = "RESULT"
        const val SIZE = "SIZE"

        fun startActivity(activity: Activity, size: String?) {
            activity.startActivityForResult(Intent(activity, SchoolSizeActivity::class.java).putExtra(SIZE, size), REQUESTCODE)
        }
    }

    override fun iPresenter(): BaseIPresenter<BaseIView>? = null

    override fun initView() = R.layout.activity_aia_common

    override fun initializationActivity(savedInstanceState: Bundle?) {
        statusBarMode(true)
        findViewById<ThemeStatusBarView>(R.id.common_status_bar).setTitleName("机构规模")
        val current = intent.getStringExtra(SIZE)
        // The adapter is built before the request, so the mark and taps work on whatever data
        // arrives later.
        val adapter = object : BaseQuickAdapter<SchoolScaleBean.DataBean>(R.layout.item_school_size, ArrayList()) {
            override fun convert(h: BaseViewHolder, item: SchoolScaleBean.DataBean) {
                h.setText(R.id.size_text, item.unitsize)
                // Plain string equality, so a null SIZE or a differently written one marks no row.
                h.setVisible(R.id.choose_img, item.unitsize == current)
            }
        }
        adapter.setOnRecyclerViewItemClickListener { _, position ->
            setResult(RESULT_OK, Intent().putExtra(RESULT, adapter.data[position].unitsize))
            finish()
        }
        val list = findViewById<RecyclerView>(R.id.common_list)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        OkGo.post<String>(Urls2_0.SCHOOL_SCALE).execute(object : StringCallback() {
            override fun onSuccess(response: Response<String>) {
                val bean = Gson().fromJson(response.body(), SchoolScaleBean::class.java)
                // bean is null for an empty body; any other code, or missing data, leaves the list
                // empty with no message.
                if (bean?.code == 200 && bean.data != null) adapter.setNewData(bean.data)
            }
        })
    }
}
