package com.drabedex.app.teacher.zxiaotong3.view.aia;

import com.drabedex.app.teacher.zxiaotong3.base.BaseIView;

/** The attendance sheet to show. */
public interface PreviewExcelWebView extends BaseIView {
    void onLoadUrl(String url);
}
