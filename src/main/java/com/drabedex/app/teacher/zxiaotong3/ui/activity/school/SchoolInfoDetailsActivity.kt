/*
 * Shows one school's profile screen and lets the user edit parts of it. The companion starter
 * passes a school id, and the presenter's detail result arrives in getDetailData, which fills the
 * views. It also copies the values into shared static fields on SchoolInfoDetailsView. Click
 * handlers open editors or other screens from those cached fields. Editor results come back
 * through onActivityResult, which sends a full setSchoolDetail request with one changed field.
 * After an update, updateIntro, a photo event or a join success refreshes the views and cache.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.school

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.activity.MainActivity
import com.drabedex.app.teacher.campaign.PublishActActivity
import com.drabedex.app.teacher.campaign.ShowActivity
import com.drabedex.app.teacher.campaign.widget.SchoolItemView
import com.drabedex.app.teacher.http.BaseUrls
import com.drabedex.app.teacher.my.r2_0.bean.SchoolScaleBean
import com.drabedex.app.teacher.utilitys.ShareUtile
import com.drabedex.app.teacher.zxiaotong3.base.BaseActivity
import com.drabedex.app.teacher.zxiaotong3.event.JoinSchoolSuccessEvent
import com.drabedex.app.teacher.zxiaotong3.event.MainPageEvent
import com.drabedex.app.teacher.zxiaotong3.event.PhotoChangeEvent
import com.drabedex.app.teacher.zxiaotong3.event.UpdataPhotoEvent
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.EditTextEntity
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.SchoolDetailResponse
import com.drabedex.app.teacher.zxiaotong3.presenter.school.SchoolInfoDetailsPresenter
import com.drabedex.app.teacher.zxiaotong3.ui.activity.action.ActivePeopleDetailActivity
import com.drabedex.app.teacher.zxiaotong3.ui.activity.aia.AgenciesPromotionalPhotosActivity
import com.drabedex.app.teacher.zxiaotong3.ui.adapter.SchoolElegantDemeanorAdapter
import com.drabedex.app.teacher.zxiaotong3.ui.dialog.TipsDialog
import com.drabedex.app.teacher.zxiaotong3.view.school.SchoolInfoDetailsView
import com.drabedex.app.teacher.zxiaotong3.weiget.ThemeStatusBarView
import com.drabedex.app.teacher.zxiaotong3.weiget.UpChooseImageDialog
import com.drabedex.app.teacher.zxiaotong3.weiget.expandabletextview.UIUtil
import com.dalbenor.app.ui.activity.other.EditTextActivity

import de.greenrobot.event.EventBus
import de.greenrobot.event.Subscribe

/**
 * Works as the view side of SchoolInfoDetailsPresenter, as a single click listener for all of its
 * buttons, and as the receiver of uploaded image URLs from UpChooseImageDialog.
 */
class SchoolInfoDetailsActivity : BaseActivity<SchoolInfoDetailsPresenter>(), SchoolInfoDetailsView, UpChooseImageDialog.OnLoadImageListener {
    /**
     * Holds the last detail result. It stays null until getDetailData runs, and the avatar upload
     * and share handlers return early while it is null.
     */
    var dataBean: SchoolDetailResponse.DataBean? = null
    override fun getSchoolSize(sizes: ArrayList<SchoolScaleBean.DataBean>) {
    }

