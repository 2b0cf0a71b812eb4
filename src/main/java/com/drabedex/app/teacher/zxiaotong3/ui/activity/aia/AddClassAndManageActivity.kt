/*
 * Builds a one-field form on the shared simple screen: an EditText for the class name, added to
 * the body, and a bottom button. The button checks the name and sends it with the school id from
 * the extras. On code 200 it posts the event and closes; any other code shows the server message,
 * and a failed request shows a network error.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.aia

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.EditText
import com.drabedex.app.teacher.zxiaotong3.event.AddClassAndManageEvent
import com.drabedex.app.teacher.zxiaotong3.module.api.NetHelper
import com.drabedex.app.teacher.zxiaotong3.presenter.aia.call
import de.greenrobot.event.EventBus

/** Adds a class to the school (SCHOOL_ID); posts AddClassAndManageEvent once created. */
class AddClassAndManageActivity : AiaSimpleActivity() {
    companion object {
        fun startActivity(context: Context, schoolId: Int) {
            // The school id travels as an Int extra. The click handler reads it back with -1 as
            // the default, so a launch without it sends -1.
            context.startActivity(Intent(context, AddClassAndManageActivity::class.java).putExtra("SCHOOL_ID", schoolId))
        }
    }

    override fun initializationActivity(savedInstanceState: Bundle?) {
        statusBarMode(true)
        bar.setTitleName("添加班级")
        val name = EditText(this).apply {
            hint = "请填写班级名称"
            setPadding(30, 30, 30, 30)
            setBackgroundColor(0xFFFFFFFF.toInt())
            addToBody(this)
        }
        button("创建班级") {
            // An empty name stops here with a toast. Text of only spaces is not empty and passes.
            if (TextUtils.isEmpty(name.text.toString())) return@button showToast("请填写班级名称")
            NetHelper.instance().aiApi.getClassAddManager(intent.getIntExtra("SCHOOL_ID", -1), name.text.toString(), "").call(this, {
                showToast(if (it.code == 200) "创建成功" else it.msg)
                if (it.code == 200) {
                    EventBus.getDefault().post(AddClassAndManageEvent())
                    finish()
                }
            }, { showToast("网络错误") })
        }
    }
}
