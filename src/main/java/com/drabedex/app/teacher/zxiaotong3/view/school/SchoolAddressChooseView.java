package com.drabedex.app.teacher.zxiaotong3.view.school;

import com.amap.api.services.core.PoiItem;
import com.drabedex.app.teacher.zxiaotong3.base.BaseIView;

import java.util.ArrayList;

/** Address search of the institution address picker. */
public interface SchoolAddressChooseView extends BaseIView {
    void onDataSearch(ArrayList<PoiItem> poiItems);
}
