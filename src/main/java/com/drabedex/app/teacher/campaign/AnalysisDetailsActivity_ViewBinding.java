/*
 * Binds AnalysisDetailsActivity's view fields to views in a layout and routes clicks on eleven of
 * them to the activity's single onViewClicked method. The constructor finds each view by resource
 * id, checks its type and stores it in the activity's field. unbind reverses this: it nulls every
 * field and detaches every click listener. The binding keeps a reference to the activity until
 * unbind runs, and unbind may run only once.
 */
package com.drabedex.app.teacher.campaign;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.campaign.widget.CirclePercentBar;
import com.drabedex.app.teacher.campaign.widget.MapContainer;
import com.zhy.autolayout.AutoLinearLayout;

public class AnalysisDetailsActivity_ViewBinding implements Unbinder {
    /**
     * A non-null target means the binding is live. unbind sets it to null, and that is how a
     * second unbind call is detected.
     */
    private AnalysisDetailsActivity target;

    /**
     * Each field keeps one view that received a click listener in the constructor, so unbind can
     * remove that listener later. There is one field for each listener set.
     */
    private View view2131297889;
    private View view2131300297;
    private View view2131297943;
    private View view2131297677;
    private View view2131298786;
    private View view2131298861;
    private View view2131298574;
    private View view2131299683;
    private View view2131297684;
    private View view2131298862;
    private View view2131298334;

