/*
 * Shows promotional photos in a swipeable pager and lets the user replace the photo on the current
 * page with a cropped camera or album image. startActivity packs the photo list, start index,
 * schoolId and address into the intent, and getAdapterData later builds the pager from a list it
 * is given. The edit button opens phoneDialog; both menu items end in a UCrop request. The crop
 * result goes to presenter.uploadAgenciesPhoto with the current page, and uplaodSuccess swaps the
 * new entry into the adapter and posts UpdataPhotoEvent. jumpToCamera and onActivityResult share
 * one cache file, and getAdapterData must run before uplaodSuccess because it sets the lateinit
 * adapter.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.aia

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.campaign.dialog.DownMenuDialogManager
import com.drabedex.app.teacher.utilitys.StatusBarUtil
import com.drabedex.app.teacher.utilitys.ToastUtile
import com.drabedex.app.teacher.utilitys.utile
import com.drabedex.app.teacher.utils.wrapper.Permissions
import com.drabedex.app.teacher.utils.wrapper.media.MediaSelectors
import com.drabedex.app.teacher.utils.wrapper.storage.Storage
import com.drabedex.app.teacher.zxiaotong3.base.BaseActivity
import com.drabedex.app.teacher.zxiaotong3.event.UpdataPhotoEvent
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.MembersPhotoEntity
import com.drabedex.app.teacher.zxiaotong3.presenter.aia.AgenciesPromotionalPhotosLookPresenter
import com.drabedex.app.teacher.zxiaotong3.ui.adapter.AgenciesPromotionalPhotosLookAdapter
import com.drabedex.app.teacher.zxiaotong3.view.aia.AgenciesPromotionalPhotosLookView
import com.yalantis.ucrop.UCrop

import de.greenrobot.event.EventBus

import java.io.Serializable

class AgenciesPromotionalPhotosLookActivity : BaseActivity<AgenciesPromotionalPhotosLookPresenter>(), AgenciesPromotionalPhotosLookView, View.OnClickListener {
    /**
     * Request code for the camera capture; onActivityResult compares it with UCrop.REQUEST_CROP to
     * tell the two results apart.
     */
    private val RESULT_SYSTEM_CAMERA = 1812
    /**
     * Assigned only in getAdapterData; uplaodSuccess edits its pushEntities, so calling that first
     * throws an uninitialized lateinit error.
     */
    private lateinit var aiaPictureAdapter: AgenciesPromotionalPhotosLookAdapter
    /**
     * Built once in initializationActivity and only shown from onClick, so the edit button needs
     * initializationActivity to have run.
     */
    private lateinit var phoneDialog: Dialog

    override fun iPresenter(): AgenciesPromotionalPhotosLookPresenter {
        return AgenciesPromotionalPhotosLookPresenter(this)
    }

    override fun initView(): Int {
        return R.layout.activity_agencies_promotional_photos_look
    }

    override fun pageId(): Int {
        return 0
    }

    override fun initializationActivity(savedInstanceState: Bundle?) {
        statusBarMode(true)
        // The padding view is sized to the status bar height because the translucent status flag
        // set below lets content draw under the status bar.
        findViewById<View>(R.id.view_padding).layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, StatusBarUtil.getStatusBarHeight(this))
        findViewById<View>(R.id.view_xian).visibility = View.INVISIBLE
        findViewById<TextView>(R.id.tv_title).text = "园所宣传图"
        findViewById<ImageView>(R.id.img_back).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_compile).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_compile).text = "修改"
        findViewById<TextView>(R.id.tv_compile).setOnClickListener(this)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // Both menu items reach the same crop step: the camera path goes through onActivityResult
        // after capture, and the album path crops the picked uri directly.
        phoneDialog = DownMenuDialogManager.instance(this)
                .setMenuTextColor(Color.parseColor("#3984F4"))
                .setCancleTextColor(Color.parseColor("#3984F4"))
                .setItemDismiss(true)
                .addItem(resources.getString(R.string.shot_text_1)) {
                    // jumpToCamera is the block handed to easyApply after the camera permission
                    // request.
                    Permissions.target(this@AgenciesPromotionalPhotosLookActivity)
                            .camera()
                            .explanation("相机权限说明", "便于您使用该功能拍摄宣传图，请您确认授权，否则无法使用该功能。")
                            .easyApply {
                                jumpToCamera()
                            }
                }
                .addItem(resources.getString(R.string.album_text_1)) {
                    MediaSelectors.singleImage(this@AgenciesPromotionalPhotosLookActivity)
                            .useFirst {
                                utile.startUCrop(this@AgenciesPromotionalPhotosLookActivity, it.uri, UCrop.REQUEST_CROP, 68f, 35f)
                            }
                }
                .create()
    }

    companion object {
        /**
         * The extras use the presenter's keys, and index picks the first page shown in
         * getAdapterData. The cast to Serializable throws ClassCastException if the list's runtime
         * type is not serializable.
         */
        fun startActivity(context: Context, data: List<MembersPhotoEntity>, index: Int, schoolId: String, address: String) {
            val intent = Intent(context, AgenciesPromotionalPhotosLookActivity::class.java)
            intent.putExtra(AgenciesPromotionalPhotosLookPresenter.PUSHENTITY, data as Serializable)
            intent.putExtra(AgenciesPromotionalPhotosLookPresenter.INDEX, index)
            intent.putExtra(AgenciesPromotionalPhotosLookPresenter.SCHOOLID, schoolId)
            intent.putExtra(AgenciesPromotionalPhotosLookPresenter.ADDRESS, address)
            context.startActivity(intent)
        }
    }

    private fun jumpToCamera() {
        val intentFromCapture = Intent()
        intentFromCapture.action = MediaStore.ACTION_IMAGE_CAPTURE
        intentFromCapture.addCategory(Intent.CATEGORY_DEFAULT)
        // This is the same cache file that onActivityResult reads back. Deleting and recreating it
        // means no earlier capture is left in it.
        val fileUri = Storage.Private.External.Cache.activityCoverImageSrc().get()
        if (fileUri.exists()) {
            fileUri.delete()
        }
        fileUri.createNewFile()
        // The uri goes to the camera app as EXTRA_OUTPUT, so the photo is written to the cache
        // file rather than returned in the result intent.
        val providerUri = Storage.compatUri(fileUri)
        intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, providerUri.value())
        providerUri.writable().compatIntent(intentFromCapture)
        startActivityForResult(intentFromCapture, RESULT_SYSTEM_CAMERA)
    }

    override fun onClick(v: View?) {
        // Each branch compares the clicked view by identity with a freshly looked-up view.
        if (v == findViewById<ImageView>(R.id.img_back)) {
            onBackPressed()
        } else if (v == findViewById<TextView>(R.id.tv_compile)) {
            phoneDialog.show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK is ignored in both branches, so cancelling the camera or
        // the crop leaves the page unchanged.
        if (requestCode == RESULT_SYSTEM_CAMERA) {
            if (resultCode == Activity.RESULT_OK) {
                val fileUri = Storage.Private.External.Cache.activityCoverImageSrc().get()
                // The camera result is read from the cache file path because EXTRA_OUTPUT sent the
                // image there.
                utile.startUCrop(this, fileUri.path, UCrop.REQUEST_CROP, 68f, 35f)
            }
        } else if (requestCode == UCrop.REQUEST_CROP) {
            if (resultCode == Activity.RESULT_OK) {
                // data is assumed non-null when the crop returns RESULT_OK; a null intent throws
                // here. The Uri is turned into a string and the "file:/" prefix is removed before
                // upload.
                var uri = "" + UCrop.getOutput(data!!)
                uri = uri.replace("file:/", "")
                // The current page index is sent with the path and comes back as currentItem in
                // uplaodSuccess.
                presenter.uploadAgenciesPhoto(uri, findViewById<ViewPager>(R.id.page_body).currentItem)
            }
        }
    }

    override fun getAdapterData(data: ArrayList<MembersPhotoEntity>) {
        aiaPictureAdapter = AgenciesPromotionalPhotosLookAdapter(data, this@AgenciesPromotionalPhotosLookActivity)
        findViewById<ViewPager>(R.id.page_body).adapter = aiaPictureAdapter
        // Starts on the page passed by startActivity, or on page 0 if the extra is missing.
        findViewById<ViewPager>(R.id.page_body).currentItem = intent.getIntExtra(AgenciesPromotionalPhotosLookPresenter.INDEX, 0)
        findViewById<ViewPager>(R.id.page_body).setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            // Set only while the user drags, so the toast follows real swipes, not programmatic
            // page changes. It is cleared after one toast, giving at most one toast per drag.
            private var showToast = false
            override fun onPageScrollStateChanged(state: Int) {
                when (state) {
                    ViewPager.SCROLL_STATE_DRAGGING -> showToast = true
                    ViewPager.SCROLL_STATE_IDLE -> showToast = false
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                if (showToast) {
                    @Suppress("UNCHECKED_CAST")
                    val pictures = intent.getSerializableExtra(AgenciesPromotionalPhotosLookPresenter.PUSHENTITY) as List<MembersPhotoEntity>
                    // Compares against the list from the intent, not the adapter. With 5 pictures,
                    // dragging while on position 4 shows the toast.
                    if (position == pictures.size - 1) {
                        ToastUtile.showText(this@AgenciesPromotionalPhotosLookActivity, "没有更多图片了")
                        showToast = false
                    }
                }
            }

            override fun onPageSelected(position: Int) {

            }
        })
    }

    override fun uplaodSuccess(urls: ArrayList<MembersPhotoEntity>, currentItem: Int) {
        // currentItem must be a valid index into urls, or this throws IndexOutOfBoundsException.
        val membersPhotoEntity = urls[currentItem]
        EventBus.getDefault().post(UpdataPhotoEvent(currentItem, membersPhotoEntity.resoucePath))
        // Replaces the entry at currentItem in place. For example, with size 3 and currentItem 2,
        // removal leaves size 2, which equals currentItem, so the new entry is appended at the
        // end.
        aiaPictureAdapter.pushEntities.removeAt(currentItem)
        if(currentItem == aiaPictureAdapter.pushEntities.size){
            aiaPictureAdapter.pushEntities.add(membersPhotoEntity)
        }else{
            aiaPictureAdapter.pushEntities.add(currentItem,membersPhotoEntity)
        }
        // Tells the pager the data changed so it rebinds its pages.
        aiaPictureAdapter.notifyDataSetChanged()
    }

    override fun deleteSuccess(index: Int) {
    }

}
