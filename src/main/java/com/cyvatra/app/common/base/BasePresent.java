package com.cyvatra.app.common.base;

import com.cyvatra.app.common.utils.LogUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Base of all presenters. The screen attaches its view on create and detaches it on destroy;
 * requests started with add() run on the io scheduler, answer on the main thread and are cancelled
 * on detach, so no reply reaches a destroyed view.
 */
public abstract class BasePresent<V> {

    protected V view;

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public void attachView(V view) {
        this.view = view;
    }

    /**
     * Cancels the running requests and drops the view.
     */
    public void detachView() {
        // clear(), unlike dispose(), keeps the container usable, so the presenter can be attached
        // again and add new requests.
        compositeDisposable.clear();
        this.view = null;
    }

    /**
     * Subscribes to the request; a failure (network error, or an exception thrown by the consumer)
     * is only logged.
     */
    protected <T> void add(Observable<T> observable, Consumer<T> consumer) {
        compositeDisposable.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.e("BasePresent", "request failed: " + throwable);
                    }
                }));
    }
}
