package com.drabedex.app.teacher.zxiaotong3.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.drabedex.app.teacher.R;

/** First-launch user agreement and privacy policy notice: agree (OK) or leave (cancel). */
public class GuideInfoDialog extends TipsDialog {
    public GuideInfoDialog(Context context) {
        super(context);
        setTitleText("用户协议与隐私政策");
        setContentText("欢迎使用！我们非常重视您的个人信息和隐私保护。在您使用前，请仔细阅读《用户协议》与《隐私政策》。"
                + "我们会在您同意后，为提供消息推送、统计分析、分享等服务而收集必要的设备信息。点击“同意”即表示您已阅读并同意上述协议。");
        ((TextView) findViewById(R.id.tips_content)).setGravity(Gravity.START);
        setOkBtnText("同意");
        setCancelText("不同意并退出");
    }
}
