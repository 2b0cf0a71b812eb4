/*
 * Reads the camera settings as JSON from MySPreferences, shows them in the form, and writes them
 * back on save. Missing or empty stored JSON falls back to defaults: face check on, interval 15,
 * duration 7200 seconds, and no album saving. Saving checks the two numbers, stores the new JSON,
 * and returns RESULT_OK to the caller that started it for a result.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.aia

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.utilitys.MySPreferences
import com.drabedex.app.teacher.zxiaotong3.base.BaseActivity
import com.drabedex.app.teacher.zxiaotong3.base.BaseIPresenter
import com.drabedex.app.teacher.zxiaotong3.base.BaseIView
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.ShootPicSettingBeanEntity
import com.google.gson.Gson

/**
 * The AI camera's settings (MySPreferences "SP_SHOOTING_PIC_SETTING"): auto-shot interval and duration (minutes
 * on screen, seconds stored), face check, and saving photos to the album. Started for result 8892.
 */
class AutoShootingSettingActivity : BaseActivity<BaseIPresenter<BaseIView>>() {
    companion object {
        const val KEY = "SP_SHOOTING_PIC_SETTING"

        fun startActivity(activity: Activity) {
            activity.startActivityForResult(Intent(activity, AutoShootingSettingActivity::class.java), 8892)
        }
    }

    override fun iPresenter(): BaseIPresenter<BaseIView>? = null

    override fun initView() = R.layout.activity_auto_shooting_setting

    override fun initializationActivity(savedInstanceState: Bundle?) {
        val s = MySPreferences.getStringData(KEY).takeIf { !it.isNullOrEmpty() }?.let { Gson().fromJson(it, ShootPicSettingBeanEntity::class.java) }
            ?: ShootPicSettingBeanEntity(true, 15, 7200, false)
        findViewById<TextView>(R.id.tv_title).text = "拍摄设置"
        findViewById<View>(R.id.img_back).setOnClickListener { onBackPressed() }
        val interval = findViewById<EditText>(R.id.et_shoot_interval).apply { setText(s.shootInterval.toString()) }
        // Stored in seconds and shown in minutes with integer division: 7200 shows as 120, and 150
        // would show as 2.
        val duration = findViewById<EditText>(R.id.et_shoot_duration).apply { setText((s.shootDuration / 60).toString()) }
        val face = findViewById<CheckBox>(R.id.cb_check_face).apply { isChecked = s.checkFace }
        val save = findViewById<CheckBox>(R.id.cb_save_photo).apply { isChecked = s.savePhotoFile }
        findViewById<TextView>(R.id.tv_compile).apply {
            visibility = View.VISIBLE
            text = "保存"
            setOnClickListener {
                // Empty or non-numeric text becomes 0, which fails the check below.
                val i = interval.text.toString().toLongOrNull() ?: 0
                val d = duration.text.toString().toLongOrNull() ?: 0
                // The interval must be at least 5 and the duration at least 1 minute; for example,
                // an interval of 4 is rejected.
                if (i < 5 || d < 1) {
                    showToast("拍摄间隔不少于5秒，拍摄时长不少于1分钟")
                    return@setOnClickListener
                }
                // Minutes go back to seconds here: 120 becomes 7200. The whole object is replaced,
                // not merged.
                MySPreferences.setStringData(KEY, Gson().toJson(ShootPicSettingBeanEntity(face.isChecked, i, d * 60, save.isChecked)))
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }
}
