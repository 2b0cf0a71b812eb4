/*
 * Shows an explanation page whose text line, when tapped, copies a fixed contact account id to the
 * clipboard and confirms with a toast. onCreate sets the layout and binds the views. It then
 * reports entry to the statistics helper and fills the view in initView.
 */
package com.drabedex.app.teacher.campaign;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.activity.StatisticsActivity;

public class HonourExplain extends StatisticsActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_compile)
    TextView tvCompile;
    @BindView(R.id.img_more)
    ImageView imgMore;
    @BindView(R.id.img_more_title)
    ImageView imgMoreTitle;
    @BindView(R.id.honourexplain_text)
    TextView honourexplainText;
    /**
     * Refers to the same view as honourexplainText; initView looks it up again by id.
     */
    private TextView textttve;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_honourexplain);
        ButterKnife.bind(this);
        // PID is set before entranceAction reads it, and the page id 11 is passed as it is.
        PID = 11;
        infoStatistics.entranceAction(PID);
        initView();
    }

    private void initView() {
        textttve = (TextView) findViewById(R.id.honourexplain_text);
        // Mixed-colour HTML: the account id is drawn in #FF6600 and the text around it in #333333.
        textttve.setText(Html.fromHtml("<font color=#333333>3、如有任何疑问请联系示例客服微信（微信号:<font/>" +
                "<font color=#FF6600>example_service<font/><font color=#333333" +
                ">）。" + "<font/>"));
        tvTitle.setText("说明");
        textttve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager c = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                c.setPrimaryClip(ClipData.newPlainText(null, "example_service"));
                // The clipboard was just set, so this branch reads back what was written and
                // echoes it. The empty-clipboard toast shows only if the system reports no clip.
                if (!c.hasPrimaryClip()) {
                    Toast.makeText(HonourExplain.this, "剪贴板没有内容", Toast.LENGTH_SHORT).show();
                } else {
                    ClipData cdp = c.getPrimaryClip();
                    ClipData.Item item = cdp.getItemAt(0);
                    CharSequence text = item.coerceToText(HonourExplain.this);
                    Toast.makeText(HonourExplain.this, "已复制" + text, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    @OnClick({R.id.img_back})
    @Optional
    public void onViewClicked() {
        onBackPressed();
    }
}
