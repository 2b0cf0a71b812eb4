/*
 * Shows the detail page of a school other than the user's own and lets the user join it, enter it
 * or apply to it. The school id comes in through the intent built by startActivity. getDetailData,
 * the view callback, stores the detail in dataBean and fills the header, badges, introduction,
 * contact fields, banner and grid from it. Click handling and the share button read dataBean, so
 * they do nothing until the detail has arrived. EventBus events are posted before MainActivity is
 * started, and a delivered JoinSchoolEvent triggers a reload.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.school

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.activity.MainActivity
import com.drabedex.app.teacher.http.BaseUrls
import com.drabedex.app.teacher.utilitys.ShareUtile
import com.drabedex.app.teacher.zxiaotong3.base.BaseActivity
import com.drabedex.app.teacher.zxiaotong3.event.HomeEvent
import com.drabedex.app.teacher.zxiaotong3.event.HomeSwitchSchoolEvent
import com.drabedex.app.teacher.zxiaotong3.event.JoinSchoolEvent
import com.drabedex.app.teacher.zxiaotong3.event.MainPageEvent
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.SchoolDetailResponse
import com.drabedex.app.teacher.zxiaotong3.presenter.home.HomePresenter
import com.drabedex.app.teacher.zxiaotong3.presenter.school.OthersSchoolInfoDetailsPresenter
import com.drabedex.app.teacher.zxiaotong3.ui.adapter.OthersSchoolElegantDemeanorAdapter
import com.drabedex.app.teacher.zxiaotong3.ui.dialog.TipsDialog
import com.drabedex.app.teacher.zxiaotong3.view.school.OthersSchoolInfoDetailsView
import com.youth.banner.loader.ImageLoader

import de.greenrobot.event.EventBus
import de.greenrobot.event.Subscribe

import kotlinx.android.synthetic.main.activity_others_schoo_info_details.*

/**
 * 机构信息
 * */
