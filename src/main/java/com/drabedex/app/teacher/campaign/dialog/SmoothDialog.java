/*
 * setType picks the message and button texts for a type code, then hides cancel when no cancel
 * text is set. show stores schoolId for getSchoolId before applying the type.
 */
package com.drabedex.app.teacher.campaign.dialog;

import android.content.Context;
import android.view.View;

/**
 * PromptDialog with preset texts by type: 4 refund notice, 5 unsaved labels, 7 school already created
 * (show(7, phone, schoolId)), 202/203 school exists (go to edit), 999 school certified.
 */
public class SmoothDialog extends PromptDialog {
    private int schoolId;

    public SmoothDialog(Context context, int type) {
        super(context);
        // Passes an empty phone, so type 7 shows no phone until show supplies one.
        setType(type, "");
    }

    private void setType(int type, String phone) {
        // Every branch overrides the default OK text; cancel stays null unless the type sets it.
        String ok = "确定", cancel = null, text;
        switch (type) {
            case 4:
                text = "活动退费请联系客服处理";
                ok = "知道了";
                break;
            case 5:
                text = "标签已修改，是否保存？";
                ok = "保存";
                cancel = "不保存";
                break;
            case 7:
                // The phone is added only when it is non-null and non-empty.
                text = "该机构已被创建" + (phone == null || phone.isEmpty() ? "" : "（创建人手机号：" + phone + "）") + "，请勿重复创建";
                ok = "知道了";
                break;
            case 202:
                text = "您已创建过该机构，是否前往编辑？";
                ok = "去编辑";
                cancel = "取消";
                break;
            case 203:
                text = "该机构已存在，是否前往编辑？如有疑问请联系客服";
                ok = "去编辑";
                cancel = "联系客服";
                break;
            // Any unlisted type falls here, not only 999.
            default:
                text = "该机构已认证，无法重复创建";
                ok = "知道了";
        }
        setContent(text);
        setOkBtnText(ok);
        if (cancel != null) setCancelBtnText(cancel);
        // Visibility is reset on every call, so switching from type 5 to type 4 hides cancel
        // again.
        cancelBtn.setVisibility(cancel == null ? View.GONE : View.VISIBLE);
    }

    public void show(int type, String phone, int schoolId) {
        this.schoolId = schoolId;
        setType(type, phone);
        show();
    }

    public int getSchoolId() {
        return schoolId;
    }
}
