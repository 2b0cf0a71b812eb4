/*
 * Shows one article with its comments below it, and lets a signed-in user comment on it, like it
 * or dislike it. onCreate places the article WebView as a header row of the comment ListView, then
 * starts loadDetail and loadComments. loadDetail fills the header, the title and the two counters,
 * and loadComments fills the comments list shared with the adapter. Comments, likes and dislikes
 * all go through send, which checks sign-in and network and then posts with the user id and token.
 * On a "200" code, send either reloads the comments or raises the matching counter. Every request
 * is tagged with the activity and cancelled in onDestroy.
 */
package com.drabedex.app.teacher.read;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.http.Urls;
import com.drabedex.app.teacher.login.LoginActivity;
import com.drabedex.app.teacher.read.adapter.MyCommentListAdapter;
import com.drabedex.app.teacher.read.bean.ReadCommentBean;
import com.drabedex.app.teacher.read.bean.ReadDetailBean;
import com.drabedex.app.teacher.utilitys.MySPreferences;
import com.drabedex.app.teacher.utilitys.ShareUtile;
import com.drabedex.app.teacher.utilitys.ToastUtile;
import com.drabedex.app.teacher.utilitys.utile;

import java.util.ArrayList;
import java.util.List;

/**
 * Article ("悦读") detail. Extra "contentId" (int).
 * POST Urls.READ_DETAIL (contentId, userId) → title, content (HTML), zanCount, notZanCount, shareUrl;
 * POST Urls.READ_COMMENT (contentId) → comments; POST Urls.READ_SEND_COMMENT (userId, contentId,
 * comments, token) and POST Urls.READ_ZAN (userId, contentId, type 1 like / 2 dislike) → code, msg.
 */