    public AnalysisDetailsActivity_ViewBinding(AnalysisDetailsActivity target) {
        // Searches the whole window's decor view, so the activity's content view must already be
        // set. Otherwise the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The caller chooses the root view; every id below must exist under it.
     */
    public AnalysisDetailsActivity_ViewBinding(final AnalysisDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is absent, and the description string names the field
        // so the failure points to it.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack'");
        // castView fails if the layout declares a type other than ImageView for this id.
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        view2131297889 = view;
        // The debouncing listener ignores further clicks until the main thread re-enables them, so
        // a double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view calls this same handler with itself as the argument, so
                // onViewClicked must branch on the view's id.
                target.onViewClicked(v);
            }
        });
        // Views without a listener are looked up and cast in one call, and no separate view field
        // is kept for them.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_compile, "field 'tvCompile'");
        target.tvCompile = Utils.castView(view, R.id.tv_compile, "field 'tvCompile'", TextView.class);
        view2131300297 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.img_more_title, "field 'imgMoreTitle'");
        target.imgMoreTitle = Utils.castView(view, R.id.img_more_title, "field 'imgMoreTitle'", ImageView.class);
        view2131297943 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.full_chart_lb_screen_btn, "field 'full_chart_lb_screen_btn'");
        target.full_chart_lb_screen_btn = Utils.castView(view, R.id.full_chart_lb_screen_btn, "field 'full_chart_lb_screen_btn'", ImageView.class);
        view2131297677 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.acName = Utils.findRequiredViewAsType(source, R.id.ac_name, "field 'acName'", TextView.class);
        target.publishDate = Utils.findRequiredViewAsType(source, R.id.publish_date, "field 'publishDate'", TextView.class);
        target.browsingVolume = Utils.findRequiredViewAsType(source, R.id.browsing_volume, "field 'browsingVolume'", TextView.class);
        target.registrationVolume = Utils.findRequiredViewAsType(source, R.id.registration_volume, "field 'registrationVolume'", TextView.class);
        target.ljTitle = Utils.findRequiredViewAsType(source, R.id.lj_title, "field 'ljTitle'", TextView.class);
        // The layout must declare the custom CirclePercentBar at this id, or the cast fails.
        target.recordCirclebar = Utils.findRequiredViewAsType(source, R.id.record_circlebar, "field 'recordCirclebar'", CirclePercentBar.class);
        target.theNumberOfPeoplInterested = Utils.findRequiredViewAsType(source, R.id.the_number_of_peopl_interested, "field 'theNumberOfPeoplInterested'", TextView.class);
        target.enrolmentM = Utils.findRequiredViewAsType(source, R.id.enrolment_m, "field 'enrolmentM'", TextView.class);
        target.cqTitle = Utils.findRequiredViewAsType(source, R.id.cq_title, "field 'cqTitle'", TextView.class);
        target.recordCirclebarCq = Utils.findRequiredViewAsType(source, R.id.record_circlebar_cq, "field 'recordCirclebarCq'", CirclePercentBar.class);
        target.actualNumber = Utils.findRequiredViewAsType(source, R.id.actual_number, "field 'actualNumber'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.numberOfParticipants = Utils.findRequiredViewAsType(source, R.id.number_of_participants, "field 'numberOfParticipants'", TextView.class);
        target.dayShare = Utils.findRequiredViewAsType(source, R.id.day_share, "field 'dayShare'", TextView.class);
        // These distance-band labels pair with the *_count views bound further down, one count per
        // band.
        target.distance03 = Utils.findRequiredViewAsType(source, R.id.distance0_3, "field 'distance03'", TextView.class);
        target.distance36 = Utils.findRequiredViewAsType(source, R.id.distance3_6, "field 'distance36'", TextView.class);
        target.distance612 = Utils.findRequiredViewAsType(source, R.id.distance6_12, "field 'distance612'", TextView.class);
        target.distance1224 = Utils.findRequiredViewAsType(source, R.id.distance12_24, "field 'distance1224'", TextView.class);
        target.distance24 = Utils.findRequiredViewAsType(source, R.id.distance24, "field 'distance24'", TextView.class);
        // no_data_text is both stored as a field and clickable, so it also gets a field for
        // listener removal.
        view = Utils.findRequiredView(source, R.id.no_data_text, "field 'noDataText'");
        target.noDataText = Utils.castView(view, R.id.no_data_text, "field 'noDataText'", TextView.class);
        view2131298786 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.totalNumberOf = Utils.findRequiredViewAsType(source, R.id.total_number_of, "field 'totalNumberOf'", TextView.class);
        target.unknownText = Utils.findRequiredViewAsType(source, R.id.unknown_text, "field 'unknownText'", TextView.class);
        target.browsing_volume_day = Utils.findRequiredViewAsType(source, R.id.browsing_volume_day, "field 'browsing_volume_day'", TextView.class);
        target.registration_volume_number_day = Utils.findRequiredViewAsType(source, R.id.registration_volume_number_day, "field 'registration_volume_number_day'", TextView.class);
        target.registration_volume_day = Utils.findRequiredViewAsType(source, R.id.registration_volume_day, "field 'registration_volume_day'", TextView.class);
        target.day_share_day = Utils.findRequiredViewAsType(source, R.id.day_share_day, "field 'day_share_day'", TextView.class);
        target.registration_volume_number = Utils.findRequiredViewAsType(source, R.id.registration_volume_number, "field 'registration_volume_number'", TextView.class);
        target.browsing_volume_extension = Utils.findRequiredViewAsType(source, R.id.browsing_volume_extension, "field 'browsing_volume_extension'", TextView.class);
        target.registration_volume_number_extension = Utils.findRequiredViewAsType(source, R.id.registration_volume_number_extension, "field 'registration_volume_number_extension'", TextView.class);
        view = Utils.findRequiredView(source, R.id.onlook_mask, "field 'onlookMask'");
        target.onlookMask = Utils.castView(view, R.id.onlook_mask, "field 'onlookMask'", TextView.class);
        view2131298861 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.map_menu_text, "field 'map_menu_text'");
        target.map_menu_text = Utils.castView(view, R.id.map_menu_text, "field 'map_menu_text'", TextView.class);
        view2131298574 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_location_btn, "field 'selectLocationBtn'");
        target.selectLocationBtn = Utils.castView(view, R.id.select_location_btn, "field 'selectLocationBtn'", TextView.class);
        view2131299683 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.selectLocationFire = Utils.findRequiredViewAsType(source, R.id.select_location_fire, "field 'selectLocationFire'", AutoLinearLayout.class);
        // The map view and its MapContainer are bound like any other view, with a type check on
        // each.
        target.mapBody = Utils.findRequiredViewAsType(source, R.id.map_body, "field 'mapBody'", MapView.class);
        view = Utils.findRequiredView(source, R.id.full_screen_btn, "field 'full_screen_btn'");
        target.full_screen_btn = Utils.castView(view, R.id.full_screen_btn, "field 'full_screen_btn'", ImageView.class);
        view2131297684 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.map_container = Utils.findRequiredViewAsType(source, R.id.map_container, "field 'map_container'", MapContainer.class);
        target.distance0_3_count = Utils.findRequiredViewAsType(source, R.id.distance0_3_count, "field 'distance0_3_count'", TextView.class);
        target.distance3_6_count = Utils.findRequiredViewAsType(source, R.id.distance3_6_count, "field 'distance3_6_count'", TextView.class);
        target.distance6_12_count = Utils.findRequiredViewAsType(source, R.id.distance6_12_count, "field 'distance6_12_count'", TextView.class);
        target.distance12_24_count = Utils.findRequiredViewAsType(source, R.id.distance12_24_count, "field 'distance12_24_count'", TextView.class);
        target.distance24_count = Utils.findRequiredViewAsType(source, R.id.distance24_count, "field 'distance24_count'", TextView.class);
        target.unknown_text_count = Utils.findRequiredViewAsType(source, R.id.unknown_text_count, "field 'unknown_text_count'", TextView.class);
        target.noDataTextCount = Utils.findRequiredViewAsType(source, R.id.no_data_text_count, "field 'noDataTextCount'", TextView.class);
        // onlook_tk_mask is clickable like onlook_mask, and clicks on both go to the same handler.
        view = Utils.findRequiredView(source, R.id.onlook_tk_mask, "field 'onlookTkMask'");
        target.onlookTkMask = Utils.castView(view, R.id.onlook_tk_mask, "field 'onlookTkMask'", TextView.class);
        view2131298862 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lb_qustion_btn, "field 'lbQustionBtn'");
        target.lbQustionBtn = Utils.castView(view, R.id.lb_qustion_btn, "field 'lbQustionBtn'", ImageView.class);
        view2131298334 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        AnalysisDetailsActivity target = this.target;
        // A second unbind throws before anything is touched, so a cleared binding is never partly
        // cleared again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the activity reference first means this binding no longer keeps the activity
        // reachable.
        this.target = null;

        // Every bound field is nulled so the activity stops holding views from its old layout.
        // After unbind, activity code must not use these fields.
        target.imgBack = null;
        target.tvTitle = null;
        target.tvCompile = null;
        target.imgMore = null;
        target.imgMoreTitle = null;
        target.full_chart_lb_screen_btn = null;
        target.acName = null;
        target.publishDate = null;
        target.browsingVolume = null;
        target.registrationVolume = null;
        target.ljTitle = null;
        target.recordCirclebar = null;
        target.theNumberOfPeoplInterested = null;
        target.enrolmentM = null;
        target.cqTitle = null;
        target.recordCirclebarCq = null;
        target.actualNumber = null;
        target.scrollView = null;
        target.numberOfParticipants = null;
        target.dayShare = null;
        target.distance03 = null;
        target.distance36 = null;
        target.distance612 = null;
        target.distance1224 = null;
        target.distance24 = null;
        target.noDataText = null;
        target.totalNumberOf = null;
        target.unknownText = null;
        target.browsing_volume_day = null;
        target.registration_volume_number_day = null;
        target.registration_volume_day = null;
        target.day_share_day = null;
        target.registration_volume_number = null;
        target.browsing_volume_extension = null;
        target.registration_volume_number_extension = null;
        target.onlookMask = null;
        target.map_menu_text = null;
        target.selectLocationBtn = null;
        target.selectLocationFire = null;
        target.mapBody = null;
        target.full_screen_btn = null;
        target.map_container = null;
        target.distance0_3_count = null;
        target.distance3_6_count = null;
        target.distance6_12_count = null;
        target.distance12_24_count = null;
        target.distance24_count = null;
        target.unknown_text_count = null;
        target.noDataTextCount = null;
        target.onlookTkMask = null;
        target.lbQustionBtn = null;

        // Each listener is removed before its view reference is dropped, because the listener
        // holds the activity. Removing it breaks the chain from view to listener to activity.
        view2131297889.setOnClickListener(null);
        view2131297889 = null;
        view2131300297.setOnClickListener(null);
        view2131300297 = null;
        view2131297943.setOnClickListener(null);
        view2131297943 = null;
        view2131297677.setOnClickListener(null);
        view2131297677 = null;
        view2131298786.setOnClickListener(null);
        view2131298786 = null;
        view2131298861.setOnClickListener(null);
        view2131298861 = null;
        view2131298574.setOnClickListener(null);
        view2131298574 = null;
        view2131299683.setOnClickListener(null);
        view2131299683 = null;
        view2131297684.setOnClickListener(null);
        view2131297684 = null;
        view2131298862.setOnClickListener(null);
        view2131298862 = null;
        view2131298334.setOnClickListener(null);
        view2131298334 = null;
    }
}
