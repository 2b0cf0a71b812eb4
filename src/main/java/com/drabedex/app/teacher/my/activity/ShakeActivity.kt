/*
 * The accelerometer listener is registered only while the screen is resumed. A strong enough
 * reading calls open(), as the button does. open() asks the server for a prize for the stored
 * userId and, on success, adds a result row and a claim button. The opening flag keeps a second
 * request from starting while one is running.
 */
package com.drabedex.app.teacher.my.activity

import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import com.drabedex.app.teacher.utilitys.MySPreferences
import com.drabedex.app.teacher.zxiaotong3.module.api.NetHelper
import com.drabedex.app.teacher.zxiaotong3.presenter.aia.call
import com.drabedex.app.teacher.zxiaotong3.ui.activity.aia.AiaSimpleActivity
import kotlin.math.sqrt

/** 开宝箱: shaking the phone (or the button) opens the chest; a prize is then claimed on CommoditySiteActivity. */
class ShakeActivity : AiaSimpleActivity(), SensorEventListener {
    /**
     * Set before the request and cleared in the last callback given to call, so shakes and taps
     * during a request do nothing.
     */
    private var opening = false
    /**
     * Looked up on first use, in onResume.
     */
    private val sensors by lazy { getSystemService(Context.SENSOR_SERVICE) as SensorManager }

    override fun initializationActivity(savedInstanceState: Bundle?) {
        statusBarMode(true)
        bar.setTitleName("开宝箱")
        row("摇一摇手机，打开宝箱")
        button("开宝箱") { open() }
    }

    private fun open() {
        if (opening) return
        opening = true
        NetHelper.instance().knowledgeWebApi.shakeActivity(MySPreferences.getLong("userId")).call(this, {
            val prize = it.data
            // A non-200 code or missing data ends here with the server's msg, or 宝箱是空的 when msg is
            // null.
            if (it.code != 200 || prize == null) return@call showToast(it.msg ?: "宝箱是空的")
            row("恭喜获得", prize.prizeName ?: "")
            button("去领取") {
                // The prize's id, type, name, image and description go to CommoditySiteActivity as
                // extras.
                startActivity(Intent(this, CommoditySiteActivity::class.java).putExtra("goodsId", prize.prizeId).putExtra("prizeType", prize.prizeType)
                    .putExtra("goodsname", prize.prizeName).putExtra("goodsimage1", prize.prizeImage).putExtra("goodsdescribe", prize.prizeDescribe))
            }
        }, { showToast("网络错误") }, { opening = false })
    }

    override fun onResume() {
        super.onResume()
        // A device without an accelerometer gets no listener and can open the chest only with the
        // button.
        sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)?.let { sensors.registerListener(this, it, SensorManager.SENSOR_DELAY_UI) }
    }

    override fun onPause() {
        super.onPause()
        // Unregistering in onPause stops readings while the screen is not in front.
        sensors.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent) {
        // The magnitude includes gravity, so a phone at rest reads about 9.8; for example, x=12,
        // y=12, z=9 gives √369 ≈ 19.2, which is over 19 and opens the chest.
        val (x, y, z) = event.values
        // A shake: well over gravity (9.8 m/s²).
        if (sqrt(x * x + y * y + z * z) > 19f) open()
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }
}
