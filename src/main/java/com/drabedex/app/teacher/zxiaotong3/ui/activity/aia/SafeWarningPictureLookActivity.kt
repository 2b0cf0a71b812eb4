/*
 * Full-screen swipeable viewer for a list of PushEntity pictures passed through the intent,
 * opening at a given index. A ViewPager pages the pictures through AiaPictureAdapter. While the
 * pager scrolls, the page listener fills the category, time and class labels from the current
 * entity, or hides them when no student name was passed. Dragging on the last page shows a toast
 * once per drag, and the download button fetches the current page's image URL.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.aia

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.viewpager.widget.ViewPager

import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.utilitys.DateTimeFromatUtil
import com.drabedex.app.teacher.utilitys.EmotionCastUtil
import com.drabedex.app.teacher.utilitys.ToastUtile
import com.drabedex.app.teacher.utils.wrapper.download.DownloadHelpers
import com.drabedex.app.teacher.zxiaotong3.base.BaseActivity
import com.drabedex.app.teacher.zxiaotong3.base.BaseIPresenter
import com.drabedex.app.teacher.zxiaotong3.base.BaseIView
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.PushEntity
import com.drabedex.app.teacher.zxiaotong3.ui.adapter.AiaPictureAdapter

import kotlinx.android.synthetic.main.activity_aia_safewarn_picture_look.*

import java.io.Serializable

/**
 * There is no presenter, so iPresenter returns null.
 */
class SafeWarningPictureLookActivity : BaseActivity<BaseIPresenter<BaseIView?>?>() {
    private var aiaPictureAdapter: AiaPictureAdapter? = null

    override fun iPresenter(): BaseIPresenter<BaseIView?>? {
        return null
    }

    override fun initView(): Int {
        return R.layout.activity_aia_safewarn_picture_look
    }

    override fun pageId(): Int {
        return 0
    }

    override fun initializationActivity(savedInstanceState: Bundle?) {
        statusBarMode(true)
        // The list comes back from the serialized extra that startActivity wrote, as the ArrayList
        // the grid screen sends.
        val pushEntitys = intent.getSerializableExtra(PUSHENTITY) as ArrayList<PushEntity>
        aiaPictureAdapter = AiaPictureAdapter(pushEntitys as MutableList<PushEntity?>?, this)
        // Whether a student name is present decides if the header and the detail labels are shown.
        if (!TextUtils.isEmpty(intent.getStringExtra(STUDENT_NAME))){
            student_name_text.text = intent.getStringExtra(STUDENT_NAME)
        }else{
            student_name_text.visibility = View.GONE
        }
        page_body.adapter = aiaPictureAdapter
        // The pager starts on the index passed by the caller, or 0 if it is absent.
        page_body.currentItem = intent.getIntExtra(INDEX,0)
        page_body.setOnPageChangeListener(object: ViewPager.OnPageChangeListener{
            // Set while the user drags, so the "no more pictures" toast shows once on the last page
            private var showToast = false
            // Going idle clears the flag and a new drag sets it, so each drag gesture can raise at
            // most one toast.
            override fun onPageScrollStateChanged(state: Int) {
                when(state){
                    ViewPager.SCROLL_STATE_IDLE->showToast = false
                    ViewPager.SCROLL_STATE_DRAGGING->showToast = true
                }
            }

            // The position is the leftmost visible page. Dragging forward from page 2 keeps page
            // 2's labels until the pager settles, while dragging back switches to page 1 as soon
            // as the offset moves.
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                if (!TextUtils.isEmpty(intent.getStringExtra(STUDENT_NAME))){
                    emotion_type_text.text = "类        别：" + EmotionCastUtil.chooseEmotionSelection(
                        aiaPictureAdapter!!.pushEntities[position].emotion)
                    data_time_text.text = "时        间：" + DateTimeFromatUtil.toCustomTime(
                        aiaPictureAdapter!!.pushEntities[position].imgTime,
                        "yyyy-MM-dd HH:mm")
                    class_name_text.text =
                        aiaPictureAdapter!!.pushEntities[position].className
                }else{
                    emotion_type_text.visibility = View.GONE
                    data_time_text.visibility = View.GONE
                    class_name_text.visibility = View.GONE
                }

                // With 5 pictures, dragging on index 4 gives 4 == 5-1, so the toast shows and the
                // flag is cleared. The remaining frames of that drag then stay silent.
                if (showToast){
                    // The list is decoded again from the intent only to read its size, which
                    // matches the adapter's list.
                    val pushEntitys2 = intent.getSerializableExtra(PUSHENTITY) as List<PushEntity>
                    if (position == pushEntitys2.size-1){
                        showToast = false
                        ToastUtile.showText(this@SafeWarningPictureLookActivity,"没有更多图片了")
                    }
                }

            }

            override fun onPageSelected(position: Int) {
            }

        })
    }

    override fun initViewClickListeners() {
        iv_close.setOnClickListener(this)
        delete_btn.setOnClickListener(this)
        download_btn.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v) {
            delete_btn -> {
            }
            download_btn -> {
                // currentItem at click time decides which picture is downloaded.
                DownloadHelpers.downloadFsd(
                    this,
                    aiaPictureAdapter!!.pushEntities[page_body.currentItem].imgUrl
                )
            }
            iv_close -> finish()
        }
    }

    fun onViewClicked(view: View) {}

    companion object {
        private const val PUSHENTITY = "PUSHENTITY"
        private const val INDEX = "INDEX"
        private const val IS_MORE = "IS_MORE"
        private const val STUDENT_NAME = "STUDENT_NAME"

        /**
         * data is cast to Serializable to be put in the intent, and a list that is not
         * Serializable at runtime throws ClassCastException. index selects the opening page.
         */
        fun startActivity(context: Context, data: List<PushEntity>, index: Int, isMore: Boolean,studentName: String) {
            val intent = Intent(context, SafeWarningPictureLookActivity::class.java)
            intent.putExtra(PUSHENTITY,data as Serializable)
            intent.putExtra(INDEX,index)
            intent.putExtra(IS_MORE,isMore)
            intent.putExtra(STUDENT_NAME,studentName)
            context.startActivity(intent)
        }
    }
}
