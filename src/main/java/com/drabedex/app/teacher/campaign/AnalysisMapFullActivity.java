/*
 * Shows an activity's scan and join points on a full-screen map, filtered by one of six distance
 * bands chosen from a drop-down menu, and hands the final camera position back to the caller. The
 * caller passes a starting camera and both point sets through startActivity. initData reads the
 * point sets before initView builds the map, so the first onClick can draw them. The chosen band
 * lives in the static AnalysisDetailsActivity.selectIndexMapC, shared with that screen, so a
 * choice made here remains after returning. The MapView's lifecycle calls are forwarded from the
 * activity's own.
 */
package com.drabedex.app.teacher.campaign;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.campaign.bean.entity.DistanceScanMapDetailEntity;
import com.drabedex.app.teacher.campaign.dialog.DistanceMenuDialog;
import com.drabedex.app.teacher.campaign.widget.GaoDeMapMarket;

import java.util.List;

/**
 * Full-screen map of where an activity was scanned (SCAN) and joined (JOIN), by distance range. Gives
 * the map camera back as "MAPCAMERAPOSTION".
 */
public class AnalysisMapFullActivity extends BasicKActivity implements DistanceMenuDialog.OnMenuItemClick {
    private MapView mapView;
    private GaoDeMapMarket market;
    private DistanceMenuDialog menuDialog;
    private DistanceScanMapDetailEntity scan, join;
    private TextView menuText;

    public static void startActivity(Activity context, CameraPosition camera, int requestCode, DistanceScanMapDetailEntity scan,
                                     DistanceScanMapDetailEntity join) {
        Intent intent = new Intent(context, AnalysisMapFullActivity.class);
        intent.putExtra("CAMERA", camera);
        intent.putExtra("SCAN", scan);
        intent.putExtra("JOIN", join);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int layout() {
        return R.layout.activity_analysis_map_full;
    }

    @Override
    protected void initData() {
        scan = (DistanceScanMapDetailEntity) getIntent().getSerializableExtra("SCAN");
        join = (DistanceScanMapDetailEntity) getIntent().getSerializableExtra("JOIN");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mapView = findViewById(R.id.map_body);
        // The MapView must receive the saved state in its onCreate before getMap is used.
        mapView.onCreate(savedInstanceState);
        market = new GaoDeMapMarket(mapView.getMap(), this);
        menuText = findViewById(R.id.map_menu_text);
        // The menu opens on the shared band index and reports each pick through onClick.
        menuDialog = new DistanceMenuDialog(this, AnalysisDetailsActivity.selectIndexMapC, this);
        menuText.setOnClickListener(v -> menuDialog.showAsDropDown(menuText, 0, 30));
        findViewById(R.id.em_btn).setOnClickListener(v -> onBackPressed());
        // Applies the stored band at start-up. The label array uses the same 0..5 indices as
        // range, e.g. index 2 labels the menu "3-6公里", so the stored index must stay within 0..5.
        onClick(AnalysisDetailsActivity.selectIndexMapC, new String[]{"全部", "0-3公里", "3-6公里", "6-12公里", "12-24公里", "24公里以上"}[AnalysisDetailsActivity.selectIndexMapC]);
        CameraPosition camera = getIntent().getParcelableExtra("CAMERA");
        // The camera is set after onClick's zoom, so a camera passed in overrides the band's
        // default zoom.
        if (camera != null) market.setCameraPosition(camera);
    }

    /**
     * Maps a band index to one of the entity's lists: 1 to 5 pick a single band, e.g. 3 gives the
     * 6–12 km points, and any other value, including 0, gives all points.
     */
    private static List<DistanceScanMapDetailEntity.DistanceEntity> range(DistanceScanMapDetailEntity e, int index) {
        switch (index) {
            case 1: return e.getDistance0_3();
            case 2: return e.getDistance3_6();
            case 3: return e.getDistance6_12();
            case 4: return e.getDistance12_24();
            case 5: return e.getDistance24();
            default: return e.getAllDistanceEntity();
        }
    }

    @Override
    public void onClick(int indexMapC, String title) {
        // -1 keeps the stored band and only redraws with it.
        if (indexMapC != -1) AnalysisDetailsActivity.selectIndexMapC = indexMapC;
        int index = AnalysisDetailsActivity.selectIndexMapC;
        // Points are drawn only when both sets are present. With either one missing, the label and
        // zoom still update.
        if (scan != null && join != null) market.initMapViewSource(range(scan, index), range(join, index), join.getPlaceDistance());
        menuText.setText(title + "   ");
        market.mapZoomTo(index);
    }

    @Override
    public void onBackPressed() {
        // Every back press, including the em_btn button, returns RESULT_OK with the current
        // camera, so the caller can restore the view the user left.
        setResult(RESULT_OK, new Intent().putExtra("MAPCAMERAPOSTION", market.getCameraPosition()));
        super.onBackPressed();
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
        // The map is torn down before the activity's own onDestroy.
        mapView.onDestroy();
        super.onDestroy();
    }
}
