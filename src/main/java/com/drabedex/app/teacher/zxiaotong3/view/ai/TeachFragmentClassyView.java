/*
 * Single callback that hands the page the MembersManageEntity items it shows.
 */
package com.drabedex.app.teacher.zxiaotong3.view.ai;

import com.drabedex.app.teacher.zxiaotong3.base.BaseIView;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.MembersManageEntity;

import java.util.ArrayList;

/** A teaching category page. */
public interface TeachFragmentClassyView extends BaseIView {
    void getAdapterData(ArrayList<MembersManageEntity> list);
}
