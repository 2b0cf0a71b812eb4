/*
 * Builds an activity's analysis page from three separate requests started in load: sign-up
 * details, weekly figures and the distance map. Each reply arrives in its own @Subscribe handler
 * and fills its own views. The scan conversion rate needs both the weekly join count and the map's
 * scan count, so showScanRate is called from both handlers and works with whatever has arrived so
 * far. The chosen distance range lives in the static selectIndexMapC, which onClick applies to the
 * map markers. The MapView gets onCreate, onResume, onPause and onDestroy forwarded by hand.
 */
package com.drabedex.app.teacher.campaign;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.campaign.bean.entity.DistanceScanMapDetailEntity;
import com.drabedex.app.teacher.campaign.bean.response.AnalysisByWeekResponse;
import com.drabedex.app.teacher.campaign.bean.response.AnalysisMapResponse;
import com.drabedex.app.teacher.campaign.bean.response.FindSignDetailsResponse;
import com.drabedex.app.teacher.campaign.dialog.DistanceMenuDialog;
import com.drabedex.app.teacher.campaign.net.NetController;
import com.drabedex.app.teacher.campaign.widget.CirclePercentBar;
import com.drabedex.app.teacher.campaign.widget.GaoDeMapMarket;
import com.drabedex.app.teacher.campaign.widget.MapContainer;
import com.drabedex.app.teacher.utilitys.ToastUtile;
import com.drabedex.app.teacher.zxiaotong3.ui.activity.aia.PopularizationEffectActivity;
import com.umeng.analytics.MobclickAgent;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

import de.greenrobot.event.Subscribe;

/**
 * "分析详情" of one activity: totals and the last week of browses, sign-ups and shares, the two
 * conversion rates, and where it was scanned and joined (by distance, and on the map).
 */
public class AnalysisDetailsActivity extends BasicKActivity implements DistanceMenuDialog.OnMenuItemClick {
    /** The distance range shown on the maps (0 all, 1-5 the ranges), shared with the sign-up screens. */
    public static int selectIndexMapC = 0;
    /**
     * Menu titles, indexed the same way as selectIndexMapC; index 0 means all distances.
     */
    private static final String[] RANGES = {"全部", "0-3公里", "3-6公里", "6-12公里", "12-24公里", "24公里以上"};
    ImageView imgBack, imgMore, imgMoreTitle, full_chart_lb_screen_btn, full_screen_btn, lbQustionBtn;
    TextView tvTitle, tvCompile, acName, publishDate, browsingVolume, registrationVolume, ljTitle, theNumberOfPeoplInterested,
            enrolmentM, cqTitle, actualNumber, numberOfParticipants, dayShare, distance03, distance36, distance612, distance1224,
            distance24, noDataText, totalNumberOf, unknownText, browsing_volume_day, registration_volume_number_day,
            registration_volume_day, day_share_day, registration_volume_number, browsing_volume_extension,
            registration_volume_number_extension, onlookMask, map_menu_text, selectLocationBtn, distance0_3_count,
            distance3_6_count, distance6_12_count, distance12_24_count, distance24_count, unknown_text_count, noDataTextCount, onlookTkMask;
    CirclePercentBar recordCirclebar, recordCirclebarCq;
    ScrollView scrollView;
    AutoLinearLayout selectLocationFire;
    MapView mapBody;
    MapContainer map_container;
    private int activityId;
    private GaoDeMapMarket market;
    private DistanceMenuDialog menuDialog;
    private AnalysisMapResponse mapResponse;
    /**
     * people and joins are kept from the weekly reply so the scan rate can be computed again when
     * the map reply arrives.
     */
    private int people, joins;

    public static void startActivity(Context context, int activityId, String activityName, String umeng) {
        MobclickAgent.onEvent(context, umeng);
        context.startActivity(new Intent(context, AnalysisDetailsActivity.class).putExtra("ACTIVITY_ID", activityId)
                .putExtra("ACTIVITY_NAME", activityName));
    }

    @Override
    protected int layout() {
        return R.layout.activity_analysis_details;
    }

    @Override
    protected void initData() {
        // Defaults to 0 if the extra is missing; the requests are still sent, with id 0.
        activityId = getIntent().getIntExtra("ACTIVITY_ID", 0);
        load();
    }

