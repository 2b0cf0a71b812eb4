/*
 * Shows the parent invite page for one class in a WebView and shares the same link. url() is
 * rebuilt on each call from the currently chosen school and the CLASS_ID extra. The preview and
 * the share therefore both use whichever school is chosen at that moment.
 */
package com.drabedex.app.teacher.ui.classset;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.http.BaseUrls;
import com.drabedex.app.teacher.utilitys.ShareUtile;
import com.drabedex.app.teacher.zxiaotong3.presenter.home.HomePresenter;

/** Previews the page where parents add their child to a class, and shares it ("分享给家长"). */
public class AddStudentShareH5PreviewActivity extends AppCompatActivity {
    public static final String CLASS_ID = "CLASS_ID";

    public static void start(Activity activity, String classId) {
        activity.startActivity(new Intent(activity, AddStudentShareH5PreviewActivity.class).putExtra(CLASS_ID, classId));
    }

    /** The invite page of the chosen school and this class. */
    public String url() {
        // The base is followed directly by the school id, then "&classId=". School 5 and class
        // "12" give base + "5&classId=12". A missing extra turns into the text "null".
        return BaseUrls.SHARE_INVITE_PARENT_TO_ADD_STUDENT + HomePresenter.Companion.getChooseSchoolId() + "&classId=" + getIntent().getStringExtra(CLASS_ID);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_student_share_h5_preview);
        ((TextView) findViewById(R.id.tv_title)).setText("邀请家长添加学生");
        findViewById(R.id.img_back).setOnClickListener(v -> onBackPressed());
        WebView web = findViewById(R.id.web_view);
        web.getSettings().setJavaScriptEnabled(true);
        // JavaScript is on for the page, and a plain WebViewClient keeps navigation inside this
        // view.
        web.setWebViewClient(new WebViewClient());
        web.loadUrl(url());
        findViewById(R.id.share_btn).setOnClickListener(v ->
                ShareUtile.share(this, "邀请您添加孩子信息", "点击填写孩子信息，加入班级", url()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results coming back to this activity are passed to ShareUtile.
        ShareUtile.onActivityResult(this, requestCode, resultCode, data);
    }
}
