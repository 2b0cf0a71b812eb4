/*
 * Opens the camera upload flow for a school. It is launched with a school id and name, and
 * pressing the camera button passes both on to UploadPhotoByCameraActivity. It then logs an
 * analytics event and closes itself. It also closes when a sticky CameraSecondCompleterEvent
 * reaches it.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.aia

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.umeng.analytics.MobclickAgent
import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.ui.photo.UploadPhotoByCameraActivity
import com.drabedex.app.teacher.zxiaotong3.base.BaseActivity
import com.drabedex.app.teacher.zxiaotong3.event.CameraSecondCompleterEvent
import com.drabedex.app.teacher.zxiaotong3.presenter.aia.WelcomeSecondPresenter
import com.drabedex.app.teacher.zxiaotong3.view.aia.WelcomeSecondView

import de.greenrobot.event.Subscribe
import kotlinx.android.synthetic.main.activity_welcome_second.*

class WelcomeSecondActivity : BaseActivity<WelcomeSecondPresenter>(), WelcomeSecondView {

    override fun initializationActivity(savedInstanceState: Bundle?) {
        statusBarMode(true)
    }

    override fun initViewClickListeners() {
        open_camera_btn.setOnClickListener(this)
        status_bar.setBackBtnClickListener { onBackPressed()  }
    }

    override fun initView(): Int {
        return R.layout.activity_welcome_second
    }

    override fun iPresenter(): WelcomeSecondPresenter {
        return WelcomeSecondPresenter(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v == open_camera_btn) {
            // The school id defaults to 0, and the name must be present because the !! throws
            // otherwise; startActivity always supplies both.
            UploadPhotoByCameraActivity.start(this,intent.getIntExtra(SCHOOL_ID,0),intent.getStringExtra(SCHOOLNAME)!!)
            MobclickAgent.onEvent(this, "FIND_CLICK_17")
            // Finishing here means backing out of the camera screen does not return to this one.
            finish()

        }
    }

    // Because it is sticky, a matching event that was posted before this subscriber registered is
    // still delivered and closes the screen.
    @Subscribe(sticky = true)
    fun onEvent(event: CameraSecondCompleterEvent) {
        finish()
    }

    companion object {
        const val SCHOOL_ID = "SCHOOL_ID"
        const val SCHOOLNAME = "SCHOOLNAME"

        fun startActivity(context: Context, schoolId: Int, schoolName: String) {
            val intent = Intent(context, WelcomeSecondActivity::class.java)
            intent.putExtra(SCHOOL_ID, schoolId)
            intent.putExtra(SCHOOLNAME, schoolName)
            context.startActivity(intent)
        }
    }
}