    private void load() {
        NetController.findSignDetails(this, activityId);
        NetController.analysisByWeek(this, activityId);
        // Range filtering is done locally in onClick from the full reply, whichever range is
        // selected.
        NetController.analysisMap(this, activityId, 0);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("分析详情");
        acName.setText(getIntent().getStringExtra("ACTIVITY_NAME"));
        // The MapView must receive onCreate with the saved state before getMap is used, so this
        // call comes first.
        mapBody.onCreate(savedInstanceState);
        market = new GaoDeMapMarket(mapBody.getMap(), this);
        // The dialog opens on the range chosen last, which is kept in the static field.
        menuDialog = new DistanceMenuDialog(this, selectIndexMapC, this);
        map_container.setScrollView(scrollView);
    }

    private static int sum(List<Integer> list) {
        int s = 0;
        // Null lists and null entries count as 0, so [3, null, 4] sums to 7.
        if (list != null) for (Integer i : list) s += i == null ? 0 : i;
        return s;
    }

    private static int size(List<?> list) {
        return list == null ? 0 : list.size();
    }

    private static float percent(int part, int whole) {
        // Capped at 100, and 0 when the whole is 0. For example, 5 of 20 gives 25, 30 of 20 gives
        // 100, and 3 of 0 gives 0.
        return whole == 0 ? 0 : Math.min(100f, part * 100f / whole);
    }

    @Subscribe
    public void onEvent(FindSignDetailsResponse response) {
        // Replies with any other code, or with no data, are dropped silently and the old texts
        // stay.
        if (!"200".equals(response.getCode()) || response.getData() == null) return;
        FindSignDetailsResponse.DataBean data = response.getData();
        publishDate.setText("活动开始时间：" + (data.getStartTime() == null ? "" : data.getStartTime()));
        int signNumber = data.getSignMap() == null ? 0 : data.getSignMap().getSignNumber();
        numberOfParticipants.setText(String.valueOf(signNumber));
    }

    @Subscribe
    public void onEvent(AnalysisByWeekResponse response) {
        // A failed weekly reply shows its message as a toast and leaves all the numbers untouched.
        if (!"200".equals(response.getCode())) {
            ToastUtile.showText(this, response.getMsg());
            return;
        }
        AnalysisByWeekResponse.DataBean d = response.getData();
        if (d == null) return;
        // Totals are the sums of the lists; the *Week getters are shown as they come.
        people = sum(d.getMapPeople());
        joins = sum(d.getMapJoin());
        browsingVolume.setText(String.valueOf(sum(d.getMapRand())));
        registrationVolume.setText(String.valueOf(joins));
        dayShare.setText(String.valueOf(sum(d.getMapShare())));
        browsing_volume_day.setText(String.valueOf(d.getMapRandWeek()));
        registration_volume_number_day.setText(String.valueOf(d.getMapPeopleWeek()));
        registration_volume_day.setText(String.valueOf(d.getMapJoinWeek()));
        day_share_day.setText(String.valueOf(d.getMapShareWeek()));
        theNumberOfPeoplInterested.setText(String.valueOf(people));
        enrolmentM.setText(String.valueOf(joins));
        registration_volume_number.setText(String.valueOf(joins));
        // The share sum appears both here and in dayShare, and people appears in two places as
        // well.
        browsing_volume_extension.setText(String.valueOf(sum(d.getMapShare())));
        registration_volume_number_extension.setText(String.valueOf(people));
        // The first rate is sign-ups over interested people; 12 joins of 48 people gives 25.
        recordCirclebar.setPercentData(percent(joins, people));
        // Tries the second rate here as well, in case the map reply arrived first.
        showScanRate();
    }

    @Subscribe
    public void onEvent(AnalysisMapResponse response) {
        // On failure both no-data labels show, and mapResponse keeps any earlier successful reply.
        if (!"200".equals(response.getCode()) || response.getData() == null) {
            noDataText.setVisibility(View.VISIBLE);
            noDataTextCount.setVisibility(View.VISIBLE);
            return;
        }
        mapResponse = response;
        AnalysisMapResponse.DataBean.MapBean scan = response.getData().getScanMap(), join = response.getData().getJoinMap();
        // A side counts as empty when its map is null or its all-distances list is empty.
        boolean noScan = scan == null || size(scan.getDistanceAll()) == 0, noJoin = join == null || size(join.getDistanceAll()) == 0;
        noDataText.setVisibility(noScan ? View.VISIBLE : View.GONE);
        noDataTextCount.setVisibility(noJoin ? View.VISIBLE : View.GONE);
        if (scan != null) fill(scan, totalNumberOf, distance03, distance36, distance612, distance1224, distance24, unknownText);
        // The join side has no total label, so null is passed for it.
        if (join != null) fill(join, null, distance0_3_count, distance3_6_count, distance6_12_count, distance12_24_count, distance24_count, unknown_text_count);
        // actualNumber shows the scan count, or 0 when no scan map arrived.
        actualNumber.setText(String.valueOf(scan == null ? 0 : size(scan.getDistanceAll())));
        showScanRate();
        // Re-applies the current range so the markers match the new data.
        onClick(selectIndexMapC, RANGES[selectIndexMapC]);
    }

