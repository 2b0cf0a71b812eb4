/*
 * Binds the views of the TakeYouToDoItActivity screen to that activity's fields and sends taps on
 * seven of them to its single onViewClicked handler. The constructor looks up each view by id
 * under a root view and casts it to the field's type; for the clickable ones it also keeps the raw
 * view in a private field and attaches a debouncing listener. unbind reverses all of this by
 * nulling every activity field, detaching the seven listeners and dropping the kept views. Binding
 * happens once per instance, and unbind may run only once, because the second call finds target
 * already null and throws.
 */
package com.drabedex.app.teacher.campaign;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabedex.app.teacher.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class TakeYouToDoItActivity_ViewBinding implements Unbinder {
    /**
     * Held so unbind can reach the activity's fields; set to null in unbind, which also makes it
     * the marker that bindings were already cleared.
     */
    private TakeYouToDoItActivity target;

    /**
     * The seven views that received click listeners, kept only so unbind can detach those
     * listeners later.
     */
    private View view2131297889;
    private View view2131300297;
    private View view2131299138;
    private View view2131300764;
    private View view2131296670;
    private View view2131300765;
    private View view2131299139;

    /**
     * Uses the window's decor view as the root, so ids are searched across the whole activity
     * window; this only works after the activity has set its content view, otherwise every
     * required lookup fails.
     */
    public TakeYouToDoItActivity_ViewBinding(TakeYouToDoItActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws IllegalStateException if the id is absent or the view has the
     * wrong type, and earlier fields stay assigned when a later lookup fails.
     */
    public TakeYouToDoItActivity_ViewBinding(final TakeYouToDoItActivity target, View source) {
        this.target = target;

        View view;
        // Lookup and cast are split here, unlike for plain fields, because the uncast view is also
        // needed for the listener and for the field that unbind uses.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        view2131297889 = view;
        // The debouncing listener ignores repeat taps until the main thread has run the re-enable
        // step it posts after a click, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler use the combined lookup-and-cast call and are not kept in
        // a private field.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_compile, "field 'tvCompile'");
        target.tvCompile = Utils.castView(view, R.id.tv_compile, "field 'tvCompile'", TextView.class);
        view2131300297 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
        target.imgMoreTitle = Utils.findRequiredViewAsType(source, R.id.img_more_title, "field 'imgMoreTitle'", ImageView.class);
        target.coverImg = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'coverImg'", ImageView.class);
        target.actionName = Utils.findRequiredViewAsType(source, R.id.action_name, "field 'actionName'", TextView.class);
        target.planText = Utils.findRequiredViewAsType(source, R.id.plan_text, "field 'planText'", TextView.class);
        target.moneyText = Utils.findRequiredViewAsType(source, R.id.money_text, "field 'moneyText'", TextView.class);
        target.startTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'startTime'", TextView.class);
        target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", TextView.class);
        target.addressText = Utils.findRequiredViewAsType(source, R.id.address_text, "field 'addressText'", TextView.class);
        target.mobileText = Utils.findRequiredViewAsType(source, R.id.mobile_text, "field 'mobileText'", TextView.class);
        target.ageLimit = Utils.findRequiredViewAsType(source, R.id.age_limit, "field 'ageLimit'", TextView.class);
        target.joinNumber = Utils.findRequiredViewAsType(source, R.id.join_number, "field 'joinNumber'", TextView.class);
        target.joinEndTime = Utils.findRequiredViewAsType(source, R.id.join_end_time, "field 'joinEndTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.preparation_plan, "field 'preparationPlan'");
        target.preparationPlan = Utils.castView(view, R.id.preparation_plan, "field 'preparationPlan'", TextView.class);
        view2131299138 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.using_a_template, "field 'usingATemplate'");
        target.usingATemplate = Utils.castView(view, R.id.using_a_template, "field 'usingATemplate'", TextView.class);
        view2131300764 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.actionDetailsWeb = Utils.findRequiredViewAsType(source, R.id.action_details_web, "field 'actionDetailsWeb'", WebView.class);
        target.mattersNeedingAttentionWeb = Utils.findRequiredViewAsType(source, R.id.matters_needing_attention_web, "field 'mattersNeedingAttentionWeb'", WebView.class);
        target.actionDetailsWebBody = Utils.findRequiredViewAsType(source, R.id.action_details_web_body, "field 'actionDetailsWebBody'", AutoLinearLayout.class);
        target.mattersNeedingAttentionWebBody = Utils.findRequiredViewAsType(source, R.id.matters_needing_attention_web_body, "field 'mattersNeedingAttentionWebBody'", AutoLinearLayout.class);
        target.joinImg = Utils.findRequiredViewAsType(source, R.id.join_img, "field 'joinImg'", ImageView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
        // Bound as a plain View, so no cast check is made for this id.
        target.viewXian = Utils.findRequiredView(source, R.id.view_xian, "field 'viewXian'");
        target.actionUseBody = Utils.findRequiredViewAsType(source, R.id.action_use_body, "field 'actionUseBody'", AutoRelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.analysis_report_btn, "field 'analysisReportBtn'");
        target.analysisReportBtn = Utils.castView(view, R.id.analysis_report_btn, "field 'analysisReportBtn'", TextView.class);
        view2131296670 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.using_a_template_ai, "field 'usingATemplateAi'");
        target.usingATemplateAi = Utils.castView(view, R.id.using_a_template_ai, "field 'usingATemplateAi'", TextView.class);
        view2131300765 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Each of the seven clickable views gets its own listener instance, yet every instance
        // forwards to the same onViewClicked, which must tell them apart by the clicked view's id.
        view = Utils.findRequiredView(source, R.id.preparation_plan_ai, "field 'preparationPlanAi'");
        target.preparationPlanAi = Utils.castView(view, R.id.preparation_plan_ai, "field 'preparationPlanAi'", TextView.class);
        view2131299139 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.aiUseBody = Utils.findRequiredViewAsType(source, R.id.ai_use_body, "field 'aiUseBody'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // Copied to a local first so the fields can still be cleared after this.target is nulled.
        TakeYouToDoItActivity target = this.target;
        // Guards against a second unbind, which would otherwise dereference the views nulled by
        // the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.tvTitle = null;
        target.tvCompile = null;
        target.imgMore = null;
        target.imgMoreTitle = null;
        target.coverImg = null;
        target.actionName = null;
        target.planText = null;
        target.moneyText = null;
        target.startTime = null;
        target.endTime = null;
        target.addressText = null;
        target.mobileText = null;
        target.ageLimit = null;
        target.joinNumber = null;
        target.joinEndTime = null;
        target.preparationPlan = null;
        target.usingATemplate = null;
        target.actionDetailsWeb = null;
        target.mattersNeedingAttentionWeb = null;
        target.actionDetailsWebBody = null;
        target.mattersNeedingAttentionWebBody = null;
        target.joinImg = null;
        target.scrollView = null;
        target.viewXian = null;
        target.actionUseBody = null;
        target.analysisReportBtn = null;
        target.usingATemplateAi = null;
        target.preparationPlanAi = null;
        target.aiUseBody = null;

        // The anonymous listeners capture target, so detaching them stops the views from keeping
        // the activity reachable after unbind.
        view2131297889.setOnClickListener(null);
        view2131297889 = null;
        view2131300297.setOnClickListener(null);
        view2131300297 = null;
        view2131299138.setOnClickListener(null);
        view2131299138 = null;
        view2131300764.setOnClickListener(null);
        view2131300764 = null;
        view2131296670.setOnClickListener(null);
        view2131296670 = null;
        view2131300765.setOnClickListener(null);
        view2131300765 = null;
        view2131299139.setOnClickListener(null);
        view2131299139 = null;
    }
}
