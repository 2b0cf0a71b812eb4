package com.drabedex.app.teacher.zxiaotong3.ui.activity.school

import android.content.Context

/** 面对面邀请: the invitee scans the institution's QR code, which SchoolQRCodeActivity shows. */
class FaceToFaceActivity {
    companion object {
        fun startActivity(context: Context, schoolId: Int, schoolCode: String?, schoolName: String?) =
            SchoolQRCodeActivity.startActivity(context, schoolCode, schoolId.toString(), schoolName)
    }
}
