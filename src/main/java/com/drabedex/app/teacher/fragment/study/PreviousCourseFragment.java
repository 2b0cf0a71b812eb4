/*
 * Lists past audio courses on top of the paged list in StudyListFragment. This class adds only the
 * endpoint, the layout, the parsing of one page, the row binding and the tap action. One rule,
 * free(), decides two things: whether a row shows "免费" or a price, and whether a "price" extra is
 * sent. HearDetailActivity reads the presence of that extra as "paid".
 */
package com.drabedex.app.teacher.fragment.study;

import android.content.Intent;
import android.text.TextUtils;

import com.chad.library.v197.adapter.base.BaseQuickAdapter;
import com.chad.library.v197.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.hear.HearDetailActivity;
import com.drabedex.app.teacher.hear.bean.RecommendBean;
import com.drabedex.app.teacher.http.Urls;

import java.util.List;

/**
 * Past audio courses: GET Urls.PREVIOUS_COURSE → rows (tjtname, tjtMoney, id); a tap opens
 * HearDetailActivity ("title", "id", and "price" when not free).
 */
public class PreviousCourseFragment extends StudyListFragment<RecommendBean.RowsBean> {

    @Override
    protected int layout() {
        return R.layout.fragment_previous_course;
    }

    @Override
    protected String url() {
        return Urls.PREVIOUS_COURSE;
    }

    /**
     * The page number is not used, because each page has the same shape. A parse failure or a
     * missing "rows" field both come back as null, and the base class treats null as an error, not
     * as an empty page.
     */
    @Override
    protected List<RecommendBean.RowsBean> parse(String json, int page) {
        try {
            return new Gson().fromJson(json, RecommendBean.class).getRows();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected BaseQuickAdapter<RecommendBean.RowsBean> createAdapter() {
        // The adapter binds mData, the list the base class fills and clears, so rows added after a
        // request show up without a new adapter.
        return new BaseQuickAdapter<RecommendBean.RowsBean>(R.layout.item_study_course, mData) {
            @Override
            protected void convert(BaseViewHolder helper, RecommendBean.RowsBean item) {
                helper.setText(R.id.tv_course_name, item.getTjtname())
                        .setText(R.id.tv_course_price, free(item) ? "免费" : "¥" + item.getTjtMoney());
            }
        };
    }

    /**
     * Free means a null or empty price, or exactly "0". Any other text counts as a price, so
     * "0.00" shows "¥0.00" and is passed on as a price.
     */
    private static boolean free(RecommendBean.RowsBean item) {
        return TextUtils.isEmpty(item.getTjtMoney()) || TextUtils.equals("0", item.getTjtMoney());
    }

    @Override
    protected void open(RecommendBean.RowsBean item) {
        Intent intent = new Intent(getActivity(), HearDetailActivity.class).putExtra("title", item.getTjtname()).putExtra("id", item.getId());
        // The extra is left out for free rows on purpose: HearDetailActivity treats any non-empty
        // "price" as a paid lesson that shows the pay bar and will not play.
        if (!free(item)) intent.putExtra("price", item.getTjtMoney());
        startActivity(intent);
    }
}
