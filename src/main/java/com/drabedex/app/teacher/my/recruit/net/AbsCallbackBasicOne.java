package com.drabedex.app.teacher.my.recruit.net;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import de.greenrobot.event.EventBus;

/**
 * Callback whose body is the response text. A failed request posts an {@link Error} with code -1
 * (service not reachable) on EventBus, so the lists can say so in their empty view.
 */
public abstract class AbsCallbackBasicOne extends AbsCallback<String> {

    public static class Error {
        public final int code;
        public final String msg;

        public Error(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }
    }

    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        return response.body().string();
    }

    @Override
    public void onError(Response<String> response) {
        super.onError(response);
        EventBus.getDefault().post(new Error(-1, response.message()));
    }
}
