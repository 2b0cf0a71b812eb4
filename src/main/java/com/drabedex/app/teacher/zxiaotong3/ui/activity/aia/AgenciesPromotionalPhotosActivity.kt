/*
 * Shows a two-column grid of photo URLs passed in the extras and keeps it in step with
 * replacements made on the look screen. A tap wraps every URL in a MembersPhotoEntity and hands
 * the list, the tapped position, the school id and the address to
 * AgenciesPromotionalPhotosLookActivity. An UpdataPhotoEvent then swaps the URL at its index and
 * redraws the grid.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.aia

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.v197.adapter.base.BaseQuickAdapter
import com.chad.library.v197.adapter.base.BaseViewHolder
import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.zxiaotong3.base.BaseActivity
import com.drabedex.app.teacher.zxiaotong3.base.BaseIPresenter
import com.drabedex.app.teacher.zxiaotong3.base.BaseIView
import com.drabedex.app.teacher.zxiaotong3.event.UpdataPhotoEvent
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.MembersPhotoEntity
import com.drabedex.app.teacher.zxiaotong3.weiget.ThemeStatusBarView
import de.greenrobot.event.Subscribe

/** 园所宣传图: the institution's promotional photos (extras PHOTOS, SCHOOLID, ADDRESS); a tap opens the photo to view or replace. */
class AgenciesPromotionalPhotosActivity : BaseActivity<BaseIPresenter<BaseIView>>() {
    companion object {
        const val PHOTOS = "PHOTOS"
        const val SCHOOLID = "SCHOOLID"
        const val ADDRESS = "ADDRESS"

        fun startActivity(context: Context, photos: ArrayList<String>, schoolId: String, address: String?) {
            // The list is copied into a new ArrayList before it goes into the intent.
            context.startActivity(Intent(context, AgenciesPromotionalPhotosActivity::class.java).putExtra(PHOTOS, ArrayList(photos))
                .putExtra(SCHOOLID, schoolId).putExtra(ADDRESS, address))
        }
    }

    private lateinit var adapter: BaseQuickAdapter<String>

    override fun iPresenter(): BaseIPresenter<BaseIView>? = null

    override fun initView() = R.layout.activity_aia_common

    override fun initializationActivity(savedInstanceState: Bundle?) {
        statusBarMode(true)
        findViewById<ThemeStatusBarView>(R.id.common_status_bar).setTitleName("园所宣传图")
        // A missing PHOTOS extra gives an empty grid instead of a null list.
        adapter = object : BaseQuickAdapter<String>(R.layout.item_agencies_photo, intent.getStringArrayListExtra(PHOTOS) ?: ArrayList()) {
            override fun convert(h: BaseViewHolder, url: String) {
                Glide.with(mContext).load(url).placeholder(R.color.colorFill).into(h.getView<ImageView>(R.id.photo_img))
            }
        }
        // A missing school id or address extra is passed on as an empty string.
        adapter.setOnRecyclerViewItemClickListener { _, position ->
            AgenciesPromotionalPhotosLookActivity.startActivity(this, adapter.data.map { MembersPhotoEntity(it) }, position,
                intent.getStringExtra(SCHOOLID) ?: "", intent.getStringExtra(ADDRESS) ?: "")
        }
        val list = findViewById<RecyclerView>(R.id.common_list)
        list.layoutManager = GridLayoutManager(this, 2)
        list.adapter = adapter
    }

    /**
     * Receives the new URL of a replaced photo together with its position in the grid.
     */
    @Subscribe
    fun onUpdata(event: UpdataPhotoEvent) {
        // An index at or past the end is ignored, so the event can only replace an entry and never
        // grows the list; with 4 photos, index 4 does nothing.
        if (event.index < adapter.data.size) {
            // The entry is replaced in place, then the whole grid is rebound even though only one
            // cell changed.
            adapter.data[event.index] = event.url
            adapter.notifyDataSetChanged()
        }
    }
}
