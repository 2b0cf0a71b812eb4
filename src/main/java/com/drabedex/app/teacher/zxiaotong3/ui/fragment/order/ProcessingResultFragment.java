/*
 * Shows the result of an after-sale request. It maps the apply identification to a one-line result
 * label. When an entity is present, it also fills in the processing time, the exchange spec for an
 * approved exchange, and the refusal reason for cases the presenter reports as failures. Both
 * values are plain instance fields written by the static factory and read once in
 * initializationActivity, so they must be set before the view is initialized.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.fragment.order;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.zxiaotong3.base.BaseFragment;
import com.drabedex.app.teacher.zxiaotong3.base.BaseIPresenter;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.AfaterResultDetailEntity;
import com.drabedex.app.teacher.zxiaotong3.presenter.order.OrderAfterSalePresenter;
import com.drabedex.app.teacher.zxiaotong3.view.order.OrderAfterSaleView;

/**
 * Shows the result of an after-sale request. The entity and the identification must both be set
 * through instance() before the view is initialized; without an entity, initializationActivity
 * shows only the result label.
 */
public class ProcessingResultFragment extends BaseFragment {
    private AfaterResultDetailEntity afaterResultDetailEntity;
    /**
     * Kept only in memory, not in the arguments Bundle. A null value matches none of the checks
     * below, so the result label keeps its layout text.
     */
    private OrderAfterSaleView.ApplyIdentification applyIdentification;
    @BindView(R.id.invoice_type_text)
    TextView invoiceTypeText;
    @BindView(R.id.invoice_content_text)
    TextView invoiceContentText;
    @BindView(R.id.invoice_title_text)
    TextView invoiceTitleText;
    @BindView(R.id.no_content_text)
    TextView noContentText;

    @Override
    protected BaseIPresenter iPresenter() {
        // No presenter is used; the fragment only displays the data handed to instance().
        return null;
    }

    @Override
    protected int initView() {
        return R.layout.processing_result_fragment;
    }
    @Override
    protected void initializationActivity(Bundle savedInstanceState) {
        // Each check compares against a distinct constant, so at most one branch sets the label.
        // Any value not listed here leaves invoiceTypeText as the layout defines it.
        if (OrderAfterSaleView.ApplyIdentification.ALREADY_RETREAT_MONEY == applyIdentification) {
            invoiceTypeText.setText("处理结果：同意退款");
        }
        if (OrderAfterSaleView.ApplyIdentification.ALREADY_RETREAT_GOODS == applyIdentification) {
            invoiceTypeText.setText("处理结果：同意退货");
        }
        if (OrderAfterSaleView.ApplyIdentification.ALREADY_CHANGE_GOODS == applyIdentification) {
            invoiceTypeText.setText("处理结果：同意换货");
        }
        if (OrderAfterSaleView.ApplyIdentification.FAIL_RETREAT_MONEY == applyIdentification) {
            invoiceTypeText.setText("处理结果：拒绝退款");
        }
        if (OrderAfterSaleView.ApplyIdentification.FAIL_RETREAT_GOODS == applyIdentification) {
            invoiceTypeText.setText("处理结果：拒绝退货");
        }
        if (OrderAfterSaleView.ApplyIdentification.FAIL_CHANGE_GOODS == applyIdentification) {
            invoiceTypeText.setText("处理结果：拒绝换货");
        }
        if (OrderAfterSaleView.ApplyIdentification.IN_PROCESSING == applyIdentification) {
            invoiceTypeText.setText("处理结果：处理中");
        }
        // Without an entity, for example after the fragment is recreated, the remaining texts
        // stay as the layout sets them.
        if (afaterResultDetailEntity == null) {
            return;
        }
        invoiceTitleText.setText("处理时间："+afaterResultDetailEntity.getRefundTime());
        // Only an approved exchange makes the spec line visible; for every other result the view
        // keeps its layout visibility.
        if(OrderAfterSaleView.ApplyIdentification.ALREADY_CHANGE_GOODS == applyIdentification){
            invoiceContentText.setVisibility(View.VISIBLE);
            invoiceContentText.setText("换货规格："+afaterResultDetailEntity.getChangeSpec());
        }
        // Which identifications count as refusals is decided by
        // OrderAfterSalePresenter.isGoodsFail, not here; only then does the reason line become
        // visible.
        if(OrderAfterSalePresenter.isGoodsFail(applyIdentification)) {
            noContentText.setVisibility(View.VISIBLE);
            noContentText.setText("拒绝原因：" + afaterResultDetailEntity.getReason());
        }
    }

    private void setAfaterResultDetailEntity(AfaterResultDetailEntity afaterResultDetailEntity) {
        this.afaterResultDetailEntity = afaterResultDetailEntity;
    }

    /**
     * Public, unlike the entity setter, but a change only shows if it is made before
     * initializationActivity runs, since the label is never refreshed afterwards.
     */
    public void setApplyIdentification(OrderAfterSaleView.ApplyIdentification applyIdentification) {
        this.applyIdentification = applyIdentification;
    }
    /**
     * Sets both fields on a new instance; a null entity is accepted and produces the label-only
     * display.
     */
    public static ProcessingResultFragment instance(AfaterResultDetailEntity afaterResultDetailEntity,OrderAfterSaleView.ApplyIdentification applyIdentification) {
        ProcessingResultFragment processingResultFragment=new ProcessingResultFragment();
        processingResultFragment.setAfaterResultDetailEntity(afaterResultDetailEntity);
        processingResultFragment.setApplyIdentification(applyIdentification);
        return processingResultFragment;
    }

}
