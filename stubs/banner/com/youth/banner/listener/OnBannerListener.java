// Stand-in for youth Banner 1.4 (com.youth.banner): OnBannerListener, told the position of a clicked page.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
