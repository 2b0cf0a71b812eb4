/*
 * One tab of the emotion photo picker. It loads a child's photos of one mode and day into a
 * 3-column grid and marks those already in EmotionChooseManager's shared choice. Taps go to the
 * host's callback. The host builds the tab through instance or setUp and registers setOnItemCheck.
 * It calls notifyDataSetChanged(p) to mirror a choice made in another tab, where two photos match
 * only when both id and emotion are equal. returnJourney is passed as the request's done callback.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.fragment.aia

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.v197.adapter.base.BaseQuickAdapter
import com.chad.library.v197.adapter.base.BaseViewHolder
import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.zxiaotong3.module.api.NetHelper
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.PushEntity
import com.drabedex.app.teacher.zxiaotong3.module.bean.request.PhotoSelectionRequest
import com.drabedex.app.teacher.zxiaotong3.presenter.aia.call
import com.drabedex.app.teacher.zxiaotong3.weiget.EmotionChooseManager

/**
 * One tab of the photo picker: the child's photos of the day with emotion mode (1 happy, 2 calm, 3 unhappy, 5 curious,
 * 6 recommended). Photos already picked (in EmotionChooseManager) show ticked; a tap goes to the host's check callback.
 */
open class PhotoSelectionFragment : AiaPartFragment() {
    private var mode = 0
    private var request: PhotoSelectionRequest? = null
    private var returnJourney: (() -> Unit)? = null
    private var onItemCheck: ((PushEntity) -> Boolean)? = null
    private val data = ArrayList<PushEntity>()
    /**
     * The adapter is built on data itself, so getData and the grid share one list that load clears
     * and refills in place.
     */
    private val adapter = object : BaseQuickAdapter<PushEntity>(R.layout.item_aia_photo, data) {
        override fun convert(h: BaseViewHolder, item: PushEntity) {
            Glide.with(this@PhotoSelectionFragment).load(item.imgUrl).into(h.getView<ImageView>(R.id.photo_img))
            // The tick's look follows isChoose on every bind.
            h.getView<View>(R.id.photo_check).isSelected = item.isChoose
            h.convertView.setOnClickListener {
                // The callback's Boolean result is ignored. The grid is redrawn afterwards, so a
                // tick changes only if the callback changed item.isChoose.
                onItemCheck?.invoke(item)
                notifyDataSetChanged()
            }
        }
    }

    companion object {
        /**
         * The extension keeps the receiver's own type, so a subclass's instance gets its subclass
         * back. The values are set as plain fields, not arguments.
         */
        fun <T : PhotoSelectionFragment> T.setUp(mode: Int, request: PhotoSelectionRequest, returnJourney: (() -> Unit)?): T {
            this.mode = mode
            this.request = request
            this.returnJourney = returnJourney
            return this
        }

        fun instance(mode: Int, request: PhotoSelectionRequest, pushall: ArrayList<PushEntity>, returnJourney: (() -> Unit)?, limit: Int) =
            PhotoSelectionFragment().setUp(mode, request, returnJourney)
    }

    fun getMode() = mode

    fun getData(): List<PushEntity> = data

    fun setOnItemCheck(l: (PushEntity) -> Boolean) {
        onItemCheck = l
    }

    fun notifyDataSetChanged() = adapter.notifyDataSetChanged()

    /** Takes over the choice of the same photo picked in another tab. */
    fun notifyDataSetChanged(p: PushEntity) {
        // Every copy with the same id and emotion takes the new state. A photo picked with another
        // emotion stays unchanged here.
        data.filter { it.id == p.id && it.emotion == p.emotion }.forEach { it.isChoose = p.isChoose }
        adapter.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The grid is installed before the request, so it exists even when no request is made.
        setList {
            it.layoutManager = GridLayoutManager(it.context, 3)
            it.adapter = adapter
        }
        // Without a request nothing loads and returnJourney isn't called.
        val r = request ?: return
        NetHelper.instance().aiApi.findStudentEmotionImg(r.studentId, r.viewDate, mode, 1, 100).call(null, {
            val chosen = EmotionChooseManager.getInstance().pushEntityChooseAll
            data.clear()
            data.addAll(it.data ?: ArrayList())
            // Ticks are recomputed from the manager on every load, so choices made in other tabs
            // survive a reload.
            data.forEach { p -> p.isChoose = chosen.any { c -> c.id == p.id && c.emotion == p.emotion } }
            // The text is cleared when photos exist, so the card shows only the grid.
            setText(if (data.isEmpty()) "暂无照片" else "")
            adapter.notifyDataSetChanged()
        }, done = { returnJourney?.invoke() })
    }
}
