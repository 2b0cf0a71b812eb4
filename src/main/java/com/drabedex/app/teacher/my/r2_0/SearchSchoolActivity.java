/*
 * Lets the user look up a school by name inside one city. Each non-empty edit of the search box
 * starts an asynchronous AMap input-tips query limited to the city passed in the intent, and the
 * returned tips fill the data list that MySearchScAdapter shows. Only the newest query's callback
 * is applied, matched through latestInputtips. isAsyn is false while that query is pending, so
 * touches no view handles are refused. Choosing a tip, the footer or the empty-state text opens
 * CompileSchoolIFActivity with different extras, and a ChooseSchoolAddressEvent closes this screen
 * when it was opened for campaign publishing.
 */
package com.drabedex.app.teacher.my.r2_0;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.chad.library.v197.adapter.base.BaseQuickAdapter;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.activity.StatisticsActivity;
import com.drabedex.app.teacher.campaign.bean.event.ChooseSchoolAddressEvent;
import com.drabedex.app.teacher.my.r2_0.adapter.MySearchScAdapter;
import com.drabedex.app.teacher.utilitys.utile;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class SearchSchoolActivity extends StatisticsActivity implements TextWatcher, Inputtips.InputtipsListener {
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.img_back)
    ImageView imgBack;
    private MySearchScAdapter adapter;
    public final static String TAG = "SearchSchoolActivity";
    private String city;
    /**
     * Backing list handed to the adapter in initView. It is cleared on every edit and refilled
     * only in onGetInputtips, and item clicks index into it by adapter position.
     */
    private ArrayList<Tip> data;
    private View emptyView;
    private TextView emptyTv;
    private View footerView;
    private TextView footerTv;
    /**
     * False from the moment a query is sent until the newest query's result arrives. It starts
     * true so touches work before the first search.
     */
    private boolean isAsyn = true;
    /**
     * The most recent query object. Older queries still in flight compare unequal to it, so their
     * results are dropped, and null means no pending result should be applied.
     */
    private Inputtips latestInputtips;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_school);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // PID has to be set before entranceAction, and onDestroy reports the exit under the same
        // value.
        PID = 100;
        infoStatistics.entranceAction(PID);
        //返回键点击事件
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // When the city extra is absent or empty, setup stops after the toast. initView and
        // initListener never run, so no list or text listener exists and typing starts no search.
        // EventBus registration and the back button are already in place, so onDestroy still
        // matches them.
        city = getIntent().getStringExtra("city");
        if (TextUtils.isEmpty(city)) {
            Toast.makeText(SearchSchoolActivity.this, "数据异常", Toast.LENGTH_SHORT).show();
            return;
        }
        initView();
        initListener();
    }

    /**
     * Finishes this screen once an address is chosen, but only when it was opened with
     * PUBLISH_CAMPAIGN true; otherwise the event is ignored here.
     */
    @Subscribe(priority = 3)
    public void onEvent(ChooseSchoolAddressEvent event) {
        if (getIntent().getBooleanExtra("PUBLISH_CAMPAIGN", false)) {
            finish();
        }
    }

    private void initView() {
        utile.setEdithint(etSearch, 15, "搜索");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        data = new ArrayList<>();
        adapter = new MySearchScAdapter(R.layout.item_complie_sc, data);
        // The adapter shows the empty view whenever data is empty, so it starts GONE to avoid an
        // empty message before the first search. onGetInputtips makes it visible only for a
        // successful result with no tips.
        emptyView = View.inflate(this, R.layout.empty_search_school, null);
        emptyTv = emptyView.findViewById(R.id.empty_tv);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        emptyView.setVisibility(View.GONE);
        // The footer uses an empty_tv id inside its own layout and stays hidden until a successful
        // search returns at least one tip.
        footerView = View.inflate(this, R.layout.footer_search_school, null);
        footerTv = footerView.findViewById(R.id.empty_tv);
        footerTv.setText("没有找到园所？快去新建一个吧");
        footerView.setVisibility(View.GONE);
        adapter.setEmptyView(emptyView);
        adapter.addFooterView(footerView);
        recyclerView.setAdapter(adapter);
    }

    private void initListener() {
        etSearch.addTextChangedListener(this);
        // From the empty state, the typed text goes along as foundname with NEWLY_CREATE set, so
        // the next screen can start a new school from the search term. The footer link below sends
        // neither extra.
        emptyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SearchSchoolActivity.this, CompileSchoolIFActivity.class);
                intent.putExtra("PUBLISH_CAMPAIGN",
                        getIntent().getBooleanExtra("PUBLISH_CAMPAIGN", false));
                intent.putExtra("NEWLY_CREATE", true);
                intent.putExtra("foundname", etSearch.getText().toString());
                startActivity(intent);
            }
        });
        footerTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SearchSchoolActivity.this, CompileSchoolIFActivity.class);
                intent.putExtra("PUBLISH_CAMPAIGN",
                        getIntent().getBooleanExtra("PUBLISH_CAMPAIGN", false));
                startActivity(intent);
            }
        });
        // Position i indexes data directly. The address extra joins address and district with no
        // separator: address X and district Y give XY.
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                Intent intent = new Intent(SearchSchoolActivity.this, CompileSchoolIFActivity.class);
                intent.putExtra("PUBLISH_CAMPAIGN",
                        getIntent().getBooleanExtra("PUBLISH_CAMPAIGN", false));
                intent.putExtra("name", data.get(i).getName());
                intent.putExtra("address", data.get(i).getAddress() + data.get(i).getDistrict());
                intent.putExtra("latitude", data.get(i).getPoint().getLatitude());
                intent.putExtra("longitude", data.get(i).getPoint().getLongitude());
                startActivity(intent);
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Every keystroke that leaves text builds a fresh query. Typing a, then ab, sends two
        // requests, and because latestInputtips now points to the ab request, the result for a is
        // discarded whenever it arrives.
        if (!TextUtils.isEmpty(charSequence.toString())) {
            InputtipsQuery inputtipsQuery = new InputtipsQuery(charSequence.toString(), city);
            inputtipsQuery.setCityLimit(true);
            final Inputtips inputtips = new Inputtips(this, inputtipsQuery);
            latestInputtips = inputtips;
            inputtips.setInputtipsListener(new Inputtips.InputtipsListener() {
                @Override
                public void onGetInputtips(List<Tip> list, int rCode) {
                    if (inputtips == latestInputtips) {
                        SearchSchoolActivity.this.onGetInputtips(list, rCode);
                    }
                }
            });
            // Old rows are cleared at once, so tips for a previous term never stay visible while
            // the new request runs.
            isAsyn = false;
            data.clear();
            adapter.notifyDataSetChanged();
            inputtips.requestInputtipsAsyn();

        } else {
            // Clearing latestInputtips makes any request still pending drop its result, so an
            // emptied box stays empty.
            latestInputtips = null;
            data.clear();
            isAsyn = true;
            emptyView.setVisibility(View.GONE);
            footerView.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    /**
     * Activity.onTouchEvent only receives touches that no view consumed. This therefore blocks
     * taps on bare areas, not on the list or edit box, while a query is pending.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isAsyn) {
            Toast.makeText(SearchSchoolActivity.this, "动作慢一点", Toast.LENGTH_SHORT).show();
            return false;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onGetInputtips(List<Tip> list, int rCode) {
        isAsyn = true;
        if (rCode == 1000) {
            data.addAll(list);
            // Zero tips shows the create-from-search prompt and hides the footer; any tips show
            // the footer link instead.
            if (list.size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
                footerView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.GONE);
                footerView.setVisibility(View.VISIBLE);
            }
            adapter.notifyDataSetChanged();
        }
        Log.e(TAG, "onGetInputtips: " + rCode);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the screen loses focus, including when one of the
        // create screens is opened.
        utile.packUpKeyBoard(this, etSearch);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, which runs even when setup stops early for lack
        // of a city.
        EventBus.getDefault().unregister(this);
        infoStatistics.exitAction(PID);
    }
}
