/*
 * Cancels the signed-in account from a warning page. The button posts the stored userId and token
 * to Urls2_0.CANCLE_REGIST, and onSuccess parses the body as JSON. When msg is "200", it clears
 * the stored login, userId and token, posts LoginOutEvent and closes. Requests are tagged with the
 * activity and cancelled in onDestroy.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.other

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.campaign.bean.event.LoginOutEvent
import com.drabedex.app.teacher.http.Urls2_0
import com.drabedex.app.teacher.utilitys.MySPreferences
import com.drabedex.app.teacher.utilitys.ToastUtile
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.AbsCallback
import com.lzy.okgo.model.Response
import de.greenrobot.event.EventBus
import org.json.JSONObject

/**
 * "注销账号": after the warning, the user's account is cancelled (Urls2_0.CANCLE_REGIST); answer msg "200"
 * signs the user out, else "success" says why.
 */
class CancleRegistActivity : AppCompatActivity() {
    companion object {
        fun startActivity(activity: Activity) {
            activity.startActivity(Intent(activity, CancleRegistActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cancle_regist)
        // The !! makes a missing view fail here at startup rather than at click time.
        findViewById<TextView>(R.id.title_text)!!.text = "注销账号"
        findViewById<TextView>(R.id.back_btn)!!.setOnClickListener { finish() }
        findViewById<TextView>(R.id.cancle_regist_btn)!!.setOnClickListener { cancel() }
    }

    private fun cancel() {
        OkGo.post<String>(Urls2_0.CANCLE_REGIST).tag(this)
                .params("userId", MySPreferences.getLong("userId"))
                .params("token", MySPreferences.getStringData("token"))
                .execute(object : AbsCallback<String>() {
                    // Hands the raw body text to onSuccess, which does its own parsing.
                    override fun convertResponse(response: okhttp3.Response): String = response.body()!!.string()

                    override fun onSuccess(response: Response<String>) {
                        val json = try {
                            JSONObject(response.body())
                        } catch (e: Exception) {
                            ToastUtile.showText(this@CancleRegistActivity, "后台数据有误")
                            // This return leaves onSuccess, so a body that is not a JSON object
                            // only shows the toast.
                            return
                        }
                        // optString gives an empty string when msg is absent, which also counts as
                        // failure; the reason shown comes from the success key.
                        if (json.optString("msg") != "200") {
                            ToastUtile.showText(this@CancleRegistActivity, json.optString("success"))
                            return
                        }
                        // Resets the stored session (login false, userId -1, empty token) before
                        // LoginOutEvent is posted, so subscribers already see it cleared.
                        MySPreferences.putBoolean("login", false)
                        MySPreferences.putLong("userId", -1)
                        MySPreferences.setStringData("token", "")
                        ToastUtile.showText(this@CancleRegistActivity, "账号已注销")
                        EventBus.getDefault().post(LoginOutEvent())
                        finish()
                    }
                })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels an in-flight cancellation request so its callback does not reach a destroyed
        // page.
        OkGo.getInstance().cancelTag(this)
    }
}
