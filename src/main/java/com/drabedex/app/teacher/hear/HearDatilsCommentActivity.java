/*
 * Lists the comments for one item and lets a signed-in user post a new one or share the item.
 * initView reads the item id and share text from the launching intent, attaches the list adapter
 * to datas and loads comments at once. A post goes through the send button's checks and then
 * requestComment, whose "200" reply reloads the list through getComment. Both requests are tagged
 * with the activity and cancelled in onDestroy, and isFrist blocks a second post while one is
 * pending.
 */
package com.drabedex.app.teacher.hear;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.hear.adapter.HearCommentAdapter;
import com.drabedex.app.teacher.hear.bean.HearCommentBean;
import com.drabedex.app.teacher.hear.bean.HearStateBean;
import com.drabedex.app.teacher.http.Urls;
import com.drabedex.app.teacher.login.LoginActivity;
import com.drabedex.app.teacher.utilitys.MySPreferences;
import com.drabedex.app.teacher.utilitys.ShareUtile;
import com.drabedex.app.teacher.utilitys.ToastUtile;
import com.drabedex.app.teacher.utilitys.tokenUtilitys;
import com.drabedex.app.teacher.utilitys.utile;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 评论Activity
 */

public class HearDatilsCommentActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.list)
    ListView listView;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.tv_send_meassge)
    TextView sendMeassge;
    @BindView(R.id.img_more)
    ImageView more;
    /**
     * Taken from the intent extra "id", or -1 when the extra is absent; sent as "id" when loading
     * and as "cfID" when posting.
     */
    private int hearID;
    private HearCommentAdapter adapter;
    /**
     * Passed to the adapter once in initView; getComment changes this list in place and then calls
     * notifyDataSetChanged.
     */
    private ArrayList<HearCommentBean> datas;
    private String shareTitle, shareContent, shareUrl;
    /**
     * True from the moment a post is sent until its response arrives, so taps in between only show
     * a toast.
     */
    private boolean isFrist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hear_datils_comment);
        ButterKnife.bind(this);
        title.setText("评价");
        initView();
        // Reuses the toolbar's img_more button as the share action.
        more.setImageBitmap(BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_live_activity_share_landscape));
        more.setVisibility(View.VISIBLE);
        initLinstener();
    }

    private void initView() {
        shareUrl = getIntent().getStringExtra("shareUrl");
        shareTitle = getIntent().getStringExtra("title");
        shareContent = getIntent().getStringExtra("content");
        hearID = getIntent().getIntExtra("id", -1);
        datas = new ArrayList<>();
        adapter = new HearCommentAdapter(this, datas);
        listView.setAdapter(adapter);
        getComment();
    }

    private void initLinstener() {
        back.setOnClickListener(this);
        more.setOnClickListener(this);
        // Empty or whitespace-only text is rejected first; a stored userId of -1 then opens
        // LoginActivity instead of posting.
        sendMeassge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(etComment.getText().toString().trim())) {
                    Toast.makeText(HearDatilsCommentActivity.this, "内容不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    if (MySPreferences.getLong("userId") == -1) {
                        startActivity(new Intent(HearDatilsCommentActivity.this, LoginActivity.class));
                    } else {
                        requestComment();
                    }

                }
            }
        });
    }

    /**
     * Checks run in order: network, pending post, then utile.noContainsEmoji on the trimmed text,
     * which refuses the send when it returns true; only after all pass is isFrist set and the form
     * posted.
     */
    public void requestComment() {
        //判断是否有网络
        if (!utile.isNetworkConnected(this)) {
            Toast.makeText(this, "当前无网络", Toast.LENGTH_SHORT).show();
            return;
        }
        if (isFrist) {
            Toast.makeText(this, "动作慢一点", Toast.LENGTH_SHORT).show();
            return;
        }
        if (utile.noContainsEmoji(etComment.getText().toString().trim())) {
            ToastUtile.showText(this, "不可添加表情");
            return;
        }
        isFrist = true;
        HttpParams params = new HttpParams();
        // The form carries the stored user id and token, the item id as cfID and the trimmed text.
        params.put("userID", MySPreferences.getLong("userId"), new boolean[0]);
        params.put("cfID", hearID, new boolean[0]);
        params.put("comment", etComment.getText().toString().trim(), new boolean[0]);
        params.put("token", MySPreferences.getStringData("token"), new boolean[0]);
        OkGo.<String>post(Urls.HEAR_SEND_COMMENT)
                .tag(this)
                .params(params)
                .execute(new AbsCallback<String>() {
                    @Override
                    public String convertResponse(okhttp3.Response response) throws Throwable {
                        return response.body().string();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        isFrist = false;
                        if ("".equals(response.body()) && response.body().length() == 0) {
                            return;
                        }
                        Log.e("123", "onSuccess: " + response.body());
                        try {
                            Gson gson = new Gson();
                            HearStateBean bean = gson.fromJson(response.body(), HearStateBean.class);
                            // A msg of "316" hands off to tokenUtilitys.ColseAPP; any other msg
                            // shows the server's success text, clears the input and hides the
                            // keyboard, and only "200" also reloads the list.
                            if (TextUtils.equals("316", bean.getMsg())) {
                                tokenUtilitys.ColseAPP(HearDatilsCommentActivity.this);
                            } else {
                                Toast.makeText(HearDatilsCommentActivity.this, bean.getSuccess(), Toast.LENGTH_SHORT).show();
                                if ("200".equals(bean.getMsg()))
                                    getComment();//重新获取评论数据
                                etComment.setText("");
                                utile.packUpKeyBoard(HearDatilsCommentActivity.this, etComment);
                            }
                        } catch (Exception e) {
                            // Parse failures are only logged, and isFrist was already cleared
                            // above, so posting stays possible.
                            Log.e("HearDatilsCommentActi", "数据解析异常");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Clearing the flag here lets the user retry after a failed post.
                        if (!isFinishing()) {
                            isFrist = false;
                        }
                    }
                });
    }


    /**
     * Posts the item id and expects a JSON array of HearCommentBean; the parsed list replaces the
     * contents of datas and the adapter is told to redraw.
     */
    private void getComment() {
        //判断是否有网络
        if (!utile.isNetworkConnected(this)) {
            Toast.makeText(this, "当前无网络", Toast.LENGTH_SHORT).show();
            return;
        }
        HttpParams params = new HttpParams();
        params.put("id", hearID, new boolean[0]);
        OkGo.<String>post(Urls.HEAR_COMMENT)
                .tag(this)
                .params(params)
                .execute(new AbsCallback<String>() {
                    @Override
                    public String convertResponse(okhttp3.Response response) throws Throwable {
                        return response.body().string();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("15415", "onSuccess: " + response.body());
                        try {
                            Gson gson = new Gson();
                            // The TypeToken captures the generic ArrayList<HearCommentBean> type,
                            // which Gson needs to build typed elements rather than maps.
                            Type start = new TypeToken<ArrayList<HearCommentBean>>() {
                            }.getType();
                            List<HearCommentBean> list = gson.fromJson(response.body(), start);
                            // Emptied here so the response replaces the list rather than appending to it.
                            datas.clear();
                            datas.addAll(list);
                            adapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            // Any exception while parsing or updating the list ends here with a
                            // toast.
                            Toast.makeText(HearDatilsCommentActivity.this, "数据解析异常", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Handles the back and img_more buttons; the send button has its own listener.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.img_more:
                // Sharing needs a URL; without one the click shows a toast and stops, otherwise
                // the shared title gets a fixed prefix.
                if (TextUtils.isEmpty(shareUrl)) {
                    Toast.makeText(this, "资源错误！无法分享", Toast.LENGTH_SHORT).show();
                    return;
                }
                ShareUtile.share(this, "小童园丁版：" + shareTitle, shareContent, shareUrl);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed on to ShareUtile whatever their request code.
        ShareUtile.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every request tagged with this activity, both the comment load and any pending
        // post.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void finish() {
        super.finish();
        // Replaces the default exit animation with activity_close whenever finish runs, including
        // from the back button in onClick.
        overridePendingTransition(0, R.anim.activity_close);
    }

}