    /**
     * Fills every header, badge and row from one detail response, then mirrors the editable values
     * into SchoolInfoDetailsView's static fields so that click handlers and onActivityResult can
     * read them later.
     */
    override fun getDetailData(data: SchoolDetailResponse.DataBean) {
        dataBean = data
        // The school code is cleared on the response object itself unless certificationState is 4.
        // For example, a state of 3 gives an empty code, so the code row shows its placeholder
        // label and the cached schoolCode passed to the code screens is also empty.
        if (data.schoolBadge.certificationState != 4) {
            data.schoolDetails.schoolCode = ""
        }
        // Photos count as complete as soon as slideshowDto has at least one entry; only an empty
        // list gives the other label.
        findViewById<SchoolItemView>(R.id.school_photo_btn).backContentText = if (data.slideshowDto.size > 0) "完整" else "未完整"
        findViewById<SchoolItemView>(R.id.school_code_btn).backContentText = if (TextUtils.isEmpty(data.schoolDetails.schoolCode)) "暂无" else data.schoolDetails.schoolCode

        findViewById<SchoolItemView>(R.id.school_phone_btn).backContentText = data.schoolDetails.mySchoolPhone
        findViewById<SchoolItemView>(R.id.school_size_btn).backContentText = data.schoolDetails.mySchoolUnitSize
        findViewById<SchoolItemView>(R.id.school_details_btn).backContentText = data.schoolDetails.mySchoolContent
        // An empty onLookerList hides both the horizontal list and its "all" button and shows the
        // empty layout instead; a non-empty one does the reverse, so exactly one of the two states
        // is visible.
        if (data.onLookerList.size != 0) {
            schoolElegantDemeanorAdapter.setNewData(data.onLookerList)
            findViewById<RecyclerView>(R.id.data_list).visibility = View.VISIBLE
            findViewById<TextView>(R.id.elegant_demeanor_all_btn).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.list_empty_layout).visibility = View.GONE
        } else {
            findViewById<RecyclerView>(R.id.data_list).visibility = View.GONE
            findViewById<TextView>(R.id.elegant_demeanor_all_btn).visibility = View.GONE
            findViewById<LinearLayout>(R.id.list_empty_layout).visibility = View.VISIBLE
        }

        // Skips the Glide load when the activity is finishing, so a late network result does not
        // start an image request into a closing screen.
        if (!isFinishing) {
            Glide.with(this).load(data.schoolDetails.mySchoolImage1).apply(RequestOptions.circleCropTransform().placeholder(R.drawable.ic_school_icon)).into(findViewById<ImageView>(R.id.school_icon))
        }
        findViewById<TextView>(R.id.school_name_text).text = data.schoolDetails.mySchoolName
        // Address and detailed address are joined with no separator between them.
        findViewById<TextView>(R.id.school_details_text).text = data.schoolDetails.mySchoolAddress + data.schoolDetails.mySchoolAddressDetailed
        val dip2px = UIUtil.dip2px(this, 6f)
        findViewById<TextView>(R.id.action_authentication).compoundDrawablePadding = dip2px
        // Each badge takes a drawable chosen by its status flag. Certification counts as earned
        // only at state 4, the activity badge only at activityStatu 1 and the AI badge only at
        // activateCodeStatus 1.
        findViewById<TextView>(R.id.action_authentication).setCompoundDrawablesWithIntrinsicBounds(null, resources.getDrawable(if (data.schoolBadge.certificationState == 4) R.drawable.ic_authentication_badge else R.drawable.ic_unauthentication_badge), null, null)
        findViewById<TextView>(R.id.action_person_level).compoundDrawablePadding = dip2px
        // The activity badge is clickable only when activityStatu is 1, so the grade-detail screen
        // in onClick cannot be opened otherwise.
        findViewById<TextView>(R.id.action_person_level).isEnabled = data.schoolBadge.activityStatu == 1
        findViewById<TextView>(R.id.action_person_level).setCompoundDrawablesWithIntrinsicBounds(null, resources.getDrawable(if (data.schoolBadge.activityStatu == 1) R.drawable.ic_action_badge else R.drawable.ic_unaction_badge), null, null)

        findViewById<TextView>(R.id.action_ai).compoundDrawablePadding = dip2px
        findViewById<TextView>(R.id.action_ai).setCompoundDrawablesWithIntrinsicBounds(null, resources.getDrawable(if (data.schoolBadge.activateCodeStatus == 1) R.drawable.ic_ai_badge else R.drawable.ic_unai_badge), null, null)

        // With activityStatu 1 and schoolGrade 5 the text becomes "5" plus the level suffix and is
        // shown. Otherwise it is emptied and made INVISIBLE, which keeps its layout space.
        findViewById<TextView>(R.id.action_level_text).text = if (data.schoolBadge.activityStatu == 1) data.schoolGrade.toString() + "级" else ""
        findViewById<TextView>(R.id.action_level_text).visibility = if (data.schoolBadge.activityStatu == 1) View.VISIBLE else View.INVISIBLE

