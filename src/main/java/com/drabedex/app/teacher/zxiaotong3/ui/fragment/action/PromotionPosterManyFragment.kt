/*
 * Shows the poster templates as a two-column grid of cards, each overlaid with the activity's
 * name, time, place, school, optional share-reward label and a sign-up QR code. onViewCreated
 * reads INFO and POSTER_ID, builds one QR bitmap for shareUrl, and sets an adapter that reads the
 * posters list. It then requests the templates; the callback refills posters and shows or hides
 * the empty text. Tapping share on a card draws that card into a bitmap, saves it to the album and
 * shares it.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.fragment.action

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.campaign.bean.RequestErrorBean
import com.drabedex.app.teacher.campaign.bean.response.GetPosterResponse
import com.drabedex.app.teacher.campaign.net.NetController
import com.drabedex.app.teacher.campaign.net.NetLocalInterface
import com.drabedex.app.teacher.utils.wrapper.storage.Storage
import com.drabedex.app.teacher.zxiaotong3.event.SharePosterEvent
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.PosterInformationEntity
import com.google.zxing.client.result.ParsedResultType
import com.mylhyl.zxing.scanner.encode.QREncode
import de.greenrobot.event.EventBus

/**
 * 活动海报: the poster templates (getPoster; the activity's own poster posterId first, the share-reward version
 * posterUrl2 when shareReduce) with the activity's name, time, place, school and sign-up QR on them. Each can be
 * saved and shared; a share start posts SharePosterEvent.
 */
class PromotionPosterManyFragment : Fragment() {
    companion object {
        @JvmStatic
        fun instance(info: PosterInformationEntity, posterId: Int) = PromotionPosterManyFragment().apply {
            arguments = Bundle().apply {
                putSerializable("INFO", info)
                putInt("POSTER_ID", posterId)
            }
        }
    }

    /**
     * Poster image URLs in display order; only the getPoster callback fills it and the adapter
     * reads it.
     */
    private val posters = ArrayList<String>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_promotion_poster_many, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // INFO must be present; instance always puts it.
        val info = arguments?.getSerializable("INFO") as PosterInformationEntity
        val posterId = arguments?.getInt("POSTER_ID") ?: 0
        // One 240-pixel bitmap is built once and shared by every card.
        val qr = QREncode.Builder(context).setSize(240).setColor(Color.BLACK).setMargin(1)
            .setParsedResultType(ParsedResultType.TEXT).setContents(info.shareUrl ?: "").build().encodeAsBitmap()
        val empty = view.findViewById<TextView>(R.id.tv_poster_empty)
        val list = view.findViewById<RecyclerView>(R.id.rv_posters)
        list.layoutManager = GridLayoutManager(context, 2)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_promotion_poster, parent, false)) {}

            override fun getItemCount() = posters.size

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val v = holder.itemView
                Glide.with(v).load(posters[position]).into(v.findViewById(R.id.iv_poster))
                v.findViewById<TextView>(R.id.tv_poster_name).text = info.activityName
                v.findViewById<TextView>(R.id.tv_poster_time).text = "${info.startTime ?: ""} 至 ${info.endTime ?: ""}"
                v.findViewById<TextView>(R.id.tv_poster_address).text = if (info.isOnlineActivity) "线上活动" else info.address
                v.findViewById<TextView>(R.id.tv_poster_school).text = info.schoolName
                // The reward label is hidden unless the activity has the share discount; its text
                // is set either way.
                v.findViewById<TextView>(R.id.tv_poster_reward).visibility = if (info.isShareReduce) View.VISIBLE else View.GONE
                v.findViewById<TextView>(R.id.tv_poster_reward).text = "分享立减${info.shareReduceMoney}元"
                v.findViewById<ImageView>(R.id.iv_poster_qr).setImageBitmap(qr)
                v.findViewById<View>(R.id.tv_poster_share).setOnClickListener {
                    val card = v.findViewById<View>(R.id.poster_card)
                    // Captures the card as currently laid out; coerceAtLeast(1) avoids
                    // Bitmap.createBitmap's rejection of a zero size, so an unmeasured card gives
                    // a 1×1 image.
                    val bitmap = Bitmap.createBitmap(card.width.coerceAtLeast(1), card.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
                    card.draw(Canvas(bitmap))
                    val activity = requireActivity()
                    // The album file is chosen by the card's current adapter position.
                    saveImage(activity, bitmap, Storage.Public.External.Files.Album.poster(holder.adapterPosition), "海报图已保存到相册")
                    // Saving and sharing both start from the same captured bitmap; share start
                    // posts an event carrying the activity and the platform.
                    shareImage(activity, bitmap) { EventBus.getDefault().post(SharePosterEvent(activity, it)) }
                }
            }
        }
        NetController.getPoster(context, 0, object : NetLocalInterface<GetPosterResponse> {
            override fun netSuccess(response: GetPosterResponse) {
                // Cleared on every successful reply, so a non-200 code leaves an empty grid with
                // the empty text shown.
                posters.clear()
                // The code is compared as the string "200" here.
                if (response.code == "200") {
                    // sortedBy is stable, so only the template whose id matches posterId moves to
                    // the front: ids 3, 7 and 9 with posterId 7 give 7, 3, 9.
                    response.data?.sortedBy { if (it.id == posterId) 0 else 1 }?.forEach {
                        (if (info.isShareReduce) it.posterUrl2 else it.posterUrl1)?.let { url -> posters.add(url) }
                    }
                }
                list.adapter?.notifyDataSetChanged()
                empty.visibility = if (posters.isEmpty()) View.VISIBLE else View.GONE
            }

            override fun netError(requestErrorBean: RequestErrorBean) {
                // A failed request keeps any earlier posters and only shows the empty text.
                empty.visibility = View.VISIBLE
            }
        })
    }
}
