/*
 * Shows one child's photos for one year, grouped by month: a vertical list of months, each with a
 * four-column grid of images. The activity reads student id, child name and year from its extras
 * and builds the list adapter over the shared months list. It then fetches the year's months and
 * refills that list, and the empty label appears when nothing came back.
 */
package com.dalbenor.app.ui.activity.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dalbenor.app.module.bean.response.SelectImgYearhByTimeResponse
import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.zxiaotong3.module.api.NetHelper
import com.drabedex.app.teacher.zxiaotong3.presenter.aia.call
import com.drabedex.app.teacher.zxiaotong3.weiget.ThemeStatusBarView

/** A child's annual photo album: the year's photos month by month (moonbox/selectImgYearhByTime). */
class YearMoonActivity : AppCompatActivity() {
    companion object {
        @JvmStatic
        fun startActivity(context: Context, studentId: String, childName: String?, year: String) {
            context.startActivity(Intent(context, YearMoonActivity::class.java)
                .putExtra("STUDENT_ID", studentId).putExtra("CHILD_NAME", childName).putExtra("YEAR", year))
        }
    }

    /**
     * Backs the outer adapter; only the network callback fills it, so the list starts empty.
     */
    private val months = ArrayList<SelectImgYearhByTimeResponse.AiMonthBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_year_moon)
        val year = intent.getStringExtra("YEAR") ?: ""
        findViewById<ThemeStatusBarView>(R.id.status_bar).setTitleName("${intent.getStringExtra("CHILD_NAME") ?: ""}的${year}年度相册")
        val empty = findViewById<TextView>(R.id.tv_year_empty)
        val list = findViewById<RecyclerView>(R.id.rv_year_months)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_year_moon_month, parent, false)) {}

            override fun getItemCount() = months.size

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val month = months[position]
                holder.itemView.findViewById<TextView>(R.id.tv_month_title).text = month.time
                val images = holder.itemView.findViewById<RecyclerView>(R.id.rv_month_images)
                // A month without an imgUrls list shows an empty grid instead of failing.
                val urls = month.imgUrls ?: emptyList<String>()
                // A new layout manager and adapter are made on every bind, so a recycled row never
                // keeps the previous month's images.
                images.layoutManager = GridLayoutManager(images.context, 4)
                images.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(ImageView(parent.context).apply {
                        // Each cell is a quarter of the grid width tall, so cells come out near
                        // square across four columns; a 1080 px wide grid gives 270 px tall cells.
                        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, parent.width / 4)
                        scaleType = ImageView.ScaleType.CENTER_CROP
                        setPadding(2, 2, 2, 2)
                    }) {}

                    override fun getItemCount() = urls.size

                    override fun onBindViewHolder(h: RecyclerView.ViewHolder, p: Int) {
                        Glide.with(h.itemView).load(urls[p]).into(h.itemView as ImageView)
                    }
                }
            }
        }
        // The last lambda only reveals the empty label and leaves months as they were.
        NetHelper.instance().aiApi.selectImgYearhByTime(intent.getStringExtra("STUDENT_ID") ?: "", year).call(this, {
            // months is cleared before the code check, so a non-200 answer also empties the list
            // and shows the empty label.
            months.clear()
            if (it.code == 200) it.data?.let { d -> months.addAll(d) }
            list.adapter?.notifyDataSetChanged()
            empty.visibility = if (months.isEmpty()) TextView.VISIBLE else TextView.GONE
        }, { empty.visibility = TextView.VISIBLE })
    }
}
