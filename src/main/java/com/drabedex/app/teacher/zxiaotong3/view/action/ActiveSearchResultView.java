/*
 * Callback that hands the search screen its results as a list of MembersManageEntity.
 */
package com.drabedex.app.teacher.zxiaotong3.view.action;

import com.drabedex.app.teacher.zxiaotong3.base.BaseIView;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.MembersManageEntity;

import java.util.ArrayList;

/** Activity search results. */
public interface ActiveSearchResultView extends BaseIView {
    void getAdapterData(ArrayList<MembersManageEntity> list);
}
