/*
 * Previews the photos picked for an observation note and returns them. The list arrives in the
 * CHOOSE_PUSH_ENTITY extra and is shown in a photo grid under the CUSTOM text. The confirm button
 * sends the same list back to the caller, which started this screen with
 * ObservationalNotesEditChoosePicsActivity.REQUEST_CODE.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.aia

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.PushEntity
import com.drabedex.app.teacher.zxiaotong3.module.bean.request.PhotoSelectionRequest

/** The photos picked for an observation note; "确定" hands them back (result 102, CHOOSE_PUSH_ENTITY). */
class ObservationalNotesEditChoosePicsPreviewActivity : AiaSimpleActivity() {
    companion object {
        const val CHOOSE_PUSH_ENTITY = "CHOOSE_PUSH_ENTITY"

        fun startActivity(activity: Activity, custom: String, list: ArrayList<PushEntity>, request: PhotoSelectionRequest) {
            activity.startActivityForResult(Intent(activity, ObservationalNotesEditChoosePicsPreviewActivity::class.java).putExtra("CUSTOM", custom)
                .putExtra(CHOOSE_PUSH_ENTITY, list).putExtra("REQUEST", request), ObservationalNotesEditChoosePicsActivity.REQUEST_CODE)
        }
    }

    override fun initializationActivity(savedInstanceState: Bundle?) {
        statusBarMode(true)
        bar.setTitleName("预览")
        // This unchecked cast holds because startActivity puts an ArrayList<PushEntity> under this
        // key.
        val data = intent.getSerializableExtra(CHOOSE_PUSH_ENTITY) as ArrayList<PushEntity>
        row(intent.getStringExtra("CUSTOM") ?: "")
        photoGrid(data, false)
        // The label counts the photos, so three photos read 确定（3）.
        button("确定（${data.size}）") {
            setResult(102, Intent().putExtra(CHOOSE_PUSH_ENTITY, data))
            finish()
        }
    }
}
