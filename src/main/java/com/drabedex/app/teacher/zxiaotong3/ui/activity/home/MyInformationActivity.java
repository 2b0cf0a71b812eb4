/*
 * Fetches and shows the signed-in user's messages. onCreate sets the title and back button, then
 * sends one OkGo GET with the stored userId, tagged with the activity. The callback parses the
 * body with Gson into MessageListResponse, and a code of 200 passes data to showMessages, which
 * inflates one row per message into a LinearLayout. onDestroy cancels every request carrying that
 * tag.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.http.Urls;
import com.drabedex.app.teacher.utilitys.MySPreferences;
import com.drabedex.app.teacher.utilitys.ToastUtile;

import java.util.List;

/**
 * "我的消息": the signed-in user's messages (Urls.MESSAGE_LIST), newest first as the server sends them.
 */
public class MyInformationActivity extends AppCompatActivity {

    /**
     * Needs no extras, because the user id is read from MySPreferences when the request is built.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, MyInformationActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_information);
        ((TextView) findViewById(R.id.title_text)).setText("我的消息");
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        // The request runs once per onCreate, so a recreated activity fetches the list again; the
        // tag ties the request to this instance so onDestroy can cancel it.
        OkGo.<MessageListResponse>get(Urls.MESSAGE_LIST)
                .params("userId", MySPreferences.getLong("userId"), new boolean[0])
                .tag(this)
                .execute(new AbsCallback<MessageListResponse>() {
                    @Override
                    public MessageListResponse convertResponse(okhttp3.Response response) throws Throwable {
                        // Gson maps JSON keys onto the same-named fields of MessageListResponse
                        // and Message, so renaming a field stops its key from being read.
                        return new Gson().fromJson(response.body().string(), MessageListResponse.class);
                    }

                    @Override
                    public void onSuccess(Response<MessageListResponse> response) {
                        MessageListResponse body = response.body();
                        // Any code other than 200 shows the server's msg and leaves the list as
                        // the layout drew it.
                        if (body.code != 200) {
                            ToastUtile.showText(MyInformationActivity.this, body.msg);
                            return;
                        }
                        showMessages(body.data);
                    }
                });
    }

    private void showMessages(List<MessageListResponse.Message> messages) {
        LinearLayout list = findViewById(R.id.message_list);
        // The empty hint shows for both a null and an empty list; only null needs the early
        // return, since an empty list just skips the loop.
        findViewById(R.id.message_empty_text).setVisibility(messages == null || messages.isEmpty() ? View.VISIBLE : View.GONE);
        if (messages == null) {
            return;
        }
        for (MessageListResponse.Message m : messages) {
            // attachToRoot is false so the row takes the list's layout params without being
            // attached yet; addView below attaches it once.
            View item = LayoutInflater.from(this).inflate(R.layout.item_my_information, list, false);
            ((TextView) item.findViewById(R.id.message_content_text)).setText(m.messageContent);
            ((TextView) item.findViewById(R.id.message_time_text)).setText(m.createTime);
            list.addView(item);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending request so its callback does not reach a finished activity.
        OkGo.getInstance().cancelTag(this);
    }

    static class MessageListResponse {
        int code;
        String msg;
        List<Message> data;

        static class Message {
            String messageContent;
            String createTime;
        }
    }
}
