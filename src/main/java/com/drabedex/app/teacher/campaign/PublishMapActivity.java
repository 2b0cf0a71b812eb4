/*
 * Lets the user pick the activity place on an AMap map and enter a detailed address. The incoming
 * address and coordinates prefill the screen. save() returns the address together with the camera
 * centre. The MapView's lifecycle is forwarded from this activity's lifecycle methods.
 */
package com.drabedex.app.teacher.campaign;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.utilitys.ToastUtile;
import com.umeng.analytics.MobclickAgent;

/**
 * Picks the activity place: the map centre and a detailed address. Returns RESULT_SAVE (true),
 * RESULT_ADDRESS_DETAILS, RESULT_ADDRESS_LATITUDE and RESULT_ADDRESS_LONGITUDE.
 */
public class PublishMapActivity extends BasicKActivity {
    private MapView mapView;
    private AMap aMap;
    private EditText addressEdit;

    /**
     * Logs the analytics event named by umeng, then opens the screen for a result with the current
     * address and coordinates.
     */
    public static void startActivityForResult(Activity context, String address, double longitude, double latitude, int code, String umeng) {
        MobclickAgent.onEvent(context, umeng);
        Intent intent = new Intent(context, PublishMapActivity.class);
        intent.putExtra("ADDRESS", address);
        intent.putExtra("LONGITUDE", longitude);
        intent.putExtra("LATITUDE", latitude);
        context.startActivityForResult(intent, code);
    }

    @Override
    protected int layout() {
        return R.layout.activity_publish_map;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("活动地址");
        findViewById(R.id.img_back).setOnClickListener(v -> onBackPressed());
        mapView = findViewById(R.id.map_body);
        // MapView needs onCreate with the saved state before getMap(). It also needs onResume,
        // onPause and onDestroy, which are forwarded below.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        double lat = getIntent().getDoubleExtra("LATITUDE", 0), lng = getIntent().getDoubleExtra("LONGITUDE", 0);
        // The pair (0, 0) means no position: the camera keeps its default. Any other pair centres
        // the map at zoom 16.
        if (lat != 0 || lng != 0) aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), 16));
        addressEdit = findViewById(R.id.address_edit);
        addressEdit.setText(getIntent().getStringExtra("ADDRESS"));
        findViewById(R.id.save_btn).setOnClickListener(v -> save());
    }

    private void save() {
        String address = addressEdit.getText().toString().trim();
        // An empty address blocks saving and sets no result.
        if (TextUtils.isEmpty(address)) {
            ToastUtile.showText(this, "请输入活动详细地址");
            return;
        }
        CameraPosition camera = aMap.getCameraPosition();
        // The result coordinates are the current map centre, not a tapped point. If there is no
        // camera position, the incoming coordinates are returned.
        LatLng target = camera == null ? null : camera.target;
        Intent intent = new Intent();
        intent.putExtra("RESULT_SAVE", true);
        intent.putExtra("RESULT_ADDRESS_DETAILS", address);
        intent.putExtra("RESULT_ADDRESS_LATITUDE", target == null ? getIntent().getDoubleExtra("LATITUDE", 0) : target.latitude);
        intent.putExtra("RESULT_ADDRESS_LONGITUDE", target == null ? getIntent().getDoubleExtra("LONGITUDE", 0) : target.longitude);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The map is destroyed before the activity's own teardown.
        mapView.onDestroy();
        super.onDestroy();
    }
}