public class ReadDetailActivityBackups extends AppCompatActivity implements View.OnClickListener {
    ImageView imgZan, imgNotZan, imgCollect, imgComment, imgShare, imgMore;
    TextView textZan, textNotZan, tvZan, tvNotZan, title, sendMeassge;
    EditText etComment;
    private int contentId;
    private String shareUrl, articleTitle;
    private WebView webView;
    /**
     * Created once and handed to the adapter. It is refreshed in place, by clear() then addAll(),
     * so the adapter always sees the same list object.
     */
    private final List<ReadCommentBean.DataBean> comments = new ArrayList<>();
    private MyCommentListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read_detail);
        ButterKnife.bind(this);
        // This is -1 when the extra is missing, and that value is still sent as contentId in every
        // request.
        contentId = getIntent().getIntExtra("contentId", -1);
        title.setText("悦读");
        imgMore.setVisibility(View.GONE);
        imgCollect.setVisibility(View.GONE);
        // The article WebView becomes a header row of the comment list, so article and comments
        // scroll as one. It is added before setAdapter because older platform versions of ListView
        // accept headers only before an adapter is set.
        ListView list = findViewById(R.id.list);
        webView = new WebView(this);
        list.addHeaderView(webView);
        adapter = new MyCommentListAdapter(this, comments);
        list.setAdapter(adapter);
        // Taps on all these views reach onClick, which picks the action by view id.
        for (View v : new View[]{findViewById(R.id.back), imgZan, textZan, imgNotZan, textNotZan, imgComment, imgShare, sendMeassge})
            v.setOnClickListener(this);
        // The two loads run side by side and fill separate parts of the screen, so the order in
        // which they finish does not matter.
        loadDetail();
        loadComments();
    }

    private void loadDetail() {
        // Tagged with the activity so that onDestroy can cancel it. userId is -1 when no one is
        // signed in.
        OkGo.<String>post(Urls.READ_DETAIL).tag(this).params("contentId", contentId)
                .params("userId", MySPreferences.getLong("userId")).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ReadDetailBean.DataBean d;
                // A body that fails to parse and a body without data end in the same toast, and
                // nothing on screen changes.
                try {
                    d = new Gson().fromJson(response.body(), ReadDetailBean.class).getData();
                } catch (Exception e) {
                    d = null;
                }
                if (d == null) {
                    ToastUtile.showText(ReadDetailActivityBackups.this, "数据解析异常");
                    return;
                }
                // The title and share URL are kept here for the share branch in onClick.
                articleTitle = d.getTitle();
                shareUrl = d.getShareUrl();
                title.setText(articleTitle);
                tvZan.setText(String.valueOf(d.getZanCount()));
                tvNotZan.setText(String.valueOf(d.getNotZanCount()));
                // Both the base URL and the history URL are null. Null content loads as an empty
                // page.
                webView.loadDataWithBaseURL(null, d.getContent() == null ? "" : d.getContent(), "text/html", "utf-8", null);
            }
        });
    }

    private void loadComments() {
        OkGo.<String>post(Urls.READ_COMMENT).tag(this).params("contentId", contentId).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // Parsing happens before clear(), so a body that fails to parse leaves the
                    // previous comments on screen. A null data list empties the list.
                    List<ReadCommentBean.DataBean> data = new Gson().fromJson(response.body(), ReadCommentBean.class).getData();
                    comments.clear();
                    if (data != null) comments.addAll(data);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    ToastUtile.showText(ReadDetailActivityBackups.this, "数据解析异常");
                }
            }
        });
    }

    /** Posts a comment or a like (type 1) / dislike (type 2); "200" then reloads or counts it. */
    private void send(String url, final int type) {
        // -1 is the value sign-out stores, so a signed-out user is sent to the login screen and
        // nothing is posted.
        if (MySPreferences.getLong("userId") == -1) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        if (!utile.isNetworkConnected(this)) {
            ToastUtile.showText(this, "当前无网络");
            return;
        }
        // Type 0 sends the trimmed comment text under "comments". Types 1 and 2 send "type" as "1"
        // or "2" instead. The token goes with every call.
        OkGo.<String>post(url).tag(this).params("userId", MySPreferences.getLong("userId")).params("contentId", contentId)
                .params(type == 0 ? "comments" : "type", type == 0 ? etComment.getText().toString().trim() : String.valueOf(type))
                .params("token", MySPreferences.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ReadCommentBean bean;
                        try {
                            // Both answers are read through ReadCommentBean only for code and msg.
                            // A body that cannot be parsed is dropped without any message.
                            bean = new Gson().fromJson(response.body(), ReadCommentBean.class);
                        } catch (Exception e) {
                            return;
                        }
                        if (bean == null) return;
                        // The server message is shown before the code check, so it appears on
                        // failure as well as on success.
                        if (!TextUtils.isEmpty(bean.getMsg())) ToastUtile.showText(ReadDetailActivityBackups.this, bean.getMsg());
                        if (!"200".equals(bean.getCode())) return;
                        if (type == 0) {
                            etComment.setText("");
                            utile.packUpKeyBoard(ReadDetailActivityBackups.this, etComment);
                            // After a successful post the whole comment list is fetched again,
                            // rather than the new comment being added locally.
                            loadComments();
                        } else {
                            TextView count = type == 1 ? tvZan : tvNotZan;
                            // The count rises locally by one without reloading the detail.
                            // Prefixing "0" makes empty text parse as 0, so "" becomes 1 and "12"
                            // (parsed as "012") becomes 13.
                            count.setText(String.valueOf(Integer.parseInt("0" + count.getText().toString().trim()) + 1));
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.img_zan || id == R.id.text_zan) {
            send(Urls.READ_ZAN, 1);
        } else if (id == R.id.img_not_zan || id == R.id.text_not_zan) {
            send(Urls.READ_ZAN, 2);
        } else if (id == R.id.img_comment) {
            etComment.requestFocus();
        } else if (id == R.id.img_more) {
            // Sharing needs the shareUrl from loadDetail. Before that answer arrives, or when it
            // had no URL, a toast is shown instead.
            if (TextUtils.isEmpty(shareUrl)) {
                ToastUtile.showText(this, "资源错误！无法分享");
                return;
            }
            ShareUtile.share(this, "小童园丁版：" + articleTitle, articleTitle, shareUrl);
        } else if (id == R.id.tv_send_meassge) {
            // Empty or whitespace-only comments are refused here, before send checks sign-in and
            // network.
            if (TextUtils.isEmpty(etComment.getText().toString().trim())) {
                ToastUtile.showText(this, "内容不能为空");
                return;
            }
            send(Urls.READ_SEND_COMMENT, 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results returning to this activity are passed on to ShareUtile.
        ShareUtile.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every request still pending under this activity's tag.
        OkGo.getInstance().cancelTag(this);
    }
}
