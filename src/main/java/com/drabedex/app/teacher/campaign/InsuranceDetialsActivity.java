/*
 * Shows one insurance passed in as a serializable "INSURANCE" extra and can return it to the
 * caller. initData reads the entity, and initView fills the name, coverage, term, price and HTML
 * details. onViewClicked handles back, shows or hides the details, and returns the same entity as
 * the result.
 */
package com.drabedex.app.teacher.campaign;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.campaign.bean.entity.InsuranceEntity;
import com.zhy.autolayout.AutoLinearLayout;

/** Details of one activity insurance (extra INSURANCE); "选择此保险" returns it as INSURANCE. */
public class InsuranceDetialsActivity extends BasicKActivity {
    /**
     * Package-visible view fields used directly by initView and onViewClicked; they must be
     * assigned before initView runs.
     */
    ImageView imgBack, imgMore, imgMoreTitle;
    TextView tvTitle, tvCompile, insuName, componentText, guaranteeTimeText, commitBtn, countMoneyPerson;
    WebView webView;
    AutoLinearLayout detailsViewBtn;
    private InsuranceEntity insurance;

    public static void startActivityForResult(Activity context, InsuranceEntity insurance, int code) {
        context.startActivityForResult(new Intent(context, InsuranceDetialsActivity.class).putExtra("INSURANCE", insurance), code);
    }

    @Override
    protected int layout() {
        return R.layout.activity_insurance_detials;
    }

    @Override
    protected void initData() {
        insurance = (InsuranceEntity) getIntent().getSerializableExtra("INSURANCE");
        // A missing extra gives an empty entity, so the getters below still work and the screen
        // shows blank values.
        if (insurance == null) insurance = new InsuranceEntity();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("保险详情");
        insuName.setText(insurance.getInsuName());
        // A null coverage or term shows only the label, such as "保障内容：".
        componentText.setText("保障内容：" + (insurance.getComponent() == null ? "" : insurance.getComponent()));
        guaranteeTimeText.setText("保障期限：" + (insurance.getGuaranteeTime() == null ? "" : insurance.getGuaranteeTime()));
        // Price is joined as it is, for example 12.5 gives "¥12.5/人".
        countMoneyPerson.setText("¥" + insurance.getPrice() + "/人");
        // Details are loaded as HTML text with no base URL; null becomes an empty page.
        webView.loadDataWithBaseURL(null, insurance.getDetails() == null ? "" : insurance.getDetails(), "text/html", "utf-8", null);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.details_view_btn:
                // Toggles the details web view between VISIBLE and GONE.
                webView.setVisibility(webView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.commit_btn:
                // Returns the same insurance object that came in, unchanged.
                setResult(RESULT_OK, new Intent().putExtra("INSURANCE", insurance));
                finish();
                break;
        }
    }
}
