/*
 * Pages through the PushEntity list passed in the extras, starting at INDEX, and shows the
 * student's name when one is given. The emotion, date and class labels of the shared layout are
 * hidden. The download button fetches the image URL of the page currently showing, and the close
 * button finishes the screen.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.aia

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.utils.wrapper.download.DownloadHelpers
import com.drabedex.app.teacher.zxiaotong3.base.BaseActivity
import com.drabedex.app.teacher.zxiaotong3.base.BaseIPresenter
import com.drabedex.app.teacher.zxiaotong3.base.BaseIView
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.PushEntity
import com.drabedex.app.teacher.zxiaotong3.ui.adapter.AiaPictureAdapter
import kotlinx.android.synthetic.main.activity_aia_safewarn_picture_look.*

/** Full-screen pager of sent photos, opened on the tapped one; a photo can be downloaded. */
class AiaPictureLookActivity : BaseActivity<BaseIPresenter<BaseIView?>?>() {
    private lateinit var adapter: AiaPictureAdapter

    override fun iPresenter(): BaseIPresenter<BaseIView?>? = null

    override fun initView() = R.layout.activity_aia_safewarn_picture_look

    override fun initializationActivity(savedInstanceState: Bundle?) {
        statusBarMode(true)
        // Unchecked cast: the PUSHENTITY extra must hold the list that startActivity put in.
        adapter = AiaPictureAdapter(intent.getSerializableExtra(PUSHENTITY) as ArrayList<PushEntity?>, this)
        val name = intent.getStringExtra(STUDENT_NAME)
        student_name_text.text = name
        // A null or empty name hides the label.
        if (name.isNullOrEmpty()) student_name_text.visibility = View.GONE
        emotion_type_text.visibility = View.GONE
        data_time_text.visibility = View.GONE
        class_name_text.visibility = View.GONE
        page_body.adapter = adapter
        page_body.currentItem = intent.getIntExtra(INDEX, 0)
    }

    override fun initViewClickListeners() {
        iv_close.setOnClickListener(this)
        download_btn.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v) {
            // Reads the entity at the current page, so the download matches the visible photo.
            download_btn -> DownloadHelpers.downloadFsd(this, adapter.pushEntities[page_body.currentItem].imgUrl)
            iv_close -> finish()
        }
    }

    companion object {
        private const val PUSHENTITY = "PUSHENTITY"
        private const val INDEX = "INDEX"
        private const val IS_MORE = "IS_MORE"
        private const val STUDENT_NAME = "STUDENT_NAME"

        @JvmStatic
        fun startActivity(context: Context, data: List<PushEntity>, index: Int, isMore: Boolean, studentName: String?) {
            // The list is copied into an ArrayList so it can travel in the intent as a
            // Serializable.
            context.startActivity(Intent(context, AiaPictureLookActivity::class.java).putExtra(PUSHENTITY, ArrayList(data))
                .putExtra(INDEX, index).putExtra(IS_MORE, isMore).putExtra(STUDENT_NAME, studentName))
        }
    }
}
