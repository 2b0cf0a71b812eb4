package com.drabedex.app.teacher.zxiaotong3.ui.dialog;

import android.content.Context;

import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.AiSchoolEntity;

import java.util.List;

/** Tells a non-admin that only the AI super administrators (listed by name) can change the settings. */
public class NoAdminDialog extends TipsDialog {
    public NoAdminDialog(Context context) {
        super(context);
        setContentText("您不是AI管理员，暂无权限进行设置，请联系超级管理员");
        setOkBtnText("知道了");
        cancelBtnHidden();
    }

    public void setContentNh(List<AiSchoolEntity.SuperAdminDto> admins) {
        StringBuilder sb = new StringBuilder();
        if (admins != null) {
            for (AiSchoolEntity.SuperAdminDto a : admins) {
                if (a == null || a.getNickName() == null) continue;
                if (sb.length() > 0) sb.append("、");
                sb.append(a.getNickName());
            }
        }
        setContentText("您不是AI管理员，暂无权限进行设置，请联系超级管理员" + (sb.length() > 0 ? "：" + sb : ""));
    }
}
