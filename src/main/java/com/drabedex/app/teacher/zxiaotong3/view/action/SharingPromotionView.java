/*
 * Callbacks of the screen: one delivers the activity's action response, the other asks for the
 * red-envelope dialog of a share id.
 */
package com.drabedex.app.teacher.zxiaotong3.view.action;

import com.drabedex.app.teacher.campaign.bean.entity.ActivityActionResponseEntity;
import com.drabedex.app.teacher.zxiaotong3.base.BaseIView;

/** The share-and-promote screen of one activity. */
public interface SharingPromotionView extends BaseIView {
    void onActivityActionResponseEntity(ActivityActionResponseEntity entity);

    void showRedEnvelopesDialog(int shareId);
}
