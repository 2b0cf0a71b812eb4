package com.drabedex.app.teacher.campaign.net;

import com.drabedex.app.teacher.campaign.bean.RequestErrorBean;

/** Result of one NetController request, given to the caller instead of EventBus. */
public interface NetLocalInterface<T> {
    void netSuccess(T response);

    void netError(RequestErrorBean requestErrorBean);
}
