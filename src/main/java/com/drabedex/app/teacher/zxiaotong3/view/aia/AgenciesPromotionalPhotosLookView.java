package com.drabedex.app.teacher.zxiaotong3.view.aia;

import com.drabedex.app.teacher.zxiaotong3.base.BaseIView;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.MembersPhotoEntity;

import java.util.ArrayList;

/** The promotional photos pager. */
public interface AgenciesPromotionalPhotosLookView extends BaseIView {
    void getAdapterData(ArrayList<MembersPhotoEntity> data);

    /** urls: the photos after the upload; currentItem: the page replaced. */
    void uplaodSuccess(ArrayList<MembersPhotoEntity> urls, int currentItem);

    void deleteSuccess(int index);
}
