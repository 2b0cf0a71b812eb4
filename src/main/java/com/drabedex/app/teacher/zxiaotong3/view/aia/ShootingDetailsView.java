package com.drabedex.app.teacher.zxiaotong3.view.aia;

import com.drabedex.app.teacher.zxiaotong3.base.BaseIView;
import com.drabedex.app.teacher.zxiaotong3.module.bean.db_entity.ShootPicLoggingDBEntity;

/** Today's shooting record of the school on this phone. */
public interface ShootingDetailsView extends BaseIView {
    void onAuto(ShootPicLoggingDBEntity dataBean);
}
