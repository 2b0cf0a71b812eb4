/*
 * Lists release notes. A POST with no parameters returns a JSON array, which Gson turns into
 * Records. show() then inflates one row per record into the list of the reused information layout.
 * The empty text stays visible when the list is null or empty. The request is tagged with the
 * activity and cancelled in onDestroy.
 */
package com.drabedex.app.teacher.my.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.http.Urls2_0;

import java.util.List;

/**
 * "更新记录": the app's releases (Urls2_0.APP_UPDATE_RECORDS), each with its version, date and notes.
 */
public class AppUpdateRecordsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the information screen's layout; its title and empty text are replaced below.
        setContentView(R.layout.activity_my_information);
        ((TextView) findViewById(R.id.title_text)).setText("更新记录");
        ((TextView) findViewById(R.id.message_empty_text)).setText("暂无更新记录");
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        OkGo.<List<Record>>post(Urls2_0.APP_UPDATE_RECORDS).tag(this).execute(new AbsCallback<List<Record>>() {
            @Override
            public List<Record> convertResponse(okhttp3.Response response) throws Throwable {
                // The body is parsed here, so a body that is not a JSON array makes Gson throw and
                // onSuccess is not reached.
                return new Gson().fromJson(response.body().string(), new TypeToken<List<Record>>() {
                }.getType());
            }

            @Override
            public void onSuccess(Response<List<Record>> response) {
                show(response.body());
            }
        });
    }

    private void show(List<Record> records) {
        LinearLayout list = findViewById(R.id.message_list);
        // The empty state covers both null and an empty list; the null check below then stops
        // before the loop.
        findViewById(R.id.message_empty_text).setVisibility(records == null || records.isEmpty() ? View.VISIBLE : View.GONE);
        if (records == null) {
            return;
        }
        for (Record r : records) {
            // attachToRoot is false, so the row takes the list's layout params and is added by
            // addView below; its text reads "版本 " plus versionName, then the notes on the next
            // line.
            View item = LayoutInflater.from(this).inflate(R.layout.item_my_information, list, false);
            ((TextView) item.findViewById(R.id.message_content_text)).setText("版本 " + r.versionName + "\n" + r.content);
            ((TextView) item.findViewById(R.id.message_time_text)).setText(r.time);
            list.addView(item);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * Gson fills these by field name from each array element; missing keys stay null.
     */
    static class Record {
        String versionName;
        String content;
        String time;
    }
}
