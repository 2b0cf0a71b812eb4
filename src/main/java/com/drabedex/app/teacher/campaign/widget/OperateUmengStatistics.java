package com.drabedex.app.teacher.campaign.widget;

import android.content.Context;
import android.content.res.Resources;

import com.umeng.analytics.MobclickAgent;

/** Reports a click on the publish form to UMeng, the event named after the view's id. */
public class OperateUmengStatistics {
    public static void uMengClickEvent(Context context, int viewId) {
        try {
            MobclickAgent.onEvent(context, "发布活动_" + context.getResources().getResourceEntryName(viewId));
        } catch (Resources.NotFoundException ignored) {
        }
    }
}
