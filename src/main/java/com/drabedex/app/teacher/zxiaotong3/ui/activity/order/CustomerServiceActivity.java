/*
 * Opens the shop's customer service chat by starting this HtmlWebActivity subclass with a fixed
 * title and a URL filled in from the BaseUrls.MALL_CUSTOMER_SERVICE template.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.order;

import android.app.Activity;
import android.content.Intent;

import com.drabedex.app.teacher.http.BaseUrls;
import com.drabedex.app.teacher.utilitys.MySPreferences;
import com.drabedex.app.teacher.zxiaotong3.ui.activity.web.HtmlWebActivity;

/**
 * The shop's online customer service chat (BaseUrls.MALL_CUSTOMER_SERVICE) for the signed-in user.
 */
public class CustomerServiceActivity extends HtmlWebActivity {

    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, CustomerServiceActivity.class);
        intent.putExtra(TITLE_NAME, "联系客服");
        // accessId and otherParams become empty and userId becomes the stored id, so a user id of
        // 42 puts 42 where {userId} stood.
        intent.putExtra(URL, BaseUrls.MALL_CUSTOMER_SERVICE
                .replace("{accessId}", "")
                .replace("{userId}", String.valueOf(MySPreferences.getLong("userId")))
                .replace("{otherParams}", ""));
        activity.startActivity(intent);
    }
}
