/*
 * Shows fixed help text on how ticket checking works; the only action is back.
 */
package com.drabedex.app.teacher.campaign;

import android.os.Bundle;
import android.widget.TextView;

import com.drabedex.app.teacher.R;

/** "验票帮助": how ticket checking works. */
public class InspectTicketHelpActivity extends BasicKActivity {
    @Override
    protected int layout() {
        // Reuses the shared text layout, which holds a title and a single text view.
        return R.layout.activity_campaign_text;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("验票帮助");
        ((TextView) findViewById(R.id.campaign_text)).setText("1、家长报名成功后会收到活动电子票，电子票上有验票二维码。\n"
                + "2、活动当天，在“报名管理”中点击“二维码验票”，将摄像头对准家长出示的二维码即可完成验票。\n"
                + "3、光线较暗时可点击“轻触照亮”打开闪光灯。\n"
                + "4、同一张票只能验证一次，重复验票会有提示；非本活动的票无法通过验证。\n"
                + "5、点击右上角“验票记录”可查看已验票的家长。");
        // Back is the only interactive element on this screen.
        findViewById(R.id.img_back).setOnClickListener(v -> onBackPressed());
    }
}