class OthersSchoolInfoDetailsActivity : BaseActivity<OthersSchoolInfoDetailsPresenter>(),
    OthersSchoolInfoDetailsView{

    // Created empty in initializationActivity. getDetailData fills it through setNewData only when
    // the list it receives is not empty.
    lateinit var othersSchoolElegantDemeanorAdapter: OthersSchoolElegantDemeanorAdapter
    // Stays null until getDetailData runs. Every branch that uses the school details checks it
    // first, directly or through a safe call.
    var dataBean:SchoolDetailResponse.DataBean? = null

    companion object{
        val SCHOOL_ID = "SCHOOL_ID"
        /**
         * Stores schoolId as a Long extra under SCHOOL_ID.
         */
        fun startActivity(context: Context, schoolId:Long){
            val intent = Intent(context,OthersSchoolInfoDetailsActivity::class.java)
            intent.putExtra(SCHOOL_ID,schoolId)
            context.startActivity(intent)
        }
    }

    override fun initializationActivity(savedInstanceState: Bundle?) {
        statusBarMode(true)

        // Sets up a two-column grid. Nested scrolling is turned off so the list does not run its
        // own nested scroll.
        findViewById<RecyclerView>(R.id.data_list).layoutManager = GridLayoutManager(this,2)
        othersSchoolElegantDemeanorAdapter = OthersSchoolElegantDemeanorAdapter(this, ArrayList())
        findViewById<RecyclerView>(R.id.data_list).isNestedScrollingEnabled = false
        findViewById<RecyclerView>(R.id.data_list).adapter = othersSchoolElegantDemeanorAdapter
    }

    // Reloads the detail when a join event is delivered, so the join button's label and enabled
    // state follow the new join status.
    @Subscribe
    fun onJoin(event: JoinSchoolEvent){
        presenter.getData()
    }


    override fun iPresenter(): OthersSchoolInfoDetailsPresenter? = OthersSchoolInfoDetailsPresenter(this)

    override fun onClick(v: View?) {
        super.onClick(v)
        // maxLines works as a toggle. At 4 it becomes 999, which is effectively unlimited, and the
        // arrow flips by 180 degrees; any other value collapses the text back to 4 lines.
        if(v == expand_all_btn){
            if(brief_introduction_text.maxLines == 4){
                brief_introduction_text.maxLines = 999
                expand_all_btn.rotationX = 180.0f
            }else{
                brief_introduction_text.maxLines = 4
                expand_all_btn.rotationX = 0.0f
            }
        }else if(v == phone_text_btn){
            //打电话
            val intent = Intent(Intent.ACTION_DIAL)
            // ACTION_DIAL only opens the dialer with the number filled in, so no call is placed
            // from here.
            intent.data = Uri.parse("tel:" + phone_text_btn.text)
            startActivity(intent)
        }else if(v == append_school_btn){
            // When isIndustryJoin is 1, the user is already a member, so the app switches home to
            // this school and opens MainActivity. Otherwise a tag other than 4 asks for
            // confirmation and joins directly, while tag 4 opens the application screen; for
            // example, isIndustryJoin 0 with tag 4 leads to ApplyAppendSchoolActivity.
            if(dataBean?.isIndustryJoin == 1){
                EventBus.getDefault().post(MainPageEvent(0))
                EventBus.getDefault().post(HomeSwitchSchoolEvent(dataBean?.schoolDetails?.mySchoolId!!))
                startActivity(Intent(this,MainActivity::class.java))
            }else if(dataBean != null && dataBean?.schoolDetails?.tag != 4){
                val dialog = TipsDialog(this)
                dialog.setContentText("确定加入该机构吗？")
                dialog.setOkClickListener {
                    presenter.joinSchool(dataBean?.schoolDetails?.mySchoolId!!.toString(), dataBean?.schoolDetails?.tag!!)
                }
                dialog.show()
            }else if(dataBean != null){
                ApplyAppendSchoolActivity.startActivity(this,dataBean?.schoolDetails?.mySchoolId!!)
            }
        }
    }

    override fun appendSchoolSuccess() {
        // Records this school as the chosen one before the events are posted, so home refreshes
        // against it.
        HomePresenter.setChooseSchoolId(dataBean?.schoolDetails?.mySchoolId!!)
        EventBus.getDefault().post(MainPageEvent(0))
        EventBus.getDefault().post(HomeEvent())
        startActivity(Intent(this,MainActivity::class.java))
    }

    override fun getDetailData(data: SchoolDetailResponse.DataBean) {
        dataBean = data
        // Maps join status to the button: 3 disables it with "审核中", 1 shows "进入机构", and any other
        // value shows "加入机构".
        if(data.isIndustryJoin == 3){
            this.append_school_btn.setEnabled(false)
            append_school_btn.text = "审核中"
        }else if(data.isIndustryJoin == 1){
            this.append_school_btn.setEnabled(true)
            this.append_school_btn.text = "进入机构"
        }else{
            this.append_school_btn.setEnabled(true)
            this.append_school_btn.text = "加入机构"
        }
        // An empty list hides the grid without clearing the adapter. A later non-empty result
        // replaces its items.
        if(data.onLookerList.size == 0){
            empty_text.visibility = View.VISIBLE
            data_list.visibility = View.GONE
        }else{
            empty_text.visibility = View.GONE
            data_list.visibility = View.VISIBLE
            othersSchoolElegantDemeanorAdapter.setNewData(data.onLookerList)
        }
        Glide.with(this).load(data.schoolDetails.mySchoolImage1).apply(RequestOptions.circleCropTransform()
            .placeholder(R.drawable.ic_school_icon)).into(school_icon)
        school_name_text.text = data.schoolDetails.mySchoolName

        // Each badge lights only on its exact code: certificationState 4, activityStatu 1 and
        // activateCodeStatus 1. The level text is set even while hidden.
        setTopDrawbale(school_renzheng,
            if (data.schoolBadge.certificationState == 4) R.drawable.ic_authentication_badge else R.drawable.ic_authentication_badge_un)
        setTopDrawbale(action_person_level,
            if (data.schoolBadge.activityStatu == 1) R.drawable.ic_action_badge else R.drawable.ic_action_badge_un)
        action_level_text.visibility = if(data.schoolBadge.activityStatu == 1) View.VISIBLE else View.GONE
        action_level_text.text = data.schoolGrade.toString()+"级"
        setTopDrawbale(ai_badge,
            if (data.schoolBadge.activateCodeStatus == 1) R.drawable.ic_ai_badge else R.drawable.ic_ai_badge_un)
        if(!TextUtils.isEmpty(data.schoolDetails.mySchoolContent)){
            brief_introduction_text.text = data.schoolDetails.mySchoolContent
            // More than 88 characters shows the expand button; for example, 100 characters shows
            // it and 60 hides it. An empty introduction leaves the button's visibility unchanged.
            if(data.schoolDetails.mySchoolContent.length > 88){
                expand_all_btn.visibility = View.VISIBLE
            }else{
                expand_all_btn.visibility = View.GONE
            }
        }else{
            brief_introduction_text.text = "暂无机构简介"
        }
        // Joins the area and the detailed address with two spaces.
        school_address_text.text = data.schoolDetails.mySchoolAddress+"  "+data.schoolDetails.mySchoolAddressDetailed
        phone_text_btn.text = data.schoolDetails.mySchoolPhone
        school_size.text = data.schoolDetails.mySchoolUnitSize
        val images = ArrayList<String>()
        for(picture in data.slideshowDto){
            images.add(picture)
        }
        // Glide loads are skipped once the activity is finishing. Banner images get a fill-colour
        // placeholder and no transition.
        school_banner.setImageLoader(object : ImageLoader(){
            override fun displayImage(context: Context, path: Any, imageView: ImageView) {
                if(!this@OthersSchoolInfoDetailsActivity.isFinishing){
                    Glide.with(context).load(path as String).apply(RequestOptions().placeholder(R.color.colorFill))
                        .transition(DrawableTransitionOptions().dontTransition()).into(imageView)
                }
            }
        })
        // The loader must be set before start so that the banner can draw the images.
        school_banner.setImages(images)
        school_banner.start()
    }

    private fun setTopDrawbale(v:TextView,i:Int){
        val drawable = this.resources.getDrawable(i)
        // setCompoundDrawables draws with the drawable's own bounds, so without this step the icon
        // would have zero size. The icon is placed above the text.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        v.setCompoundDrawables(null,drawable,null,null)
    }

    override fun initViewClickListeners() {
        expand_all_btn.setOnClickListener(this)
        phone_text_btn.setOnClickListener(this)
        append_school_btn.setOnClickListener(this)
        status_bar.setRightBtnClickListener {
            if(dataBean == null) return@setRightBtnClickListener
            val schoolName = dataBean?.schoolDetails?.mySchoolName
            // The share link carries the school id as lookId and the current user's id. The status
            // and share values are fixed.
            val shareUrl = BaseUrls.WEB_BASIC_H5 + "?status=26&lookId=" + dataBean?.schoolDetails?.mySchoolId + "&share=1&userId=" + getUserId_2()
            ShareUtile.shareNew(this, schoolName, null, "我觉得这所幼儿园很好，想了解更多详情，就快进来看看吧。", shareUrl, null)
        }
    }

    override fun initView(): Int =  R.layout.activity_others_schoo_info_details

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is passed to ShareUtile after the base class has handled it.
        ShareUtile.onActivityResult(this, requestCode, resultCode, data)
    }
}