        // isIndustryJoin of 1 picks one label, and any other value picks the other. The same flag,
        // cached as industryJoin, chooses the branch taken when the button is clicked.
        findViewById<TextView>(R.id.add_school_btn).text = if (data.isIndustryJoin == 1) "进入机构" else "加入机构"
        // This cache must be current before any editor result is handled, because setSchoolDetail
        // calls reuse these fields for the values the user did not change.
        SchoolInfoDetailsView.photos = data.slideshowDto as ArrayList<String>
        SchoolInfoDetailsView.schoolGrade = data.schoolGrade.toString()
        SchoolInfoDetailsView.schoolCode = data.schoolDetails.schoolCode
        SchoolInfoDetailsView.mySchoolContent = data.schoolDetails.mySchoolContent
        SchoolInfoDetailsView.mySchoolUnitSize = data.schoolDetails.mySchoolUnitSize
        SchoolInfoDetailsView.mySchoolPhone = data.schoolDetails.mySchoolPhone
        SchoolInfoDetailsView.industryJoin = data.isIndustryJoin
        SchoolInfoDetailsView.administrator = data.administrator
        SchoolInfoDetailsView.schoolName = data.schoolDetails.mySchoolName
        SchoolInfoDetailsView.address = data.schoolDetails.mySchoolAddress
    }

    /**
     * Receives the uploaded image URL and sends it to the presenter for this school's id. It then
     * shows the new image as a circle-cropped avatar right away, without waiting for a reload.
     */
    override fun onUpComplete(url: String) {
        if (dataBean == null) {
            return
        }
        presenter.updateSchoolHead(dataBean?.schoolDetails?.mySchoolId!!, url)
        Glide.with(this).load(url).apply(RequestOptions.circleCropTransform().placeholder(R.drawable.ic_school_icon)).into(findViewById<ImageView>(R.id.school_icon))
    }

    /**
     * Creates the image dialog and the horizontal list adapter before anything can use them; both
     * are lateinit and would throw if touched first.
     */
    override fun initializationActivity(savedInstanceState: Bundle?) {
        statusBarMode(true)

        upChooseImageDialog = UpChooseImageDialog(this, this)

        schoolElegantDemeanorAdapter = SchoolElegantDemeanorAdapter(this, ArrayList())
        // Turning off nested scrolling and focus keeps the horizontal list from taking scroll or
        // focus from the enclosing layout.
        findViewById<RecyclerView>(R.id.data_list).isNestedScrollingEnabled = false
        findViewById<RecyclerView>(R.id.data_list).isFocusable = false
        findViewById<RecyclerView>(R.id.data_list).layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.data_list).adapter = schoolElegantDemeanorAdapter

        initData()
    }


    /**
     * Resets the shared static cache to empties. Because these fields outlive a single activity
     * instance, stale values from a previously opened school would otherwise feed the click
     * handlers. schoolId is not reset here.
     */
    private fun initData() {
        SchoolInfoDetailsView.photos.clear()
        SchoolInfoDetailsView.schoolGrade = ""
        SchoolInfoDetailsView.schoolCode = ""
        SchoolInfoDetailsView.mySchoolContent = ""
        SchoolInfoDetailsView.mySchoolUnitSize = ""
        SchoolInfoDetailsView.mySchoolPhone = ""
        SchoolInfoDetailsView.industryJoin = 0
        SchoolInfoDetailsView.administrator = 0
        SchoolInfoDetailsView.schoolName = ""
        SchoolInfoDetailsView.address = ""
    }

    /**
     * A photo change event reloads the whole detail for the cached schoolId, which in turn runs
     * getDetailData again.
     */
    @Subscribe
    fun onDelete(photoEvent: PhotoChangeEvent) {
        presenter.getSchoolDetail(SchoolInfoDetailsView.schoolId)
    }

    /**
     * Reacts to UpdataPhotoEvent the same way as a photo change, with a full detail reload.
     */
    @Subscribe
    fun onUpdata(updataPhotoEvent: UpdataPhotoEvent) {
        presenter.getSchoolDetail(SchoolInfoDetailsView.schoolId)
    }

    override fun iPresenter(): SchoolInfoDetailsPresenter = SchoolInfoDetailsPresenter(this)

    /**
     * Assigned in initializationActivity and filled with onLookerList entries by getDetailData.
     */
    lateinit var schoolElegantDemeanorAdapter: SchoolElegantDemeanorAdapter

    /**
     * Each branch compares the clicked view with a fresh findViewById lookup, so matching depends
     * on view identity. The parameters passed to other screens all come from the static cache
     * rather than from dataBean.
     */
    override fun onClick(v: View?) {
        super.onClick(v)

        when (v) {
            findViewById<ImageView>(R.id.school_icon) -> {
                upChooseImageDialog.show()
            }
            findViewById<TextView>(R.id.publish_immediately_btn) -> {
                PublishActActivity.startActivity(this, -1)
            }
            findViewById<SchoolItemView>(R.id.school_photo_btn) -> {
                AgenciesPromotionalPhotosActivity.startActivity(this, SchoolInfoDetailsView.photos, SchoolInfoDetailsView.schoolId, SchoolInfoDetailsView.address)
            }
            findViewById<SchoolItemView>(R.id.school_code_btn) -> {
                SchoolCodeActivity.startActivity(this, SchoolInfoDetailsView.schoolCode, SchoolInfoDetailsView.schoolId, SchoolInfoDetailsView.schoolName)
            }
            findViewById<TextView>(R.id.action_person_level) -> {
                ActivePeopleDetailActivity.startActivity(this, SchoolInfoDetailsView.schoolGrade)
            }
            findViewById<SchoolItemView>(R.id.school_tow_code_btn) -> {
                SchoolQRCodeActivity.startActivity(this, SchoolInfoDetailsView.schoolCode, SchoolInfoDetailsView.schoolId, SchoolInfoDetailsView.schoolName)
            }
            findViewById<SchoolItemView>(R.id.school_phone_btn) -> {
                // The last constructor argument, 1001, is the request code that onActivityResult
                // uses to treat the returned text as the new phone number; the school-intro editor
                // uses 1002 the same way.
                val editTextEntity = EditTextEntity(SchoolInfoDetailsView.mySchoolPhone, "请填写机构电话", "机构电话", 20, 1001)
                editTextEntity.inputType = InputType.TYPE_CLASS_PHONE
                EditTextActivity.startActivity(this, editTextEntity)
            }
            findViewById<SchoolItemView>(R.id.school_size_btn) -> {
                SchoolSizeActivity.startActivity(this, SchoolInfoDetailsView.mySchoolUnitSize)
            }
            findViewById<SchoolItemView>(R.id.school_details_btn) -> {
                EditTextActivity.startActivity(this, EditTextEntity(SchoolInfoDetailsView.mySchoolContent, "请填写机构简介", "机构简介", 300, 1002))
            }
            findViewById<TextView>(R.id.add_school_btn) -> {
                // For a school already joined, it posts MainPageEvent(0), opens MainActivity and
                // finishes this screen. Otherwise it only shows a confirmation dialog.
                if (SchoolInfoDetailsView.industryJoin == 1) {
                    EventBus.getDefault().post(MainPageEvent(0))
                    startActivity(Intent(this, MainActivity::class.java))
                    finish()
                } else {
                    val dialog = TipsDialog(this)
                    dialog.setContentText("确定加入该机构吗?")
                    dialog.setTitleText("提示")
                    dialog.setOkBtnText("确定")
                    dialog.setCancelText("取消")
                    dialog.setOkClickListener {
                    }
                    dialog.show()
                }
            }
            findViewById<TextView>(R.id.elegant_demeanor_all_btn) -> {
                startActivity(Intent(this, ShowActivity::class.java))
            }
            // Shows a single-button tips dialog with the cancel button hidden.
            findViewById<ImageView>(R.id.myschool_list_btn) -> {
                val dialog = TipsDialog(this)
                dialog.setContentText(R.string.show_tips)
                dialog.cancelBtnHidden()
                dialog.show()
            }
        }
    }

    /**
     * After a successful join it reloads the detail so the join label and flag update, then
     * broadcasts JoinSchoolSuccessEvent with the joined id.
     */
    override fun joinSchoolSuccess(mySchoolId: String) {
        presenter.getSchoolDetail(SchoolInfoDetailsView.schoolId)
        EventBus.getDefault().post(JoinSchoolSuccessEvent(mySchoolId))
    }

    /**
     * Applies an accepted edit by updating the three row labels and their cached values together,
     * so the next setSchoolDetail call starts from the saved values.
     */
    override fun updateIntro(mySchoolContent: String?, mySchoolPhone: String?, mySchoolUnitSize: String?) {
        SchoolInfoDetailsView.mySchoolPhone = mySchoolPhone
        findViewById<SchoolItemView>(R.id.school_phone_btn).backContentText = mySchoolPhone
        findViewById<SchoolItemView>(R.id.school_details_btn).backContentText = mySchoolContent
        SchoolInfoDetailsView.mySchoolContent = mySchoolContent
        SchoolInfoDetailsView.mySchoolUnitSize = mySchoolUnitSize
        findViewById<SchoolItemView>(R.id.school_size_btn).backContentText = mySchoolUnitSize
    }

    override fun initViewClickListeners() {
        findViewById<SchoolItemView>(R.id.school_photo_btn).setOnClickListener(this)
        findViewById<SchoolItemView>(R.id.school_code_btn).setOnClickListener(this)
        findViewById<SchoolItemView>(R.id.school_tow_code_btn).setOnClickListener(this)
        findViewById<SchoolItemView>(R.id.school_phone_btn).setOnClickListener(this)
        findViewById<SchoolItemView>(R.id.school_size_btn).setOnClickListener(this)
        findViewById<SchoolItemView>(R.id.school_details_btn).setOnClickListener(this)
        findViewById<TextView>(R.id.action_person_level).setOnClickListener(this)
        findViewById<TextView>(R.id.add_school_btn).setOnClickListener(this)
        findViewById<TextView>(R.id.elegant_demeanor_all_btn).setOnClickListener(this)
        findViewById<TextView>(R.id.publish_immediately_btn).setOnClickListener(this)
        findViewById<ImageView>(R.id.myschool_list_btn).setOnClickListener(this)
        findViewById<ImageView>(R.id.school_icon).setOnClickListener(this)
        // Share this school's H5 page
        findViewById<ThemeStatusBarView>(R.id.status_bar).setRightBtnClickListener {
            if (dataBean == null) {
                return@setRightBtnClickListener
            }
            val title = dataBean?.schoolDetails?.mySchoolName
            // The share link is built from WEB_BASIC_H5 with a fixed status, this school's id as
            // lookId, a share flag and the current userId. The school name serves as the share
            // title.
            val url = BaseUrls.WEB_BASIC_H5 + "?status=26&lookId=" + dataBean?.schoolDetails?.mySchoolId + "&share=1&userId=" + userId

            var text = "我觉得这所幼儿园很好，想了解更多详情，就快进来看看吧。"
            ShareUtile.shareNew(this@SchoolInfoDetailsActivity, title, null, text, url, null)
        }
    }

    override fun initView(): Int = R.layout.activity_school_info_details

    /**
     * Every result goes to ShareUtile and the image dialog first, then the request-code checks
     * below. A result without data is ignored for the three editors.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        ShareUtile.onActivityResult(this@SchoolInfoDetailsActivity, requestCode, resultCode, data)

        upChooseImageDialog.onActivityResult(requestCode, resultCode, data)

        // Each editor result sends all three editable fields, taking the new value from the result
        // and the other two from the cache. For example, a phone edit returning "123" sends the
        // cached content, "123" and the cached size.
        if (requestCode == 1001 && data != null) {
            presenter.setSchoolDetail(SchoolInfoDetailsView.schoolId, SchoolInfoDetailsView.mySchoolContent, data.getStringExtra(EditTextActivity.RESULT_TEXT), SchoolInfoDetailsView.mySchoolUnitSize)
        }
        if (requestCode == 1002 && data != null) {
            presenter.setSchoolDetail(SchoolInfoDetailsView.schoolId, data.getStringExtra(EditTextActivity.RESULT_TEXT), SchoolInfoDetailsView.mySchoolPhone, SchoolInfoDetailsView.mySchoolUnitSize)
        }
        if (requestCode == SchoolSizeActivity.REQUESTCODE && data != null) {
            presenter.setSchoolDetail(SchoolInfoDetailsView.schoolId, SchoolInfoDetailsView.mySchoolContent, SchoolInfoDetailsView.mySchoolPhone, data.getStringExtra(SchoolSizeActivity.RESULT))
        }
    }


    /**
     * Created in initializationActivity; onActivityResult forwards every result to it, so it must
     * exist before any result arrives.
     */
    lateinit var upChooseImageDialog: UpChooseImageDialog

    companion object {
        /**
         * Starts this screen with the school id stored under the presenter's SCHOOLID extra key.
         */
        fun startActivity(context: Context, schoolId: String) {
            val intent = Intent(context, SchoolInfoDetailsActivity::class.java)
            intent.putExtra(SchoolInfoDetailsPresenter.SCHOOLID, schoolId)
            context.startActivity(intent)
        }
    }
}
