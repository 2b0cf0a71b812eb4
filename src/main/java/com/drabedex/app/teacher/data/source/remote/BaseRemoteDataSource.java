/*
 * Wraps each request Observable in a DisposableObserver that forwards every event to a
 * BaseNetCallBack, and keeps all these observers in one CompositeDisposable. enqueue and execute
 * differ only in threading. Both return the observer, so a caller can cancel a single request.
 */
package com.drabedex.app.teacher.data.source.remote;

import com.drabedex.app.teacher.data.source.base.DataSource;
import com.drabedex.app.teacher.zxiaotong3.module.api.BaseNetCallBack;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs server requests: enqueue on the IO threads with the callback on the main thread, execute on the calling
 * thread. release() cancels every request still running.
 */
public class BaseRemoteDataSource implements DataSource {
    /**
     * release() calls clear(), which disposes the held observers but leaves the container usable
     * for later requests.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public <R> Disposable enqueue(Observable<R> observable, BaseNetCallBack<R> callback) {
        return subscribe(observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()), callback);
    }

    public <R> Disposable execute(Observable<R> observable, BaseNetCallBack<R> callback) {
        // No schedulers are added, so events arrive on whatever threads the observable itself
        // uses.
        return subscribe(observable, callback);
    }

    private <R> Disposable subscribe(Observable<R> observable, final BaseNetCallBack<R> callback) {
        DisposableObserver<R> observer = new DisposableObserver<R>() {
            @Override
            protected void onStart() {
                // onStart runs when the subscription begins and hands the observer to the callback
                // so it can cancel; with a null callback, every event is dropped.
                if (callback != null) callback.onSubscribe(this);
            }

            @Override
            public void onNext(R r) {
                if (callback != null) callback.onNext(r);
            }

            @Override
            public void onError(Throwable e) {
                if (callback != null) callback.onError(e);
            }

            @Override
            public void onComplete() {
                if (callback != null) callback.onComplete();
            }
        };
        disposables.add(observable.subscribeWith(observer));
        return observer;
    }

    @Override
    public void release() {
        disposables.clear();
    }
}
