/*
 * Shows a prize to be claimed and collects a shipping address for it. The goods image, name,
 * description and id arrive as Intent extras, and a province/city/district list is fetched from
 * the server as JSON. One background thread, started through mHandler message 1, parses that list
 * into three parallel picker lists. Message 2 then sets isLoaded, and only after that does the
 * region row open the picker. On submit the entered fields are kept in member fields that the
 * presenter reads back through the view-interface getters. Its listviewjk callback then either
 * reports the prize and closes the screen, or leaves the submit button disabled.
 */
package com.drabedex.app.teacher.my.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.activity.StatisticsActivity;
import com.drabedex.app.teacher.http.Urls;
import com.drabedex.app.teacher.http.Urls2_0;
import com.drabedex.app.teacher.my.bean.CommoditySiteBean;
import com.drabedex.app.teacher.my.portjk.viewjk.CommoditySiteViewjk;
import com.drabedex.app.teacher.my.presenter.CommoditySitePresenter;
import com.drabedex.app.teacher.my.r2_0.bean.CityAllBean;
import com.drabedex.app.teacher.utilitys.MySPreferences;
import com.drabedex.app.teacher.utilitys.ToastUtile;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class CommoditySiteActivity extends StatisticsActivity implements CommoditySiteViewjk, View.OnClickListener {
        private TextView text_content_shopping;
        private ImageView site_imageview;
        private TextView site_name;
        private EditText consignee;
        private EditText phone_way;
        private EditText detail_site;
        private TextView getshopping;
        /**
         * Presenter created in onCreate with this activity as its view and detached in onDestroy;
         * it reads the claim data back through getcontentId, getname, getaddress and getPhone.
         */
        private CommoditySitePresenter consultLeadingSharePresenter;
        /**
         * Prize id from the "goodsId" extra, 0 when absent; returned by getcontentId and sent as
         * prizeId by modificationPrize.
         */
        private int  goodsId;
        /**
         * Province list deserialized from the CITY_INFO response; parseArray walks it, so it must
         * be assigned before message 1 is sent.
         */
        private ArrayList<CityAllBean> allCitys;
        /**
         * Set by message 2 once parseArray has filled all three picker lists; until then taps on
         * the region row do nothing.
         */
        private boolean isLoaded;
        /**
         * Region text built by the picker from names joined with single spaces; null until a
         * choice is confirmed, which the submit check treats as empty.
         */
        private String address;
        private String consigne;
        private String detail_sit;
        private String phone_wa;
        /**
         * Province names; entry p here belongs with entry p of cityList and of districtList.
         */
        private ArrayList<String> provinceBeanList;    // 省
        private OptionsPickerView pvOptions;
        /**
         * Indices of the last confirmed picker choice, passed to setSelectOptions so a reopened
         * picker starts on that choice.
         */
        private int options11 = 0;
        private int options22 = 0;
        private int options33 = 0;
        private String chooseCity;
        /**
         * cityList.get(p) holds the city names of province p, and districtList.get(p).get(i) the
         * district names of city i in it; parseArray appends to all three lists in the same order
         * so these indices line up for setPicker.
         */
        private final ArrayList<List<String>> cityList = new ArrayList<>();                                // 市
        private final ArrayList<List<List<String>>> districtList = new ArrayList<>();
        TextView select_region;
        private AutoRelativeLayout commodity_region;
        /**
         * Scratch lists rebuilt on every loop pass in parseArray; the finished ones are kept
         * inside cityList and districtList.
         */
        private ArrayList<String> cities;
        private ArrayList<String> district;
        private ArrayList<List<String>> districts;
        private String chooserea;
        private int  prizeType;
        /**
         * Parsing thread, kept so that a repeated message 1 does not start a second parse that
         * would append every province again.
         */
        private Thread thread;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        protected KProgressHUD kProgressHUD;
        @Override
        protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.activity_commodity_site);
                ButterKnife.bind(this);
                consultLeadingSharePresenter = new CommoditySitePresenter(this);
                // Page id 11 is stored in the inherited PID field and reported through
                // entranceAction on entry.
                PID=11;
                infoStatistics.entranceAction(PID);
                initview();
        }

        private void initview() {
                tvTitle.setText("领取");
                kProgressHUD = KProgressHUD.create(this)
                        .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                        .setCancellable(false)
                        .setAnimationSpeed(2)
                        .setDimAmount(0.5f);
                Intent intent = getIntent();
                String activity_prize = intent.getStringExtra("goodsimage1");
                String goodsname = intent.getStringExtra("goodsname");
                String activity_describe = intent.getStringExtra("goodsdescribe");
                // Missing int extras fall back to 0.
                goodsId = getIntent().getIntExtra("goodsId",0);
                prizeType = getIntent().getIntExtra("prizeType",0);
                ImageView back_shopping =  findViewById(R.id.img_back);
                back_shopping.setOnClickListener(this);
                commodity_region = (AutoRelativeLayout) findViewById(R.id.commodity_region);
                commodity_region.setOnClickListener(this);
                site_imageview = (ImageView)findViewById(R.id.site_imageview);
                site_name = (TextView)findViewById(R.id.site_name);
                consignee = (EditText)findViewById(R.id.consignee);
                phone_way = (EditText)findViewById(R.id.phone_way);
                detail_site = (EditText)findViewById(R.id.detail_site);
                getshopping = (TextView) findViewById(R.id.getshopping);
                getshopping.setOnClickListener(this);
                select_region = (TextView) findViewById(R.id.select_region);
                text_content_shopping = (TextView) findViewById(R.id.text_content_shopping);
                Glide.with(this).load(activity_prize).into(site_imageview);
                // The description view is hidden when the extra is null or empty, and shows the
                // text otherwise.
                if (activity_describe != null)
                if (!activity_describe.equals("")) {
                        text_content_shopping.setText(activity_describe);
                }else{
                        text_content_shopping.setVisibility(View.GONE);
                }else{
                        text_content_shopping.setVisibility(View.GONE);
                }
                site_name.setText(goodsname);
                // Submit starts clickable; it is made unclickable once a request is sent and after
                // a failed claim.
                getshopping.setClickable(true);
                provinceBeanList = new ArrayList<>();
                initData();
        }
        private void initData() {
                // The spinner cannot be cancelled by the user and is dismissed in onFinish, which
                // runs after success or error, so a failed request does not leave it up.
                kProgressHUD.show();
                OkGo.<String>post(Urls2_0.CITY_INFO).execute(new AbsCallback<String>() {
                        @Override
                        public void onSuccess(Response<String> response) {
                                // With a null body no message is sent, so isLoaded stays false and
                                // the region picker never opens on this screen instance.
                                if (response.body() != null) {
                                        allCitys = new Gson().fromJson(response.body(), new TypeToken<ArrayList<CityAllBean>>() {
                                        }.getType());
                                        mHandler.sendEmptyMessage(1);
                                }
                        }
                        @Override
                        public String convertResponse(okhttp3.Response response) throws Throwable {
                                // Hands the raw body string to onSuccess, where the JSON is
                                // parsed.
                                return response.body().string();
                        }
                        @Override
                        public void onError(Response<String> response) {
                                super.onError(response);
                        }

                        @Override
                        public void onFinish() {
                                super.onFinish();
                                kProgressHUD.dismiss();
                        }
                });
        }
        /**
         * Created during construction on the main thread without an explicit Looper, so its
         * messages run on the main thread; message 1 starts the parse thread, and message 2, sent
         * by that thread when done, marks the data as loaded.
         */
        @SuppressLint("HandlerLeak")
        private final Handler mHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                        switch (msg.what) {
                                case 1:
                                        // 在子线程中解析省市区数据
                                        if (thread == null) {  //如果已创建就不再重新创建子线程了
                                                thread = new Thread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                                // 子线程中解析省市区数据
                                                                parseArray();
                                                        }
                                                });
                                                thread.start();
                                        }
                                        break;
                                case 2:
                                        isLoaded = true;
                                        break;
                        }
                }
        };

        /**
         * Presenter callback for the claim. Non-null data counts as success: the prize is
         * reported, a toast is shown and the screen closes. Otherwise the submit button stays
         * unclickable, so another claim needs the screen to be opened again.
         */
        @Override
        public void listviewjk(CommoditySiteBean data) {
                if (data.getData() != null){
                        modificationPrize();
                        ToastUtile.showText(this,"领取成功");
                        finish();
                }else {
                        getshopping.setClickable(false);
                        ToastUtile.showText(this,"领取失败");
                }
        }
        @Override
        public int getcontentId() {
                return goodsId;
        }
        @Override
        public String getname() {
                return consigne;
        }
        /**
         * Joins region and detail with no separator, e.g. "A B C" and "Room 5" give "A B CRoom 5";
         * the submit checks ensure both are non-empty before the presenter is called.
         */
        @Override
        public String getaddress() {
                return address + detail_sit;
        }

        @Override
        public String getPhone() {
                return phone_wa;
        }
        /**
         * Posts the user id from preferences, goodsId as prizeId and a prizeType of 3, tagged with
         * this activity; the response is not read.
         */
        private void modificationPrize() {
                PostRequest<String> post = OkGo.<String>post(Urls.POST_SHAKE_ACTIVITY_MODIFICATION)
                        .params("userId", MySPreferences.getLong("userId"))
                        .params("prizeId", goodsId)
                        .params("prizeType", 3)
                        .tag(this);
                post.execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                        }
                });
        }
        @Override
        public void onClick(View v) {
                switch (v.getId()){
                        case R.id.img_back:
                                finish();
                                break;
                        case R.id.commodity_region:
                                //判断是否初始化成功
                                if (isLoaded) {
                                        initPickerView();
                                }
                                break;
                        case R.id.getshopping:
                                // Trimmed input is stored in fields because the presenter reads it
                                // back later through the getters.
                                consigne = consignee.getText().toString().trim();
                                phone_wa = phone_way.getText().toString().trim();
                                detail_sit = detail_site.getText().toString().trim();
                                // Checks run in the order name, phone, region, detail; the first
                                // empty one shows its toast and returns, so one tap gives one
                                // prompt.
                                if (TextUtils.isEmpty(consigne)){
                                        ToastUtile.showText(this,"请填写收货人名称");
                                        return;
                                }
                                if (TextUtils.isEmpty(phone_wa)){
                                         ToastUtile.showText(this,"请填写联系方式");
                                         return;
                                }
                                if (TextUtils.isEmpty(address)){
                                        ToastUtile.showText(this,"请选择地区");
                                        return;
                                }
                                if (TextUtils.isEmpty(detail_sit)){
                                        ToastUtile.showText(this,"请填写详细地址");
                                        return;
                                }
                                // Made unclickable right after sending to block a second submit
                                // while the request is out.
                                consultLeadingSharePresenter.commodityreturn(this);
                                getshopping.setClickable(false);
                                break;
                }
        }
        /**
         * 弹出省市区选择器
         */
        private void initPickerView() {
                // A new picker is built on every tap of the region row, using the three lists
                // filled by parseArray.
                pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                //返回的分别是三个级别的选中位置
                                options11 = options1;
                                options22 = options2;
                                options33 = options3;
                                String tx = provinceBeanList.get(options1);
                                // For the six names tested here the city level is left out, giving
                                // "province district"; any other province gives "province city
                                // district".
                                if ("北京市".equals(tx) || "上海市".equals(tx) || "天津市".equals(tx) || "重庆市".equals(tx) || "澳门".equals(tx) || "香港".equals(tx)) {
                                        chooseCity = provinceBeanList.get(options1);
                                        address = chooseCity + " " + districtList.get(options1).get(options2).get(options3);
                                        chooserea =  districtList.get(options1).get(options2).get(options3);
                                } else {
                                        chooseCity = cityList.get(options1).get(options2);
                                        address = provinceBeanList.get(options1) + " " + chooseCity + " "
                                                + districtList.get(options1).get(options2).get(options3);
                                        chooserea =  districtList.get(options1).get(options2).get(options3);
                                }
                                select_region.setText(address);
                        }
                })
                        .setSubmitText("确定")//确定按钮文字
                        .setCancelText("取消")//取消按钮文字
                        .setSubCalSize(14)//确定和取消文字大小
                        .setSubmitColor(0xFFFF8C00)//确定按钮文字颜色
                        .setCancelColor(0xFFFF8C00)//取消按钮文字颜色
                        .setTitleBgColor(0xFFFFFFFF)//标题背景颜色
                        .setBgColor(0xFFFFFFFF)//滚轮背景颜色
                        .setContentTextSize(13)
                        .setSelectOptions(options11, options22, options33)  //设置默认选中项
                        .setOutSideCancelable(false)//点击外部dismiss
                        .isDialog(false)//是否显示为对话框样式
                        .build();
                pvOptions.setPicker(provinceBeanList, cityList, districtList);
                pvOptions.show();
        }
        /**
         * Runs on the parsing thread, its only caller here. For each province it collects the city
         * names and, per city, a list of its area names. For example, a province with two cities,
         * the first having three areas, adds a two-name entry to cityList and a districtList entry
         * whose first list holds three names. The province name is appended last, and the closing
         * message is what enables the picker.
         */
        public void parseArray() {
                for (int p = 0; p < allCitys.size(); p++) {
                        cities = new ArrayList<>();
                        districts = new ArrayList<>();
                        for (int i = 0; i < allCitys.get(p).getCity().size(); i++) {
                                cities.add(allCitys.get(p).getCity().get(i).getName());
                                district = new ArrayList<>();
                                for (int j = 0; j < allCitys.get(p).getCity().get(i).getArea().size(); j++) {
                                        String addDistrict = allCitys.get(p).getCity().get(i).getArea().get(j);
                                        district.add(addDistrict);
                                }
                                districts.add(district);
                        }
                        districtList.add(districts);
                        cityList.add(cities);
                        provinceBeanList.add(allCitys.get(p).getName());
                }
                mHandler.sendEmptyMessage(2);
        }

        @Override
        protected void onDestroy() {
                super.onDestroy();
                // Releases this activity from the presenter created in onCreate.
                consultLeadingSharePresenter.dettach();
        }
}