    private void showScanRate() {
        // Needs the map reply. joins is 0 until the weekly reply arrives, so an early call draws 0
        // and the weekly handler redraws the rate later.
        if (mapResponse == null || mapResponse.getData().getScanMap() == null) return;
        recordCirclebarCq.setPercentData(percent(joins, size(mapResponse.getData().getScanMap().getDistanceAll())));
    }

    /**
     * ranges must hold six views: the five distance bands, then the unknown count. Unknown is the
     * all-list size minus the five band sizes, floored at 0. For example, 20 in all with 4, 5, 3,
     * 2 and 1 in the bands gives 5.
     */
    private static void fill(AnalysisMapResponse.DataBean.MapBean m, TextView total, TextView... ranges) {
        int all = size(m.getDistanceAll());
        int[] n = {size(m.getDistance0_3()), size(m.getDistance3_6()), size(m.getDistance6_12()), size(m.getDistance12_24()), size(m.getDistance24())};
        int known = 0;
        for (int i = 0; i < n.length; i++) {
            ranges[i].setText(String.valueOf(n[i]));
            known += n[i];
        }
        ranges[5].setText(String.valueOf(Math.max(0, all - known)));
        if (total != null) total.setText("共" + all + "人");
    }

    /**
     * Maps a menu index to the matching list; 0, and any index outside 1-5, gives the whole list.
     */
    private static List<DistanceScanMapDetailEntity.DistanceEntity> range(AnalysisMapResponse.DataBean.MapBean m, int index) {
        switch (index) {
            case 1: return m.getDistance0_3();
            case 2: return m.getDistance3_6();
            case 3: return m.getDistance6_12();
            case 4: return m.getDistance12_24();
            case 5: return m.getDistance24();
            default: return m.getDistanceAll();
        }
    }

    @Override
    public void onClick(int indexMapC, String title) {
        // -1 means keep the current range and only redraw, as onActivityResult does.
        if (indexMapC != -1) selectIndexMapC = indexMapC;
        map_menu_text.setText(title + "   ");
        if (mapResponse == null) return;
        AnalysisMapResponse.DataBean.MapBean scan = mapResponse.getData().getScanMap(), join = mapResponse.getData().getJoinMap();
        // Markers need both sides. If either is missing, the label still changes but the map keeps
        // its old markers.
        if (scan == null || join == null) return;
        market.initMapViewSource(range(scan, selectIndexMapC), range(join, selectIndexMapC), join.getPlaceDistance());
        market.mapZoomTo(selectIndexMapC);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.tv_compile:
            case R.id.full_chart_lb_screen_btn:
                AnalysisFormActivity.startActivity(this, activityId);
                break;
            case R.id.img_more_title:
            case R.id.lb_qustion_btn:
                startActivity(new Intent(this, HonourExplain.class));
                break;
            case R.id.no_data_text:
                load();
                break;
            case R.id.onlook_mask:
                TrackingFissionFullActivity.startActivity(this, activityId);
                break;
            case R.id.onlook_tk_mask:
                PopularizationEffectActivity.startActivity(this, activityId);
                break;
            case R.id.map_menu_text:
                // Shows the menu as a dropdown 30 px below the label.
                menuDialog.showAsDropDown(map_menu_text, 0, 30);
                break;
            case R.id.select_location_btn:
                selectLocationFire.setVisibility(selectLocationFire.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.full_screen_btn:
                if (mapResponse == null) return;
                // 181 is the request code that onActivityResult checks. The camera position and
                // both sides' full data are passed to the full-screen map.
                AnalysisMapFullActivity.startActivity(this, market.getCameraPosition(), 181,
                        new DistanceScanMapDetailEntity(mapResponse.getData().getScanMap()), new DistanceScanMapDetailEntity(mapResponse.getData().getJoinMap()));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 181 && data != null) {
            // Redraws with whatever selectIndexMapC now holds, since the field is static and
            // shared with other screens. Then it moves the map to the camera position returned
            // under MAPCAMERAPOSTION.
            onClick(-1, RANGES[selectIndexMapC]);
            market.setCameraPosition(data.getParcelableExtra("MAPCAMERAPOSTION"));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapBody.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapBody.onPause();
    }

    @Override
    protected void onDestroy() {
        // The map is destroyed before super.onDestroy, the reverse of the setup order.
        mapBody.onDestroy();
        super.onDestroy();
    }
}
