// Stand-in for OkRx2 (com.lzy.okrx2): ObservableBody, the request as an Observable that runs the call
// synchronously on subscription, emits the converted body and completes; disposing cancels the call.
package com.lzy.okrx2.adapter;

import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.request.base.Request;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Cancellable;

public class ObservableBody<T> implements CallAdapter<T, Observable<T>> {
    @Override
    public Observable<T> adapt(final Request<T, ?> request) {
        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(ObservableEmitter<T> emitter) {
                try {
                    final okhttp3.Call call = request.newCall();
                    emitter.setCancellable(new Cancellable() {
                        @Override
                        public void cancel() {
                            call.cancel();
                        }
                    });
                    T body;
                    try (okhttp3.Response response = call.execute()) {
                        if (request.getConverter() == null) throw new IllegalStateException("converter == null");
                        body = request.convert(response, request.getConverter());
                    }
                    if (body == null) throw new NullPointerException("response body is null");
                    emitter.onNext(body);
                    emitter.onComplete();
                } catch (Throwable t) {
                    emitter.tryOnError(t);
                }
            }
        });
    }
}
