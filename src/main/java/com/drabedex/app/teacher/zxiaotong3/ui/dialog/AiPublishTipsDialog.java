/*
 * Fills the shared tips dialog with a fixed title, text and OK label, and hides its cancel button
 * so only OK remains.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.dialog;

import android.content.Context;

/** First-time notice of the AI+ activity publishing screen. */
public class AiPublishTipsDialog extends TipsDialog {
    public AiPublishTipsDialog(Context context) {
        super(context);
        setTitleText("发布AI+活动");
        setContentText("AI+活动发布后，活动当天老师使用AI随意拍拍摄的照片将自动识别并推送给报名的家长，家长可查看孩子的活动照片与成长记录。");
        setOkBtnText("我知道了");
        cancelBtnHidden();
    }
}
