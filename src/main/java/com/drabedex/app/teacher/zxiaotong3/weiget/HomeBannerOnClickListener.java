/*
 * A banner-library click listener that maps the tapped position to its banner bean and opens that
 * bean's URL in MultipurposeWebActivity, setting a title only when the bean has one.
 */
package com.drabedex.app.teacher.zxiaotong3.weiget;

import android.app.Activity;
import android.text.TextUtils;

import com.drabedex.app.teacher.activity.web.MultipurposeWebActivity;
import com.drabedex.app.teacher.activity.web.WebActivitySettings;
import com.drabedex.app.teacher.fragment.home.HomeBean;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

/** Opens the web page of the tapped home banner (banners without a link do nothing). */
public class HomeBannerOnClickListener implements OnBannerListener {
    private final Activity activity;
    /**
     * The caller's list is kept as passed in, so later changes to it affect which banner a
     * position resolves to.
     */
    private final List<HomeBean.DataBean.AbroadBean> banners;

    public HomeBannerOnClickListener(Activity activity, List<HomeBean.DataBean.AbroadBean> banners) {
        this.activity = activity;
        this.banners = banners;
    }

    @Override
    public void OnBannerClick(int position) {
        // Ignores a missing list and any position outside it.
        if (banners == null || position < 0 || position >= banners.size()) return;
        HomeBean.DataBean.AbroadBean b = banners.get(position);
        if (TextUtils.isEmpty(b.getUrl())) return;
        WebActivitySettings settings = new WebActivitySettings();
        // A null title leaves WebActivitySettings with its own default title.
        if (b.getTitle() != null) settings.setTitleText(b.getTitle());
        MultipurposeWebActivity.startActivity(activity).openNewPage(b.getUrl(), settings);
    }
}
