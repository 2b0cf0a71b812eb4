/*
 * Fetches all provinces with their cities and builds the picker by hand, adding each province
 * heading followed by its city rows to one LinearLayout. A tap on a city ends the screen with
 * RESULT_OK and the chosen name. The caller must start this screen for a result to receive it.
 */
package com.drabedex.app.teacher.location;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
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
import com.drabedex.app.teacher.my.r2_0.bean.CityAllBean;

import java.util.List;

/**
 * "选择城市": the cities of Urls2_0.CITY_INFO by province. A tap returns extra "location", the city
 * without its "市" (as the located city is kept).
 */
public class AllCityActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_city);
        ((TextView) findViewById(R.id.title_text)).setText("选择城市");
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        // The response is read as a JSON array of provinces in convertResponse, before onSuccess
        // receives the list.
        OkGo.<List<CityAllBean>>post(Urls2_0.CITY_INFO).tag(this).execute(new AbsCallback<List<CityAllBean>>() {
            @Override
            public List<CityAllBean> convertResponse(okhttp3.Response response) throws Throwable {
                return new Gson().fromJson(response.body().string(), new TypeToken<List<CityAllBean>>() {
                }.getType());
            }

            @Override
            public void onSuccess(Response<List<CityAllBean>> response) {
                showCities(response.body());
            }
        });
    }

    private void showCities(List<CityAllBean> provinces) {
        LinearLayout list = findViewById(R.id.city_list);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Views are added once per answer, in the order the server sends them.
        for (CityAllBean province : provinces) {
            TextView head = (TextView) inflater.inflate(R.layout.item_city_province, list, false);
            head.setText(province.getName());
            list.addView(head);
            for (CityAllBean.CityBean city : province.getCity()) {
                TextView row = (TextView) inflater.inflate(R.layout.item_city, list, false);
                row.setText(city.getName());
                // Each listener captures its own city, so a tap returns the name of that row.
                row.setOnClickListener(v -> {
                    String name = city.getName();
                    // Only one trailing "市" is removed. Example: "杭州市" returns "杭州", and "上海" is
                    // returned unchanged.
                    setResult(RESULT_OK, new Intent().putExtra("location", name.endsWith("市") ? name.substring(0, name.length() - 1) : name));
                    finish();
                });
                list.addView(row);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the city request if the screen closes before it answers.
        OkGo.getInstance().cancelTag(this);
    }
}
