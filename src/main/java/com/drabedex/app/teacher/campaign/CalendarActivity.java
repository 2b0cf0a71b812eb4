/*
 * Lists one year's calendar entries and lets the user step to the previous or next year. initData
 * sets the year to the current one, and initView builds the list and requests it. Each previous or
 * next tap then calls load with a new year. The year field tracks the last year requested, and any
 * reply for a different year is dropped, so only the newest request fills the shared entries list
 * that the adapter reads.
 */
package com.drabedex.app.teacher.campaign;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.v197.adapter.base.BaseQuickAdapter;
import com.chad.library.v197.adapter.base.BaseViewHolder;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.campaign.bean.RequestErrorBean;
import com.drabedex.app.teacher.campaign.bean.entity.FindByYearEntity;
import com.drabedex.app.teacher.campaign.bean.response.FindByYearResponse;
import com.drabedex.app.teacher.campaign.net.NetController;
import com.drabedex.app.teacher.campaign.net.NetLocalInterface;
import com.drabedex.app.teacher.utilitys.ToastUtile;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** "全部年历": the teacher's calendar (行事历) entries of a year, browsable year by year. */
public class CalendarActivity extends BasicKActivity {
    /**
     * Backing list of the adapter. It is cleared and refilled in place so the adapter keeps
     * reading the same list.
     */
    private final List<FindByYearEntity> entries = new ArrayList<>();
    private BaseQuickAdapter<FindByYearEntity> adapter;
    private TextView yearText, emptyText;
    /**
     * Year of the latest request. It is set before each call and compared in that call's reply.
     */
    private int year;

    @Override
    protected int layout() {
        return R.layout.activity_calendar;
    }

    @Override
    protected void initData() {
        year = Calendar.getInstance().get(Calendar.YEAR);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("全部年历");
        findViewById(R.id.img_back).setOnClickListener(v -> onBackPressed());
        yearText = findViewById(R.id.year_text);
        emptyText = findViewById(R.id.empty_text);
        // Steps count from the last requested year, not the last one shown, so two quick taps move
        // two years before any reply arrives.
        findViewById(R.id.prev_year).setOnClickListener(v -> load(year - 1));
        findViewById(R.id.next_year).setOnClickListener(v -> load(year + 1));
        adapter = new BaseQuickAdapter<FindByYearEntity>(R.layout.item_calendar, entries) {
            @Override
            protected void convert(BaseViewHolder helper, FindByYearEntity item) {
                helper.setText(R.id.calendar_title, item.getTitle());
                // With start S and end E the row shows "S 至 E"; with a null end it shows only S.
                helper.setText(R.id.calendar_time, item.getStartTime() + (item.getEndTime() == null ? "" : " 至 " + item.getEndTime()));
            }
        };
        RecyclerView list = findViewById(R.id.re_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        load(year);
    }

    private void load(int y) {
        year = y;
        yearText.setText(y + "年");
        NetController.findByYear(this, y, new NetLocalInterface<FindByYearResponse>() {
            @Override
            public void netSuccess(FindByYearResponse response) {
                // The code is compared as a string. Any value but "200" shows the server message
                // and leaves the list as it was, even for a reply that is out of date.
                if (!"200".equals(response.getCode())) {
                    ToastUtile.showText(CalendarActivity.this, response.getMsg());
                    return;
                }
                // Drops a late reply: if the user has moved from year Y to Y-1, a reply for Y that
                // arrives afterwards is ignored.
                if (y != year) return;
                entries.clear();
                // A null data list counts as empty, so the empty text appears.
                if (response.getData() != null) entries.addAll(response.getData());
                emptyText.setVisibility(entries.isEmpty() ? View.VISIBLE : View.GONE);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void netError(RequestErrorBean requestErrorBean) {
                ToastUtile.showText(CalendarActivity.this, "网络异常，请稍后重试");
            }
        });
    }
}
